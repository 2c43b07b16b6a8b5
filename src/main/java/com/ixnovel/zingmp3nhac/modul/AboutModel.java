/*
 * Holds one About row: a title, a subtitle and an icon, fixed at construction and only read back;
 * they match the fields of ItemAboutBinding.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.graphics.drawable.Drawable;

public class AboutModel {
    private final String title;
    private final String sub;
    private final Drawable icon;

    /**
     * Values are stored as given, null included.
     */
    public AboutModel(String title, String sub, Drawable icon) {
        this.title = title;
        this.sub = sub;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSub() {
        return sub;
    }

    public Drawable getIcon() {
        return icon;
    }
}
