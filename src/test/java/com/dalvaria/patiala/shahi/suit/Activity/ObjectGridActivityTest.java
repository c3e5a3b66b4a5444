/*
 * Checks the sticker picker: it lists 78 items, returns the clicked position as an OK result and
 * finishes, closes from the up arrow, and spaces its grid evenly.
 */
package com.dalvaria.patiala.shahi.suit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvaria.patiala.shahi.suit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectGridActivityTest {
    private final ObjectGridActivity activity = Robolectric.setupActivity(ObjectGridActivity.class);
    private final RecyclerView grid = activity.findViewById(R.id.recycler_view);

    @Test
    public void showsTheStickersAndReturnsThePickedOne() {
        assertEquals(78, grid.getAdapter().getItemCount());
        assertNotNull(((ImageView) grid.getChildAt(4)).getDrawable());
        grid.getChildAt(4).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of -2 makes a missing extra fail the check instead of matching.
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("position", -2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upArrowCloses() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void spacingKeepsColumnsEvenAndTopOnFirstRow() {
        RecyclerView.ItemDecoration spacing = activity.new GridSpacingItemDecoration(3, 30, true);
        // Each row is left, top, right, bottom for positions 0 to 3, with 3 columns and spacing
        // 30. Each column gets 40 across its two sides (30+10, 20+20, 10+30), so the columns stay
        // equal width, and neighbouring sides add up to 30 (10+20, 20+10). Position 3 starts the
        // second row and gets a top of 0.
        int[][] expected = {{30, 30, 10, 30}, {20, 30, 20, 30}, {10, 30, 30, 30}, {30, 0, 10, 30}};
        for (int position = 0; position < expected.length; position++) {
            Rect outRect = new Rect();
            spacing.getItemOffsets(outRect, grid.getChildAt(position), grid, null);
            assertEquals(new Rect(expected[position][0], expected[position][1], expected[position][2], expected[position][3]), outRect);
        }
    }
}
