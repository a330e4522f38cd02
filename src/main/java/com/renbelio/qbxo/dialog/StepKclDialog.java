/*
 * Shows a full-width, bottom-anchored dialog with a step count, a kcl value and today's date.
 * setStep and setKcl have to be called before the view is created, because viewCreated copies both
 * values into their text views once. The date comes from the clock at that same moment, formatted
 * as yyyy-MM-dd.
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

public class StepKclDialog extends CommonDialog {

    private Context mContext;

    private int step = 0;
    private int kcl = 0;

    private TextView tvStep, tvDate, tvKcl;


    public static StepKclDialog newInstance() {
        StepKclDialog fragment = new StepKclDialog();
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
        return R.layout.dialog_stup_kcl;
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
        tvStep = view.findViewById(R.id.dialog_step);
        tvDate = view.findViewById(R.id.dialog_date);
        tvKcl = view.findViewById(R.id.dialog_kcl);

        // Appending "" turns the int into its decimal text, so 1234 shows as "1234". Passing the
        // int alone would pick the setText overload that expects a string resource id.
        tvStep.setText(step + "");
        tvKcl.setText(kcl + "");

        // The date is today's date at view creation, not a value stored on the dialog, so it
        // cannot be set from outside.
        tvDate.setText(DatePickerUtil.stampToWantDate(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    public void setData(Context context) {
        this.mContext = context;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getKcl() {
        return kcl;
    }

    public void setKcl(int kcl) {
        this.kcl = kcl;
    }
}
