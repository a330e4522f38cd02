package com.renbelio.qbxo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that the web edition of the map draws in.
 */
public class MapWebView extends WebView {

    public MapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
