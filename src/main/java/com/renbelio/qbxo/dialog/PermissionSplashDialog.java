/*
 * Shows a full-screen, half-transparent overlay that explains what one permission is used for. The
 * constructor stores type. onCreate sets the layout, makes the window fill the screen from the
 * top, and writes the permission name and purpose. Type 1 selects the device permission text, and
 * any other value selects the storage permission text.
 */
package com.renbelio.qbxo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.renbelio.qbxo.R;

public class PermissionSplashDialog extends Dialog {
    private Context mContext;
    private TextView tvPName;
    private TextView tvPContent;
    /**
     * Overwritten by the constructor and read only in onCreate, so it has to be set before the
     * dialog is first shown.
     */
    private int type = 1;

    public PermissionSplashDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_splash);
        Window dialogWindow = getWindow();
        // Half-transparent black backdrop. The window is MATCH_PARENT both ways, so it fills the
        // screen from the top.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tvPName = findViewById(R.id.tv_p_name);
        tvPContent = findViewById(R.id.tv_p_content);
        // Only the exact value 1 picks the device text. 0, 2 or a negative value all fall through
        // to the storage text.
        if (type == 1) {
            tvPName.setText("设备权限");
            tvPContent.setText("用于识别设备，进行设备安全保障等功能");
        } else {
            tvPName.setText("存储权限");
            tvPContent.setText("用于缓存图片，存储相关必要信息");
        }
    }
}
