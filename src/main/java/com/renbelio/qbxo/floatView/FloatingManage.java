/*
 * Keeps one floating icon for the whole app in a static instance: attach picks the activity's
 * content frame, add creates the icon there once, and the other calls act on it only while it
 * exists. attach must come before add, since add builds the view from the container. Every method
 * returns this so calls can be chained.
 */
package com.renbelio.qbxo.floatView;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renbelio.qbxo.MyApplication;

/**
 * The one floating view of the app. attach(activity) chooses the screen that add() puts it on.
 */
public class FloatingManage implements IFloatingView {

    private static final FloatingManage INSTANCE = new FloatingManage();

    private FrameLayout container;
    private FloatView floatView;

    public static FloatingManage get() {
        return INSTANCE;
    }

    public FloatingManage attach(Activity activity) {
        container = activity.findViewById(android.R.id.content);
        return this;
    }

    @Override
    public FloatingManage add() {
        // A second add keeps the existing icon where it is, even after attach to another activity;
        // remove first to move it.
        if (floatView == null) {
            floatView = new FloatView(container.getContext());
            container.addView(floatView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return this;
    }

    @Override
    public FloatingManage remove() {
        if (floatView != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
            floatView = null;
        }
        return this;
    }

    @Override
    public FloatingManage visibility() {
        if (floatView != null) {
            // Toggles between shown and gone; an icon set INVISIBLE elsewhere becomes visible.
            floatView.setVisibility(floatView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    @Override
    public FloatingManage icon(int resId) {
        if (floatView != null) {
            floatView.setIconImage(resId);
        }
        return this;
    }

    @Override
    public FloatingManage toast(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        return this;
    }

    @Override
    public FloatView getView() {
        return floatView;
    }
}
