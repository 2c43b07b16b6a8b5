/*
 * Turns app-local broadcasts into listener calls: one side registers with ControlButton and reacts
 * through OnControlButtonClick, the other registers with MusicState and reacts through
 * OnMusicStateChange. Both receivers switch on the string extra actname. The static Init relay
 * copies control broadcasts that arrive from the system onto the local bus, so the same
 * ControlButton receiver handles them. A listener has to be set before the first matching
 * broadcast, because onReceive calls it with no check.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The local broadcasts between the screens and MusicService: "musiccontrooll" carries a button's
 * "actname" to the service, "musicstate" carries the service's state to the screens.
 */
public class BroadcastRes {

    /**
     * The receivers read these fields at each receipt, so calling a setter again sends later
     * broadcasts to the new listener without registering again.
     */
    private OnControlButtonClick onControlButtonClick;
    private OnMusicStateChange onMusicStateChange;

    public interface OnControlButtonClick {
        void onPlay();

        void onPlayCurrentMusic();

        void onNext();

        void onPrev();

        void onSeek(int seek);

        void onTimerSet(Long time);

        void onStopAllMusic();
    }

    public interface OnMusicStateChange {
        void onPlaying();

        void onPrepare();

        void onNext();

        void onPause();

        void onPrev();

        void onResume();

        void onStop();

        /**
         * current arrives as text built by MusicUtills from the currentduration milliseconds;
         * progress is passed on as sent.
         */
        void onGetduration(String current, int progress);
    }

    public void setOnControlButtonClick(OnControlButtonClick onControlButtonClick) {
        this.onControlButtonClick = onControlButtonClick;
    }

    public void setOnMusicStateChange(OnMusicStateChange onMusicStateChange) {
        this.onMusicStateChange = onMusicStateChange;
    }

    /**
     * Each call registers another receiver, so two calls make each control broadcast reach the
     * listener twice.
     */
    public void ControlButton(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getStringExtra gives null for a missing extra, and String.valueOf turns that
                // into the text null, which matches no case, instead of the switch throwing on
                // null.
                switch (String.valueOf(intent.getStringExtra("actname"))) {
                    case "playbutton":
                        onControlButtonClick.onPlay();
                        break;
                    case "nextbutton":
                        onControlButtonClick.onNext();
                        break;
                    case "prevbutton":
                        onControlButtonClick.onPrev();
                        break;
                    case "seekbutton":
                        // A seek broadcast without seekto passes 0.
                        onControlButtonClick.onSeek(intent.getIntExtra("seekto", 0));
                        break;
                    case "closebutton":
                        onControlButtonClick.onStopAllMusic();
                        break;
                }
            }
        }, new IntentFilter("musiccontrooll"));
    }

    /**
     * Like ControlButton, each call adds one more receiver on the local bus; state names other
     * than the five below are ignored.
     */
    public void MusicState(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (String.valueOf(intent.getStringExtra("actname"))) {
                    case "prepare":
                        onMusicStateChange.onPrepare();
                        break;
                    case "play":
                        onMusicStateChange.onPlaying();
                        break;
                    case "pause":
                        onMusicStateChange.onPause();
                        break;
                    case "resume":
                        onMusicStateChange.onResume();
                        break;
                    case "duration":
                        // A duration broadcast missing either extra reads it as 0, so the time
                        // text is built from 0 milliseconds.
                        onMusicStateChange.onGetduration(
                                MusicUtills.milliSecondsToTimerstatic(intent.getIntExtra("currentduration", 0)),
                                intent.getIntExtra("progress", 0));
                        break;
                }
            }
        }, new IntentFilter("musicstate"));
    }

    /**
     * The notification's buttons arrive through NotificationActionService as a global
     * "musiccontrooll" broadcast; this hands them on to the local one that MusicService hears.
     */
    public static void Init(Activity activity) {
        // new Intent(intent) copies the action and extras, so the local copy keeps the action
        // musiccontrooll and matches ControlButton's filter. Local broadcasts never reach
        // receivers registered with the system, so the relay does not hear its own copy.
        BroadcastReceiver relay = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(intent));
            }
        };
        IntentFilter filter = new IntentFilter("musiccontrooll");
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from this app reach it; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(relay, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(relay, filter);
        }
    }
}
