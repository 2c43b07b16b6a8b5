/*
 * Builds and posts a media notification for one song, with Prev, play/pause, Next and Close
 * buttons that each send a broadcast to NotificationActionService, named by an action string. On
 * API 26 and above it keeps a single MediaSession in a static field and sets the song's metadata
 * on it. It then loads a drawable as a bitmap through Glide. Only in Glide's ready callback does
 * it build the notification, store it and the bitmap in the public static fields, and post it.
 * Those two fields are written only in that callback, so they change after createNotification has
 * already returned.
 */
package com.ixnovel.zingmp3nhac.modul.notifservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnovel.zingmp3nhac.R;
import com.ixnovel.zingmp3nhac.modul.SongModel;

public class CreateNotification {

    public static Notification notification;
    /**
     * Passed to Notification.Builder as the channel id. This class never creates that channel, and
     * on API 26 and above a notification posted to a channel that does not exist is not shown.
     */
    public static final String CHANNEL_ID = "1010010010010010001100";
    public static Bitmap icon;
    static MediaSession mediaSession;

    public static void createNotification(Context context, final SongModel songModel, int playbutton) {
        // All four intents share request code 0 but carry different actions, so Android treats
        // them as distinct PendingIntents and each button sends its own action name.
        // FLAG_IMMUTABLE stops the receiving side from altering them.
        PendingIntent pendingIntentclose = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class)
                .setAction("closebutton"), PendingIntent.FLAG_IMMUTABLE);

        PendingIntent pendingIntentplay = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class)
                .setAction("playbutton"), PendingIntent.FLAG_IMMUTABLE);

        PendingIntent pendingIntentnext = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class)
                .setAction("nextbutton"), PendingIntent.FLAG_IMMUTABLE);

        PendingIntent pendingIntentprev = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class)
                .setAction("prevbutton"), PendingIntent.FLAG_IMMUTABLE);

        // Below API 26 the method returns without building or posting anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // One session is created on the first call and reused after it. Its token ties the
            // notification to media controls and shows the title and artist from this metadata.
            if (mediaSession == null) {
                mediaSession = new MediaSession(context, "tag");
            }
            // The duration is a fixed 100000 ms and is not read from songModel.
            MediaMetadata mediaMetadata = new MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE, songModel.getTitle())
                    .putString(MediaMetadata.METADATA_KEY_ARTIST, songModel.getArtist())
                    .putLong(MediaMetadata.METADATA_KEY_DURATION, 100000).build();
            mediaSession.setMetadata(mediaMetadata);
            mediaSession.setActive(true);

            // Glide decodes the bitmap away from the caller and calls onResourceReady later. The
            // notification therefore appears only after that, using the context, song, button icon
            // and pending intents captured here.
            Glide.with(context).
                    asBitmap().load(R.drawable.thumbnail_default)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            //image is ready here
                            icon = resource;
                            // playbutton is a drawable resource id chosen by the caller for the
                            // middle action, while that action's label stays "Pause". The delete
                            // intent reuses the close broadcast, so swiping the notification away
                            // reports closebutton just like the Close action.
                            notification = new Notification.Builder(context, CHANNEL_ID)
                                    .setSmallIcon(R.drawable.thumbnail_default)
                                    .setContentTitle(songModel.getTitle())
                                    .setContentText(songModel.getArtist())
                                    .setLargeIcon(icon)
                                    .setOnlyAlertOnce(false)
                                    .setShowWhen(false)
                                    .setDeleteIntent(pendingIntentclose)
                                    .addAction(new Notification.Action(R.drawable.ic_notif_prev,
                                            "Prev", pendingIntentprev))
                                    .addAction(new Notification.Action(playbutton,
                                            "Pause", pendingIntentplay))
                                    .addAction(new Notification.Action(R.drawable.ic_notif_next,
                                            "Next", pendingIntentnext))
                                    .addAction(new Notification.Action(R.drawable.icon_close,
                                            "Close", pendingIntentclose))
                                    .setStyle(new Notification.MediaStyle()
                                            .setShowActionsInCompactView(0, 1, 2, 3, 4)
                                            .setMediaSession(mediaSession.getSessionToken()))
                                    .build();


                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // The fixed id 1 makes each call replace the previous notification
                            // instead of adding another.
                            notificationManager.notify(1, notification);

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });


        }


    }

}
