/*
 * Composes a picture from a suit image with an optional sticker image stacked over it, lets the
 * user replace each one through a picker screen, and saves the composed picture for sharing. The
 * Suit and Sticker buttons start the pickers for a result with request codes 1 and 2.
 * onActivityResult turns the returned position into a drawable through the id arrays and shows it.
 * The Save button goes through the storage permission check. save then runs either at once or from
 * onRequestPermissionsResult once both storage permissions come back granted, draws the picture
 * view into a bitmap, inserts it into the media store and opens ShareActivity with the image's
 * URI.
 */
package com.dalvaria.patiala.shahi.suit.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvaria.patiala.shahi.suit.R;

/**
 * Launcher: shows the picture being made, a suit with the picked sticker over it; opens the suit
 * and sticker pickers, and saves the picture to share it.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * In the order and count of PatialaThumbnailAdapter's, which returns an index into it.
     */
    private Integer[] suitIds = {R.drawable.thumb_punjabi_patiala_1, R.drawable.thumb_punjabi_patiala_2, R.drawable.thumb_punjabi_patiala_3, R.drawable.thumb_punjabi_patiala_4, R.drawable.thumb_punjabi_patiala_5, R.drawable.thumb_punjabi_patiala_6, R.drawable.thumb_punjabi_patiala_7, R.drawable.thumb_punjabi_patiala_8, R.drawable.thumb_punjabi_patiala_9, R.drawable.thumb_punjabi_patiala_10, R.drawable.thumb_punjabi_patiala_11, R.drawable.thumb_punjabi_patiala_12, R.drawable.thumb_punjabi_patiala_13, R.drawable.thumb_punjabi_patiala_14, R.drawable.thumb_punjabi_patiala_15, R.drawable.thumb_punjabi_patiala_16, R.drawable.thumb_punjabi_patiala_17, R.drawable.thumb_punjabi_patiala_18, R.drawable.thumb_punjabi_patiala_19, R.drawable.thumb_punjabi_patiala_20, R.drawable.thumb_punjabi_patiala_21, R.drawable.thumb_punjabi_patiala_22, R.drawable.thumb_punjabi_patiala_23, R.drawable.thumb_punjabi_patiala_24, R.drawable.thumb_punjabi_patiala_25, R.drawable.thumb_punjabi_patiala_26, R.drawable.thumb_punjabi_patiala_27, R.drawable.thumb_punjabi_patiala_28, R.drawable.thumb_punjabi_patiala_29, R.drawable.thumb_punjabi_patiala_30, R.drawable.thumb_punjabi_patiala_31, R.drawable.thumb_punjabi_patiala_32, R.drawable.thumb_punjabi_patiala_33, R.drawable.thumb_punjabi_patiala_34, R.drawable.thumb_punjabi_patiala_35, R.drawable.thumb_punjabi_patiala_36, R.drawable.thumb_punjabi_patiala_37, R.drawable.thumb_punjabi_patiala_38, R.drawable.thumb_punjabi_patiala_39, R.drawable.thumb_punjabi_patiala_40, R.drawable.thumb_punjabi_patiala_41, R.drawable.thumb_punjabi_patiala_42, R.drawable.thumb_punjabi_patiala_43, R.drawable.thumb_punjabi_patiala_44, R.drawable.thumb_punjabi_patiala_45, R.drawable.thumb_punjabi_patiala_46, R.drawable.thumb_punjabi_patiala_47, R.drawable.thumb_punjabi_patiala_48, R.drawable.thumb_punjabi_patiala_49, R.drawable.thumb_punjabi_patiala_50, R.drawable.thumb_punjabi_patiala_51, R.drawable.thumb_punjabi_patiala_52, R.drawable.thumb_punjabi_patiala_53, R.drawable.thumb_punjabi_patiala_54, R.drawable.thumb_punjabi_patiala_55};
    /**
     * ObjectAdapter returns flower stickers as indexes 0 to 21 and props as 22 to 77.
     */
    private Integer[] flowerIds = {R.drawable.thumb_flower_sticker_1, R.drawable.thumb_flower_sticker_2, R.drawable.thumb_flower_sticker_3, R.drawable.thumb_flower_sticker_4, R.drawable.thumb_flower_sticker_5, R.drawable.thumb_flower_sticker_6, R.drawable.thumb_flower_sticker_7, R.drawable.thumb_flower_sticker_8, R.drawable.thumb_flower_sticker_9, R.drawable.thumb_flower_sticker_10, R.drawable.thumb_flower_sticker_11, R.drawable.thumb_flower_sticker_12, R.drawable.thumb_flower_sticker_13, R.drawable.thumb_flower_sticker_14, R.drawable.thumb_flower_sticker_15, R.drawable.thumb_flower_sticker_16, R.drawable.thumb_flower_sticker_17, R.drawable.thumb_flower_sticker_18, R.drawable.thumb_flower_sticker_19, R.drawable.thumb_flower_sticker_20, R.drawable.thumb_flower_sticker_21, R.drawable.thumb_flower_sticker_22};
    /**
     * Props for sticker positions 22 to 77. There are 56 entries, so position 22 maps to index 0
     * and position 77 to index 55, and together with the 22 flowers they make the 78 items the
     * sticker grid offers.
     */
    private Integer[] probeIds = {R.drawable.thumb_probes_1, R.drawable.thumb_probes_2, R.drawable.thumb_probes_3, R.drawable.thumb_probes_4, R.drawable.thumb_probes_5, R.drawable.thumb_probes_6, R.drawable.thumb_probes_7, R.drawable.thumb_probes_8, R.drawable.thumb_probes_9, R.drawable.thumb_probes_10, R.drawable.thumb_probes_11, R.drawable.thumb_probes_12, R.drawable.thumb_probes_13, R.drawable.thumb_probes_14, R.drawable.thumb_probes_15, R.drawable.thumb_probes_16, R.drawable.thumb_probes_17, R.drawable.thumb_probes_18, R.drawable.thumb_probes_19, R.drawable.thumb_probes_20, R.drawable.thumb_probes_21, R.drawable.thumb_probes_22, R.drawable.thumb_probes_23, R.drawable.thumb_probes_24, R.drawable.thumb_probes_25, R.drawable.thumb_probes_26, R.drawable.thumb_probes_27, R.drawable.thumb_probes_28, R.drawable.thumb_probes_29, R.drawable.thumb_probes_30, R.drawable.thumb_probes_31, R.drawable.thumb_probes_32, R.drawable.thumb_probes_33, R.drawable.thumb_probes_34, R.drawable.thumb_probes_35, R.drawable.thumb_probes_36, R.drawable.thumb_probes_37, R.drawable.thumb_probes_38, R.drawable.thumb_probes_39, R.drawable.thumb_probes_40, R.drawable.thumb_probes_41, R.drawable.thumb_probes_42, R.drawable.thumb_probes_43, R.drawable.thumb_probes_44, R.drawable.thumb_probes_45, R.drawable.thumb_probes_46, R.drawable.thumb_probes_47, R.drawable.thumb_probes_48, R.drawable.thumb_probes_49, R.drawable.thumb_probes_50, R.drawable.thumb_probes_51, R.drawable.thumb_probes_52, R.drawable.thumb_probes_53, R.drawable.thumb_probes_54, R.drawable.thumb_probes_55, R.drawable.thumb_probes_56};
    /**
     * Parent view that holds both images; save draws all of it, so whatever it shows ends up in
     * the saved picture.
     */
    View picture;
    ImageView suitImageView;
    /**
     * The layout starts it hidden, and only a sticker pick makes it visible, so no sticker is
     * shown or saved before one is picked.
     */
    ImageView stickerImageView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.picture = findViewById(R.id.picture);
        this.suitImageView = (ImageView) findViewById(R.id.suit_img);
        this.stickerImageView = (ImageView) findViewById(R.id.sticker_img);
        // All three buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.btn_suit).setOnClickListener(this);
        findViewById(R.id.btn_sticker).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_suit:
                // Request code 1 marks a suit pick in onActivityResult.
                startActivityForResult(new Intent(this, PatialaGridActivity.class), 1);
                return;
            case R.id.btn_sticker:
                // Request code 2 marks a sticker pick; PatialaGridActivity extends this same
                // picker and only swaps in the suit adapter.
                startActivityForResult(new Intent(this, ObjectGridActivity.class), 2);
                return;
            case R.id.btn_save:
                // When not granted, the helper asks and onRequestPermissionsResult saves
                if (StoragePermissionHelper.checkStoragePermissions(this)) {
                    save();
                }
                return;
            default:
                return;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first, so a cancelled picker, which may return a null data
        // intent, leaves both images unchanged and data is never read.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A result without the extra falls back to 0, the first entry of either list.
        int position = data.getIntExtra("position", 0);
        if (requestCode == 1) {
            // Positions are zero-based: grid item 5 gives suitIds[5], the sixth suit thumbnail.
            this.suitImageView.setImageResource(this.suitIds[position]);
        } else if (requestCode == 2) {
            // One position range covers both arrays: 21 gives flowerIds[21], the last flower,
            // while 22 gives probeIds[0], the first prop.
            this.stickerImageView.setImageResource(position < 22 ? this.flowerIds[position] : this.probeIds[position - 22]);
            this.stickerImageView.setVisibility(View.VISIBLE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the code the storage helper requests with. Two results are expected, in the order
        // the helper asked for them, and the method saves only when both are granted, so a denial
        // or a partial grant leaves nothing saved or shared.
        if (requestCode == 100 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            save();
        }
    }

    /**
     * Draws the picture into a bitmap, stores it in the device's pictures and shares it.
     */
    private void save() {
        // The bitmap takes the picture view's current size, so the view must already be laid out;
        // a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(this.picture.getWidth(), this.picture.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the parent renders the suit and, when visible, the sticker in layout order, the
        // same as on screen.
        this.picture.draw(new Canvas(bitmap));
        Intent intent = new Intent(this, ShareActivity.class);
        // insertImage writes the bitmap into the shared image collection, titled with the app name
        // and with an empty description, and returns its content URI as a string, which
        // ShareActivity reads back from the "ImageUri" extra.
        intent.putExtra("ImageUri", MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getString(R.string.app_name), ""));
        startActivity(intent);
    }
}
