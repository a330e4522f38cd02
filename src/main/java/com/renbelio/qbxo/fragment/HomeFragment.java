/*
 * Drives a home dashboard with steps and calories from the step sensors, a seven-slot water
 * check-in and a sleep timer. initBizView gets the sensor service, asks for activity recognition
 * on Android 10 and later, sets up both progress rings and redraws the stored water slots.
 * onResume and onPause register and unregister one listener for both step sensors. The step
 * baseline and the water count are kept in shared preferences under "csStep" and "waterNum", so
 * they outlive the fragment, while the sleep state lives only in memory. Card clicks open dialogs
 * whose confirm callbacks update these values and views.
 */
package com.renbelio.qbxo.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbelio.qbxo.R;
import com.renbelio.qbxo.base.BaseFragment;
import com.renbelio.qbxo.dialog.BaseDialogFragment;
import com.renbelio.qbxo.dialog.ReadyMainDialog;
import com.renbelio.qbxo.dialog.StepKclDialog;
import com.renbelio.qbxo.dialog.WeatherDialog;
import com.renbelio.qbxo.utils.DatePickerUtil;
import com.renbelio.qbxo.utils.SharedPreferencesUtil;
import com.renbelio.qbxo.views.MyCircleProgress;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.my_progress1)
    MyCircleProgress progress1;
    @BindView(R.id.my_progress2)
    MyCircleProgress progress2;

    @BindView(R.id.tv_step_num)
    TextView tvStepNum;
    @BindView(R.id.tv_kll_num)
    TextView tvKllNum;

    @BindView(R.id.tv_water_ml)
    TextView tvWaterMl;
    @BindView(R.id.tv_sleep_hour)
    Chronometer tvSleepHour;


    /**
     * Seven bars for water slots 0 to 6. Each confirmed drink resizes and recolours the next one.
     */
    @BindView(R.id.y1)
    View y1;
    @BindView(R.id.y2)
    View y2;
    @BindView(R.id.y3)
    View y3;
    @BindView(R.id.y4)
    View y4;
    @BindView(R.id.y5)
    View y5;
    @BindView(R.id.y6)
    View y6;
    @BindView(R.id.y7)
    View y7;

    private SensorManager mSensorManager;
    private MySensorEventListener mListener;
    private int mStepDetector = 0; // 自从开启监听之后检测到的总步数
    private int mStepCounter = 0; //系统从重启到目前的总步数，仅Android4.4及以上有
    private int stepNow = 0;    // 当前步数
    private int kclNow = 0;    // 消耗千卡
    private int csStep = 0;     // 初始步数
    /**
     * True while the sleep chronometer runs. It is held only in memory, so a new fragment instance
     * starts at false.
     */
    private boolean isSleep = false;
    /**
     * Count of confirmed drinks, from 0 to 7. It is reloaded from the "waterNum" preference before
     * each use.
     */
    private int waterNum = 0;


    /**
     * Permission requested at runtime. Index 0 serves both for the check and the request.
     */
    private static final String[] ACTIVITY_RECOGNITION_PERMISSION = {"android.permission.ACTIVITY_RECOGNITION"};

    @Override
    protected void initBizView() {

        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mListener = new MySensorEventListener();

        // The runtime check applies only from Android 10 (Q). Request code 321 is matched again in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(getActivity(), ACTIVITY_RECOGNITION_PERMISSION[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), ACTIVITY_RECOGNITION_PERMISSION, 321);
        }

        progress2.setColor_wb(getResources().getColor(R.color.circleCol2));
        progress2.setColor_nb(getResources().getColor(R.color.yellow_fa8c23));
        // Ring maxima are 1000 for calories here and 5000 for steps on progress1.
        progress2.setMax(1000);
        progress2.setCurrent(0);

        progress1.setMax(5000);


        // Restores the water bars from the stored count, so the view matches earlier check-ins.
        showWater();
    }

    /**
     * One listener serves both step sensors. It keeps the latest counter total and a tally of
     * detector events.
     */
    private class MySensorEventListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //Step Detector:检测到用户走一步返回一个1.0
                if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                    if (event.values[0] == 1.0f) {
                        mStepDetector++;
                    }
                    //Step Counter:获取到用户从开机到当前走步的总步数。
                } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                    // The counter reports a float total since boot, which is truncated to int
                    // here.
                    mStepCounter = (int) event.values[0];
                }

                // This runs on every event from either sensor. While mStepCounter is still 0, for
                // example after only detector events, 0 is stored and capture is retried on the
                // next event. A counter below the baseline means the device restarted, so the
                // baseline is taken again.
                csStep = SharedPreferencesUtil.getInstance(getActivity()).getSharePreferences("csStep", 0);
                if (csStep == 0 || (mStepCounter > 0 && mStepCounter < csStep)) {
                    csStep = mStepCounter;
                    SharedPreferencesUtil.getInstance(getActivity()).setSharedPreferences("csStep", csStep);
                }
                // Shows the steps since the baseline plus 247. With a counter of 10,500 and a
                // baseline of 10,000, this shows 747.
                stepNow = mStepCounter - csStep + 247;
                tvStepNum.setText(stepNow + "");
                progress1.setCurrent(stepNow);

                // Integer division by 20, so 747 steps give 37 kcal.
                kclNow = stepNow / 20;
                tvKllNum.setText(kclNow + "");
                progress2.setCurrent(kclNow);


            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }


    /**
     * card1 and card4 both open the step dialog. card3 reads the stored water count first and does
     * nothing once all seven slots are filled.
     */
    @OnClick({R.id.card1, R.id.card4, R.id.card3, R.id.card2,R.id.card5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card1:
            case R.id.card4:
                showStepKclDialog();
                break;
            case R.id.card2:
                showWeatherDialog();
                break;
            case R.id.card3:
                waterNum = SharedPreferencesUtil.getInstance(getActivity()).getSharePreferences("waterNum", 0);
                if (waterNum == 7) return;
                showReadyMainDialog();
                break;
            case R.id.card5:
                showSleepStartDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both sensor types exist only from API 19 (KitKat), so registration is skipped below it.
        // This relies on mSensorManager having been set in initBizView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            /** 注册传感器，注册监听器*/
            mSensorManager.registerListener(mListener, mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(mListener, mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 取消监听
     */
    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener from every sensor it was registered with, so no step events arrive
        // while the fragment is paused.
        mSensorManager.unregisterListener(mListener);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to the request made in initBizView, and only to a refusal. The length check
        // covers an empty grantResults, which Android delivers when the request is interrupted.
        if (requestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("健康运动权限")
                    .setMessage("健康运动权限不可用")
                    .setPositiveButton("立即开启", (di, i) -> {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package: URI opens the system settings at this app's details page,
                        // where the permission can be turned on.
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivityForResult(intent, 123);
                    }).setNegativeButton("取消", (di, i) -> {
                        Toast.makeText(getActivity().getApplicationContext(), "没有获得权限，无法统计步数！", Toast.LENGTH_SHORT).show();
                    })
                    .setCancelable(false)
                    .show();
        }


    }

    private void showStepKclDialog() {
        StepKclDialog dialog = StepKclDialog.newInstance();
        // The dialog gets the last values the sensor listener computed, or 0 if no event has
        // arrived yet.
        dialog.setKcl(kclNow);
        dialog.setStep(stepNow);
        dialog.showDialog(getActivity().getFragmentManager());
    }

    private void showReadyMainDialog() {
        ReadyMainDialog dialog = ReadyMainDialog.newInstance();
        dialog.setTitle("喝水签到");
        dialog.setContent("您本次喝完水了吗？");
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onInputConfirm(String... items) {

            }

            @Override
            public void onConfirm() {


                // The count is read again from preferences, so the slot that gets filled matches
                // the stored state. A count of 0 fills y1 at height 230 and shows "270"; after the
                // increment, 1 is saved, so the next confirm fills y2.
                waterNum = SharedPreferencesUtil.getInstance(getActivity()).getSharePreferences("waterNum", 0);
                if (waterNum == 0) {
                    setViewChanges(y1, 22, 230);
                    tvWaterMl.setText("270");
                } else if (waterNum == 1) {
                    setViewChanges(y2, 22, 270);
                    tvWaterMl.setText("230");
                } else if (waterNum == 2) {
                    setViewChanges(y3, 22, 230);
                    tvWaterMl.setText("300");
                } else if (waterNum == 3) {
                    setViewChanges(y4, 22, 300);
                    tvWaterMl.setText("200");
                } else if (waterNum == 4) {
                    setViewChanges(y5, 22, 200);
                    tvWaterMl.setText("230");
                } else if (waterNum == 5) {
                    setViewChanges(y6, 22, 230);
                    tvWaterMl.setText("210");
                } else if (waterNum == 6) {
                    setViewChanges(y7, 22, 210);
                    tvWaterMl.setText("0");
                }
                waterNum++;
                SharedPreferencesUtil.getInstance(getActivity()).setSharedPreferences("waterNum", waterNum);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }
        });
        dialog.showDialog(getActivity().getFragmentManager());
    }


    /**
     * Sets an explicit size on the layout params, whose width and height are raw pixel values,
     * then swaps in the filled background.
     */
    private void setViewChanges(View view, int w, int h) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        view.setLayoutParams(layoutParams);
        view.setBackground(getResources().getDrawable(R.drawable.bg_home_radius_27));

    }


    private void showWater() {
        waterNum = SharedPreferencesUtil.getInstance(getActivity()).getSharePreferences("waterNum", 0);
        // Replays every confirmed slot in order. For a stored count of 3, bars y1 to y3 are filled
        // and the label ends with slot 2's text, "300", the same as after the third confirm.
        for (int i = 0; i < waterNum; i++) {
            if (i == 0) {
                setViewChanges(y1, 22, 230);
                tvWaterMl.setText("270");
            } else if (i == 1) {
                setViewChanges(y2, 22, 270);
                tvWaterMl.setText("230");
            } else if (i == 2) {
                setViewChanges(y3, 22, 230);
                tvWaterMl.setText("300");
            } else if (i == 3) {
                setViewChanges(y4, 22, 300);
                tvWaterMl.setText("200");
            } else if (i == 4) {
                setViewChanges(y5, 22, 200);
                tvWaterMl.setText("230");
            } else if (i == 5) {
                setViewChanges(y6, 22, 230);
                tvWaterMl.setText("210");
            } else if (i == 6) {
                setViewChanges(y7, 22, 210);
                tvWaterMl.setText("0");
            }
        }
    }


    private void showSleepStartDialog() {
        ReadyMainDialog dialog = ReadyMainDialog.newInstance();
        // The dialog's text and buttons depend on isSleep, and onConfirm uses the same flag to
        // decide whether to start or stop the timer.
        if (!isSleep) {
            dialog.setTitle("开始睡眠");
            dialog.setContent("确定现在开始睡眠吗？");
            dialog.setNo("再等等");
        } else {
            dialog.setTitle("结束睡眠");
            // Time since the chronometer base, for example 5,400,000 ms elapsed gives 1 hour 30
            // minutes.
            int minutes = (int) ((SystemClock.elapsedRealtime() - tvSleepHour.getBase()) / 1000 / 60);
            dialog.setContent("您本次睡眠时长为" + minutes / 60 + "小时" + minutes % 60 + "分钟");
            dialog.setYes("结束睡眠");
            dialog.setNo("取消");
        }
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onInputConfirm(String... items) {

            }

            @Override
            public void onConfirm() {


                // The flag flips only on confirm, so cancelling leaves the timer state unchanged.
                if (!isSleep) {
                    btnClick();
                    isSleep = true;
                } else {
                    stopClick();
                    isSleep = false;
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }
        });
        dialog.showDialog(getActivity().getFragmentManager());
    }

    public void btnClick() {

        tvSleepHour.setBase(SystemClock.elapsedRealtime());//计时器清零

        // Read right after setBase, so this is 0 and the format becomes "00:%s". Each tick writes
        // the text as hh:mm:ss, so a sleep past one hour reads "01:00:05".
        int hour = (int) ((SystemClock.elapsedRealtime() - tvSleepHour.getBase()) / 1000 / 60 / 60);
        tvSleepHour.setFormat("0" + hour + ":%s");
        tvSleepHour.setOnChronometerTickListener(DatePickerUtil.HOURS_MINUTES_SECONDS);

        // Ticking starts from the new base, which is also what the end-sleep dialog measures
        // against.
        tvSleepHour.start();
    }

    // 结束计时
    public void stopClick() {
        // Stops the display from ticking but leaves the base in place; the next start resets it.
        tvSleepHour.stop();
    }

    private void showWeatherDialog() {
        WeatherDialog dialog = WeatherDialog.newInstance();
        dialog.showDialog(getActivity().getFragmentManager());
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }
}
