// Stand-in for Fast Android Networking's AndroidNetworking (com.androidnetworking), which no
// registry here serves: real HTTP requests off the main thread, results on the main looper.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    /**
     * Empty here; the library sets up its HTTP client in initialize.
     */
    public static void initialize(Context context) {
    }

    public static ANRequest get(String url) {
        return new ANRequest(url, null, null);
    }

    public static ANRequest download(String url, String dirPath, String fileName) {
        return new ANRequest(url, dirPath, fileName);
    }
}
