/*
 * Robolectric tests for the app's smaller parts: the network-speed, loading, permission, agreement
 * and step dialogs, the floating view manager, the path helper and the preferences wrapper. Most
 * tests start MainActivity with the shared AppTest helpers (start, dialog, click, text, idle) and
 * then find the shown dialog fragment by its class. JUnit makes a new instance for each test
 * method, so the calls buffer and the recorder listener that writes to it start empty in every
 * test. Each test then checks the callbacks as one string, in the order they fired.
 */
package com.renbelio.qbxo;

import static com.renbelio.qbxo.AppTest.click;
import static com.renbelio.qbxo.AppTest.dialog;
import static com.renbelio.qbxo.AppTest.idle;
import static com.renbelio.qbxo.AppTest.start;
import static com.renbelio.qbxo.AppTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.renbelio.qbxo.activitys.main.MainActivity;
import com.renbelio.qbxo.dialog.BaseDialogFragment;
import com.renbelio.qbxo.dialog.NetworkSpeedDialog;
import com.renbelio.qbxo.dialog.NewLoadingDialog;
import com.renbelio.qbxo.dialog.PermissionSplashDialog;
import com.renbelio.qbxo.dialog.StepKclDialog;
import com.renbelio.qbxo.dialog.UserProtocolDialog;
import com.renbelio.qbxo.floatView.FloatView;
import com.renbelio.qbxo.floatView.FloatingManage;
import com.renbelio.qbxo.utils.PathUtils;
import com.renbelio.qbxo.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OfferedPartsTest {

    /**
     * Each listener callback appends one word and a trailing space, so "confirm cancel " means
     * onConfirm fired first and onCancel second.
     */
    private final StringBuilder calls = new StringBuilder();
    private final BaseDialogFragment.DialogListener recorder = new BaseDialogFragment.DialogListener() {
        public void onInputConfirm(String... items) { calls.append("input "); }
        public void onConfirm() { calls.append("confirm "); }
        public void onCancel() { calls.append("cancel "); }
        public void onSendCode() { calls.append("code "); }
    };

    /**
     * Shows a fresh dialog with the given listener, which may be null. It returns whatever the
     * dialog helper then finds, so a test reads the fragment that is really attached rather than
     * the instance it created.
     */
    private NetworkSpeedDialog showSpeed(MainActivity activity, BaseDialogFragment.DialogListener listener) {
        NetworkSpeedDialog dialog = NetworkSpeedDialog.newInstance();
        dialog.setOnDialogListener(listener);
        dialog.showDialog(activity.getFragmentManager());
        return dialog(activity, NetworkSpeedDialog.class);
    }

    @Test
    public void networkSpeedDialogClosesThenReports() {
        MainActivity activity = start();
        NetworkSpeedDialog dialog = showSpeed(activity, recorder);
        // The pattern accepts any percentage from 30 to 39, so the number shown may vary between
        // runs and the test still passes.
        assertTrue(text(dialog.getView(), R.id.add_speed).matches("当前网络可提速3[0-9]%"));
        // The fast-speed button must close the dialog and report onConfirm.
        click(dialog.getView(), R.id.tv_fast_speed);
        assertNull(dialog(activity, NetworkSpeedDialog.class));
        // The close area must close the dialog too, but report onCancel. Together with the step
        // above, this gives the buffer "confirm cancel ".
        click(showSpeed(activity, recorder).getView(), R.id.rl_close_layout);
        assertNull(dialog(activity, NetworkSpeedDialog.class));
        assertEquals("confirm cancel ", calls.toString());
        // With no listener set, the confirm button must still close the dialog and must not throw.
        click(showSpeed(activity, null).getView(), R.id.tv_fast_speed);
        assertNull(dialog(activity, NetworkSpeedDialog.class));
    }

    @Test
    public void loadingDialogTurnsAndOnlyBackCancelsIt() {
        NewLoadingDialog loading = new NewLoadingDialog(start());
        loading.show();
        Animation turning = loading.findViewById(R.id.authsdk_iv_loading).getAnimation();
        // An INFINITE repeat count means the loading icon keeps turning for as long as the dialog
        // is shown.
        assertEquals(Animation.INFINITE, turning.getRepeatCount());
        // A touch outside the dialog must not close it. Back is the only way tested to dismiss it.
        assertFalse(shadowOf(loading).isCancelableOnTouchOutside());
        loading.onBackPressed();
        assertFalse(loading.isShowing());
    }

    @Test
    public void permissionSplashExplainsDeviceOrStorage() {
        MainActivity activity = start();
        // The second constructor argument picks the text: 1 gives the device permission label and
        // 2 gives the storage label.
        PermissionSplashDialog device = new PermissionSplashDialog(activity, 1);
        device.show();
        assertEquals("设备权限", ((android.widget.TextView) device.findViewById(R.id.tv_p_name)).getText().toString());
        PermissionSplashDialog storage = new PermissionSplashDialog(activity, 2);
        storage.show();
        assertEquals("存储权限", ((android.widget.TextView) storage.findViewById(R.id.tv_p_name)).getText().toString());
    }

    @Test
    public void dialogBasesApplyCancelableSizeAndGravity() {
        // The activity is built and set up directly. Setup leaves the user agreement dialog
        // showing, and the next line finds it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserProtocolDialog agreement = dialog(activity, UserProtocolDialog.class);
        // Back must leave the agreement dialog open. idle() runs any posted work first, so the
        // check sees the final state.
        agreement.getDialog().onBackPressed();
        idle();
        assertTrue(agreement.getDialog().isShowing());
        // Agreeing closes the protocol dialog so that the card click below can reach the home
        // screen.
        click(agreement.getView(), R.id.tv_agree_into);

        click(activity, R.id.card1);
        // The step dialog's window attributes show what its base class applied: it sits at the
        // bottom of the screen and fills the screen width.
        WindowManager.LayoutParams window = dialog(activity, StepKclDialog.class).getDialog().getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, window.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.width);
    }

    @Test
    public void floatingViewIsAddedDraggedTappedHiddenAndRemoved() {
        MainActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The builder chain attaches to the activity, adds the view and sets its icon. The view
        // must then be a direct child of the activity's content frame.
        FloatingManage manage = FloatingManage.get().attach(activity).add().icon(R.drawable.ic_float);
        FloatView view = manage.getView();
        assertSame(content, view.getParent());
        // A one-element array lets the lambda increment a count that the test can read afterwards.
        int[] moves = {0};
        view.setMoveListener(v -> moves[0]++);
        view.setClickListener(v -> calls.append("tap "));

        float startX = view.getX();
        // Worked drag: down at (100,100), move to (160,130), up. The view must shift exactly 60 px
        // to the right of startX, and the move listener must fire once for the whole gesture.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 160, 130);
        touch(view, MotionEvent.ACTION_UP, 160, 130);
        assertEquals(startX + 60, view.getX(), 0.01);
        assertEquals(1, moves[0]);
        // A down and an up at the same point, with no move between them, counts as a tap. It
        // reaches the click listener and does not move the view.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_UP, 50, 50);
        assertEquals("tap ", calls.toString());

        // Each call to visibility() flips the state: the first makes the view GONE and the second
        // makes it VISIBLE again.
        assertEquals(View.GONE, manage.visibility().getView().getVisibility());
        assertEquals(View.VISIBLE, manage.visibility().getView().getVisibility());
        manage.toast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // remove() must clear the manager's view and also detach the view from the content frame.
        assertNull(manage.remove().getView());
        assertNull(view.getParent());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both "now", and the meta state is 0. The view receives the
        // event directly, without going through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void pathsAreFoldersUnderExternalFilesOrCache() {
        Context app = RuntimeEnvironment.getApplication();
        // With external storage mounted, the apk folder must be under the app's external files
        // dir, end with a slash, and already exist as a directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String apk = PathUtils.getApkPath(app);
        assertTrue(apk.startsWith(app.getExternalFilesDir(null).getPath()));
        assertTrue(apk.endsWith("/apk/") && new File(apk).isDirectory());
        // Once storage reports removed, the crop folder must fall back to the internal cache dir,
        // and it is created the same way.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        String crop = PathUtils.getCropPath(app);
        assertTrue(crop.startsWith(app.getCacheDir().getPath()));
        assertTrue(crop.endsWith("/crop/") && new File(crop).isDirectory());
    }

    @Test
    public void preferencesRoundTripAndIgnoreANullKey() {
        // Each value type goes through its own setter and getter overload. Long values use a
        // separate pair of methods, and 1L << 40 is a value too large for an int.
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setSharedPreferences("name", "计步");
        prefs.setSharedPreferences("on", true);
        prefs.setSharedPreferences("count", 7);
        prefs.setSharedPreferencesLong("time", 1L << 40);
        assertEquals("计步", prefs.getSharePreferences("name", "x"));
        assertTrue(prefs.getSharePreferences("on"));
        assertEquals(7, prefs.getSharePreferences("count", 0));
        assertEquals(1L << 40, prefs.getSharePreferencesLong("time", 0));
        // A missing key gives null from getStringValues, but the default value from the getter
        // that takes a default.
        assertNull(prefs.getStringValues("missing"));
        assertEquals("x", prefs.getSharePreferences("missing", "x"));

        // A null key must not throw. Writing with it stores nothing, so each typed read with a
        // null key returns its own default.
        prefs.setSharedPreferences(null, 3);
        assertEquals(5, prefs.getSharePreferences(null, 5));
        assertEquals("d", prefs.getSharePreferences(null, "d"));
        assertEquals(-1, prefs.getSharePreferencesLong(null, -1));
    }
}
