package com.renbelio.qbxo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renbelio.qbxo.activitys.main.MainActivity;
import com.renbelio.qbxo.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user who agreed to the policies before, and works its views.
 */
public final class AppTest {

    public static MainActivity start() {
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setSharedPreferences(MainActivity.KEY_AGREED, true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks and lets the main looper run, which also re-enables ButterKnife's debounced clicks. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The dialog of that type that is showing now, or null. */
    public static <T extends Fragment> T dialog(Activity activity, Class<T> type) {
        activity.getFragmentManager().executePendingTransactions();
        idle();
        Fragment shown = activity.getFragmentManager().findFragmentByTag(type.getSimpleName());
        return shown != null && shown.isAdded() ? type.cast(shown) : null;
    }
}
