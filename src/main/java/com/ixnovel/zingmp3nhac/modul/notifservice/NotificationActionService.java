/*
 * Relays each notification button press as a broadcast with action "musiccontrooll", putting the
 * original action string (closebutton, playbutton, nextbutton or prevbutton) in the "actname"
 * extra.
 */
package com.ixnovel.zingmp3nhac.modul.notifservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationActionService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent("musiccontrooll").putExtra("actname",intent.getAction()));
        Log.e("NOTIFFILTER",intent.getAction());

    }
}
