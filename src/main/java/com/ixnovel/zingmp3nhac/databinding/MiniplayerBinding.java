// Binds the views of layout/miniplayer.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Binds the mini player that ActivityMainBinding includes, wrapping a view found in the activity's
 * tree instead of inflating its own layout.
 */
public final class MiniplayerBinding {
    private final LinearLayout rootView;
    public final LinearLayout miniplayer;
    public final SeekBar seekbar;
    public final ImageView play;
    public final ImageView next;
    public final TextView title;
    public final TextView artist;
    public final ProgressBar progressBar;

    /**
     * The root is handed in already looked up, so its type must be LinearLayout or the cast
     * throws.
     */
    private MiniplayerBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // When the root passed in has the id miniplayer, as ActivityMainBinding arranges,
        // findViewById returns that root, so this field and getRoot() are one view.
        miniplayer = rootView.findViewById(R.id.miniplayer);
        seekbar = rootView.findViewById(R.id.seekbar);
        play = rootView.findViewById(R.id.play);
        next = rootView.findViewById(R.id.next);
        title = rootView.findViewById(R.id.title);
        artist = rootView.findViewById(R.id.artist);
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Package-private with no inflate, so the binding is only built around an existing view, as
     * ActivityMainBinding does.
     */
    static MiniplayerBinding bind(View rootView) {
        return new MiniplayerBinding(rootView);
    }
}
