// Binds the views of layout/item_download.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Holds one download row's views: background and cover images, title, a progress bar, the text
 * field persen and an option button, under a FrameLayout root.
 */
public final class ItemDownloadBinding {
    private final FrameLayout rootView;
    public final FrameLayout main;
    public final ImageView bg;
    public final ImageView cover;
    public final TextView title;
    public final ProgressBar progressBar;
    /**
     * persen is a TextView beside the progress bar, kept apart from it so that text and bar are
     * set separately.
     */
    public final TextView persen;
    public final ImageView option;

    /**
     * If the root itself has the id main, main is the root; any id missing from item_download
     * leaves its field null, and a non-FrameLayout root makes the cast throw.
     */
    private ItemDownloadBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        main = rootView.findViewById(R.id.main);
        bg = rootView.findViewById(R.id.bg);
        cover = rootView.findViewById(R.id.cover);
        title = rootView.findViewById(R.id.title);
        progressBar = rootView.findViewById(R.id.progressBar);
        persen = rootView.findViewById(R.id.persen);
        option = rootView.findViewById(R.id.option);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The parent gives the row's layout params without attaching; a list adapter passes false and
     * lets the list attach, while true calls addView and needs a non-null parent.
     */
    public static ItemDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemDownloadBinding(root);
    }
}
