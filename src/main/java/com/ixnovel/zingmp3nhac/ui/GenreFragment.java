/*
 * Shows a horizontal row of genres from Static.listgenre and a two-column grid of songs for the
 * chosen genre or a typed search. When the view is created it loads "Ambient"; tapping a genre
 * reloads the grid through getGenre. Submitting the search box fetches results after a one-second
 * delay. Both fetches return a list that Method fills later, and a listener then copies it into
 * the shared list that the grid shows and hides the spinner. Each getGenre call builds a new grid
 * adapter and registers the search listener again.
 */
package com.ixnovel.zingmp3nhac.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnovel.zingmp3nhac.databinding.FragmentGenreBinding;
import com.ixnovel.zingmp3nhac.modul.Config;
import com.ixnovel.zingmp3nhac.modul.Helper;
import com.ixnovel.zingmp3nhac.modul.Method;
import com.ixnovel.zingmp3nhac.modul.SongModel;
import com.ixnovel.zingmp3nhac.modul.Static;
import com.ixnovel.zingmp3nhac.modul.adapter.GenreAdapter;
import com.ixnovel.zingmp3nhac.modul.adapter.SonglistSquareAdapter;

import java.util.ArrayList;
import java.util.List;

public class GenreFragment extends Fragment {
    Activity activity;

    FragmentGenreBinding binding;
    GenreAdapter genreAdapter;
    /**
     * Shared by the grid adapter and its click handler. Loads replace its contents rather than the
     * reference, so every adapter built over it stays in step.
     */
    List<SongModel> list = new ArrayList<>();
    SonglistSquareAdapter songlistAdapter;
    /**
     * Used by the search path; getGenre makes its own Method instead.
     */
    Method method = new Method();
    // One handler for every submit, so a new search cancels the one still waiting.
    Handler handler = new Handler();

    public static GenreFragment newInstance() {
        return new GenreFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentGenreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        genreAdapter = new GenreAdapter(Static.listgenre, activity);
        genreAdapter.setOnItemClickListener(new GenreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The spinner is shown just after getGenre starts the fetch, and that fetch's
                // listener hides it.
                binding.title.setText("Top pick for");
                binding.genre.setText(Static.listgenre.get(position));
                getGenre(Static.listgenre.get(position));
                binding.spinKit.setVisibility(View.VISIBLE);
            }


        });

        binding.rvgenre.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvgenre.setHasFixedSize(false);
        binding.rvgenre.setAdapter(genreAdapter);
        binding.genre.setText("Ambient");
        getGenre("Ambient");
        // Hiding the spinner right after starting the first fetch means the initial Ambient load
        // runs without a visible spinner.
        binding.spinKit.setVisibility(View.GONE);


    }

    void getGenre(String query) {
        Method method = new Method();
        // filled asynchronously; the listener fires once the songs are loaded
        List<SongModel> results = method.getListSongsGenre(activity, Config.GENRE + query, Config.API, 25);


        // songlistAdapter is read when this callback runs, not when it is registered, so the
        // adapter assigned a few lines below is the one notified.
        method.setListener(() -> {
            Log.e("listcounts", String.valueOf(list.size()));
            list.clear();
            list.addAll(results);
            songlistAdapter.notifyDataSetChanged();

            binding.spinKit.setVisibility(View.GONE);

        });
        // Each getGenre call builds a fresh adapter over the same list and swaps it into the grid.
        songlistAdapter = new SonglistSquareAdapter(list, activity);
        songlistAdapter.setOnItemClickListener(new SonglistSquareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Helper.Playmusic(activity, position, list);

            }

            @Override
            public void onMoreClick(SongModel dataModel) {

            }


        });
        binding.rvpopulars.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.rvpopulars.setHasFixedSize(false);
        binding.rvpopulars.setAdapter(songlistAdapter);
        // Calling this on every genre load replaces the SearchView's previous listener with an
        // identical one.
        search();
    }

    void search() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit is ignored and leaves the spinner and headings as they were.
                if (!query.equals("")) {
                    binding.spinKit.setVisibility(View.VISIBLE);
                    binding.title.setText("Search result for");
                    binding.genre.setText(query);
                    handler.removeCallbacksAndMessages(null);
                    // The fetch starts 1000 ms after the latest submit. Its listener copies the
                    // results into list, toggles the no-result view and refreshes the grid.
                    handler.postDelayed(() -> {

                        List<SongModel> results = method.getListSongsSearch(activity, Config.SEARCH + query, Config.API, 25);

                        method.setListener(() -> {
                            binding.spinKit.setVisibility(View.GONE);
                            list.clear();
                            list.addAll(results);
                            Log.e("listsong", "onsuccess: " + list.size());
                            // Zero songs shows the no-result view. One or more hides it again, so
                            // a later successful search clears an earlier empty one.
                            if (list.size() < 1) {
                                binding.noresult.setVisibility(View.VISIBLE);

                            } else {
                                binding.noresult.setVisibility(View.GONE);
                            }
                            songlistAdapter.notifyDataSetChanged();
                            binding.searchView.clearFocus();

                        });

                    }, 1000);


                }
                // Returning false lets SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }
}
