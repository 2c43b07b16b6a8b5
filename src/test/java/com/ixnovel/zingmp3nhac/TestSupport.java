/*
 * Shared setup for the Robolectric tests. When the class is first loaded, a static initializer
 * starts a local catalogue server and points the api.host and tracks.host properties at it. start
 * resets the app's static state and launches MainActivity, while idle, waitFor and click drive the
 * main looper so results from background network threads get delivered. runStartedService hands
 * MusicService each intent the app started. Call start before the other helpers in each test,
 * since it clears played and the remembered service.
 */
package com.ixnovel.zingmp3nhac;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.modul.MusicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import catalogue.CatalogueServer;

/** Runs the app as Android would here: the catalogue stand-in, started services, media info. */
final class TestSupport {
    static final String SERVER;

    static {
        try {
            // Port 0 lets the server take any free port; an exception here makes class loading
            // fail, so every test that uses TestSupport errors out.
            SERVER = new CatalogueServer(0).url();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Setting these in the static initializer means they are in place before any test can
        // build MainActivity through start.
        System.setProperty("api.host", SERVER);
        System.setProperty("tracks.host", SERVER);
    }

    private TestSupport() {
    }

    static final List<DataSource> played = new ArrayList<>();
    static int mediaLength;
    private static ServiceController<MusicService> service;

    /**
     * MainActivity started and its first screen loaded, with no song playing; MediaPlayer knows
     * every source as mediaLength ms long (3 minutes), and the sources it is given are kept in played.
     */
    static MainActivity start() {
        // LocalBroadcastManager is a process-wide singleton: a new process starts without the
        // receivers that earlier tests' screens and services registered.
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // These statics outlive a single test within the same class loader, so start puts them
        // back to stopped, with no song, repeat or shuffle, before each launch.
        MusicService.PLAYERSTATUS = "STOP";
        MusicService.currentSongModel = null;
        MusicService.REPEAT = false;
        MusicService.SHUFFLE = false;
        service = null;
        played.clear();
        mediaLength = 180000;
        // Every source that MediaPlayer prepares is recorded and reported as mediaLength long with
        // a 100 ms preparation delay; the provider reads mediaLength on each call, so a test may
        // change it after start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(mediaLength, 100);
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // Polls for up to ten seconds, sleeping 10 ms and idling the main looper each turn so
        // callbacks posted from networking threads run; a condition already true returns without
        // idling.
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
        // The service is created once per start and then reused, so later intents reach the same
        // instance, as with a running started service; the app must have started MusicService
        // since the last call.
        if (service == null) {
            service = Robolectric.buildService(MusicService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, 1);
        // Moving the clock 200 ms covers the 100 ms preparation delay set in start, so the player
        // finishes preparing and the callbacks that follow it run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    static void click(RecyclerView list, int position) {
        // Waits for the row to exist, scrolls it into view and waits for its holder to bind before
        // clicking, then idles so the click's effects run.
        waitFor("row " + position, () -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor("row " + position + " shown", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
