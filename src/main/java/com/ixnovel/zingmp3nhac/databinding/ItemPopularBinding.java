// Binds the views of layout/item_popular.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import eightbitlab.com.blurview.BlurView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Holds one popular-song tile: an outer layout, a BlurView, a cover image and two text lines under
 * a FrameLayout root.
 */
public final class ItemPopularBinding {
    private final FrameLayout rootView;
    public final FrameLayout main;
    /**
     * Helper.blurview sets this view up with a view group such as main, whose content it then
     * draws blurred behind itself.
     */
    public final BlurView blurView;
    public final ImageView cover;
    public final TextView title;
    public final TextView artist;

    /**
     * An id missing from item_popular leaves its field null; the root must be a FrameLayout or the
     * cast throws.
     */
    private ItemPopularBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        main = rootView.findViewById(R.id.main);
        blurView = rootView.findViewById(R.id.blurView);
        cover = rootView.findViewById(R.id.cover);
        title = rootView.findViewById(R.id.title);
        artist = rootView.findViewById(R.id.artist);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The tile gets layout params from parent while staying detached unless attachToParent is
     * true, which then needs a non-null parent.
     */
    public static ItemPopularBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemPopularBinding(root);
    }
}
