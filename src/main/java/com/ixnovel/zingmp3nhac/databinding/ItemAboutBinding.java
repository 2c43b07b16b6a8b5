// Binds the views of layout/item_about.xml, shaped as Android's generated view bindings.
package com.ixnovel.zingmp3nhac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnovel.zingmp3nhac.R;

/**
 * Holds one About row's views; their names match AboutModel's icon, title and sub, plus an outer
 * layout and a line view.
 */
public final class ItemAboutBinding {
    private final LinearLayout rootView;
    public final LinearLayout main;
    public final ImageView icon;
    public final TextView title;
    public final TextView sub;
    /**
     * line is kept as a plain View, so only View methods such as visibility apply to it without a
     * cast.
     */
    public final View line;

    /**
     * If the root itself has the id main, findViewById returns it, so main and getRoot() are then
     * one view; absent ids give null fields.
     */
    private ItemAboutBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        main = rootView.findViewById(R.id.main);
        icon = rootView.findViewById(R.id.icon);
        title = rootView.findViewById(R.id.title);
        sub = rootView.findViewById(R.id.sub);
        line = rootView.findViewById(R.id.line);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated against parent for its layout params but left detached unless attachToParent is
     * true, which then needs a non-null parent.
     */
    public static ItemAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemAboutBinding(root);
    }
}
