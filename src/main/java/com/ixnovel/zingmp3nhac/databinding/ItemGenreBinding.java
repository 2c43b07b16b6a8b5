// Binds the views of layout/item_genre.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Binds a layout whose root is a single TextView.
 */
public final class ItemGenreBinding {
    private final TextView rootView;
    public final TextView genre;

    private ItemGenreBinding(View rootView) {
        this.rootView = (TextView) rootView;
        // findViewById tests the root first, so when the root carries the id genre this field is
        // the root itself.
        genre = rootView.findViewById(R.id.genre);
    }

    public TextView getRoot() {
        return rootView;
    }

    /**
     * The parent supplies layout params only; attachToParent true calls addView and then needs a
     * non-null parent.
     */
    public static ItemGenreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_genre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemGenreBinding(root);
    }
}
