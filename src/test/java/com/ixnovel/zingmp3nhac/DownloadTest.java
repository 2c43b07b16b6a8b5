/*
 * Robolectric tests for downloads. A download started from the player screen writes <id>.mp3 into
 * the app's files folder and a RealmHelper record at progress 100; the Downloaded tab then lists
 * it, plays it from that file, and its option copies it to the public Downloads folder as "Music
 * Player-<title>.mp3". An unknown track must leave no file, and a title holding path segments must
 * not write outside Downloads.
 */
package com.ixnovel.zingmp3nhac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnovel.zingmp3nhac.modul.Config;
import com.ixnovel.zingmp3nhac.modul.Helper;
import com.ixnovel.zingmp3nhac.modul.Method;
import com.ixnovel.zingmp3nhac.modul.RealmHelper;
import com.ixnovel.zingmp3nhac.modul.SongModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Fetches the bytes that the download endpoint serves for a track id, so saved files can be
     * compared byte for byte.
     */
    private static byte[] served(int id) throws Exception {
        try (InputStream in = new URL(TestSupport.SERVER + "/soundcloud/get.php?id=" + id).openStream()) {
            return in.readAllBytes();
        }
    }

    private static RecyclerView openDownloaded(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav)).setSelectedItemId(R.id.download);
        TestSupport.idle();
        return activity.findViewById(R.id.rv);
    }

    /** Downloads the first trending song from the player screen. */
    private static MainActivity downloadFromPlayer() {
        MainActivity activity = TestSupport.start();
        TestSupport.click(activity.findViewById(R.id.rvpopulars), 0);
        TestSupport.runStartedService();
        // The mini player opens the player screen in frameplayer, which holds the download button.
        activity.findViewById(R.id.miniplayer).performClick();
        TestSupport.idle();
        // Looked up inside frameplayer because R.id.download is also the bottom navigation's
        // Downloaded item.
        activity.findViewById(R.id.frameplayer).findViewById(R.id.download).performClick();
        File file = new File(activity.getFilesDir(), "601.mp3");
        // Waits for the file and for progress 100 together, so neither is checked mid-download;
        // get(0) relies on this being the only download record.
        TestSupport.waitFor("the download", () -> file.exists()
                && new RealmHelper(activity).getAllDownload().get(0).getDownlaodprogres() == 100);
        // Pops the player, which Route put on the back stack, before the caller switches tabs.
        activity.onBackPressed();
        TestSupport.idle();
        return activity;
    }

    @Test
    public void downloadSavesTheTrackListsItAtFullProgressAndPlaysItFromTheFile() throws Exception {
        MainActivity activity = downloadFromPlayer();
        File file = new File(activity.getFilesDir(), "601.mp3");
        assertArrayEquals(served(601), Files.readAllBytes(file.toPath()));

        RecyclerView downloads = openDownloaded(activity);
        TestSupport.waitFor("the row", () -> downloads.findViewHolderForAdapterPosition(0) != null);
        TextView percent = downloads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.persen);
        // Progress is shown as the number, a space and a percent sign.
        assertEquals("100 %", percent.getText());

        TestSupport.click(downloads, 0);
        TestSupport.runStartedService();
        // The last source played must be the local file path, not the stream URL.
        assertEquals(DataSource.toDataSource(activity, Uri.parse(file.getPath())),
                TestSupport.played.get(TestSupport.played.size() - 1));
    }

    @Test
    public void moreCopiesTheDownloadToTheDownloadsFolder() throws Exception {
        MainActivity activity = downloadFromPlayer();
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Created first so the copy has a folder to land in.
        downloadsDir.mkdirs();
        RecyclerView downloads = openDownloaded(activity);
        TestSupport.waitFor("the row", () -> downloads.findViewHolderForAdapterPosition(0) != null);
        downloads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.option).performClick();

        // The copy's name is "Music Player-" plus the song title plus ".mp3".
        File copy = new File(downloadsDir, "Music Player-Paper Hearts.mp3");
        assertArrayEquals(served(601), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void anUnknownTrackLeavesNoFileAndATitleCannotLeaveDownloads() throws Exception {
        MainActivity activity = TestSupport.start();
        SongModel missing = new SongModel();
        missing.setId(999);
        missing.setTitle("Missing");
        missing.setSongsurl(Config.TRACKS + 999);
        // Track 999 is unknown to the server; the sleep and idle let the download attempt finish.
        Helper.DownloadMusic(activity, missing);
        Thread.sleep(500);
        TestSupport.idle();
        assertFalse(new File(activity.getFilesDir(), "999.mp3").exists());
        // A failed download still leaves its record, at progress 0.
        assertEquals(0, new RealmHelper(activity).getAllDownload().get(0).getDownlaodprogres());

        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // This folder exists so that "Music Player-a/../../x.mp3" would resolve through it to the
        // parent of Downloads; the test checks that no file lands there and that a failure toast
        // shows.
        new File(downloadsDir, "Music Player-a").mkdirs();
        // A source file for id 5 exists, so the copy can fail only because of the title.
        Files.write(new File(activity.getFilesDir(), "5.mp3").toPath(), new byte[]{1, 2, 3});
        SongModel escaping = new SongModel();
        escaping.setId(5);
        escaping.setTitle("a/../../x");
        Method.saveSongsToGallery(activity, escaping);
        assertFalse(new File(downloadsDir.getParentFile(), "x.mp3").exists());
        assertEquals("Could not add to Downloads Folder", ShadowToast.getTextOfLatestToast());
    }
}
