/*
 * Checks read and write external storage permissions through a static call and, if either is
 * missing, requests both together.
 */
package com.dalvaria.patiala.shahi.suit.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class StoragePermissionHelper extends Activity {
    // Returns true if storage access is granted, otherwise asks for it
    public static boolean checkStoragePermissions(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // context must be an Activity for this cast. The answer arrives later in that activity's
        // onRequestPermissionsResult with request code 100, so false means not yet granted.
        ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        return false;
    }
}
