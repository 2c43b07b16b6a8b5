// Binds the views of layout/fragment_genre.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Holds the genre screen's views under a LinearLayout root: two lists, a search box, two text
 * views and a SpinKitView.
 */
public final class FragmentGenreBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView genre;
    public final SpinKitView spinKit;
    public final RecyclerView rvgenre;
    public final RecyclerView rvpopulars;
    public final SearchView searchView;
    public final TextView noresult;

    /**
     * Field names differ from some ids: spinKit comes from spin_kit, while the others use their
     * ids as written; a missing id leaves its field null.
     */
    private FragmentGenreBinding(View rootView) {
        // The cast throws ClassCastException if fragment_genre's root is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        title = rootView.findViewById(R.id.title);
        genre = rootView.findViewById(R.id.genre);
        spinKit = rootView.findViewById(R.id.spin_kit);
        rvgenre = rootView.findViewById(R.id.rvgenre);
        rvpopulars = rootView.findViewById(R.id.rvpopulars);
        searchView = rootView.findViewById(R.id.searchView);
        noresult = rootView.findViewById(R.id.noresult);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated against parent for its layout params and joined to it only through
     * addView when attachToParent is true, which then needs a non-null parent.
     */
    public static FragmentGenreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_genre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentGenreBinding(root);
    }
}
