/*
 * Opens a single web page named by intent extras, with JavaScript on and a back area that closes
 * the screen.
 */
package com.renbelio.qbxo.activitys.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.qbxo.R;

/**
 * Shows the page at the "url" extra under a title bar that reads the "title" extra.
 */
public class WebViewSecretActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the weather layout, which already holds the title text, back area and mWebView
        // this screen needs.
        setContentView(R.layout.fragment_weather);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.mWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
