/*
 * Shows the dialog_weather layout as a full-width, cancelable dialog anchored at the bottom.
 * newInstance attaches an empty bundle, and viewCreated binds nothing, so the dialog shows the
 * layout exactly as inflated, with no data or click handling added here.
 */
package com.renbelio.qbxo.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.renbelio.qbxo.R;

public class WeatherDialog extends CommonDialog{

    public static WeatherDialog newInstance() {
        WeatherDialog fragment = new WeatherDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_weather;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Left empty, so no views are looked up and no listeners are set.
     */
    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {

    }
}
