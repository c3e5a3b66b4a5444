/*
 * Supplies a fixed list of 78 drawable thumbnails to a RecyclerView and turns a tap on one into
 * the hosting activity's result. onCreateViewHolder inflates an object_cardview row, and the
 * holder keeps its thumb_img ImageView. onBindViewHolder puts the drawable for the row's position
 * into that view and installs a click listener. The listener stores the position under the
 * "position" extra, sets RESULT_OK and finishes the activity given to the constructor. The result
 * carries only the index into stickerIds, not the drawable id.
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

public class ObjectAdapter extends RecyclerView.Adapter<ObjectAdapter.ObjectViewHolder> {
    /**
     * Activity whose result is set and which is finished on a tap; the result reaches a caller
     * only if this activity was started for a result.
     */
    private FragmentActivity activity;
    /**
     * Holds 22 flower entries followed by 56 probes entries, 78 in all. getItemCount reports this
     * length, and a tapped row returns its index here, so position 22 is the first probes
     * thumbnail; reordering entries changes what each returned index means.
     */
    private Integer[] stickerIds = {R.drawable.thumb_flower_sticker_1, R.drawable.thumb_flower_sticker_2, R.drawable.thumb_flower_sticker_3, R.drawable.thumb_flower_sticker_4, R.drawable.thumb_flower_sticker_5, R.drawable.thumb_flower_sticker_6, R.drawable.thumb_flower_sticker_7, R.drawable.thumb_flower_sticker_8, R.drawable.thumb_flower_sticker_9, R.drawable.thumb_flower_sticker_10, R.drawable.thumb_flower_sticker_11, R.drawable.thumb_flower_sticker_12, R.drawable.thumb_flower_sticker_13, R.drawable.thumb_flower_sticker_14, R.drawable.thumb_flower_sticker_15, R.drawable.thumb_flower_sticker_16, R.drawable.thumb_flower_sticker_17, R.drawable.thumb_flower_sticker_18, R.drawable.thumb_flower_sticker_19, R.drawable.thumb_flower_sticker_20, R.drawable.thumb_flower_sticker_21, R.drawable.thumb_flower_sticker_22, R.drawable.thumb_probes_1, R.drawable.thumb_probes_2, R.drawable.thumb_probes_3, R.drawable.thumb_probes_4, R.drawable.thumb_probes_5, R.drawable.thumb_probes_6, R.drawable.thumb_probes_7, R.drawable.thumb_probes_8, R.drawable.thumb_probes_9, R.drawable.thumb_probes_10, R.drawable.thumb_probes_11, R.drawable.thumb_probes_12, R.drawable.thumb_probes_13, R.drawable.thumb_probes_14, R.drawable.thumb_probes_15, R.drawable.thumb_probes_16, R.drawable.thumb_probes_17, R.drawable.thumb_probes_18, R.drawable.thumb_probes_19, R.drawable.thumb_probes_20, R.drawable.thumb_probes_21, R.drawable.thumb_probes_22, R.drawable.thumb_probes_23, R.drawable.thumb_probes_24, R.drawable.thumb_probes_25, R.drawable.thumb_probes_26, R.drawable.thumb_probes_27, R.drawable.thumb_probes_28, R.drawable.thumb_probes_29, R.drawable.thumb_probes_30, R.drawable.thumb_probes_31, R.drawable.thumb_probes_32, R.drawable.thumb_probes_33, R.drawable.thumb_probes_34, R.drawable.thumb_probes_35, R.drawable.thumb_probes_36, R.drawable.thumb_probes_37, R.drawable.thumb_probes_38, R.drawable.thumb_probes_39, R.drawable.thumb_probes_40, R.drawable.thumb_probes_41, R.drawable.thumb_probes_42, R.drawable.thumb_probes_43, R.drawable.thumb_probes_44, R.drawable.thumb_probes_45, R.drawable.thumb_probes_46, R.drawable.thumb_probes_47, R.drawable.thumb_probes_48, R.drawable.thumb_probes_49, R.drawable.thumb_probes_50, R.drawable.thumb_probes_51, R.drawable.thumb_probes_52, R.drawable.thumb_probes_53, R.drawable.thumb_probes_54, R.drawable.thumb_probes_55, R.drawable.thumb_probes_56};

    /**
     * Caches the row's ImageView so rebinding a recycled row does not repeat the view lookup.
     */
    public class ObjectViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public ObjectViewHolder(View itemView) {
            super(itemView);
            // The inflated layout must contain a view with id thumb_img, or this field is null
            // when binding uses it.
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumb_img);
        }
    }

    public ObjectAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public int getItemCount() {
        return this.stickerIds.length;
    }

    /**
     * position is copied into the listener as a final value; a recycled holder is rebound with a
     * new listener each time, so a tap reports the row currently shown.
     */
    public void onBindViewHolder(ObjectViewHolder holder, final int position) {
        holder.thumbnail.setImageResource(this.stickerIds[position]);
        // Returns the chosen position to the calling activity
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("position", position);
                ObjectAdapter.this.activity.setResult(Activity.RESULT_OK, returnIntent);
                ObjectAdapter.this.activity.finish();
            }
        });
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; passing parent still
     * lets the row's layout params be resolved against it.
     */
    public ObjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ObjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.object_cardview, parent, false));
    }
}
