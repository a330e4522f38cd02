package com.amap.api.maps;

import android.content.Context;

/**
 * Stand-in for the AMap web-view map SDK, which no registry serves: renders nothing and hands
 * its map to getMapAsyn's listener at once.
 */
public class AMapWrapper {

    private final AMap map = new AMap();

    public AMapWrapper(Context context, IAMapWebView webView) {
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void getMapAsyn(AMap.OnMapReadyListener listener) {
        listener.onMapReady(map);
    }
}
