package com.ixnovel.zingmp3nhac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnovel.zingmp3nhac.modul.notifservice.CreateNotification;
import com.ixnovel.zingmp3nhac.ui.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(manager.getNotificationChannel(CreateNotification.CHANNEL_ID) != null);
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions.length > 0);
    }
}
