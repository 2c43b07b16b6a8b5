/*
 * Renders genre labels and marks one of them as selected. A tap reports the bound position to the
 * listener, stores it in selectedKey and calls notifyDataSetChanged. The rows then rebind and
 * choose their background from selectedKey: the tapped label gets bg_genre and the others get
 * bg_genre_grey.
 */
package com.ixnovel.zingmp3nhac.modul.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.R;
import com.ixnovel.zingmp3nhac.databinding.ItemGenreBinding;
import com.ixnovel.zingmp3nhac.modul.Helper;
import com.ixnovel.zingmp3nhac.modul.OnSingleClickListener;

import java.util.List;

public class GenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> listitems;
    private final Activity context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 matches no position, so until the first tap every label shows the grey background.
     */
    int selectedKey = -1;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }


    public GenreAdapter(List<String> list, Activity context) {
        this.listitems = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemGenreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        String genre = listitems.get(position);

        myHolder.item.genre.setText(genre);
        Helper.SetRunningText(myHolder.item.genre);

        myHolder.item.genre.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {


                // The listener is called before selectedKey changes, and the full refresh
                // afterwards redraws both the old and the new selection. For example, tapping 3
                // after 1 turns label 1 grey and highlights label 3.
                mOnItemClickListener.onItemClick(position);
                selectedKey = position;
                notifyDataSetChanged();

            }
        });

        // Both branches set a background, so a recycled holder does not keep the highlight of a
        // row it showed before.
        if (selectedKey==position){
            myHolder.item.genre.setBackgroundResource(R.drawable.bg_genre);
        }else {
            myHolder.item.genre.setBackgroundResource(R.drawable.bg_genre_grey);
        }

    }


    @Override
    public int getItemCount() {
        return listitems.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemGenreBinding item;

        public MyViewHolder(ItemGenreBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

}
