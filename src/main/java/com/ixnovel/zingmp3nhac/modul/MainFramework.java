/*
 * Wires the main activity's shared controls: the bottom navigation swaps screens through Route,
 * the mini player mirrors MusicService, and back either pops a screen or finishes the activity.
 * setMiniPlayer reads MusicService.PLAYERSTATUS and currentSongModel directly for its first
 * drawing and relies on BroadcastRes state broadcasts for every change after that. Its buttons
 * send playbutton and nextbutton control commands, which BroadcastRes.ControlButton hands to the
 * service.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnovel.zingmp3nhac.R;

public class MainFramework {

    /** Each bottom nav item shows its screen in the main container. */
    public static void setBottomnav(BottomNavigationView nav, FragmentManager fragmentManager, Fragment home,
                                    Fragment genre, Fragment downloaded, Fragment about) {
        // Returning true for every id marks the tapped item selected even when it matches none of
        // the four.
        nav.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.home_menu) {
                Route.gotofragmentbotnav(fragmentManager, home);
            } else if (id == R.id.genre) {
                Route.gotofragmentbotnav(fragmentManager, genre);
            } else if (id == R.id.download) {
                Route.gotofragmentbotnav(fragmentManager, downloaded);
            } else if (id == R.id.info) {
                Route.gotofragmentbotnav(fragmentManager, about);
            }
            return true;
        });
    }

    /**
     * The mini player shows once a song is being prepared and follows the music state; its play and
     * next buttons go to MusicService.
     */
    public static void setMiniPlayer(View miniplayer, SeekBar seekbar, Activity activity, ImageView play,
                                     ImageView next, TextView title, TextView artist, ProgressBar progressBar) {
        // Draws the current state at once, so a screen opened mid-song shows it before the next
        // broadcast; any status other than STOP needs currentSongModel set. Only PLAYING shows the
        // pause icon, and every other status shows play.
        if (!MusicService.PLAYERSTATUS.equals("STOP")) {
            miniplayer.setVisibility(View.VISIBLE);
            title.setText(MusicService.currentSongModel.getTitle());
            artist.setText(MusicService.currentSongModel.getArtist());
            play.setImageResource(MusicService.PLAYERSTATUS.equals("PLAYING") ? R.drawable.pausebig : R.drawable.playbig);
        }
        BroadcastRes res = new BroadcastRes();
        // The listener is set right after registering; LocalBroadcastManager delivers on the main
        // looper, so when this runs on the main thread no broadcast arrives before the listener is
        // in place.
        res.MusicState(activity);
        res.setOnMusicStateChange(new BroadcastRes.OnMusicStateChange() {
            @Override
            public void onPlaying() {
                title.setText(MusicService.currentSongModel.getTitle());
                artist.setText(MusicService.currentSongModel.getArtist());
                // Puts the play button back in place of the spinner that onPrepare showed, now
                // with the pause icon.
                progressBar.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
                play.setImageResource(R.drawable.pausebig);
            }

            @Override
            public void onPrepare() {
                // A prepare broadcast reveals the mini player when nothing was playing at setup.
                miniplayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
            }

            @Override
            public void onNext() {
            }

            @Override
            public void onPause() {
                play.setImageResource(R.drawable.playbig);
            }

            @Override
            public void onPrev() {
            }

            @Override
            public void onResume() {
                play.setImageResource(R.drawable.pausebig);
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onGetduration(String current, int progress) {
                // Only the progress value moves the seek bar; the time text is not shown in the
                // mini player.
                seekbar.setProgress(progress);
            }
        });
        // The action names match the cases in BroadcastRes.ControlButton.
        play.setOnClickListener(v -> PlayerControl.MusicControl(activity, "playbutton"));
        next.setOnClickListener(v -> PlayerControl.MusicControl(activity, "nextbutton"));
    }

    /** Back pops the last screen on the back stack, or closes the app when there is none. */
    public static void setOnbackpress(FragmentManager fragmentManager, Activity activity) {
        // With entries left, back removes the top one and the screen below shows; only with none
        // does the activity finish.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            activity.finish();
        }
    }
}
