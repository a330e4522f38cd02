/*
 * Shows a dialog with a randomly chosen network speed-up percentage and two buttons that report
 * back through the inherited mDialogListener. newInstance creates it with an empty argument
 * bundle. viewCreated looks up the views, sets the percentage text and wires both clicks. Each
 * button dismisses first and then calls the listener: the speed button calls onConfirm and the
 * close area calls onCancel.
 */
package com.renbelio.qbxo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renbelio.qbxo.R;

import java.util.Random;

public class NetworkSpeedDialog extends CommonDialog {

    private Context mContext;
    private View mIvClose;
    private TextView mDialogConfirm;
    private TextView mAddSpeed;
    private String mTitle, mContent, mConfirmText, mCancelText;

    public static NetworkSpeedDialog newInstance() {
        NetworkSpeedDialog fragment = new NetworkSpeedDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_network_speed_layout;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        mIvClose = view.findViewById(R.id.rl_close_layout);
        mDialogConfirm = view.findViewById(R.id.tv_fast_speed);
        mAddSpeed = view.findViewById(R.id.add_speed);

        // nextInt(10) returns 0 to 9, so s always falls between 30 and 39. A draw of 4 gives s =
        // 34 and the text "当前网络可提速34%". A new value is drawn each time the view is created.
        int s = 30 + new Random().nextInt(10);
        mAddSpeed.setText("当前网络可提速"+ s + "%");
        //确定按钮
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, and the null check means that without a
                // listener the button only closes the dialog.
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        //右上角关闭按钮
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onCancel();
                }
            }
        });

    }

    public void setData(Context context) {
        this.mContext = context;
    }
}
