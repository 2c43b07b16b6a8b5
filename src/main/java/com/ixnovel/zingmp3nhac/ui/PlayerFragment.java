/*
 * Shows the now-playing screen for the song held in MusicService's static fields and sends the
 * user's actions back to playback. When the view is created, it reads MusicService.PLAYERSTATUS
 * and currentSongModel to draw the starting state. It then registers a BroadcastRes listener that
 * updates the play icon, loader, elapsed time and seekbar as playback events arrive. The play,
 * next and previous buttons go through PlayerControl.MusicControl, while dragging the seekbar
 * sends a local broadcast carrying a position scaled from MusicService.totalduration. The binding
 * and songModel fields are shared by all these callbacks.
 */
package com.ixnovel.zingmp3nhac.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixnovel.zingmp3nhac.R;
import com.ixnovel.zingmp3nhac.databinding.FragmentPlayerBinding;
import com.ixnovel.zingmp3nhac.modul.BroadcastRes;
import com.ixnovel.zingmp3nhac.modul.Helper;
import com.ixnovel.zingmp3nhac.modul.MusicService;
import com.ixnovel.zingmp3nhac.modul.MusicUtills;
import com.ixnovel.zingmp3nhac.modul.OnSingleClickListener;
import com.ixnovel.zingmp3nhac.modul.PlayerControl;
import com.ixnovel.zingmp3nhac.modul.Route;
import com.ixnovel.zingmp3nhac.modul.SongModel;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class PlayerFragment extends Fragment {

    private FragmentPlayerBinding binding;
    /**
     * Taken from getActivity in onCreate. It is the Context for every later navigation, broadcast,
     * download and image call.
     */
    Activity context;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The song currently on screen. It is reassigned when the view starts in the PLAYING or PAUSED
     * state and on each onPlaying event.
     */
    SongModel songModel;

    public static PlayerFragment newInstance() {

        return new PlayerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The binding must be set here, because onViewCreated and every later callback dereference
        // it. Passing false leaves attaching the root to the fragment machinery.
        binding = FragmentPlayerBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Route.backPress(context);
            }
        });

        // Only "PLAYING" and "PAUSED" are handled. Any other status leaves the play button and
        // progress bar as the layout defines them and draws no song info until onPlaying fires.
        if (MusicService.PLAYERSTATUS.equals("PLAYING")) {
            binding.play.setVisibility(View.VISIBLE);
            binding.play.setImageResource(R.drawable.pausebig);
            songModel = MusicService.currentSongModel;
            updateinfo(songModel);
            binding.progressBar.setVisibility(View.GONE);
        } else if (MusicService.PLAYERSTATUS.equals("PAUSED")) {
            songModel = MusicService.currentSongModel;
            updateinfo(songModel);
            binding.play.setVisibility(View.VISIBLE);
            binding.play.setImageResource(R.drawable.playbig);
            binding.progressBar.setVisibility(View.GONE);
        }

        // Starts at 0 until the first onGetduration event reports real progress.
        binding.seekbar.setProgress(0);
        //max la 10000, vi se lam % nhieu, neu cho bang % (max 100) thi progress kg muot
        binding.seekbar.setMax(MusicUtills.MAX_PROGRESS);
        binding.seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onSeeking(SeekParams seekParams) {
                if (seekParams.fromUser) {
                    // Only user drags are acted on, so progress pushed by onGetduration does not
                    // echo back as a seek.
                    binding.seekbar.setProgress(seekParams.progress);//set progress
                    //get %
                    double percent = (double) seekParams.progress / MusicUtills.MAX_PROGRESS;
                    // Example: progress at half of MAX_PROGRESS gives percent 0.5, and a
                    // totalduration of 200000 gives seekTo 100000. The int cast truncates any
                    // fraction.
                    int seekTo = (int) (MusicService.totalduration * percent);
                    // The action string and the "actname" and "seekto" keys must match exactly
                    // what the receiving side reads, or the seek is ignored.
                    Intent intent = new Intent("musiccontrooll");
                    intent.putExtra("actname", "seekbutton");
                    intent.putExtra("seekto", seekTo);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });

        BroadcastRes res = new BroadcastRes();
        res.MusicState(context);
        // Each callback writes straight to binding views, so these updates only reach the screen
        // while this fragment's binding is live.
        res.setOnMusicStateChange(new BroadcastRes.OnMusicStateChange() {
            @Override
            public void onPrepare() {
                binding.progressBar.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift while loading.
                binding.play.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPlaying() {
                // Re-reading currentSongModel here lets a newly started track replace the title,
                // artist, cover and download target.
                songModel = MusicService.currentSongModel;
                updateinfo(MusicService.currentSongModel);
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding.play.setVisibility(View.VISIBLE);
                binding.play.setImageResource(R.drawable.pausebig);
            }

            @Override
            public void onPause() {
                // onPause and onStop both show the play icon, and onResume shows the pause icon.
                // The icon therefore shows the action a tap would take.
                binding.play.setImageResource(R.drawable.playbig);
            }

            @Override
            public void onStop() {
                binding.play.setImageResource(R.drawable.playbig);
            }

            @Override
            public void onResume() {
                binding.play.setImageResource(R.drawable.pausebig);
            }

            @Override
            public void onNext() {

            }

            @Override
            public void onPrev() {

            }

            @Override
            public void onGetduration(String current, int progress) {
                binding.currentdura.setText(current);//cap nhat thoi gian
                // progress is read against the MAX_PROGRESS max set above, not as a 0 to 100
                // percent.
                binding.seekbar.setProgress(progress);
            }

        });

        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same "playbutton" action is sent whichever icon is showing.
                PlayerControl.MusicControl(context, "playbutton");
            }
        });

        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerControl.MusicControl(context, "nextbutton");
            }
        });
        binding.prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerControl.MusicControl(context, "prevbutton");
            }
        });
    }

    /**
     * The parameter shadows the field. It must not be null, since getDuration is called on it at
     * once.
     */
    void updateinfo(SongModel songModel) {
        binding.totaldura.setText(MusicUtills.milliSecondsToTimerstatic(songModel.getDuration()));
        binding.artist.setText(songModel.getArtist());
        binding.title.setText(songModel.getTitle());
        // The listener is replaced on every call and captures this call's song, so download always
        // targets the song most recently shown.
        binding.download.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Helper.DownloadMusic(context, songModel);
            }
        });
        Helper.SetRunningText(binding.title);
        Helper.SetRunningText(binding.artist);
        Helper.displayImageBlur(context, binding.coverblur, songModel.getImageurl(), 130);//130 mo vua
        Helper.displayImage(context, binding.cover, songModel.getImageurl());
    }
}
