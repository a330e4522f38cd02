/*
 * Supplies the view and window set-up that layout-based dialogs share: the layout is inflated
 * without a title bar and handed to viewCreated, and the window is sized and placed each time the
 * dialog starts.
 */
package com.renbelio.qbxo.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog made from getLayoutId(); subclasses fill it in viewCreated and may change its size,
 * gravity and whether back or an outside touch closes it.
 */
public abstract class CommonDialog extends BaseDialogFragment {

    public abstract int getLayoutId();

    public abstract void viewCreated(View view, Bundle savedInstanceState);

    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which is why it sits here and not in
        // onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        viewCreated(view, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(isCancelable());
        // Outside touches follow the cancelable flag, so setCancelable(false) in a subclass blocks
        // both back and outside touches.
        getDialog().setCanceledOnTouchOutside(isCancelable());
        Window window = getDialog().getWindow();
        // Sizing waits for onStart because the window is laid out only once the dialog shows.
        window.setLayout(getWidth(), getHeight());
        window.setGravity(getGravity());
    }
}
