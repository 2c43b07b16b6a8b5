// Binds the views of layout/fragment_about.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Binds a layout whose root is a RecyclerView; the list is the whole screen and no other view is
 * looked up.
 */
public final class FragmentAboutBinding {
    private final RecyclerView rootView;
    public final RecyclerView rv;

    private FragmentAboutBinding(View rootView) {
        this.rootView = (RecyclerView) rootView;
        // If the root itself carries the id rv, findViewById returns the root, so rv and getRoot()
        // are then one view.
        rv = rootView.findViewById(R.id.rv);
    }

    public RecyclerView getRoot() {
        return rootView;
    }

    /**
     * The parent is passed only so the root gets layout params that fit it; attaching is done by
     * addView, so attachToParent true needs a non-null parent.
     */
    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAboutBinding(root);
    }
}
