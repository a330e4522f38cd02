/*
 * Shows a full-screen dialog with a user agreement link, a privacy policy link, and agree and
 * not-agree buttons. Each of the four views forwards its click to a different method of the
 * inherited mDialogListener. None of the handlers calls dismiss, so every outcome, including
 * closing the dialog, is left to the listener. isCancelable returns false here, where the other
 * dialogs in this package return true.
 */
package com.renbelio.qbxo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbelio.qbxo.R;

public class UserProtocolDialog extends CommonDialog {

    private Context mContext;

    private TextView tvUserProtocol;
    private TextView tvPrivacyProtocol;
    private TextView tvAgreeInto;
    private TextView tvNotAgree;

    public static UserProtocolDialog newInstance() {
        UserProtocolDialog fragment = new UserProtocolDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_new_layout;
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        tvUserProtocol = view.findViewById(R.id.tv_user_protocol);
        tvPrivacyProtocol = view.findViewById(R.id.tv_privacy_protocol);
        tvAgreeInto = view.findViewById(R.id.tv_agree_into);
        tvNotAgree = view.findViewById(R.id.tv_not_agree);

        // The user agreement link reports through onSendCode and the privacy link through
        // onInputConfirm. A listener that leaves those two methods empty makes the links do
        // nothing.
        tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, each of the four views ignores clicks and the dialog stays
                // as it is.
                if (mDialogListener != null) {
                    mDialogListener.onSendCode();
                }
            }
        });

        tvPrivacyProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogListener != null) {
                    mDialogListener.onInputConfirm();
                }
            }
        });

        // Agreeing maps to onConfirm and declining to onCancel. Neither handler closes the dialog
        // itself, which differs from the dialogs that dismiss before calling the listener.
        tvAgreeInto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });

        tvNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
