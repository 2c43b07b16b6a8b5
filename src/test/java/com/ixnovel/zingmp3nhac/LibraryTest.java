/*
 * Robolectric tests for the Realm-backed library and the device song list. RealmHelper callbacks
 * are recorded as strings in events, in arrival order, so each test can wait for a count and then
 * check which callbacks came and in what order. Favourites live as songs under playlist id "1",
 * playlists are written straight into the app's Realm, and AudioStore is registered under the
 * MediaStore authority so that Method's device query runs against rows the test inserts.
 */
package com.ixnovel.zingmp3nhac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixnovel.zingmp3nhac.modul.Method;
import com.ixnovel.zingmp3nhac.modul.PlaylistModel;
import com.ixnovel.zingmp3nhac.modul.RealmHelper;
import com.ixnovel.zingmp3nhac.modul.SongModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/** Favourites, playlists and recent songs through RealmHelper; device songs through Method. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * A set-up activity supplies the Context that RealmHelper and the content resolver need.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RealmHelper realmHelper = new RealmHelper(activity);
    /**
     * Synchronized so that appends from callbacks and the polling in waitForEvents stay consistent
     * if they run on different threads.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    {
        // Registered when each test instance is built, before its test method runs, so every
        // RealmHelper callback lands in events.
        realmHelper.setMyRealmListener(new RealmHelper.MyRealmListener() {
            @Override
            public void onsuccess() {
                events.add("success");
            }

            @Override
            public void onFailed() {
                events.add("failed");
            }

            @Override
            public void onsuccessdata(List<SongModel> models) {
                events.add("data " + models.size());
            }
        });
    }

    private static SongModel song(int id, String title) {
        SongModel song = new SongModel();
        song.setId(id);
        song.setTitle(title);
        return song;
    }

    /** Playlists are made outside RealmHelper; this stores them as the app's Realm holds them. */
    private void playlist(int id, String name, boolean disable) {
        PlaylistModel playlist = new PlaylistModel();
        playlist.setId(id);
        playlist.setName(name);
        playlist.setDisable(disable);
        Realm.init(activity);
        // Realm.init must come before getInstance; naming the file after the package makes these
        // rows visible to RealmHelper, as the assertions on getallPlaylist show.
        Realm.getInstance(new RealmConfiguration.Builder().name(activity.getPackageName()).build())
                .executeTransaction(realm -> realm.copyToRealm(playlist));
    }

    private void waitForEvents(int count) {
        TestSupport.waitFor(count + " events", () -> events.size() >= count);
    }

    @Test
    public void favouritesAreAddedFoundMarkedAndRemoved() {
        SongModel liked = song(1, "Liked");
        SongModel other = song(2, "Other");
        // Adding the same song twice still leaves one row in playlist "1", the favourites list.
        realmHelper.actionfav(liked, false);
        realmHelper.actionfav(liked, false);
        assertEquals(1, realmHelper.getSongsbyPlaylistid("1").size());
        assertTrue(realmHelper.checkIsFav(1));
        assertFalse(realmHelper.checkIsFav(2));

        // getlistfav reports all given songs through onsuccessdata and stamps each one's
        // playlistid: "1" for a favourite and "zonk" for any other.
        realmHelper.getlistfav(List.of(liked, other));
        waitForEvents(1);
        assertEquals("data 2", events.get(0));
        assertEquals("1", liked.getPlaylistid());
        assertEquals("zonk", other.getPlaylistid());

        // true removes the song from favourites.
        realmHelper.actionfav(liked, true);
        assertFalse(realmHelper.checkIsFav(1));
    }

    @Test
    public void playlistsCountTheirSongsOnceAndAreListedRenamedAndEmptied() throws Exception {
        playlist(7, "Seven", false);
        playlist(9, "Nine", false);
        // A disabled playlist, which getallPlaylist leaves out below.
        playlist(8, "Hidden", true);
        SongModel song = song(3, "Three");

        realmHelper.saveplaylists(song, "7");
        waitForEvents(1);
        assertEquals(1, realmHelper.getSongsbyPlaylistid("7").size());
        // get(1) is playlist 7 because the listing is [9, 7]; Totalsong counts the saved song
        // once.
        assertEquals(1, realmHelper.getallPlaylist().get(1).getTotalsong());

        // The listener version reports "data 1" and then "success", after the earlier save's
        // "success".
        realmHelper.saveplaylistswithlisttener(song(4, "Four"), "7");
        waitForEvents(3);
        assertEquals(List.of("success", "data 1", "success"), events);
        assertEquals(2, realmHelper.getallPlaylist().get(1).getTotalsong());

        // Saving song 3 again into playlist 7 reports failed and adds nothing; the short wait
        // shows that no further callback follows.
        realmHelper.saveplaylistswithlisttener(song, "7");
        waitForEvents(4);
        Thread.sleep(100);
        TestSupport.idle();
        assertEquals("failed", events.get(3));
        assertEquals(4, events.size());
        assertEquals(2, realmHelper.getSongsbyPlaylistid("7").size());

        List<PlaylistModel> playlists = realmHelper.getallPlaylist();
        assertEquals(2, playlists.size());
        // The listing skips disabled playlist 8 and puts 9 before 7.
        assertEquals(Integer.valueOf(9), playlists.get(0).getId());
        assertEquals(Integer.valueOf(7), playlists.get(1).getId());

        realmHelper.updateplaylistname(7, "Renamed");
        assertEquals("Renamed", realmHelper.getallPlaylist().get(1).getName());

        events.clear();
        // Empties playlist 7 and reports one success.
        realmHelper.deletesongByid("7");
        waitForEvents(1);
        assertEquals("success", events.get(0));
        assertEquals(0, realmHelper.getSongsbyPlaylistid("7").size());
    }

    @Test
    public void recentShowsTheNewestSeventeen() throws Exception {
        // The 2 ms gaps keep the additions apart in time so the newest-first order is fixed; of 18
        // entries only the newest 17 come back.
        for (int id = 1; id <= 18; id++) {
            realmHelper.addtorecent(song(id, "Song " + id));
            Thread.sleep(2);
        }
        List<SongModel> recent = realmHelper.getAllSongsrecent();
        assertEquals(17, recent.size());
        assertEquals("Song 18", recent.get(0).getTitle());
    }

    /** MediaStore's audio table as the device keeps it, with the rows a test puts there. */
    public static class AudioStore extends ContentProvider {
        /**
         * create(null) gives an in-memory database; because it is static, it outlives provider
         * instances, which is why onCreate empties it.
         */
        static final SQLiteDatabase table = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            table.execSQL("CREATE TABLE IF NOT EXISTS audio (_id INTEGER PRIMARY KEY, artist TEXT, title TEXT,"
                    + " _data TEXT, _display_name TEXT, duration INTEGER, album TEXT, is_music INTEGER)");
            // Clears rows left by an earlier test, since the static table survives into the next
            // provider setup.
            table.execSQL("DELETE FROM audio");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Passes the caller's projection, selection and order straight to SQLite, so the app's
            // MediaStore query runs as written.
            return table.query("audio", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            table.insert("audio", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Keys are MediaStore's audio column names, so the app's query finds them.
     */
    private static ContentValues audio(String title, String artist, String path, long duration, String album, int music) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", artist);
        row.put("_data", path);
        row.put("duration", duration);
        row.put("album", album);
        row.put("is_music", music);
        return row;
    }

    @Test
    public void deviceSongsAreTheMusicRowsOfMediaStore() {
        // Routes every content-resolver call on the MediaStore authority to AudioStore.
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        activity.getContentResolver().insert(uri, audio("Morning", "Ada", "/music/morning.mp3", 61000L, "Days", 1));
        // A non-music row (is_music 0) with no album, which the device list must leave out.
        activity.getContentResolver().insert(uri, audio("Ringtone", "Phone", "/ringtones/ring.ogg", 3000L, null, 0));

        List<SongModel> songs = new Method().getAllAudioFromDevice(activity);
        assertEquals(1, songs.size());
        SongModel song = songs.get(0);
        assertEquals("Morning", song.getTitle());
        assertEquals("Ada", song.getArtist());
        assertEquals("Days", song.getAlbum());
        // The file path from _data becomes the song's URL.
        assertEquals("/music/morning.mp3", song.getSongsurl());
        assertEquals(61000L, song.getDuration());
    }
}
