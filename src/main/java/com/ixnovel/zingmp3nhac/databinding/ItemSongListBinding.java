// Binds the views of layout/item_song_list.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Holds one song row: background and cover images, title, artist and an option button, inside a
 * FrameLayout root.
 */
public final class ItemSongListBinding {
    private final FrameLayout rootView;
    public final FrameLayout main;
    public final ImageView bg;
    public final ImageView cover;
    public final TextView title;
    public final TextView artist;
    public final ImageView option;

    /**
     * If the root itself carries the id main, main and getRoot() are the same view; any id not in
     * item_song_list leaves its field null.
     */
    private ItemSongListBinding(View rootView) {
        // The cast throws if item_song_list's root is not a FrameLayout.
        this.rootView = (FrameLayout) rootView;
        main = rootView.findViewById(R.id.main);
        bg = rootView.findViewById(R.id.bg);
        cover = rootView.findViewById(R.id.cover);
        title = rootView.findViewById(R.id.title);
        artist = rootView.findViewById(R.id.artist);
        option = rootView.findViewById(R.id.option);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The parent shapes the row's layout params; the row joins it only through addView when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static ItemSongListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_song_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemSongListBinding(root);
    }
}
