/*
 * Assigns WeatherFragment's web view, title bar and back-button layout from the inflated source,
 * and unbind clears them again. Each lookup throws if the id is absent or the view has another
 * type, and unbind throws when the bindings are already cleared.
 */
package com.renbelio.qbxo.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbelio.qbxo.R;

public class WeatherFragment_ViewBinding implements Unbinder {
    private WeatherFragment target;

    public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        // The id layout_back feeds the field backLayout, so a rename on either side must keep this
        // pairing.
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'backLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WeatherFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields stops the fragment from holding the old view tree, including the
        // WebView, once its view is gone.
        target.mWebView = null;
        target.titleLayout = null;
        target.backLayout = null;
    }
}
