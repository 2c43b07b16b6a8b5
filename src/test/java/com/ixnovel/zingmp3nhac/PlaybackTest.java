/*
 * Robolectric tests for MusicService as the UI and the notification drive it. Each test starts
 * playback by tapping a trending row and then runs the started service with
 * TestSupport.runStartedService. The service's state is read from its static fields PLAYERSTATUS,
 * CURRENTPOS, currentduration, REPEAT and SHUFFLE, and every source handed to the player is
 * collected in TestSupport.played. The trending chart has 13 songs, so positions wrap between 0
 * and 12.
 */
package com.ixnovel.zingmp3nhac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.session.MediaSession;
import android.net.Uri;
import android.view.View;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.modul.MusicService;
import com.ixnovel.zingmp3nhac.modul.RealmHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Waits until the row at position exists, since the chart loads after start.
     */
    private MainActivity playTrending(int position) {
        MainActivity activity = TestSupport.start();
        RecyclerView trending = activity.findViewById(R.id.rvpopulars);
        TestSupport.waitFor("trending", () -> trending.getAdapter().getItemCount() > position);
        TestSupport.click(trending, position);
        TestSupport.runStartedService();
        return activity;
    }

    /**
     * The playback notification is posted with id 1; this polls until it exists.
     */
    private static Notification notification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.waitFor("the notification", () -> shadowOf(manager).getNotification(1) != null);
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void tappingASongPlaysItRecordsItPostsTheNotificationAndShowsTheMiniPlayer() {
        MainActivity activity = playTrending(1);

        assertEquals("PLAYING", MusicService.PLAYERSTATUS);
        assertEquals("Summer Static", MusicService.currentSongModel.getTitle());
        // Row 1 is track 602, streamed from the server's get.php URL.
        assertEquals(DataSource.toDataSource(activity, Uri.parse(TestSupport.SERVER + "/soundcloud/get.php?id=602")),
                TestSupport.played.get(0));
        assertEquals("Summer Static", new RealmHelper(activity).getAllSongsrecent().get(0).getTitle());
        Notification notification = notification(activity);
        assertEquals("Summer Static", notification.extras.getString(Notification.EXTRA_TITLE));
        // The actions are prev, play/pause, next and pause at indices 0 to 3, as the notification
        // test uses them.
        assertEquals(4, notification.actions.length);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.miniplayer).getVisibility());
        assertEquals("Summer Static", ((TextView) activity.findViewById(R.id.miniplayer).findViewById(R.id.title)).getText());
    }

    @Test
    public void playerScreenShowsTheSongAndItsControlsDriveTheService() {
        MainActivity activity = playTrending(0);
        activity.findViewById(R.id.miniplayer).performClick();
        TestSupport.idle();
        View player = activity.findViewById(R.id.frameplayer);
        assertEquals("Paper Hearts", ((TextView) player.findViewById(R.id.title)).getText());
        assertEquals("Nola Bright", ((TextView) player.findViewById(R.id.artist)).getText());
        // Total duration is shown as minutes:seconds, here 194 s.
        assertEquals("3:14", ((TextView) player.findViewById(R.id.totaldura)).getText());

        ImageView play = player.findViewById(R.id.play);
        // The play button toggles the service and swaps its icon between playbig and pausebig.
        play.performClick();
        TestSupport.idle();
        assertEquals("PAUSED", MusicService.PLAYERSTATUS);
        assertEquals(R.drawable.playbig, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        TestSupport.idle();
        assertEquals("PLAYING", MusicService.PLAYERSTATUS);
        assertEquals(R.drawable.pausebig, shadowOf(play.getDrawable()).getCreatedFromResId());

        SeekBar seekbar = player.findViewById(R.id.seekbar);
        // Calls the listener directly with fromUser true; the range allows for playback moving on
        // during the 100 ms idle, and currentdura shows the position as 1:30.
        shadowOf(seekbar).getOnSeekBarChangeListener().onProgressChanged(seekbar, 5000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(MusicService.currentduration >= 90000 && MusicService.currentduration < 91000);
        assertEquals("1:30", ((TextView) player.findViewById(R.id.currentdura)).getText());

        // Prev from position 0 wraps to 12, the last of the 13 songs, and next from 12 wraps back
        // to 0.
        player.findViewById(R.id.prev).performClick();
        TestSupport.runStartedService();
        assertEquals(12, MusicService.CURRENTPOS);
        player.findViewById(R.id.next).performClick();
        TestSupport.runStartedService();
        assertEquals(0, MusicService.CURRENTPOS);
        player.findViewById(R.id.next).performClick();
        TestSupport.runStartedService();
        assertEquals("Summer Static", ((TextView) player.findViewById(R.id.title)).getText());

        // The back button pops the player, leaving frameplayer empty.
        player.findViewById(R.id.back).performClick();
        TestSupport.idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.frameplayer));
    }

    @Test
    public void notificationActionsReachTheService() throws Exception {
        MainActivity activity = playTrending(0);
        Notification playing = notification(activity);
        Notification.Action[] actions = playing.actions;

        // Index 1 toggles between play and pause.
        actions[1].actionIntent.send();
        TestSupport.idle();
        assertEquals("PAUSED", MusicService.PLAYERSTATUS);
        // After pausing, the notification is reposted with the play icon but keeps the same media
        // session token.
        TestSupport.waitFor("the paused notification",
                () -> notification(activity).actions[1].getIcon().getResId() == R.drawable.ic_notif_play);
        assertEquals(playing.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token.class),
                notification(activity).extras.getParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token.class));
        // The actions from the first notification still work after the repost.
        actions[1].actionIntent.send();
        TestSupport.idle();
        assertEquals("PLAYING", MusicService.PLAYERSTATUS);
        actions[2].actionIntent.send();
        TestSupport.runStartedService();
        assertEquals(1, MusicService.CURRENTPOS);
        actions[0].actionIntent.send();
        TestSupport.runStartedService();
        assertEquals(0, MusicService.CURRENTPOS);

        // Index 3 pauses, and the unchanged position a second later shows that progress updates
        // stop.
        actions[3].actionIntent.send();
        TestSupport.idle();
        assertEquals("PAUSED", MusicService.PLAYERSTATUS);
        int stoppedAt = MusicService.currentduration;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(stoppedAt, MusicService.currentduration);
    }

    @Test
    public void atTheEndOfATrackRepeatElseShuffleElseNext() {
        MainActivity activity = TestSupport.start();
        // A 1000 ms media length makes each track end within every 1200 ms idle, one end per idle.
        TestSupport.mediaLength = 1000;
        RecyclerView trending = activity.findViewById(R.id.rvpopulars);
        TestSupport.waitFor("trending", () -> trending.getAdapter().getItemCount() > 0);
        TestSupport.click(trending, 3);
        TestSupport.runStartedService();

        // With REPEAT on, the end replays the same source at the same position.
        MusicService.REPEAT = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(3, MusicService.CURRENTPOS);
        assertEquals(2, TestSupport.played.size());
        assertEquals(TestSupport.played.get(0), TestSupport.played.get(1));

        MusicService.REPEAT = false;
        MusicService.SHUFFLE = true;
        // Six shuffled ends that all play plain next happen once in 13^6 (about 4.8 million) runs.
        boolean onlyNext = true;
        for (int end = 0; end < 6; end++) {
            int before = MusicService.CURRENTPOS;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
            // Every end starts exactly one new play.
            assertEquals(3 + end, TestSupport.played.size());
            assertTrue(MusicService.CURRENTPOS >= 0 && MusicService.CURRENTPOS < 13);
            // Stays true only if every shuffled pick equals the plain next position.
            onlyNext &= MusicService.CURRENTPOS == (before + 1) % 13;
        }
        assertFalse(onlyNext);

        MusicService.SHUFFLE = false;
        // With both flags off, the end advances to the next position, wrapping at 13.
        int before = MusicService.CURRENTPOS;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals((before + 1) % 13, MusicService.CURRENTPOS);
    }
}
