// Binds the views of layout/activity_main.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Holds the activity's views, each looked up once when the binding is built, so later code reads
 * fields instead of searching the tree again.
 */
public final class ActivityMainBinding {
    private final FrameLayout rootView;
    public final BottomNavigationView nav;
    public final FrameLayout banner;
    public final MiniplayerBinding miniplayer;

    /**
     * Each findViewById gives null when the layout lacks that id, and the cast throws if the
     * layout's root is not a FrameLayout.
     */
    private ActivityMainBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        nav = rootView.findViewById(R.id.nav);
        banner = rootView.findViewById(R.id.banner);
        // The view with id miniplayer must be a LinearLayout, since MiniplayerBinding casts
        // whatever it is handed.
        miniplayer = MiniplayerBinding.bind(rootView.findViewById(R.id.miniplayer));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root's layout_ attributes produce no layout params; the activity supplies
     * full-size ones when this root becomes its content.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
