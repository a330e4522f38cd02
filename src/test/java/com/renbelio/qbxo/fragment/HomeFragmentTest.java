/*
 * Robolectric tests for the home screen cards and the step counting behind them. startCounting
 * registers fake step counter and step detector sensors, starts MainActivity, and sends each
 * reading to the registered listeners, so the home fragment sees them as real counter events.
 * Preferences carry state across activity starts in the same test: the step baseline under
 * "csStep" and the water count under "waterNum". Later starts are therefore checked against
 * earlier ones. Other tests drive the water, sleep and weather cards through their dialogs, and
 * the denied-permission path through the alert and the settings intent.
 */
package com.renbelio.qbxo.fragment;

import static com.renbelio.qbxo.AppTest.click;
import static com.renbelio.qbxo.AppTest.dialog;
import static com.renbelio.qbxo.AppTest.idle;
import static com.renbelio.qbxo.AppTest.start;
import static com.renbelio.qbxo.AppTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.renbelio.qbxo.R;
import com.renbelio.qbxo.activitys.main.MainActivity;
import com.renbelio.qbxo.dialog.ReadyMainDialog;
import com.renbelio.qbxo.dialog.StepKclDialog;
import com.renbelio.qbxo.dialog.WeatherDialog;
import com.renbelio.qbxo.utils.DatePickerUtil;
import com.renbelio.qbxo.utils.SharedPreferencesUtil;
import com.renbelio.qbxo.views.MyCircleProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private MainActivity startCounting(float... readings) {
        // Both sensors must be added before start(), so that the fragment finds them when it
        // registers its listeners.
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        sensors.addSensor(counter);
        MainActivity activity = start();
        for (float reading : readings) {
            // Every reading goes only to the counter sensor and uses the same timestamp. The test
            // controls each value exactly.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(counter).setValues(new float[]{reading}).setTimestamp(1).build());
        }
        return activity;
    }

    @Test
    public void stepCounterReadingsShowStepsAndCaloriesOnBothRings() {
        // The first reading sets the baseline: 5000 is stored as csStep, and the screen shows 247
        // steps and 12 calories.
        MainActivity activity = startCounting(5000);
        assertEquals("247", text(activity, R.id.tv_step_num));
        assertEquals("12", text(activity, R.id.tv_kll_num));
        assertEquals(5000, SharedPreferencesUtil.getInstance(app).getSharePreferences("csStep", 0));

        // Each new activity reads the stored baseline. 5400 is 400 steps past 5000, so the
        // expected values become 647 steps and 32 calories. 400 more steps adds 20 calories.
        startCounting(5200);
        MainActivity later = startCounting(5400);
        assertEquals("647", text(later, R.id.tv_step_num));
        assertEquals("32", text(later, R.id.tv_kll_num));
        // Both rings must show the same numbers as the text views.
        assertEquals(647, ((MyCircleProgress) later.findViewById(R.id.my_progress1)).getCurrent());
        assertEquals(32, ((MyCircleProgress) later.findViewById(R.id.my_progress2)).getCurrent());

        // After a reboot the counter starts again below the baseline.
        assertEquals("247", text(startCounting(30), R.id.tv_step_num));
    }

    @Test
    public void stepAndCalorieCardsOpenTheDayDialog() {
        // Readings of 100 and then 500 give the same 647 steps and 32 calories as the earlier
        // test. Both the step card and the calorie card must open the same day dialog with today's
        // date.
        MainActivity activity = startCounting(100, 500);
        for (int card : new int[]{R.id.card1, R.id.card4}) {
            click(activity, card);
            StepKclDialog dialog = dialog(activity, StepKclDialog.class);
            assertEquals("647", text(dialog.getView(), R.id.dialog_step));
            assertEquals("32", text(dialog.getView(), R.id.dialog_kcl));
            assertEquals(DatePickerUtil.stampToWantDate(System.currentTimeMillis(), "yyyy-MM-dd"),
                    text(dialog.getView(), R.id.dialog_date));
            dialog.dismiss();
        }
    }

    @Test
    public void weatherCardOpensTheWeatherSheet() {
        MainActivity activity = start();
        click(activity, R.id.card2);
        // The weather dialog's root view is a TextView, so its text is read directly.
        assertEquals("天气", ((android.widget.TextView) dialog(activity, WeatherDialog.class).getView()).getText());
    }

    @Test
    public void waterCheckInFillsTheNextBarAndIsRestoredOnRestart() {
        MainActivity activity = start();
        click(activity, R.id.card3);
        ReadyMainDialog dialog = dialog(activity, ReadyMainDialog.class);
        assertEquals("喝水签到", text(dialog.getView(), R.id.tv_title));
        assertEquals("您本次喝完水了吗？", text(dialog.getView(), R.id.tv_content));
        // Confirming closes the dialog, fills the first bar to height 230, sets the text to 270
        // and stores a count of 1 in waterNum.
        click(dialog.getView(), R.id.tv_yes);
        assertNull(dialog(activity, ReadyMainDialog.class));
        assertEquals(230, activity.findViewById(R.id.y1).getLayoutParams().height);
        assertEquals("270", text(activity, R.id.tv_water_ml));
        assertEquals(1, SharedPreferencesUtil.getInstance(app).getSharePreferences("waterNum", 0));

        click(activity, R.id.card3);
        click(dialog(activity, ReadyMainDialog.class).getView(), R.id.tv_yes);
        // After a second check-in, a fresh activity rebuilds the bars from the stored count. The
        // second bar is now filled, and the label shows 230.
        MainActivity restarted = start();
        assertEquals(270, restarted.findViewById(R.id.y2).getLayoutParams().height);
        assertEquals(22, restarted.findViewById(R.id.y2).getLayoutParams().width);
        assertEquals("230", text(restarted, R.id.tv_water_ml));
    }

    @Test
    public void waterCardOpensNothingOnceAllSevenBarsAreFull() {
        // A stored count of 7 means that all seven bars are already full. The label shows 0, and
        // the card opens no dialog.
        SharedPreferencesUtil.getInstance(app).setSharedPreferences("waterNum", 7);
        MainActivity activity = start();
        assertEquals("0", text(activity, R.id.tv_water_ml));
        click(activity, R.id.card3);
        assertNull(dialog(activity, ReadyMainDialog.class));
    }

    @Test
    public void sleepCardStartsAndStopsTheSleepTimer() {
        MainActivity activity = start();
        // Robolectric never reports the window as shown, and a Chronometer only ticks in one.
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        click(activity, R.id.card5);
        ReadyMainDialog dialog = dialog(activity, ReadyMainDialog.class);
        assertEquals("开始睡眠", text(dialog.getView(), R.id.tv_title));
        assertEquals("确定现在开始睡眠吗？", text(dialog.getView(), R.id.tv_content));
        assertEquals("再等等", text(dialog.getView(), R.id.tv_no));
        click(dialog.getView(), R.id.tv_yes);
        // Moving the main looper 125 seconds past the start makes the chronometer show two minutes
        // and a few seconds, so only the "00:02:0" prefix is fixed.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(125));
        assertTrue(text(activity, R.id.tv_sleep_hour).startsWith("00:02:0"));

        click(activity, R.id.card5);
        dialog = dialog(activity, ReadyMainDialog.class);
        assertEquals("结束睡眠", text(dialog.getView(), R.id.tv_title));
        // 125 seconds is shown in the stop dialog as 0 hours 2 minutes. The seconds are dropped.
        assertEquals("您本次睡眠时长为0小时2分钟", text(dialog.getView(), R.id.tv_content));
        click(dialog.getView(), R.id.tv_yes);
        String stopped = text(activity, R.id.tv_sleep_hour);
        // After the stop is confirmed, 60 more seconds must leave the text unchanged, which proves
        // the timer has stopped.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(stopped, text(activity, R.id.tv_sleep_hour));
    }

    @Test
    public void deniedActivityRecognitionOffersTheSettingsPage() {
        MainActivity activity = start();
        // Start-up asks for activity recognition with request code 321. The test answers with that
        // same code.
        assertEquals(321, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permission = {Manifest.permission.ACTIVITY_RECOGNITION};
        activity.onRequestPermissionsResult(321, permission, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // Earlier activity starts are cleared, so the next started intent is the one sent by the
        // dialog's button.
        shadowOf(activity).clearNextStartedActivities();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The positive button opens the app details settings for this package.
        assertEquals("package:com.renbelio.qbxo", settings.getDataString());

        // A second denial shows the alert again. Its negative button, labelled 取消, closes the
        // alert and shows a toast saying that steps cannot be counted.
        activity.onRequestPermissionsResult(321, permission, new int[]{PackageManager.PERMISSION_DENIED});
        Button cancel = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        idle();
        assertEquals("没有获得权限，无法统计步数！", ShadowToast.getTextOfLatestToast());
    }
}
