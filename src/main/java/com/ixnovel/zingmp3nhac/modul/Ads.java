/*
 * Adds a MAX banner ad view to a container and starts loading it, using the ad unit id from the
 * string resource bannerlovin.
 */
package com.ixnovel.zingmp3nhac.modul;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.ixnovel.zingmp3nhac.R;

public class Ads {

    public static void showBannerMax(Activity activity, FrameLayout banner) {
        MaxAdView adView = new MaxAdView(activity.getString(R.string.bannerlovin), activity);
        banner.addView(adView);
        adView.loadAd();
    }
}
