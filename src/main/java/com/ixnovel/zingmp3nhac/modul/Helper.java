/*
 * Screen helpers: image loading through Glide with a default thumbnail, marquee text, blur setup,
 * starting playback and downloading a song. Playmusic writes MusicService's shared static list and
 * position before starting the service, which reads them. DownloadMusic writes a record through
 * RealmHelper before the transfer begins and rewrites it with each progress step, so the download
 * list can follow the percentage.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnovel.zingmp3nhac.R;

import java.util.ArrayList;
import java.util.List;

import eightbitlab.com.blurview.BlurView;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class Helper {

    /**
     * thumbnail_default shows while the image loads and stays if loading fails.
     */
    public static void displayImage(Activity activity, ImageView imageView, String url) {
        Glide.with(activity).load(url).placeholder(R.drawable.thumbnail_default)
                .error(R.drawable.thumbnail_default).into(imageView);
    }

    public static void displayImageBlur(Activity activity, ImageView imageView, String url, int radius) {
        // The blur is applied to the loaded bitmap, so a larger radius blurs more; placeholder and
        // error images are the same as in displayImage and are not blurred.
        Glide.with(activity).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(radius)))
                .placeholder(R.drawable.thumbnail_default).error(R.drawable.thumbnail_default).into(imageView);
    }

    /** A single line that scrolls when it is too long. */
    public static void SetRunningText(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever; a marquee scrolls only while the view is selected, and
        // the single line keeps the text from wrapping.
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
    }

    public static void blurview(Activity activity, ViewGroup main, BlurView blurView) {
        // main is the view group whose content blurView draws blurred behind itself.
        blurView.setupWith(main);
    }

    /** Plays the song at position of list in MusicService. */
    public static void Playmusic(Activity activity, int position, List<SongModel> list) {
        // A copy, so that a list which changes later (a live recent list, a new search) does not
        // move the songs under the service.
        MusicService.currentlist = new ArrayList<>(list);
        // Both statics are set before startService so the service finds the new list and position
        // when it starts; position must be a valid index into list.
        MusicService.CURRENTPOS = position;
        activity.startService(new Intent(activity, MusicService.class));
    }

    /**
     * Saves the song's stream as <filesDir>/<id>.mp3, keeping its progress in percent in the
     * "download" list.
     */
    public static void DownloadMusic(Activity activity, SongModel song) {
        RealmHelper realmHelper = new RealmHelper(activity);
        // The entry is written at 0 before the request so the download list shows it at once.
        realmHelper.addtoDownload(song, 0);
        // The file goes to the app's private files directory under the song id, so downloading the
        // same song again writes to the same path.
        AndroidNetworking.download(song.getSongsurl(), activity.getFilesDir().getPath(), song.getId() + ".mp3")
                .build()
                .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                    if (totalBytes > 0) {
                        // Multiplying before dividing keeps the percentage in long arithmetic:
                        // 1,500,000 of 3,000,000 bytes gives 150,000,000 / 3,000,000 = 50. A total
                        // of 0 or less, as for an unknown size, is skipped so there is no division
                        // by zero.
                        realmHelper.addtoDownload(song, (int) (bytesDownloaded * 100 / totalBytes));
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Completion writes 100 itself rather than relying on the last progress
                        // step.
                        realmHelper.addtoDownload(song, 100);
                        Toast.makeText(activity, "Downloaded " + song.getTitle(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ANError error) {
                        // Failure only shows a toast; the entry stays at its last percentage.
                        Toast.makeText(activity, "Download failed: " + error.getErrorDetail(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
