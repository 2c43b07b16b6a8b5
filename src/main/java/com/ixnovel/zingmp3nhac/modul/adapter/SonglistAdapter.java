/*
 * Lists songs with title, artist and cover, and marks the song MusicService holds as current. That
 * row shows a pause icon while the song plays and a play icon otherwise. Each holder keeps one
 * BroadcastRes: its playing, pause and resume callbacks redraw that holder, and a prepare event
 * rebinds the whole list. updatestate is the one place that sets the background and option icon,
 * and at bind time its paused flag comes from MusicService.PLAYERSTATUS.
 */
package com.ixnovel.zingmp3nhac.modul.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.R;
import com.ixnovel.zingmp3nhac.databinding.ItemSongListBinding;
import com.ixnovel.zingmp3nhac.modul.BroadcastRes;
import com.ixnovel.zingmp3nhac.modul.Helper;
import com.ixnovel.zingmp3nhac.modul.MusicService;
import com.ixnovel.zingmp3nhac.modul.OnSingleClickListener;
import com.ixnovel.zingmp3nhac.modul.SongModel;

import java.util.List;

public class SonglistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SongModel> listitems;
    private final Activity context;
    private OnItemClickListener mOnItemClickListener;
    int selectedKey = -1;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onMoreClick(SongModel songModel);
    }


    public SonglistAdapter(List<SongModel> list, Activity context) {
        this.listitems = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemSongListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        SongModel songModel = listitems.get(position);

        // Each holder registers one BroadcastRes on its first bind. Every bind replaces its
        // callbacks, which refresh this holder for the song bound here.
        if (myHolder.res == null) {
            myHolder.res = new BroadcastRes();
            myHolder.res.MusicState(context);
        }
        BroadcastRes res = myHolder.res;

        res.setOnMusicStateChange(new BroadcastRes.OnMusicStateChange() {
            @Override
            public void onPlaying() {
                // onPlaying and onResume pass false, and onPause passes true. The option icon
                // therefore follows the player without a full rebind.
                updatestate(songModel, myHolder, false);
            }

            @Override
            public void onPrepare() {
                // A full rebind lets the previously current row drop its highlight and the new
                // current row gain it.
                notifyDataSetChanged();
            }

            @Override
            public void onNext() {

            }

            @Override
            public void onPause() {
                updatestate(songModel, myHolder, true);
            }

            @Override
            public void onPrev() {

            }

            @Override
            public void onResume() {
                updatestate(songModel, myHolder, false);
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onGetduration(String current, int progress) {

            }
        });


        myHolder.item.title.setText(songModel.getTitle());
        myHolder.item.artist.setText(songModel.getArtist());
        Log.e("songModel", "getName" + songModel.getSongsurl());
        Helper.displayImage(context, myHolder.item.cover, songModel.getImageurl());
        myHolder.item.main.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                Log.e("xxxxxxx", "click" + selectedKey);
                if (mOnItemClickListener != null) {
                    // Reports the position captured when this row was bound.
                    mOnItemClickListener.onItemClick(position);

                }

            }
        });

        // The paused flag is true only for the exact string "PAUSED". Any other status, including
        // a different letter case, is drawn as playing.
        updatestate(songModel, myHolder, MusicService.PLAYERSTATUS.equals("PAUSED"));
        // The option view hands over the song model rather than the position, even though
        // updatestate also sets its play or pause image.
        myHolder.item.option.setOnClickListener(view -> {
            mOnItemClickListener.onMoreClick(songModel);
        });
    }


    /**
     * Compares the song's id with the id of MusicService.currentSongModel using ==. For the
     * current song the background is bgsongactive, and the icon is playbig when paused and
     * pausebig when not. Every other song gets bgsongslist and playbig, whatever isPaused says. An
     * exception while reading the ids is caught, and the views keep their previous images.
     */
    void updatestate(SongModel songModel, MyViewHolder myHolder, boolean isPaused) {
        try {
            if (songModel.getId() == MusicService.currentSongModel.getId()) {
                myHolder.item.bg.setImageResource(R.drawable.bgsongactive);
                if (isPaused) {
                    myHolder.item.option.setImageResource(R.drawable.playbig);
                } else {
                    myHolder.item.option.setImageResource(R.drawable.pausebig);
                }
            } else {
                myHolder.item.bg.setImageResource(R.drawable.bgsongslist);
                myHolder.item.option.setImageResource(R.drawable.playbig);
            }
        } catch (Exception e) {
        }

    }


    @Override
    public int getItemCount() {
        return listitems.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemSongListBinding item;
        /**
         * Created on the holder's first bind and kept, so a recycled holder reuses its receiver
         * and only gets new callbacks.
         */
        private BroadcastRes res;

        public MyViewHolder(ItemSongListBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

}
