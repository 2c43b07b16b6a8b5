/*
 * Holds one song row for Realm and lets it pass between Android components as a Parcelable. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them: title, image
 * url, song url, album, artist, playlistid, duration, download progress, id, likes. Changing one
 * side without the other shifts every later field. inputtime is not parcelled, so a song rebuilt
 * from a parcel has a null inputtime.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import java.util.Date;

public class SongModel extends RealmObject implements Parcelable {
    private int id, likes;
    long duration;
    /**
     * playlistid names the list a row belongs to, so the same song id can appear in several rows,
     * one per list.
     */
    private String title, imageurl, artist, album, songsurl, playlistid;
    Date inputtime;
    /**
     * Holds 0 for a new download row and later the progress value passed by the caller.
     */
    int downlaodprogres;

    public int getDownlaodprogres() {
        return downlaodprogres;
    }

    public void setDownlaodprogres(int downlaodprogres) {
        this.downlaodprogres = downlaodprogres;
    }

    public String getPlaylistid() {
        return playlistid;
    }

    public Date getInputtime() {
        return inputtime;
    }

    public void setInputtime(Date inputtime) {
        this.inputtime = inputtime;
    }

    public void setPlaylistid(String playlistid) {
        this.playlistid = playlistid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }


    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public SongModel() {
    }

    protected SongModel(Parcel in) {
        title = in.readString();
        imageurl = in.readString();
        songsurl = in.readString();
        album = in.readString();
        artist = in.readString();
        playlistid = in.readString();
        duration = in.readLong();
        downlaodprogres = in.readInt();
        id = in.readInt();
        likes = in.readInt();
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getSongsurl() {
        return songsurl;
    }

    public void setSongsurl(String songsurl) {
        this.songsurl = songsurl;
    }


    public void setAlbum(String album) {
        this.album = album;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imageurl);
        dest.writeString(songsurl);
        dest.writeString(album);
        dest.writeString(artist);
        dest.writeString(playlistid);
        dest.writeLong(duration);
        dest.writeInt(downlaodprogres);
        dest.writeInt(id);
        dest.writeInt(likes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild songs from a parcel and to allocate typed arrays of them.
     */
    public static final Creator<SongModel> CREATOR = new Creator<SongModel>() {
        @Override
        public SongModel createFromParcel(Parcel in) {
            return new SongModel(in);
        }

        @Override
        public SongModel[] newArray(int size) {
            return new SongModel[size];
        }
    };
}
