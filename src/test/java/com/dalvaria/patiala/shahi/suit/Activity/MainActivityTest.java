/*
 * Drives MainActivity under Robolectric and checks what it shows and starts: the first suit and
 * the buttons, suit and sticker picks fed back as picker results, and the save path with and
 * without storage permission. A pick is simulated by handing the activity a result intent with a
 * "position" extra, the same shape the picker screens return. Saved pictures are read back through
 * the content resolver from the URI passed to ShareActivity.
 */
package com.dalvaria.patiala.shahi.suit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvaria.patiala.shahi.suit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Built from the package's launch intent and taken through setup, so each test starts with a
     * created, started and resumed activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
            application.getPackageManager().getLaunchIntentForPackage(application.getPackageName())).setup().get();

    private boolean shows(int viewId, int drawableId) {
        ImageView view = activity.findViewById(viewId);
        // Compares pixels rather than resource ids: the view must be visible, which rules out the
        // hidden sticker view, and its bitmap must equal a fresh decode of the expected resource.
        return view.getVisibility() == View.VISIBLE && ((BitmapDrawable) view.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(application.getResources(), drawableId));
    }

    private void pickSticker(int position) {
        activity.findViewById(R.id.btn_sticker).performClick();
        // Consumes the picker intent, so a later getNextStartedActivity sees only what comes after
        // it, such as the share screen.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ObjectGridActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("position", position));
    }

    @Test
    public void startShowsFirstSuitAndButtons() {
        assertTrue(shows(R.id.suit_img, R.drawable.thumb_punjabi_patiala_1));
        // The sticker view stays gone until a sticker is picked.
        assertEquals(View.GONE, activity.findViewById(R.id.sticker_img).getVisibility());
        assertEquals("Suit", ((Button) activity.findViewById(R.id.btn_suit)).getText().toString());
        assertEquals("Sticker", ((Button) activity.findViewById(R.id.btn_sticker)).getText().toString());
        assertEquals("Save", ((Button) activity.findViewById(R.id.btn_save)).getText().toString());
    }

    @Test
    public void suitPickedInPickerShows() {
        activity.findViewById(R.id.btn_suit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Runs the real suit picker from the intent MainActivity started, so the grid click
        // produces the result instead of a hand-built one.
        PatialaGridActivity picker = Robolectric.buildActivity(PatialaGridActivity.class, started.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        assertEquals(55, grid.getAdapter().getItemCount());
        // Child 5 is position 5 counting from zero, so the sixth suit is expected.
        grid.getChildAt(5).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(shows(R.id.suit_img, R.drawable.thumb_punjabi_patiala_6));
        // A cancelled result with null data must be ignored, and the suit stays on the sixth
        // thumbnail.
        shadowOf(activity).receiveResult(started.intent, 0, null);
        assertTrue(shows(R.id.suit_img, R.drawable.thumb_punjabi_patiala_6));
    }

    @Test
    public void stickerIndexesDecodeToFlowersThenProps() {
        // Position 21 is the last flower and position 22 the first prop, the two sides of the
        // split.
        pickSticker(21);
        assertTrue(shows(R.id.sticker_img, R.drawable.thumb_flower_sticker_22));
        pickSticker(22);
        assertTrue(shows(R.id.sticker_img, R.drawable.thumb_probes_1));
    }

    @Test
    public void saveGrantedSharesThePicture() throws Exception {
        pickSticker(0);
        // Runs pending main-looper tasks before saving, so any work left from the pick is done
        // before the picture is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        // With both permissions granted the helper returns true, so save runs straight from the
        // click.
        shadowOf(application).grantPermissions(STORAGE);
        activity.findViewById(R.id.btn_save).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeStream(application.getContentResolver()
                .openInputStream(android.net.Uri.parse(share.getStringExtra("ImageUri"))));
        View picture = activity.findViewById(R.id.picture);
        assertEquals(picture.getWidth(), saved.getWidth());
        // The centre of the saved picture should show the sticker: its red and green channels must
        // differ from pixel (48, 48) of the first flower sticker by less than 30 in total.
        int center = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        int sticker = BitmapFactory.decodeResource(application.getResources(), R.drawable.thumb_flower_sticker_1).getPixel(48, 48);
        assertTrue(Math.abs(Color.red(center) - Color.red(sticker)) + Math.abs(Color.green(center) - Color.green(sticker)) < 30);
    }

    @Test
    public void saveAsksAndOnlyAGrantSaves() {
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivity(); // the permission dialog
        // When both are denied, no share screen starts and the media store stays empty.
        activity.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        try (Cursor images = application.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, images.getCount());
        }
        // 0 is PERMISSION_GRANTED, so this grant saves and opens the share screen.
        activity.onRequestPermissionsResult(100, STORAGE, new int[]{0, 0});
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
