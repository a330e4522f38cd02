package com.renbelio.qbxo.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;

/**
 * Base of the app's dialogs: holds the listener that a dialog's buttons report to.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public interface DialogListener {
        void onInputConfirm(String... items);

        void onConfirm();

        void onCancel();

        void onSendCode();
    }

    protected DialogListener mDialogListener;

    public void setOnDialogListener(DialogListener listener) {
        mDialogListener = listener;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
