/*
 * Stores songs and playlists in a Realm database named after the app package. A song's place in a
 * list is its own SongModel row, keyed by the song id plus a playlistid string: "recent",
 * "download", "1" for favourites, or a numeric PlaylistModel id. Most write methods open a
 * synchronous or background transaction, look for an existing (id, playlistid) row, and then
 * either insert a copy or update the row they found. Playlist song counts live in PlaylistModel
 * and are changed by updateplaylisttotalsong in a separate background transaction. Async results
 * reach callers through the MyRealmListener, and commits reach them through MyChangelistener after
 * check().
 */
package com.ixnovel.zingmp3nhac.modul;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealmHelper {
    /**
     * Opened once per helper on the thread that builds it. Every query and transaction below goes
     * through it, and the live lists returned by the getters stay tied to it and to that thread.
     */
    Realm realm;
    Context context;
    private MyChangelistener myChangelistener;
    String name;
    RealmResults<SongModel> results;


    /**
     * Realm.init runs on every construction. allowWritesOnUiThread lets the synchronous
     * executeTransaction calls below run on the main thread without Realm rejecting them.
     */
    public RealmHelper(Context myContext) {
        // setup to realm
        Realm.init(myContext);
        // open the realm named after the package
        realm = Realm.getInstance(new RealmConfiguration.Builder().
                name(myContext.getPackageName()).allowWritesOnUiThread(true).build());

        this.context = myContext;


    }

    /**
     * add to recent
     *
     * @param song SongModel
     */
    public void addtorecent(SongModel song) {
        // Synchronous, so the insert or the timestamp update is committed before addtorecent
        // returns.
        realm.executeTransaction(new Realm.Transaction() {
                                     @Override
                                     public void execute(Realm realm) {
                                         if (realm != null) {
                                             RealmResults<SongModel> results = realm.where(SongModel.class)
                                                     .equalTo("id", song.getId())
                                                     .equalTo("playlistid", "recent")
                                                     .findAll();

                                             // With no row yet, an unmanaged clone stamped with
                                             // the current time is inserted. A repeat play only
                                             // refreshes inputtime, which moves the song to the
                                             // top of the recent list without adding a second row.
                                             if (results.size() == 0) {
                                                 // Empty
                                                 try {
                                                     SongModel clone = Songsclone(song);
                                                     clone.setInputtime(new Date());
                                                     clone.setPlaylistid("recent");
                                                     realm.copyToRealm(clone);
                                                     Log.e("sukess", "songid " + song.getInputtime());

                                                 } catch (Exception e) {
                                                     Log.e("onError", e.getMessage());
                                                 }
                                             } else {
                                                 SongModel recent = results.first();
                                                 recent.setInputtime(new Date());
                                             }
                                         }

                                     }
                                 }
        );
    }


    /**
     * add to download
     *
     * @param song SongModel
     */
    public void addtoDownload(SongModel song, int progresdownload) {
        // The first call for a song stores progress 0 whatever progresdownload holds, and later
        // calls write the given value. For example, calls with 30 and then 70 leave 0 after the
        // first and 70 after the second.
        realm.executeTransaction(new Realm.Transaction() {
                                     @Override
                                     public void execute(Realm realm) {
                                         if (realm != null) {
                                             RealmResults<SongModel> results = realm.where(SongModel.class)
                                                     .equalTo("id", song.getId())
                                                     .equalTo("playlistid", "download")
                                                     .findAll();

                                             if (results.size() == 0) {
                                                 // Empty
                                                 try {
                                                     SongModel clone = Songsclone(song);
                                                     clone.setInputtime(new Date());
                                                     clone.setPlaylistid("download");
                                                     clone.setDownlaodprogres(0);
                                                     realm.copyToRealm(clone);
                                                     Log.e("savedownload", "songid " + clone.getId());
                                                     Log.e("savedownload", "progress " + clone.getDownlaodprogres());
                                                 } catch (Exception e) {
                                                     Log.e("onError", e.getMessage());
                                                 }
                                             } else {
                                                 SongModel recent = results.first();
                                                 recent.setInputtime(new Date());
                                                 recent.setDownlaodprogres(progresdownload);
                                                 Log.e("savedownload", "songid " + recent.getId());
                                                 Log.e("savedownload", "progress " + recent.getDownlaodprogres());


                                             }
                                         }

                                     }
                                 }
        );
    }

    /**
     * Builds an unmanaged SongModel with the source's title, image url, duration, album, id,
     * artist and song url. playlistid, inputtime, likes and download progress stay at their
     * defaults, for the caller to set before copyToRealm.
     */
    public SongModel Songsclone(SongModel source) {
        SongModel model = new SongModel();
        model.setTitle(source.getTitle());
        model.setImageurl(source.getImageurl());
        model.setDuration(source.getDuration());
        model.setAlbum(source.getAlbum());
        model.setId(source.getId());
        model.setArtist(source.getArtist());
        model.setSongsurl(source.getSongsurl());

        return model;

    }

    public void setMyChangelistener(MyChangelistener myChangelistener) {
        this.myChangelistener = myChangelistener;
    }

    /**
     * Receives the Realm after each commit seen by the listener that check() registers.
     */
    public interface MyChangelistener {
        void ondatachange(Realm realm);
    }

    private MyRealmListener listener;

    public void setMyRealmListener(MyRealmListener realmListener) {

        this.listener = realmListener;
    }


    /**
     * One callback target shared by the async methods. It must be set before
     * saveplaylistswithlisttener, getlistfav or deletesongByid reach their callbacks, since they
     * call it directly. onsuccess follows deletes and count updates, and onsuccessdata carries
     * song lists.
     */
    public interface MyRealmListener {

        void onsuccess();

        void onFailed();

        void onsuccessdata(List<SongModel> models);

    }


    /**
     * register a realm change listener that forwards to MyChangelistener
     */
    public void check() {

        // add listiner realm
        realm.addChangeListener(new RealmChangeListener<Realm>() {
            // Each call to check() adds one more listener. myChangelistener must already be set
            // when a commit arrives, because it is called directly.
            @Override
            public void onChange(Realm element) {

                myChangelistener.ondatachange(element);
            }
        });

    }

    /**
     * check Song In song -- > id and playlist = 1
     *
     * @param idsong song id
     */

    boolean isexist = false;

    /**
     * Does the read inside a synchronous transaction, so isexist is set before the method returns,
     * and the field keeps the last result between calls. For example, a row with id 5 and
     * playlistid "1" makes checkIsFav(5) return true.
     */
    public boolean checkIsFav(int idsong) {

        realm.executeTransaction(new Realm.Transaction() {
                                     @Override
                                     public void execute(Realm realm) {

                                         RealmResults<SongModel> results = realm.where(SongModel.class)
                                                 .equalTo("id", idsong)
                                                 .equalTo("playlistid", "1").findAll();

                                         isexist = results.size() > 0;

                                     }
                                 }
        );
        Log.e("checkIsFav", "checkIsFav: " + isexist);
        return isexist;


    }


    /**
     * @param song SongModel
     */
    public void actionfav(SongModel song, boolean delete) {
        // Sets favourite membership (playlistid "1"). With delete set, an existing row is removed;
        // otherwise a missing row is added. Deleting a song that is not a favourite, or adding one
        // already there, changes nothing. The false flag leaves playlist counts alone.
        realm.executeTransaction(new Realm.Transaction() {
                                     @Override
                                     public void execute(Realm realm) {
                                         SongModel data = realm.where(SongModel.class).equalTo("id", song.getId())
                                                 .equalTo("playlistid", "1").findFirst();
                                         if (data != null) {
                                             Log.e("fav", delete + song.getTitle());
                                             // A song already in favourites is kept as its one row.
                                             if (delete) {
                                                 data.deleteFromRealm();
                                             }
                                         } else {

                                             if (!delete) {
                                                 addtonewplaylist(song, "1", realm, false);
                                             }
                                         }
                                     }
                                 }
        );
    }


    /**
     * @param song SongModel
     */
    public void saveplaylists(SongModel song, String playlistid) {
        // Synchronous insert that skips songs already in the playlist. The true flag makes
        // addtonewplaylist also raise that playlist's totalsong, so playlistid has to parse as a
        // PlaylistModel id.
        realm.executeTransaction(new Realm.Transaction() {
                                     @Override
                                     public void execute(Realm realm) {
                                         if (realm != null) {
                                             RealmResults<SongModel> results = realm.where(SongModel.class)
                                                     .equalTo("id", song.getId())
                                                     .equalTo("playlistid", playlistid).findAll();
                                             if (results.size() == 0) {
                                                 // Empty
                                                 addtonewplaylist(song, playlistid, realm, true);
                                             } else {
                                                 Log.e("onError", "sudah ada " + results.size());
                                             }

                                         } else {
                                             Log.e("ppppp", "execute: Database not Exist");
                                         }


                                     }
                                 }
        );
    }


    /**
     * @param song SongModel
     */
    public void saveplaylistswithlisttener(SongModel song, String playlistid) {
        // Filled on the background thread and read in onSuccess. It holds at most the one song, so
        // an empty list tells onSuccess that nothing was inserted.
        List<SongModel> newlist = new ArrayList<>();
        // execute runs on a Realm background thread, so onFailed is invoked off the calling
        // thread. onsuccessdata gets the added song, and only when one was added.
        realm.executeTransactionAsync(new Realm.Transaction() {
                                          @Override
                                          public void execute(Realm realm) {
                                              // Tests the helper's own Realm, while the query
                                              // below uses the background Realm passed to execute.
                                              if (RealmHelper.this.realm != null) {
                                                  RealmResults<SongModel> results = realm.where(SongModel.class)
                                                          .equalTo("id", song.getId())
                                                          .equalTo("playlistid", playlistid).findAll();
                                                  if (results.size() == 0) {
                                                      // Empty. The count is updated on the calling
                                                      // thread once this commits, since the helper's
                                                      // Realm belongs to that thread.
                                                      addtonewplaylist(song, playlistid, realm, false);
                                                      newlist.add(song);

                                                  } else {
                                                      // A duplicate reports onFailed. onSuccess still runs
                                                      // after the commit, but it sees an empty list and
                                                      // calls nothing.
                                                      listener.onFailed();
                                                      Log.e("onError", "sudah ada " + results.size());
                                                  }

                                              } else {
                                                  Log.e("ppppp", "execute: Database not Exist");
                                              }


                                          }
                                      }
                , new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        //Handle Successful insert operation response
                        if (!newlist.isEmpty()) {
                            // As in addtonewplaylist, a non-numeric playlistid is only logged.
                            try {
                                updateplaylisttotalsong(Integer.parseInt(playlistid), true);
                            } catch (NumberFormatException e) {
                                Log.e("onError", e.getMessage());
                            }
                            listener.onsuccessdata(newlist);
                        }
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        Log.e("onError", "onError: " + error);
                    }
                }
        );
    }


    /**
     * Marks each passed song in place: playlistid becomes "1" when a favourite row with its id
     * exists and "zonk" otherwise. The same objects are then handed, in input order, to
     * onsuccessdata. They are changed on Realm's background thread, and an empty input yields an
     * empty list.
     */
    public void getlistfav(List<SongModel> datasearch) {
        List<SongModel> newlist = new ArrayList<>();
        realm.executeTransactionAsync(new Realm.Transaction() {
                                          @Override
                                          public void execute(Realm realm) {
                                              for (int i = 0; i < datasearch.size(); i++) {

                                                  SongModel songModel = datasearch.get(i);
                                                  RealmResults<SongModel> check = realm.where(SongModel.class).equalTo("id", songModel.getId())
                                                          .equalTo("playlistid", "1").findAll();

                                                  if (check.size() > 0) {
                                                      songModel.setPlaylistid("1");
                                                  } else {

                                                      songModel.setPlaylistid("zonk");
                                                  }
                                                  newlist.add(songModel);
                                              }

                                          }
                                      }
                , new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        listener.onsuccessdata(newlist);
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        Log.e("onError", "onError: " + error);
                    }
                }
        );


    }

    /**
     * get all song Recent from Realm
     *
     * @return listSongs
     */
    public List<SongModel> getAllSongsrecent() {
        // Returns the 17 newest rows, newest first (sorted before the limit). The result is a live
        // RealmResults bound to this helper's Realm and thread.
        return realm.where(SongModel.class).equalTo("playlistid", "recent")
                .sort("inputtime", Sort.DESCENDING).limit(17)
                .findAll();
    }


    /**
     * get all song Download from Realm
     *
     * @return listSongs
     */
    public List<SongModel> getAllDownload() {

        // Same newest-first order and 17-row cap as the recent list, read live from this helper's
        // Realm.
        return realm.where(SongModel.class).equalTo("playlistid", "download")
                .sort("inputtime", Sort.DESCENDING).limit(17)
                .findAll();

    }


    /**
     * get list Song by playlist id
     *
     * @param playlistid
     * @return list of songs
     */

    public List<SongModel> getSongsbyPlaylistid(String playlistid) {

        // Unsorted live results holding every row of the playlist; an unknown id gives an empty
        // list.
        return realm.where(SongModel.class).equalTo("playlistid", playlistid).findAll();
    }

    /**
     * get all Playlist from Realm
     *
     * @return PlaylistModel
     */
    public List<PlaylistModel> getallPlaylist() {
        // Leaves out playlists flagged disable and puts the highest id first.
        return realm.where(PlaylistModel.class).
                equalTo("disable", false).sort("id", Sort.DESCENDING).findAll();
    }


    /**
     * update name Playlit
     */
    public void updateplaylistname(int id, String newname) {

        // findFirst yields null for an unknown id, so the id must exist. Otherwise the call throws
        // out of executeTransaction, which cancels it, and nothing is written.
        realm.executeTransaction(new Realm.Transaction() {
                                     @Override
                                     public void execute(Realm realm) {
                                         PlaylistModel playlistModel = realm.where(PlaylistModel.class).equalTo("id", id).findFirst();
                                         playlistModel.setName(newname);

                                     }
                                 }
        );

    }


    /**
     * Delete all song from playlist
     */
    public void deletesongByid(String playlistid) {

        // Removes only the song rows; the PlaylistModel entry and its totalsong stay as they are.
        // listener.onsuccess fires on the calling thread after the commit.
        realm.executeTransactionAsync(new Realm.Transaction() {
                                          @Override
                                          public void execute(Realm realm) {

                                              realm.where(SongModel.class)
                                                      .equalTo("playlistid", playlistid).findAll()
                                                      .deleteAllFromRealm();
                                          }
                                      }
                , new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {

                        listener.onsuccess();

                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {

                        Log.e("onError", "onError: " + error.getMessage());
                    }
                }
        );


    }


    /**
     * @return next index in SongModel (max index + 1)
     */
    int checkindex() {
        Number maxID = realm.where(SongModel.class).max("index");
        // If there are no rows, maxID will be null, so the next index will be 1
        return (maxID == null) ? 1 : maxID.intValue() + 1;
    }

    /**
     * @param song       SongModel
     * @param playlistid String
     */

    void addtonewplaylist(SongModel song, String playlistid, Realm realm, boolean updateplaylistid) {
        // Runs inside the caller's transaction on the Realm passed in. The copy gets id, title,
        // image url, artist, album, duration and playlistid, but not the song url. If
        // updateplaylistid is set and playlistid is not numeric, parseInt throws after the row was
        // copied. The catch only logs it, so the row stays and no count changes.
        try {

            SongModel copy = new SongModel();
            copy.setId(song.getId());
            copy.setTitle(song.getTitle());
            copy.setImageurl(song.getImageurl());
            copy.setArtist(song.getArtist());
            copy.setAlbum(song.getAlbum());
            copy.setDuration(song.getDuration());
            copy.setPlaylistid(playlistid);
            realm.copyToRealm(copy);

            if (updateplaylistid) {
                updateplaylisttotalsong(Integer.parseInt(playlistid), true);
            }
            Log.e("sukess", "songid " + copy.getId());

        } catch (Exception e) {
            Log.e("onError", e.getMessage());
        }
    }


    /**
     * @param playlistid by playlist id
     * @param status     true to increment, false to decrement
     */
    public void updateplaylisttotalsong(int playlistid, boolean status) {


        // Moves the count by one with no bounds, so a playlist at 0 that is decremented becomes
        // -1. If no playlist has the id, findFirst returns null, the background transaction fails
        // and onError prints the stack trace.
        realm.executeTransactionAsync(new Realm.Transaction() {
                                          @Override
                                          public void execute(Realm realm) {
                                              PlaylistModel model = realm.where(PlaylistModel.class)
                                                      .equalTo("id", playlistid).findFirst();
                                              if (status) {
                                                  model.setTotalsong(model.getTotalsong() + 1);
                                              } else {
                                                  model.setTotalsong(model.getTotalsong() - 1);
                                              }

                                          }
                                      }
                , new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // Exceptions from the callback, including one from an unset listener, are
                        // swallowed here after the count is already committed.
                        try {
                            listener.onsuccess();

                        } catch (Exception e) {

                        }

                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }
                }
        );


    }


}
