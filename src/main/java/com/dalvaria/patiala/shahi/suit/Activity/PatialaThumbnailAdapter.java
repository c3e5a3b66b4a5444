/*
 * Lists 55 fixed drawable thumbnails in a RecyclerView and reports a tapped one back as the
 * hosting activity's result. Each row is inflated from thumbnail_cardview, and its holder caches
 * the thumb_img ImageView. Binding sets the drawable for the row's position and a click listener.
 * The listener sets RESULT_OK with the index under "position" and finishes the activity that was
 * passed in.
 */
package com.dalvaria.patiala.shahi.suit.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvaria.patiala.shahi.suit.R;

public class PatialaThumbnailAdapter extends RecyclerView.Adapter<PatialaThumbnailAdapter.ThumbnailViewHolder> {
    /**
     * The activity that is given the result and finished when a thumbnail is tapped.
     */
    private FragmentActivity activity;
    /**
     * Holds 55 entries, numbered 1 to 55 in order, so a returned position p refers to entry p + 1;
     * getItemCount returns this length, which bounds every bound position.
     */
    private Integer[] thumbnailIds = {R.drawable.thumb_punjabi_patiala_1, R.drawable.thumb_punjabi_patiala_2, R.drawable.thumb_punjabi_patiala_3, R.drawable.thumb_punjabi_patiala_4, R.drawable.thumb_punjabi_patiala_5, R.drawable.thumb_punjabi_patiala_6, R.drawable.thumb_punjabi_patiala_7, R.drawable.thumb_punjabi_patiala_8, R.drawable.thumb_punjabi_patiala_9, R.drawable.thumb_punjabi_patiala_10, R.drawable.thumb_punjabi_patiala_11, R.drawable.thumb_punjabi_patiala_12, R.drawable.thumb_punjabi_patiala_13, R.drawable.thumb_punjabi_patiala_14, R.drawable.thumb_punjabi_patiala_15, R.drawable.thumb_punjabi_patiala_16, R.drawable.thumb_punjabi_patiala_17, R.drawable.thumb_punjabi_patiala_18, R.drawable.thumb_punjabi_patiala_19, R.drawable.thumb_punjabi_patiala_20, R.drawable.thumb_punjabi_patiala_21, R.drawable.thumb_punjabi_patiala_22, R.drawable.thumb_punjabi_patiala_23, R.drawable.thumb_punjabi_patiala_24, R.drawable.thumb_punjabi_patiala_25, R.drawable.thumb_punjabi_patiala_26, R.drawable.thumb_punjabi_patiala_27, R.drawable.thumb_punjabi_patiala_28, R.drawable.thumb_punjabi_patiala_29, R.drawable.thumb_punjabi_patiala_30, R.drawable.thumb_punjabi_patiala_31, R.drawable.thumb_punjabi_patiala_32, R.drawable.thumb_punjabi_patiala_33, R.drawable.thumb_punjabi_patiala_34, R.drawable.thumb_punjabi_patiala_35, R.drawable.thumb_punjabi_patiala_36, R.drawable.thumb_punjabi_patiala_37, R.drawable.thumb_punjabi_patiala_38, R.drawable.thumb_punjabi_patiala_39, R.drawable.thumb_punjabi_patiala_40, R.drawable.thumb_punjabi_patiala_41, R.drawable.thumb_punjabi_patiala_42, R.drawable.thumb_punjabi_patiala_43, R.drawable.thumb_punjabi_patiala_44, R.drawable.thumb_punjabi_patiala_45, R.drawable.thumb_punjabi_patiala_46, R.drawable.thumb_punjabi_patiala_47, R.drawable.thumb_punjabi_patiala_48, R.drawable.thumb_punjabi_patiala_49, R.drawable.thumb_punjabi_patiala_50, R.drawable.thumb_punjabi_patiala_51, R.drawable.thumb_punjabi_patiala_52, R.drawable.thumb_punjabi_patiala_53, R.drawable.thumb_punjabi_patiala_54, R.drawable.thumb_punjabi_patiala_55};

    /**
     * Keeps the row's ImageView so each rebind reuses it instead of searching the view tree again.
     */
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            // Requires the inflated thumbnail_cardview to contain a view with id thumb_img.
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumb_img);
        }
    }

    public PatialaThumbnailAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public int getItemCount() {
        return this.thumbnailIds.length;
    }

    /**
     * The final position parameter is captured by the listener; rebinding a recycled holder
     * replaces the listener, so the reported index matches the image just set.
     */
    public void onBindViewHolder(ThumbnailViewHolder holder, final int position) {
        holder.thumbnail.setImageResource(this.thumbnailIds[position]);
        // Returns the chosen position to the calling activity
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("position", position);
                PatialaThumbnailAdapter.this.activity.setResult(Activity.RESULT_OK, returnIntent);
                PatialaThumbnailAdapter.this.activity.finish();
            }
        });
    }

    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself later.
        return new ThumbnailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_cardview, parent, false));
    }
}
