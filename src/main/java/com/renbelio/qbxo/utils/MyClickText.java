/*
 * Styles a clickable stretch of text and routes taps by the integer type: 1 and 2 open
 * WebViewSecretActivity on a bundled asset page, with the page title passed in the "title" extra,
 * and 3 calls connectServiceDialog. The context given at construction is the one used to start the
 * activity.
 */
package com.renbelio.qbxo.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renbelio.qbxo.activitys.web.WebViewSecretActivity;

public class MyClickText extends ClickableSpan {

    private Context mContext;
    private int type; //1是注册协议，2隐私政策，3客服帮助

    public MyClickText(Context context, int type) {
        mContext = context;
        this.type = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Applies the default link styling first, then overrides the color and turns off the
        // underline, so the span shows as colored plain text.
        super.updateDrawState(ds);
        //设置文字颜色
        ds.setColor(Color.parseColor("#FEDA37"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (type == 1) {
            Intent intent = new Intent(mContext, WebViewSecretActivity.class);
            intent.putExtra("url", "file:///android_asset/index2.html");
            intent.putExtra("title", "注册协议");
            mContext.startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(mContext, WebViewSecretActivity.class);
            intent.putExtra("url", "file:///android_asset/index.html");
            intent.putExtra("title", "隐私政策");
            mContext.startActivity(intent);
        } else if (type == 3) {
            connectServiceDialog();
        }
    }

    private void connectServiceDialog() {
    }
}
