package com.renbelio.qbxo.config;

import com.amap.api.maps.IAMapWebView;
import com.renbelio.qbxo.views.MapWebView;

/**
 * Hands the layout's MapWebView to the map SDK as its web view.
 */
public class MAWebViewWrapper implements IAMapWebView {

    private final MapWebView webView;

    public MAWebViewWrapper(MapWebView webView) {
        this.webView = webView;
    }
}
