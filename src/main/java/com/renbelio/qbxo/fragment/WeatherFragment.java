/*
 * Loads the weather URL from resources into a JavaScript-enabled WebView once the base class has
 * bound the views, and turns the back area into history navigation.
 */
package com.renbelio.qbxo.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renbelio.qbxo.R;
import com.renbelio.qbxo.base.BaseFragment;

/**
 * Weather tab: the weather page in a WebView; the back area steps back in its history.
 */
public class WeatherFragment extends BaseFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.layout_back)
    LinearLayout backLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_weather;
    }

    @Override
    protected void initActionBar() {
        backLayout.setOnClickListener(v -> {
            // On the first page the tap does nothing; it never leaves the tab.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        });
    }

    @Override
    protected void initBizView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Keeps pages opened from links inside this view.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getString(R.string.weather_url));
    }
}
