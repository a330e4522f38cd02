/*
 * Shows a title-less, undimmed dialog with a transparent background and a spinning loading image.
 * onCreate configures the window, sets the layout and keeps the image view. onStart then starts
 * the animation each time the dialog is shown, using the context given to the constructor. Back
 * cancels it, but touches outside do not.
 */
package com.renbelio.qbxo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renbelio.qbxo.R;

public class NewLoadingDialog extends Dialog {

    Context mContext;
    private ImageView icLoading;

    public NewLoadingDialog(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or Android throws, which is why it
        // comes first here.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
        setContentView(R.layout.dialog_loading);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        icLoading = findViewById(R.id.authsdk_iv_loading);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // icLoading is set in onCreate, which Dialog runs before its first onStart, so the lookup
        // is already done when the animation starts.
        icLoading.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_loading));
    }
}
