/*
 * Fills a title, content and two buttons from fields set before showing, and sends the button taps
 * to the listener held by BaseDialogFragment.
 */
package com.renbelio.qbxo.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renbelio.qbxo.R;

/**
 * Asks a yes or no question. Yes reports onConfirm and leaves closing to the listener; no closes
 * the dialog and reports onCancel.
 */
public class ReadyMainDialog extends CommonDialog {

    private String mTitle, mContent;
    /**
     * These labels stay unless setYes or setNo runs before the view is made.
     */
    private String mYes = "确定", mNo = "取消";

    public static ReadyMainDialog newInstance() {
        ReadyMainDialog fragment = new ReadyMainDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ready_main;
    }

    /**
     * Reads the fields once when the view is built, so the setters below take effect only if
     * called before the dialog is shown.
     */
    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) view.findViewById(R.id.tv_content)).setText(mContent);
        TextView yes = view.findViewById(R.id.tv_yes);
        TextView no = view.findViewById(R.id.tv_no);
        yes.setText(mYes);
        no.setText(mNo);
        // No dismiss here: a listener that wants the dialog gone must close it in onConfirm, and
        // with no listener the tap does nothing.
        yes.setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onConfirm();
            }
        });
        no.setOnClickListener(v -> {
            // Closes first, so onCancel runs with the dialog already going away.
            dismiss();
            if (mDialogListener != null) {
                mDialogListener.onCancel();
            }
        });
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setYes(String yes) {
        mYes = yes;
    }

    public void setNo(String no) {
        mNo = no;
    }
}
