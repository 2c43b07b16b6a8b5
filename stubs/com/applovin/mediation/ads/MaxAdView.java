// Stand-in for AppLovin MAX's banner view (com.applovin.mediation.ads): ad services are not rebuilt
// here, so it loads nothing and shows no ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    /**
     * The ad unit id is ignored here.
     */
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void loadAd() {
    }
}
