// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): ad services are not
// rebuilt here; it keeps the configuration and shows no ad.
package com.google.android.gms.ads;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
