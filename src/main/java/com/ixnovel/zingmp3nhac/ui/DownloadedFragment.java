/*
 * Lists the downloaded songs that RealmHelper reads from Realm in a vertical RecyclerView, set up
 * in initData once the view exists. Tapping a row plays the downloaded list from that position,
 * and the more action hands the song to Method.saveSongsToGallery. A RealmHelper change listener
 * calls notifyDataSetChanged so the list is redrawn when the stored data changes.
 */
package com.ixnovel.zingmp3nhac.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnovel.zingmp3nhac.databinding.FragmentDownloadedBinding;
import com.ixnovel.zingmp3nhac.modul.Helper;
import com.ixnovel.zingmp3nhac.modul.Method;
import com.ixnovel.zingmp3nhac.modul.RealmHelper;
import com.ixnovel.zingmp3nhac.modul.SongModel;
import com.ixnovel.zingmp3nhac.modul.adapter.SongDownloadAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class DownloadedFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    Activity activity;
    FragmentDownloadedBinding binding;
    List<SongModel> list = new ArrayList<>();
    Method method = new Method();

    SongDownloadAdapter songDownloadAdapter;

    public static DownloadedFragment newInstance() {
        return new DownloadedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDownloadedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
    }

    void initData() {
        binding.rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.rv.setHasFixedSize(true);

        RealmHelper realmHelper = new RealmHelper(activity);
        List<SongModel> listdownload = realmHelper.getAllDownload();
        Log.e("listrecent", String.valueOf(listdownload.size()));
        // The same listdownload object backs the adapter and the play call, so a tapped position
        // indexes exactly the rows on screen.
        songDownloadAdapter = new SongDownloadAdapter(listdownload, activity);
        songDownloadAdapter.setOnItemClickListener(new SongDownloadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Helper.Playmusic(getActivity(), position, listdownload);
            }

            @Override
            public void onMoreClick(SongModel dataModel) {
                Method.saveSongsToGallery(activity, dataModel);
            }


        });
        // Any exception from check() or the listener setup is dropped. The adapter is still
        // attached below, only without the change listener.
        try {
            realmHelper.check();
            realmHelper.setMyChangelistener(new RealmHelper.MyChangelistener() {
                @Override
                public void ondatachange(Realm realm) {
                    // notifyDataSetChanged redraws from listdownload, so it shows new rows only if
                    // that list itself reflects the Realm change.
                    songDownloadAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
        }
        binding.rv.setAdapter(songDownloadAdapter);
    }
}
