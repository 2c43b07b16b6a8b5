/*
 * Stores a playlist's id, name, song count and disable flag as a Realm object that can also be
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same order: a presence byte for id and its int if present, then the name, the count, and the
 * flag as a byte.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class PlaylistModel extends RealmObject implements Parcelable {

    private Integer id;
    String name;
    int  totalsong;
    boolean disable;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public PlaylistModel() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalsong() {
        return totalsong;
    }

    public void setTotalsong(int totalsong) {
        this.totalsong = totalsong;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    protected PlaylistModel(Parcel in) {
        // A 0 byte means id was written as null, so a null id comes back as null rather than 0.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
       totalsong = in.readInt();
        disable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeInt(totalsong);
        dest.writeByte((byte) (disable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework uses CREATOR to rebuild instances through the Parcel constructor.
     */
    public static final Creator<PlaylistModel> CREATOR = new Creator<PlaylistModel>() {
        @Override
        public PlaylistModel createFromParcel(Parcel in) {
            return new PlaylistModel(in);
        }

        @Override
        public PlaylistModel[] newArray(int size) {
            return new PlaylistModel[size];
        }
    };
}
