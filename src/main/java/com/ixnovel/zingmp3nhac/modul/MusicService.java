/*
 * Plays songs from a shared static queue with one MediaPlayer, driven by control callbacks from a
 * BroadcastRes receiver set up in onCreate. Callers fill currentlist and set CURRENTPOS before
 * starting the service, and onStartCommand then plays that index. Each playsong call records the
 * song through RealmHelper, posts a notification, releases the old player and prepares a new one
 * asynchronously, from a local file when one exists or from the song URL otherwise. State lives in
 * public static fields and is reported as "musicstate" local broadcasts whose actname is prepare,
 * play, pause, resume or duration.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixnovel.zingmp3nhac.R;
import com.ixnovel.zingmp3nhac.modul.notifservice.CreateNotification;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicService extends Service {

    private final Handler mHandler = new Handler();
    public static SongModel currentSongModel;
    /**
     * The shared play queue. Every index-based control reads it, so it must be non-empty and
     * CURRENTPOS within its bounds before a song is played.
     */
    public static List<SongModel> currentlist = new ArrayList<>();
    /**
     * When a song ends, REPEAT is checked before SHUFFLE, so with both set the same song repeats.
     */
    public static boolean SHUFFLE = false;
    public static boolean REPEAT = false;
    public static String CURRENTTYPE = "OFF";
    public static int CURRENTPOS = 0;
    /**
     * Holds "STOP", "PLAYING" or "PAUSED"; the progress task keeps running only while it is
     * "PLAYING".
     */
    public static String PLAYERSTATUS = "STOP";
    /**
     * Position and length in milliseconds, updated only by the progress task.
     */
    public static int currentduration;
    public static int totalduration;
    /**
     * Replaced by a new instance in every playsong call, after the previous one is released.
     */
    private MediaPlayer mp = new MediaPlayer();
    /**
     * Audio session of the most recently prepared player; 0 until the first song is prepared.
     */
    public static int sessionId = 0;
    /**
     * Broadcasts position and progress (0..MusicUtills.MAX_PROGRESS) and reposts itself every
     * 10 ms. The chain stops once PLAYERSTATUS is no longer "PLAYING".
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (PLAYERSTATUS.equals("PLAYING")) {
                // Any exception here is printed, and the task still reposts itself below.
                try {
                    MusicUtills util = new MusicUtills();
                    totalduration = mp.getDuration();
                    currentduration = mp.getCurrentPosition();
                    Intent intent = new Intent("musicstate");
                    intent.putExtra("actname", "duration");
                    intent.putExtra("currentduration", mp.getCurrentPosition());
                    intent.putExtra("progress", util.getProgressSeekBar(mp.getCurrentPosition(), mp.getDuration()));
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.postDelayed(this, 10);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BroadcastRes receiver = new BroadcastRes();
        receiver.ControlButton(getApplicationContext());
        receiver.setOnControlButtonClick(new BroadcastRes.OnControlButtonClick() {
            @Override
            public void onPlay() {
                // Toggles playback. A playing player is paused and the notification switches to
                // the play icon; otherwise playback resumes, the notification shows the pause icon
                // and the progress task is restarted.
                if (mp.isPlaying()) {
                    CreateNotification.createNotification(getApplicationContext(), currentlist.get(CURRENTPOS), R.drawable.ic_notif_play);
                    try {
                        mp.pause();
                    } catch (Exception e) {
                    }
                    PLAYERSTATUS = "PAUSED";
                    Intent intent = new Intent("musicstate");
                    intent.putExtra("actname", "pause");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                } else {
                    CreateNotification.createNotification(getApplicationContext(), currentlist.get(CURRENTPOS), R.drawable.ic_notif_pause);
                    PLAYERSTATUS = "PLAYING";
                    Intent intent = new Intent("musicstate");
                    intent.putExtra("actname", "resume");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    // The task is posted before start(), but it only runs on a later turn of this
                    // thread's message loop, so start() has returned by its first run.
                    mHandler.post(mUpdateTimeTask);
                    mp.start();
                }
            }

            @Override
            public void onPlayCurrentMusic() {
                playsong(CURRENTPOS);
            }

            @Override
            public void onNext() {
                // Wraps around: in a 5-song list, position 4 goes to 0.
                if (CURRENTPOS == currentlist.size() - 1) {
                    playsong(0);
                } else {
                    playsong(CURRENTPOS + 1);
                }
            }

            @Override
            public void onPrev() {
                // Wraps backwards: at position 0 in a 5-song list, playback goes to 4.
                if (CURRENTPOS == 0) {
                    playsong(currentlist.size() - 1);
                } else {
                    playsong(CURRENTPOS - 1);
                }
            }

            @Override
            public void onSeek(int seek) {
                // seekTo takes milliseconds. Playback always resumes after a seek, even from
                // pause, and the status becomes "PLAYING".
                mp.pause();
                mp.seekTo(seek);
                mp.start();
                PLAYERSTATUS = "PLAYING";
                mHandler.post(mUpdateTimeTask);

            }

            @Override
            public void onTimerSet(Long time) {
                // Starts a sleep timer of time milliseconds that ticks every second and pauses
                // playback when it ends; each call starts a separate timer, and earlier ones keep
                // running.
                new CountDownTimer(time, 1000) {
                    public void onTick(long millisUntilFinished) {
                        Log.e("onTick", "onTick: " + millisUntilFinished);
                    }

                    public void onFinish() {
                        Log.e("onTick", "onend");
                        mp.pause();
                        PLAYERSTATUS = "PAUSED";
                        Intent intent = new Intent("musicstate");
                        intent.putExtra("actname", "pause");
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    }
                }.start();
            }

            @Override
            public void onStopAllMusic() {
                // Only a playing player is paused, and unlike onPlay no broadcast or notification
                // follows.
                if (mp.isPlaying()) {
                    mp.pause();
                    PLAYERSTATUS = "PAUSED";
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command plays CURRENTPOS from the beginning; START_STICKY asks the system to
        // recreate the service if it is killed.
        playsong(CURRENTPOS);
        Log.e("onStartCommand", String.valueOf(currentSongModel.getSongsurl()));
        return START_STICKY;
    }

    public void playsong(int pos) {
        // get() throws for an index outside currentlist before any state has changed.
        currentSongModel = currentlist.get(pos);
        CURRENTPOS = pos;
        RealmHelper realmHelper = new RealmHelper(getApplicationContext());
        // The song is recorded as recent before the player is touched, so it is recorded even if
        // it later fails to play.
        realmHelper.addtorecent(currentSongModel);
        CreateNotification.createNotification(getApplicationContext(), currentlist.get(pos), R.drawable.ic_notif_pause);
        Log.e("onStartCommand", "startmusic" + currentSongModel.getSongsurl());
        Log.e("onStartCommand", "startmusic" + currentSongModel.getId());
        try {
            Intent intent2 = new Intent("musicstate");
            // Announces that a new song is being prepared; the matching "play" broadcast comes
            // from the prepared callback.
            intent2.putExtra("actname", "prepare");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent2);

            mp.stop();
            mp.reset();
            // A released MediaPlayer cannot be reused, which is why a new instance is created
            // below.
            mp.release();

            Uri myUri = null;
            File file = new File(getFilesDir(), currentSongModel.getId() + ".mp3");
            // A stored <id>.mp3 in the private files directory is played before streaming is
            // tried; id 42 plays filesDir/42.mp3 when that file exists.
            if (file.exists()) {
                Log.e("playfrom", "storage");
                myUri = Uri.parse(getFilesDir() + "/" + currentSongModel.getId() + ".mp3");
            } else {
                Log.e("playfrom", "online");
                myUri = Uri.parse(currentSongModel.getSongsurl());
            }
            Log.e("myUri", String.valueOf(myUri));
            mp = new MediaPlayer();
            mp.setDataSource(this, myUri);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener for it.
            mp.setOnErrorListener((mediaPlayer, what, extra) -> {
                Log.e("onError", "onError: ");
                return true;
            });
            // REPEAT replays the same index. SHUFFLE picks a random index from 0 to size-1, so
            // 0..4 for 5 songs, and may pick the current song. Otherwise a "nextbutton" control
            // broadcast sends the next song through the same path as a user press.
            mp.setOnCompletionListener(mediaPlayer -> {
                if (REPEAT) {
                    playsong(CURRENTPOS);
                } else if (SHUFFLE) {
                    playsong((int) (Math.random() * (currentlist.size())));
                } else {
                    PlayerControl.MusicControl(getApplicationContext(), "nextbutton");
                }
            });
            // Runs once preparation finishes. It saves the session id, starts playback, reports
            // "play" and starts the progress task.
            mp.setOnPreparedListener(mediaPlayer -> {

                Log.e("onPrepared", mediaPlayer.toString());
                sessionId = mp.getAudioSessionId();
                if (mediaPlayer.isPlaying()) {
                    mp.pause();
                } else {
                    mp.start();
                    PLAYERSTATUS = "PLAYING";
                    Intent intent = new Intent("musicstate");
                    intent.putExtra("actname", "play");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    mHandler.post(mUpdateTimeTask);
                }
            });
            // prepareAsync returns at once, so playsong ends before the song is ready, and
            // preparation errors reach the error listener instead of this catch.
            mp.prepareAsync();
        } catch (Exception e) {
            Log.e("onErrorException", e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
