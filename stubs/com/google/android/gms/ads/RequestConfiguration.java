// Stand-in for Google Mobile Ads' RequestConfiguration (com.google.android.gms.ads): ad services are
// not rebuilt here, so it takes what the app sets and holds nothing.
package com.google.android.gms.ads;

import java.util.List;

/**
 * The builder drops the test device ids, so a built configuration is empty, unlike the real one,
 * which keeps them.
 */
public class RequestConfiguration {

    public static class Builder {

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
