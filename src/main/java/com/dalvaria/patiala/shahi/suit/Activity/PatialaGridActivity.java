package com.dalvaria.patiala.shahi.suit.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvaria.patiala.shahi.suit.R;

/**
 * The suit picker: the sticker grid's screen showing the suit thumbnails instead.
 */
public class PatialaGridActivity extends ObjectGridActivity {
    protected void onCreate(Bundle savedInstanceState) {
        // Runs after the parent's setup, so the suit adapter replaces the sticker adapter on the
        // same grid.
        super.onCreate(savedInstanceState);
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(new PatialaThumbnailAdapter(this));
    }
}
