/*
 * Sends a local "musiccontrooll" broadcast that carries the control name as actname; MusicService
 * sends "nextbutton" this way when a song ends.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PlayerControl {
    public static void MusicControl(Context context, String actname) {
        Intent intent = new Intent("musiccontrooll");
        intent.putExtra("actname", actname);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
