/*
 * Lists downloaded songs with cover, title and download percentage, and highlights the one
 * MusicService reports as current. Each view holder keeps a BroadcastRes whose callbacks are
 * replaced on every bind. Playing, pause and resume events redraw that holder's background through
 * updatestate, while a prepare event rebinds the whole list. A tap on a row reports its position,
 * and a tap on the option view hands the song to onMoreClick.
 */
package com.ixnovel.zingmp3nhac.modul.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.R;
import com.ixnovel.zingmp3nhac.databinding.ItemDownloadBinding;
import com.ixnovel.zingmp3nhac.modul.BroadcastRes;
import com.ixnovel.zingmp3nhac.modul.Helper;
import com.ixnovel.zingmp3nhac.modul.MusicService;
import com.ixnovel.zingmp3nhac.modul.OnSingleClickListener;
import com.ixnovel.zingmp3nhac.modul.SongModel;

import java.util.List;

public class SongDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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


    public SongDownloadAdapter(List<SongModel> list, Activity context) {
        this.listitems = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemDownloadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        SongModel songModel = listitems.get(position);

        // Each holder registers one BroadcastRes on its first bind. Every bind replaces its
        // callbacks, which update this holder for the song bound here.
        if (myHolder.res == null) {
            myHolder.res = new BroadcastRes();
            myHolder.res.MusicState(context);
        }
        BroadcastRes res = myHolder.res;

        res.setOnMusicStateChange(new BroadcastRes.OnMusicStateChange() {
            @Override
            public void onPlaying() {
                updatestate(songModel,myHolder,false);
            }

            @Override
            public void onPrepare() {
                // A full rebind lets every row compare its own song with the newly current one,
                // which a single holder's callback cannot do for the other rows.
                notifyDataSetChanged();
            }

            @Override
            public void onNext() {

            }

            @Override
            public void onPause() {
                updatestate(songModel,myHolder,true);
            }

            @Override
            public void onPrev() {

            }

            @Override
            public void onResume() {
                updatestate(songModel,myHolder,false);
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onGetduration(String current, int progress) {

            }
        });


        myHolder.item.title.setText(songModel.getTitle());
        // One stored value drives both the bar and the label. A song at 45 shows the bar at 45 and
        // the text "45 %".
        myHolder.item.progressBar.setProgress(songModel.getDownlaodprogres());
        myHolder.item.persen.setText(songModel.getDownlaodprogres() + " %");
        Log.e("songModel", "getName" + songModel.getSongsurl());
        Helper.displayImage(context, myHolder.item.cover, songModel.getImageurl());
        myHolder.item.main.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                Log.e("xxxxxxx", "click" + selectedKey);
                if (mOnItemClickListener != null) {
                    // position is the value captured when this row was bound; it is not looked up
                    // again at tap time.
                    mOnItemClickListener.onItemClick(position);

                }

            }
        });

        // The option view reports the song model itself rather than its position.
        myHolder.item.option.setOnClickListener(view -> {
            mOnItemClickListener.onMoreClick(songModel);
        });


        // Sets the background once at bind, so the row is correct before any broadcast arrives.
        updatestate(songModel,myHolder,false);

    }


    /**
     * Picks the row background by comparing the song's id with the id of
     * MusicService.currentSongModel using ==. Equal ids give bgsongactive, and any other id gives
     * bgsongslist. An exception thrown while reading the ids is caught, and the background stays
     * as it was.
     */
    void updatestate(SongModel songModel,MyViewHolder myHolder,boolean isPaused){
        try {
            if (songModel.getId() == MusicService.currentSongModel.getId()) {
                myHolder.item.bg.setImageResource(R.drawable.bgsongactive);
            } else {
                myHolder.item.bg.setImageResource(R.drawable.bgsongslist);
            }
        }catch (Exception e){}

    }



    @Override
    public int getItemCount() {
        return listitems.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemDownloadBinding item;
        /**
         * Created on the holder's first bind and kept for its lifetime, so MusicState runs once
         * per holder, not once per bind.
         */
        private BroadcastRes res;

        public MyViewHolder(ItemDownloadBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

}
