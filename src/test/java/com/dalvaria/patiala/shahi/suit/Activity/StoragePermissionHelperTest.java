/*
 * Checks the storage helper on a plain activity. With both storage permissions granted it returns
 * true. Otherwise it returns false and asks for both with request code 100, the code MainActivity
 * waits for.
 */
package com.dalvaria.patiala.shahi.suit.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StoragePermissionHelperTest {
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private final Activity activity = Robolectric.setupActivity(ObjectGridActivity.class);

    @Test
    public void grantedIsTrue() {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        assertTrue(StoragePermissionHelper.checkStoragePermissions(activity));
    }

    @Test
    public void notGrantedAsksWithCode100() {
        // Only read access is granted, and the request must still name both permissions in the
        // same order.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE[0]);
        assertFalse(StoragePermissionHelper.checkStoragePermissions(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
    }
}
