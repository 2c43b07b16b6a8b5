// Binds the views of layout/fragment_downloaded.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Binds a layout whose root is a RecyclerView, with the same shape as FragmentAboutBinding but its
 * own layout file.
 */
public final class FragmentDownloadedBinding {
    private final RecyclerView rootView;
    public final RecyclerView rv;

    private FragmentDownloadedBinding(View rootView) {
        this.rootView = (RecyclerView) rootView;
        // findViewById checks the root before its children, so when the root carries the id rv the
        // two references point to the same view.
        rv = rootView.findViewById(R.id.rv);
    }

    public RecyclerView getRoot() {
        return rootView;
    }

    /**
     * Inflating with attach false and then calling addView keeps layout params from the parent
     * while leaving the choice to attach to the caller; a null parent is fine only with false.
     */
    public static FragmentDownloadedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_downloaded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentDownloadedBinding(root);
    }
}
