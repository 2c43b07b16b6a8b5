// Binds the views of layout/item_song_square.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Holds one square song tile: a FrameLayout named parent, a LinearLayout named main, a cover and
 * two text lines.
 */
public final class ItemSongSquareBinding {
    private final FrameLayout rootView;
    /**
     * The field is named parent after its id; it is a view inside this tile, not the list that
     * holds the tile.
     */
    public final FrameLayout parent;
    public final LinearLayout main;
    public final ImageView cover;
    public final TextView title;
    public final TextView artist;

    private ItemSongSquareBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        parent = rootView.findViewById(R.id.parent);
        main = rootView.findViewById(R.id.main);
        cover = rootView.findViewById(R.id.cover);
        title = rootView.findViewById(R.id.title);
        artist = rootView.findViewById(R.id.artist);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Here parent is the method's argument, the list the tile goes into; a static method cannot
     * reach the field of the same name. attachToParent true needs it non-null.
     */
    public static ItemSongSquareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_song_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemSongSquareBinding(root);
    }
}
