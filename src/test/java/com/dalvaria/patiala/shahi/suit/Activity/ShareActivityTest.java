/*
 * Exercises ShareActivity with a real media-store URI in its "ImageUri" extra. The screen must
 * show the image and the URI, show a toast when the targeted app is absent, offer a chooser
 * carrying the image for other apps, open a store page from the promotion, and close on back.
 */
package com.dalvaria.patiala.shahi.suit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaria.patiala.shahi.suit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Inserting a 2 by 2 red bitmap into the media store gives a URI that resolves, so the screen
     * has an actual image to load.
     */
    private final String imageUri = MediaStore.Images.Media.insertImage(application.getContentResolver(),
            Bitmap.createBitmap(new int[]{Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888), "picture", "");
    private final ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
            new Intent(application, ShareActivity.class).putExtra("ImageUri", imageUri)).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns the intent the click started, or null if it started nothing.
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void showsTheImageAndItsUri() {
        assertNotNull(((ImageView) activity.findViewById(R.id.share_imageview)).getDrawable());
        assertEquals(imageUri, ((TextView) activity.findViewById(R.id.url_tv)).getText().toString());
    }

    @Test
    public void absentAppToastsAndOtherOffersAChooser() {
        // As on a device: the system chooser is there, WhatsApp is not.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        // Registering only the chooser makes it the one target that resolves.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded, so the messaging button's start
        // fails and its toast shows.
        shadowOf(application).checkActivities(true);
        assertNull(click(R.id.btn_whatsapp));
        assertEquals("whatsapp is not installed in your device !", ShadowToast.getTextOfLatestToast());
        Intent shared = click(R.id.btn_other).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(imageUri), shared.getParcelableExtra(Intent.EXTRA_STREAM));
        // The inner intent has no package, so the choice of app is left to the user.
        assertNull(shared.getPackage());
    }

    @Test
    public void promotionOpensStorePageAndBackCloses() {
        assertEquals("https://play.google.com/store/apps/details?id=com.dalvaria.collage.maker", click(R.id.ad_collage_maker).getDataString());
        // The back button must finish the screen.
        click(R.id.btn_back);
        assertTrue(activity.isFinishing());
    }
}
