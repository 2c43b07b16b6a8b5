// Binds the views of layout/fragment_home.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Holds the home screen's views under a LinearLayout root: a search box, a SpinKitView and two
 * lists.
 */
public final class FragmentHomeBinding {
    private final LinearLayout rootView;
    public final SearchView searchv;
    public final SpinKitView spinKit;
    public final RecyclerView rvpopulars;
    public final RecyclerView rvrecent;

    /**
     * Each field is searched once here; spinKit comes from the id spin_kit and the rest from ids
     * of the same name, and an id the layout lacks leaves null.
     */
    private FragmentHomeBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        searchv = rootView.findViewById(R.id.searchv);
        spinKit = rootView.findViewById(R.id.spin_kit);
        rvpopulars = rootView.findViewById(R.id.rvpopulars);
        rvrecent = rootView.findViewById(R.id.rvrecent);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent gives the root matching layout params without attaching it; addView runs only
     * for attachToParent, so true needs a non-null parent.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHomeBinding(root);
    }
}
