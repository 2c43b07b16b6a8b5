/*
 * Shows popular songs as rows with title, artist and cover, and passes each row's main view and
 * blurView to Helper.blurview on every bind, including rebinds of a recycled holder. A tapped row
 * reports its bind-time position to the listener. Each holder keeps one BroadcastRes whose prepare
 * callback calls notifyDataSetChanged, so the rows rebind after that event. This adapter draws no
 * playback state of its own.
 */
package com.ixnovel.zingmp3nhac.modul.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.databinding.ItemPopularBinding;
import com.ixnovel.zingmp3nhac.modul.BroadcastRes;
import com.ixnovel.zingmp3nhac.modul.Helper;
import com.ixnovel.zingmp3nhac.modul.OnSingleClickListener;
import com.ixnovel.zingmp3nhac.modul.SongModel;

import java.util.List;

public class SonglistPopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SongModel> listitems;
    /**
     * The Activity passed to BroadcastRes.MusicState, Helper.blurview and Helper.displayImage.
     */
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


    public SonglistPopularAdapter(List<SongModel> list, Activity context) {
        this.listitems = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemPopularBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        SongModel songModel = listitems.get(position);

        // Each holder registers one BroadcastRes on its first bind, and a rebind only replaces its
        // callbacks. Only onPrepare acts, and the other playback events are ignored here.
        if (myHolder.res == null) {
            myHolder.res = new BroadcastRes();
            myHolder.res.MusicState(context);
        }
        BroadcastRes res = myHolder.res;

        res.setOnMusicStateChange(new BroadcastRes.OnMusicStateChange() {
            @Override
            public void onPlaying() {

            }

            @Override
            public void onPrepare() {
                // notifyDataSetChanged rebinds the rows, which also runs the blur call, text and
                // cover loading again for each row.
                notifyDataSetChanged();
            }

            @Override
            public void onNext() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onPrev() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onGetduration(String current, int progress) {

            }
        });

        // now blur the image
        Helper.blurview(context, myHolder.item.main, myHolder.item.blurView);


        myHolder.item.title.setText(songModel.getTitle());
        myHolder.item.artist.setText(songModel.getArtist());
        Log.e("songModel", "getName" + songModel.getSongsurl());
        // The cover is requested from the song's image URL on each bind, so a recycled holder asks
        // for the new song's image.
        Helper.displayImage(context, myHolder.item.cover, songModel.getImageurl());
        myHolder.item.main.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                Log.e("xxxxxxx", "click" + selectedKey);
                if (mOnItemClickListener != null) {
                    // position is fixed when the row binds, and the listener receives that value,
                    // not a lookup made at tap time.
                    mOnItemClickListener.onItemClick(position);

                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return listitems.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemPopularBinding item;
        /**
         * Created once on the holder's first bind; later binds only replace its callback.
         */
        private BroadcastRes res;

        public MyViewHolder(ItemPopularBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

}
