// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): ad services are not
// rebuilt here; it takes the configuration and shows no ad.
package com.google.android.gms.ads;

/**
 * Ignores the configuration it is given, unlike the real MobileAds, which applies it to later ad
 * requests.
 */
public class MobileAds {

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
