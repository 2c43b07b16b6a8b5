/*
 * Home screen with a horizontal row of trending songs fetched through Method and a vertical list
 * of recently played songs read from Realm by RealmHelper. The trending list fills asynchronously:
 * the listener registered before the fetch notifies the adapter and hides the spinner. The search
 * box here never searches. Gaining focus asks MainActivity to go to search and passes a new
 * GenreFragment to Route.gotofragmentbotnav.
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

import com.github.ybq.android.spinkit.style.WanderingCubes;
import com.ixnovel.zingmp3nhac.MainActivity;
import com.ixnovel.zingmp3nhac.databinding.FragmentHomeBinding;
import com.ixnovel.zingmp3nhac.modul.Config;
import com.ixnovel.zingmp3nhac.modul.Helper;
import com.ixnovel.zingmp3nhac.modul.Method;
import com.ixnovel.zingmp3nhac.modul.RealmHelper;
import com.ixnovel.zingmp3nhac.modul.Route;
import com.ixnovel.zingmp3nhac.modul.SongModel;
import com.ixnovel.zingmp3nhac.modul.adapter.SonglistAdapter;
import com.ixnovel.zingmp3nhac.modul.adapter.SonglistPopularAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    SonglistPopularAdapter songlistAdapter;

    /**
     * Starts as an empty list and is replaced in onViewCreated by the list that the trending fetch
     * returns.
     */
    List<SongModel> list = new ArrayList<>();
    Activity activity;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.searchv.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("gotoSearch", "gotoSearch: ");
                    // Dropping focus first lets the next tap focus the box again and fire this
                    // listener once more.
                    binding.searchv.clearFocus();
                    ((MainActivity) getActivity()).gotoSearch();
                    Route.gotofragmentbotnav(getParentFragmentManager(), GenreFragment.newInstance());
                }

            }
        });
        binding.spinKit.setIndeterminateDrawable(new WanderingCubes());
        Method method = new Method();
        // The callback reads songlistAdapter at the time it runs, by which point the adapter built
        // below has been assigned.
        method.setListener(() -> {
            Log.e("listcounts", String.valueOf(list.size()));
            songlistAdapter.notifyDataSetChanged();
            binding.spinKit.setVisibility(View.GONE);

        });
        // The fetch fills the returned list later. The adapter and the tap handler both use this
        // same object, so a tapped position matches the row shown.
        list = method.getListSongscharts(activity, Config.TRENDING, Config.API, 25);

        songlistAdapter = new SonglistPopularAdapter(list, activity);
        songlistAdapter.setOnItemClickListener(new SonglistPopularAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Helper.Playmusic(activity, position, list);

            }

            @Override
            public void onMoreClick(SongModel dataModel) {

            }


        });
        binding.rvpopulars.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvpopulars.setHasFixedSize(false);
        binding.rvpopulars.setAdapter(songlistAdapter);
        initRecent();

    }

    void initRecent() {
        binding.rvrecent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.rvrecent.setHasFixedSize(true);

        // A new RealmHelper is made on each call, and its change listener below keeps the recent
        // list redrawn.
        RealmHelper realmHelper = new RealmHelper(activity);
        List<SongModel> listrecent = realmHelper.getAllSongsrecent();
        Log.e("listrecent", String.valueOf(listrecent.size()));
        SonglistAdapter songlistRecentAdapter = new SonglistAdapter(listrecent, activity);
        songlistRecentAdapter.setOnItemClickListener(new SonglistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Helper.Playmusic(getActivity(), position, listrecent);
            }

            @Override
            public void onMoreClick(SongModel dataModel) {

            }


        });
        // Errors from check() or the listener setup are dropped, so the recent list is still shown
        // but without live refresh.
        try {

            realmHelper.check();
            realmHelper.setMyChangelistener(new RealmHelper.MyChangelistener() {
                @Override
                public void ondatachange(Realm realm) {
                    songlistRecentAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
        }
        binding.rvrecent.setAdapter(songlistRecentAdapter);
    }
}
