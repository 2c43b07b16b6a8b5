/*
 * Requests, in a single dialog call with request code 1, the permissions that match the device's
 * Android level.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class ToolsPermision {

    /** Asks for what the playback notification and reading audio need here. */
    public static void Build(Activity activity) {
        List<String> permissions = new ArrayList<>();
        // Android 13 and later need a notification grant and the per-media audio permission; older
        // releases use the one storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), 1);
    }
}
