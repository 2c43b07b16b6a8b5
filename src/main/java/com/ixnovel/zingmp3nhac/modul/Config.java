/*
 * Builds the catalogue API addresses once, when the class is loaded, and creates the notification
 * channel that the media notification is posted on.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ixnovel.zingmp3nhac.modul.notifservice.CreateNotification;

/**
 * Addresses of the music catalogue API. The system properties api.host and tracks.host point them
 * at another server, such as the stand-in of stubs/.
 */
public class Config {
    /**
     * Read only when Config is first loaded; setting api.host afterwards leaves this and every
     * address built from it unchanged.
     */
    static final String HOST = System.getProperty("api.host", "https://api-v2.soundcloud.com");
    public static final String TRENDING = HOST + "/charts?kind=top&genre=soundcloud:genres:all-music";
    /**
     * Ends at the genre prefix, so a genre name appended to it completes the query.
     */
    public static final String GENRE = HOST + "/charts?kind=top&genre=soundcloud:genres:";
    /**
     * Ends at q=, so the search words are appended after it; nothing here encodes them.
     */
    public static final String SEARCH = HOST + "/search/tracks?q=";
    /**
     * Ends at id=, so a track id is appended to it.
     */
    public static final String TRACKS = System.getProperty("tracks.host", "https://tracks.example") + "/soundcloud/get.php?id=";
    public static final String API = "YOUR_CLIENT_ID";

    /** The channel that CreateNotification posts the media notification on. */
    public static void createChannel(Context context) {
        // Channels exist only from Android 8.0, so below it nothing happens. Creating a channel
        // whose id already exists adds no second one, so repeat calls leave one channel; at low
        // importance the notification makes no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CreateNotification.CHANNEL_ID, "Playback",
                    NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
