/*
 * Shows a list of AboutModel rows in a RecyclerView, each with a title, subtitle and icon, and
 * hands the tapped row's model to a listener. The caller builds the adapter with its list and may
 * set an OnItemClickListener at any time. The click handler reads that field when the tap happens,
 * so a listener set after binding still receives taps.
 */
package com.ixnovel.zingmp3nhac.modul.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.databinding.ItemAboutBinding;
import com.ixnovel.zingmp3nhac.modul.AboutModel;
import com.ixnovel.zingmp3nhac.modul.OnSingleClickListener;

import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the caller's own list reference, not a copy, and getItemCount reads its size on each
     * call. Changes the caller makes to the list show on screen only after the RecyclerView is
     * notified.
     */
    private final List<AboutModel> listitems;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AboutModel aboutModel);
    }


    /**
     * The list is required up front because getItemCount and onBindViewHolder read it directly
     * with no null check.
     */
    public AboutAdapter(List<AboutModel> list) {
        this.listitems = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemAboutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        AboutModel aboutModel = listitems.get(position);

        myHolder.item.title.setText(aboutModel.getTitle());
        myHolder.item.sub.setText(aboutModel.getSub());
        myHolder.item.icon.setImageDrawable(aboutModel.getIcon());


        // Only the row at position 4 has its divider line hidden; a recycled holder gets it back.
        if(position==4){
            myHolder.item.line.setVisibility(View.GONE);
        } else {
            myHolder.item.line.setVisibility(View.VISIBLE);
        }

        // Wraps the handler in OnSingleClickListener. With no listener set, a tap does nothing.
        // The model captured here is the one bound at this position, so a recycled holder reports
        // its newest row.
        myHolder.item.main.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(aboutModel);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listitems.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemAboutBinding item;

        public MyViewHolder(ItemAboutBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

}
