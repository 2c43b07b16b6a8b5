/*
 * Builds lists of SongModel from three JSON endpoints and from the device's media store, and
 * copies a stored track into the public Downloads folder. The three network methods follow one
 * pattern. Each returns a new empty list at once and starts an asynchronous GET with limit and
 * client_id query parameters. Later, on the networking callback, it fills that same list from the
 * response's collection array and then calls the listener set through setListener. Callers must
 * call setListener first and read the returned list only after onsuccess fires. The device query
 * and the Downloads copy run synchronously and are finished when they return.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.app.Activity;
import android.database.Cursor;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.ixnovel.zingmp3nhac.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Method {

    /**
     * The one callback that all three network methods share; both onResponse and onError call it
     * directly, so it must be set before any request completes.
     */
    private Listener listener;

    /**
     * onsuccess only signals that a request has finished, not that it succeeded, because error
     * paths call it too.
     */
    public interface Listener {
        void onsuccess();
    }

    /**
     * Copies the track stored in the app's private files directory as <id>.mp3 to Downloads as
     * <app name>-<title>.mp3, for example App-Song.mp3 for title "Song", and reports the result in
     * a Toast. A missing source file, a title that resolves outside Downloads, or a failed copy
     * all reach the catch branch and show the failure Toast.
     */
    public static void saveSongsToGallery(Activity context, SongModel songModel) {

        File fileSrc = new File(context.getFilesDir() + "/" + songModel.getId() + ".mp3");

        File downloadsDir = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOWNLOADS);

        File path = new File(downloadsDir + "/" +
                context.getString(R.string.app_name) + "-" +
                songModel.getTitle() + ".mp3");

        try {
            // The trailing separator makes the prefix test match only paths inside the folder: a
            // title containing "../" resolves outside Downloads and fails, and a sibling folder
            // whose name merely starts with the same letters does not match either.
            String basePath = downloadsDir.getCanonicalPath() + File.separator;
            if (!path.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("File name outside of downloads folder: " + path);
            }
            // try-with-resources closes both streams even when the copy throws; FileOutputStream
            // creates the target or overwrites an existing file of the same name.
            try (FileInputStream in = new FileInputStream(fileSrc); FileOutputStream out = new FileOutputStream(path)) {
                FileUtils.copy(in, out);
            }
            Toast.makeText(context, "Added To Downloads Folder", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("saveSongsToGallery", "cpy: " + e.toString());
            Toast.makeText(context, "Could not add to Downloads Folder", Toast.LENGTH_SHORT).show();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Fetches a chart listing in which each collection item wraps its track under a "track" key.
     * The list is empty when returned and gains tracks only when the response arrives; with limit
     * 20 the request carries limit=20 and the given client_id.
     */
    public List<SongModel> getListSongscharts(Activity context, String url, String client_id, int limit) {
        List<SongModel> listresult = new ArrayList<>();
        // Runs before each request so that the networking library is initialized with a context
        // before get() is used.
        AndroidNetworking.initialize(context);
        AndroidNetworking.get(url)
                .addQueryParameter("limit", String.valueOf(limit))
                .addQueryParameter("client_id", client_id)
                .setTag(this)
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray results = response.getJSONArray("collection");
                            // A JSONException from a missing required key stops the loop, keeping
                            // the tracks already added, and control falls through to the listener
                            // call.
                            for (int i = 0; i < results.length(); i++) {
                                SongModel songModel = new SongModel();
                                JSONObject jsonObject = results.getJSONObject(i);
                                jsonObject = jsonObject.getJSONObject("track");
                                // getString turns a numeric JSON value into its text, which
                                // parseInt then reads; a duration of 215000 becomes "215000" and
                                // then the int 215000.
                                songModel.setId(Integer.parseInt(jsonObject.getString("id")));
                                songModel.setTitle(jsonObject.getString("title"));
                                songModel.setImageurl(jsonObject.getString("artwork_url"));
                                songModel.setDuration(Integer.parseInt(jsonObject.getString("duration")));
                                songModel.setLikes(Integer.parseInt(jsonObject.getString("likes_count")));
                                // The playback URL is Config.TRACKS followed by the numeric id, so
                                // id 42 gives Config.TRACKS + "42".
                                songModel.setSongsurl(Config.TRACKS + songModel.getId());
                                // media is read before the artist lookup, so a track without media
                                // throws here and ends the loop for it and for every later item.
                                JSONObject jsonObjectmedia = jsonObject.getJSONObject("media");
                                // This catch takes any exception, so a missing publisher_metadata
                                // object or artist key only sets the artist to "Music Artist" and
                                // keeps the track.
                                try {
                                    songModel.setArtist(jsonObject.getJSONObject("publisher_metadata").getString("artist"));
                                } catch (Exception e) {
                                    songModel.setArtist("Music Artist");
                                }
                                JSONArray jsonArraymedia = jsonObjectmedia.getJSONArray("transcodings");
                                // A track is added once, and only if one of its transcoding URLs
                                // contains "progressive".
                                for (int j = 0; j < jsonArraymedia.length(); j++) {
                                    JSONObject transcoding = jsonArraymedia.getJSONObject(j);
                                    if (transcoding.getString("url").contains("progressive")) {
                                        listresult.add(songModel);
                                        break;
                                    }
                                }
                                Log.e("onResponse", String.valueOf(songModel.getId()));
                                Log.e("onResponse", String.valueOf(songModel.getTitle()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the try block, so the listener fires whether parsing
                        // finished or stopped part-way at a JSONException.
                        listener.onsuccess();
                        Log.e("Errrrss", response.toString());
                    }

                    // On a network error the list stays empty, and the listener is still called.
                    public void onError(ANError error) {
                        listener.onsuccess();
                    }
                });
        return listresult;
    }

    /**
     * Same request, item shape ("track" wrapper) and filtering as the chart fetch; the only
     * difference is how likes are read, shown below.
     */
    public List<SongModel> getListSongsGenre(Activity context, String url, String client_id, int limit) {
        List<SongModel> listresult = new ArrayList<>();
        AndroidNetworking.initialize(context);
        AndroidNetworking.get(url)
                .addQueryParameter("limit", String.valueOf(limit))
                .addQueryParameter("client_id", client_id)
                .setTag(this)
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray results = response.getJSONArray("collection");
                            for (int i = 0; i < results.length(); i++) {
                                SongModel songModel = new SongModel();
                                JSONObject jsonObject = results.getJSONObject(i);
                                jsonObject = jsonObject.getJSONObject("track");
                                songModel.setId(Integer.parseInt(jsonObject.getString("id")));
                                songModel.setTitle(jsonObject.getString("title"));
                                songModel.setImageurl(jsonObject.getString("artwork_url"));
                                songModel.setDuration(Integer.parseInt(jsonObject.getString("duration")));
                                songModel.setSongsurl(Config.TRACKS + songModel.getId());
                                JSONObject jsonObjectmedia = jsonObject.getJSONObject("media");
                                // A missing or null likes_count leaves likes at 0 and keeps the
                                // track and its artist.
                                songModel.setLikes(jsonObject.optInt("likes_count"));
                                try {
                                    songModel.setArtist(jsonObject.getJSONObject("publisher_metadata").getString("artist"));
                                } catch (Exception e) {
                                    songModel.setArtist("Music Artist");
                                }
                                JSONArray jsonArraymedia = jsonObjectmedia.getJSONArray("transcodings");
                                for (int j = 0; j < jsonArraymedia.length(); j++) {
                                    JSONObject transcoding = jsonArraymedia.getJSONObject(j);
                                    if (transcoding.getString("url").contains("progressive")) {
                                        listresult.add(songModel);
                                        break;
                                    }
                                }
                                Log.e("onResponse", String.valueOf(songModel.getId()));
                                Log.e("onResponse", String.valueOf(songModel.getTitle()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // As in the chart fetch, this fires after both complete and part-way
                        // parses.
                        listener.onsuccess();
                        Log.e("Errrrss", response.toString());
                    }

                    public void onError(ANError error) {
                        listener.onsuccess();
                    }
                });
        return listresult;
    }

    /**
     * Differs from the other two fetches in that each collection item is the track object itself,
     * with no "track" wrapper. It also logs the running list size after each item instead of the
     * id and title.
     */
    public List<SongModel> getListSongsSearch(Activity context, String url, String client_id, int limit) {
        List<SongModel> listresult = new ArrayList<>();
        Log.e("SEARCH", url);
        AndroidNetworking.initialize(context);
        AndroidNetworking.get(url)
                .addQueryParameter("limit", String.valueOf(limit))
                .addQueryParameter("client_id", client_id)
                .setTag(this)
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray results = response.getJSONArray("collection");
                            for (int i = 0; i < results.length(); i++) {
                                SongModel songModel = new SongModel();
                                JSONObject jsonObject = results.getJSONObject(i);
                                songModel.setId(Integer.parseInt(jsonObject.getString("id")));
                                songModel.setTitle(jsonObject.getString("title"));
                                songModel.setImageurl(jsonObject.getString("artwork_url"));
                                songModel.setDuration(Integer.parseInt(jsonObject.getString("duration")));
                                songModel.setLikes(Integer.parseInt(jsonObject.getString("likes_count")));
                                songModel.setSongsurl(Config.TRACKS + songModel.getId());
                                try {
                                    songModel.setArtist(jsonObject.getJSONObject("publisher_metadata").getString("artist"));
                                } catch (Exception e) {
                                    songModel.setArtist("Music Artist");
                                }
                                JSONObject jsonObjectmedia = jsonObject.getJSONObject("media");
                                JSONArray jsonArraymedia = jsonObjectmedia.getJSONArray("transcodings");
                                for (int j = 0; j < jsonArraymedia.length(); j++) {
                                    JSONObject transcoding = jsonArraymedia.getJSONObject(j);
                                    if (transcoding.getString("url").contains("progressive")) {
                                        listresult.add(songModel);
                                        break;
                                    }
                                }
                                Log.e("listcounts", String.valueOf(listresult.size()));
                            }
                        } catch (JSONException e) {
                            // A parse failure is logged as text here as well as printed, and the
                            // tracks gathered before it stay in the list.
                            Log.e("Errrrss json", e.toString());
                            e.printStackTrace();
                        }
                        listener.onsuccess();
                    }

                    // Errors are logged, the list stays empty, and the listener is still called.
                    public void onError(ANError error) {
                        Log.e("ANError", error.getErrorDetail());
                        listener.onsuccess();
                    }
                });
        return listresult;
    }

    /**
     * Queries the external media store for rows flagged as music and maps each row to a SongModel
     * whose songsurl is the file path from the DATA column. Unlike the network methods, the list
     * is complete when it is returned; id, likes and image URL are not set here.
     */
    public List<SongModel> getAllAudioFromDevice(final Activity context) {

        List<SongModel> songModelList = new ArrayList<>();

        // Column order fixes the indices read below: 0 _ID, 1 ARTIST, 2 TITLE, 3 DATA, 4
        // DISPLAY_NAME, 5 DURATION, 6 ALBUM. Reordering this array means changing every getString
        // and getLong index in the loop.
        final String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM};

        // Keeps only rows whose IS_MUSIC flag is non-zero, leaving out audio not flagged as music.
        final String whereClause = MediaStore.Audio.Media.IS_MUSIC + " != 0";

        // The cursor comes from managedQuery, so the activity manages its lifecycle and this
        // method does not close it.
        Cursor cursor = context.managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, whereClause, null, null);

        // The cursor starts before the first row, so an empty result skips the loop and returns an
        // empty list.
        while (cursor.moveToNext()) {
            SongModel songsModel = new SongModel();

            String path = cursor.getString(3);

            String album = cursor.getString(6);

            String artist = cursor.getString(1);

            // MediaStore gives DURATION in milliseconds, read as a long here.
            long duration = cursor.getLong(5);

            String name = cursor.getString(2);
            songsModel.setTitle(name);
            songsModel.setAlbum(album);
            songsModel.setArtist(artist);
            songsModel.setSongsurl(path);
            songsModel.setDuration(duration);

            Log.e("Name :" + name, " Album :" + album);
            Log.e("Path :" + path, " Artist :" + artist);
            songModelList.add(songsModel);
        }
        return songModelList;
    }

}
