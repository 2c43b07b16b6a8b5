/*
 * Shows songs as square tiles with title, artist and cover, and reports a tapped tile's bind-time
 * position to the listener. Each holder keeps one BroadcastRes, and its prepare event calls
 * notifyDataSetChanged so the tiles rebind. Padding alternates with position parity, giving even
 * and odd tiles 40 px of padding on opposite sides.
 */
package com.ixnovel.zingmp3nhac.modul.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.databinding.ItemSongSquareBinding;
import com.ixnovel.zingmp3nhac.modul.BroadcastRes;
import com.ixnovel.zingmp3nhac.modul.Helper;
import com.ixnovel.zingmp3nhac.modul.OnSingleClickListener;
import com.ixnovel.zingmp3nhac.modul.SongModel;

import java.util.List;

public class SonglistSquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SongModel> listitems;
    /**
     * The Activity passed to BroadcastRes.MusicState and Helper.displayImage.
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


    public SonglistSquareAdapter(List<SongModel> list, Activity context) {
        this.listitems = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemSongSquareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        SongModel songModel = listitems.get(position);

        // Each holder registers one BroadcastRes on its first bind, and a rebind only replaces its
        // callbacks. Only onPrepare acts, rebinding all tiles, while the other events are ignored.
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


        myHolder.item.title.setText(songModel.getTitle());
        myHolder.item.artist.setText(songModel.getArtist());
        Log.e("songModel", "getName" + songModel.getSongsurl());
        // Cover loading starts from the song's image URL on each bind.
        Helper.displayImage(context, myHolder.item.cover, songModel.getImageurl());
        myHolder.item.main.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                Log.e("xxxxxxx", "click" + selectedKey);
                if (mOnItemClickListener != null) {
                    // The position passed on is the one captured at this bind, not one read when
                    // the tap happens.
                    mOnItemClickListener.onItemClick(position);

                }

            }
        });

        // setPadding takes pixels. Even positions such as 0 and 2 get 40 px on the right, and odd
        // ones such as 1 and 3 get it on the left. Both branches set all four sides, so a recycled
        // holder that moves from an even to an odd position drops its old padding.
        if (position%2==0){
            myHolder.item.parent.setPadding(0,0,40,0);
        }else {
            myHolder.item.parent.setPadding(40,0,0,0);
        }


    }


    @Override
    public int getItemCount() {
        return listitems.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemSongSquareBinding item;
        /**
         * Set on the first bind so MusicState is called once per holder; later binds reuse it and
         * only swap the callback object.
         */
        private BroadcastRes res;

        public MyViewHolder(ItemSongSquareBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

}
