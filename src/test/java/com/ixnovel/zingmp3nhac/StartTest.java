/*
 * Robolectric checks of MainActivity's shell, each begun through TestSupport.start: what the first
 * screen and setup create, switching across the four bottom tabs and in and out of the player with
 * back, and the five About entries with the dialog or intent each one opens. Each test starts
 * after start has reset MusicService's statics and LocalBroadcastManager. Dialogs are read through
 * ShadowDialog.getLatestDialog, and launches through the activity shadow's queue of started
 * activities.
 */
package com.ixnovel.zingmp3nhac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnovel.zingmp3nhac.modul.notifservice.CreateNotification;
import com.ixnovel.zingmp3nhac.ui.AboutFragment;
import com.ixnovel.zingmp3nhac.ui.DownloadedFragment;
import com.ixnovel.zingmp3nhac.ui.GenreFragment;
import com.ixnovel.zingmp3nhac.ui.HomeFragment;
import com.ixnovel.zingmp3nhac.ui.PlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnHomeWithTabsMiniPlayerBannerChannelAndPermissions() {
        MainActivity activity = TestSupport.start();

        BottomNavigationView nav = activity.findViewById(R.id.nav);
        assertEquals(4, nav.getMenu().size());
        assertEquals("Home", nav.getMenu().getItem(0).getTitle());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainframe) instanceof HomeFragment);
        FrameLayout banner = activity.findViewById(R.id.banner);
        // The ad view must be the banner frame's first child, so a view added ahead of it fails
        // this.
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is looked up by CreateNotification.CHANNEL_ID, so a channel created under
        // any other id does not count.
        assertTrue(manager.getNotificationChannel(CreateNotification.CHANNEL_ID) != null);
        // Checks only that some runtime permission was requested during start, not which ones.
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions.length > 0);
    }

    @Test
    public void eachTabShowsItsScreenAndBackPopsThePlayerThenCloses() {
        MainActivity activity = TestSupport.start();
        BottomNavigationView nav = activity.findViewById(R.id.nav);
        // tabs and screens are parallel arrays, so entry i of one must match entry i of the other;
        // Home comes last, so the loop also checks the return to the start tab.
        int[] tabs = {R.id.genre, R.id.download, R.id.info, R.id.home_menu};
        Class<?>[] screens = {GenreFragment.class, DownloadedFragment.class, AboutFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            // Fragment transactions run on the main looper, so it must be idled before
            // findFragmentById sees the new screen.
            TestSupport.idle();
            assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.mainframe).getClass());
        }

        activity.findViewById(R.id.miniplayer).performClick();
        TestSupport.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameplayer) instanceof PlayerFragment);
        // The first back must pop the player out of frameplayer and leave the activity running;
        // only the second back, with no player shown, finishes it.
        activity.onBackPressed();
        TestSupport.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.frameplayer));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutEntriesOpenTheirDialogsShareAndNothingForVersion() {
        MainActivity activity = TestSupport.start();
        ((BottomNavigationView) activity.findViewById(R.id.nav)).setSelectedItemId(R.id.info);
        TestSupport.idle();
        RecyclerView entries = activity.findViewById(R.id.rv);
        assertEquals(5, entries.getAdapter().getItemCount());

        // Drops launches left over from start, so getNextStartedActivity below returns only what
        // the About rows start.
        shadowOf(activity).clearNextStartedActivities();
        TestSupport.click(entries, 0);
        assertEquals(activity.getString(R.string.disclaimer), text(ShadowDialog.getLatestDialog(), R.id.isi));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        // Cancel must dismiss the disclaimer dialog; row 1's privacy dialog then becomes the
        // latest one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TestSupport.click(entries, 1);
        assertEquals(activity.getString(R.string.privacy), text(ShadowDialog.getLatestDialog(), R.id.isi));

        TestSupport.click(entries, 2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Row 2 must start a chooser that wraps the share intent, and that intent's text must
        // carry the package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.ixnovel.zingmp3nhac"));

        TestSupport.click(entries, 3);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.findViewById(R.id.rating_bar) instanceof RatingBar);
        rate.findViewById(R.id.submit).performClick();
        // Submit must open this package's store page through the market scheme and close the
        // rating dialog.
        assertEquals(Uri.parse("market://details?id=com.ixnovel.zingmp3nhac"), shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(rate.isShowing());

        TestSupport.click(entries, 4);
        // Row 4 must open no dialog, so the rating dialog is still the latest, and must start no
        // activity.
        assertEquals(rate, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A missing id or a view that is not a TextView ends the test with an exception rather than a
     * failed assertion.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
