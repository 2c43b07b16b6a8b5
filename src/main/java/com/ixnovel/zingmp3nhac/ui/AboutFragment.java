/*
 * Fills a vertical RecyclerView with About entries built from three parallel resource arrays of
 * titles, subtitles and icons, and opens a matching dialog when an entry is tapped. The binding is
 * inflated in onCreateView and populated in onViewCreated. The activity kept from onCreate serves
 * as context for the layout manager and the dialogs.
 */
package com.ixnovel.zingmp3nhac.ui;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnovel.zingmp3nhac.R;
import com.ixnovel.zingmp3nhac.databinding.FragmentAboutBinding;
import com.ixnovel.zingmp3nhac.modul.AboutModel;
import com.ixnovel.zingmp3nhac.modul.Dialog;
import com.ixnovel.zingmp3nhac.modul.adapter.AboutAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AboutFragment extends Fragment {
    Activity activity;
    FragmentAboutBinding binding;

    List<AboutModel> list = new ArrayList<>();

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.rv.setHasFixedSize(true);

        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.abouttitle));
        List<String> subtitles = Arrays.asList(getResources().getStringArray(R.array.aboutsub));
        TypedArray icons = getResources().obtainTypedArray(R.array.abouticon);
        // The fragment and its list can outlive its view, so clearing before refilling keeps
        // entries from doubling when the view is recreated.
        list.clear();
        // The loop runs over the titles array, so the subtitles and icons arrays must hold at
        // least as many entries, matched by index. A shorter subtitles list makes get throw.
        for (int i = 0; i < titles.size(); i++) {
            Log.e("images", String.valueOf(i));
            list.add(new AboutModel(titles.get(i), subtitles.get(i), icons.getDrawable(i)));

        }
        // The drawables have already been taken out, so the TypedArray is handed back here and
        // must not be read afterwards.
        icons.recycle();
        AboutAdapter adapter = new AboutAdapter(list);
        adapter.setOnItemClickListener(aboutModel -> {
            // Matching is on the displayed title text, so it works only while the resource titles
            // equal these exact strings. "Version App" and any other title do nothing.
            switch (aboutModel.getTitle()) {
                case "Disclaimer":
                    Dialog.DialogDisclaimer(activity);
                    break;
                case "Privacy Policy":
                    Dialog.Dialogprivacy(activity);
                    break;
                case "Share":
                    Dialog.sharedialog(activity);
                    break;
                case "Rate App":
                    Dialog.ratedialog(activity);
                    break;
                case "Version App":
                    break;
            }

        });
        binding.rv.setAdapter(adapter);

    }
}
