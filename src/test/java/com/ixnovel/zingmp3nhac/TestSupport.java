package com.ixnovel.zingmp3nhac;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.modul.MusicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import catalogue.CatalogueServer;

/** Runs the app as Android would here: the catalogue stand-in, started services, media info. */
final class TestSupport {
    static final String SERVER;

    static {
        try {
            SERVER = new CatalogueServer(0).url();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.host", SERVER);
        System.setProperty("tracks.host", SERVER);
    }

    private TestSupport() {
    }

    /** MainActivity started and its first screen loaded; MediaPlayer knows every source as 3 minutes. */
    static MainActivity start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 100));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
    }

    /** Lets the MusicService started last run as Android runs a started service, through preparing. */
    static void runStartedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService();
        if (intent != null) {
            Robolectric.buildService(MusicService.class, intent).create().startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    static void click(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getChildCount() > position);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        idle();
    }
}
