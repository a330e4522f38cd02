/*
 * Puts one wrap-content image, showing the default float icon until changed, inside the draggable
 * root, so the icon gets its drag and click handling.
 */
package com.renbelio.qbxo.floatView;

import android.content.Context;
import android.widget.ImageView;

import com.renbelio.qbxo.R;

/**
 * The floating view: an icon that can be dragged and tapped.
 */
public class FloatView extends FloatRootView {

    private final ImageView icon;

    public FloatView(Context context) {
        super(context);
        icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_float);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIconImage(int resId) {
        icon.setImageResource(resId);
    }
}
