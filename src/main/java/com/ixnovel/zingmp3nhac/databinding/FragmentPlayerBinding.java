// Binds the views of layout/fragment_player.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.warkiz.widget.IndicatorSeekBar;

import com.ixnovel.zingmp3nhac.R;

/**
 * Holds the full player's views under a LinearLayout root: five image buttons, cover and blurred
 * cover images, four text views, a seek bar and a progress bar.
 */
public final class FragmentPlayerBinding {
    private final LinearLayout rootView;
    public final ImageView back;
    public final ImageView play;
    public final ImageView next;
    public final ImageView prev;
    public final ImageView download;
    public final ImageView cover;
    public final ImageView coverblur;
    public final TextView title;
    public final TextView artist;
    public final TextView currentdura;
    public final TextView totaldura;
    /**
     * This seek bar is the IndicatorSeekBar widget, not the platform SeekBar that
     * MiniplayerBinding holds, so code moving between the two players calls different APIs.
     */
    public final IndicatorSeekBar seekbar;
    public final ProgressBar progressBar;

    /**
     * All thirteen lookups run once, so a view replaced later is not seen through these fields;
     * any id missing from fragment_player leaves that field null.
     */
    private FragmentPlayerBinding(View rootView) {
        // The cast throws if the layout's root is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        back = rootView.findViewById(R.id.back);
        play = rootView.findViewById(R.id.play);
        next = rootView.findViewById(R.id.next);
        prev = rootView.findViewById(R.id.prev);
        download = rootView.findViewById(R.id.download);
        cover = rootView.findViewById(R.id.cover);
        coverblur = rootView.findViewById(R.id.coverblur);
        title = rootView.findViewById(R.id.title);
        artist = rootView.findViewById(R.id.artist);
        currentdura = rootView.findViewById(R.id.currentdura);
        totaldura = rootView.findViewById(R.id.totaldura);
        seekbar = rootView.findViewById(R.id.seekbar);
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent serves only for layout params during inflation; attaching waits for addView, so
     * attachToParent true needs a non-null parent.
     */
    public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPlayerBinding(root);
    }
}
