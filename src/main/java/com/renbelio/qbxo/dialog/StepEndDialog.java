/*
 * Shows a full-width, bottom-anchored dialog with an elapsed time and a finish button that closes
 * it. Callers set time with setTime before the view is created. viewCreated reads it once to fill
 * the timer text, so a later setTime does not change what is already shown. newInstance only
 * attaches an empty bundle, so the time is never placed in the arguments.
 */
package com.renbelio.qbxo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbelio.qbxo.R;
import com.renbelio.qbxo.utils.DatePickerUtil;

public class StepEndDialog extends CommonDialog {

    private Context mContext;

    /**
     * Elapsed time in milliseconds. The default of 0 shows a zero timer.
     */
    private long time = 0;

    private TextView tvTime, tvFinish;


    public static StepEndDialog newInstance() {
        StepEndDialog fragment = new StepEndDialog();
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
        return R.layout.dialog_step_end;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        tvTime = view.findViewById(R.id.timer);
        tvFinish = view.findViewById(R.id.tv_finish);

        // time is in milliseconds and only whole seconds are kept, shown as hh:mm:ss. 7500 gives
        // "00:00:07" and 75000 gives "00:01:15".
        tvTime.setText(DatePickerUtil.hoursMinutesSeconds(time / 1000));

        // Finish only dismisses. Unlike the other buttons in this package, it never calls
        // mDialogListener.
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(Context context) {
        this.mContext = context;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
