/*
 * Builds the app's main screen. onCreate configures ad requests, inflates the view binding, gives
 * the bottom navigation and mini-player views to MainFramework, and shows the home fragment. It
 * then makes a mini-player tap open the player fragment and calls the Ads, Config, BroadcastRes
 * and ToolsPermision helpers with this activity. gotoSearch uses the binding field, so it must run
 * after onCreate.
 */
package com.ixnovel.zingmp3nhac;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.ixnovel.zingmp3nhac.databinding.ActivityMainBinding;
import com.ixnovel.zingmp3nhac.modul.Ads;
import com.ixnovel.zingmp3nhac.modul.BroadcastRes;
import com.ixnovel.zingmp3nhac.modul.Config;
import com.ixnovel.zingmp3nhac.modul.MainFramework;
import com.ixnovel.zingmp3nhac.modul.OnSingleClickListener;
import com.ixnovel.zingmp3nhac.modul.Route;
import com.ixnovel.zingmp3nhac.modul.ToolsPermision;
import com.ixnovel.zingmp3nhac.ui.AboutFragment;
import com.ixnovel.zingmp3nhac.ui.DownloadedFragment;
import com.ixnovel.zingmp3nhac.ui.GenreFragment;
import com.ixnovel.zingmp3nhac.ui.HomeFragment;
import com.ixnovel.zingmp3nhac.ui.PlayerFragment;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate and null until then.
     */
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the banner request below so that this configuration applies to it.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("your device id should go here")).build());
        // Inflated and set as the content view before any of its views go to the helpers that
        // follow.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MainFramework.setBottomnav(binding.nav,getSupportFragmentManager(), HomeFragment.newInstance(),
                GenreFragment.newInstance(), DownloadedFragment.newInstance(), AboutFragment.newInstance());
        MainFramework.setMiniPlayer(binding.miniplayer.miniplayer, binding.miniplayer.seekbar, this, binding.miniplayer.play,
                binding.miniplayer.next, binding.miniplayer.title, binding.miniplayer.artist, binding.miniplayer.progressBar);
        Route.gotofragment(getSupportFragmentManager(), HomeFragment.newInstance());
        // A mini-player tap opens a new PlayerFragment through Route.gotofragmentPlayer, not
        // through the bottom navigation.
        binding.miniplayer.miniplayer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Route.gotofragmentPlayer(getSupportFragmentManager(), PlayerFragment.newInstance());
            }
        });
        // A TextView only runs marquee scrolling while selected, if its layout sets marquee
        // ellipsizing.
        binding.miniplayer.title.setSelected(true);

        Ads.showBannerMax(this, binding.banner);

        Config.createChannel(this);

        BroadcastRes.Init(this);

        ToolsPermision.Build(this);



    }

    public void gotoSearch() {
        Log.e("gotoSearch", "gotoSearch: ");
        // Changing the selected item fires the navigation view's selection listener, as a user tap
        // would.
        binding.nav.setSelectedItemId(R.id.genre);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so MainFramework.setOnbackpress decides all back
        // handling.
        MainFramework.setOnbackpress(getSupportFragmentManager(), this);
    }

}
