/*
 * Shows the ObjectAdapter thumbnails in a three-column grid inside a full-screen activity, and a
 * tapped thumbnail becomes this activity's result. onCreate sets up the window, then attaches a
 * GridLayoutManager, a spacing decoration of 10dp converted to pixels, a default item animator and
 * the adapter. The up button finishes without setting a result.
 */
package com.dalvaria.patiala.shahi.suit.Activity;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvaria.patiala.shahi.suit.R;

public class ObjectGridActivity extends AppCompatActivity {
    public ObjectAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Scales dp by the display density and rounds to whole pixels; for example, 10dp at density
     * 3.0 gives 30px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Comes after requestWindowFeature because window features must be requested before
        // content is added.
        setContentView(R.layout.activity_frame_grid);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.adapter = new ObjectAdapter(this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(mLayoutManager);
        // The span count 3 must match the layout manager's, since the decoration derives each
        // item's column as position modulo this count.
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(10), true));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity, but the call still falls through to super, whose return value
        // is reported.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private boolean includeEdge;
        private int spacing;
        private int spanCount;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        // Spreads the spacing evenly across the columns of the grid
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % this.spanCount;
            if (this.includeEdge) {
                // With spacing 30 and 3 columns, columns 0, 1, 2 get left 30, 20, 10 and right 10,
                // 20, 30. The outer edges are then 30, and each inner gap is 10 + 20 = 30; integer
                // division can drop a pixel when spacing is not a multiple of spanCount.
                outRect.left = this.spacing - ((this.spacing * column) / this.spanCount);
                outRect.right = ((column + 1) * this.spacing) / this.spanCount;
                // Only the first row gets top spacing while every row gets bottom spacing, so rows
                // are separated by exactly one spacing.
                if (position < this.spanCount) {
                    outRect.top = this.spacing;
                }
                outRect.bottom = this.spacing;
                return;
            }
            // Without edges and with spacing 30, columns 0, 1, 2 get left 0, 10, 20 and right 20,
            // 10, 0. The outer sides stay flush, inner gaps are 30, and top spacing goes on every
            // row but the first.
            outRect.left = (this.spacing * column) / this.spanCount;
            outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }
    }
}
