/*
 * Robolectric tests for the step tab's run timer and map. passSeconds moves the main looper's
 * clock forward, so timers and posted work run without real waiting. The first test moves between
 * the map view and the step view with start, pause, map and stop, then checks the time shown in
 * the end dialog. The second test grants location, sends fake fixes through the shadow
 * LocationManager, and checks that the map's location follows them until the fragment deactivates.
 */
package com.renbelio.qbxo.fragment;

import static com.renbelio.qbxo.AppTest.click;
import static com.renbelio.qbxo.AppTest.dialog;
import static com.renbelio.qbxo.AppTest.idle;
import static com.renbelio.qbxo.AppTest.start;
import static com.renbelio.qbxo.AppTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import com.amap.api.maps.AMap;
import com.renbelio.qbxo.R;
import com.renbelio.qbxo.activitys.main.MainActivity;
import com.renbelio.qbxo.dialog.StepEndDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StepGoFragmentTest {

    /**
     * The two location permissions are used both for the grant and for the simulated permission
     * result.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static void passSeconds(MainActivity activity, int seconds) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void runTimerPausesResumesAndEndsWithItsTime() {
        MainActivity activity = start();
        click(activity, R.id.tab_step);
        // Before a run, the map is shown, the step panel is hidden, and the button reads 开始.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_step).getVisibility());
        assertEquals("开始", text(activity, R.id.btn_start));

        click(activity, R.id.btn_start);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_step).getVisibility());
        // Worked time: 20 s running, then 10 s paused, then 5 s on the map view while running.
        // Paused time is not counted but map time is, so the end dialog shows 00:00:25.
        passSeconds(activity, 20);
        click(activity, R.id.btn_pause);
        assertEquals("继续", text(activity, R.id.tv_pause));
        passSeconds(activity, 10);
        click(activity, R.id.btn_pause);
        assertEquals("暂停", text(activity, R.id.tv_pause));
        click(activity, R.id.img_map);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_layout).getVisibility());
        // While a run is going, the map view's start button is labelled 返回 and takes the user back
        // to the step panel.
        assertEquals("返回", text(activity, R.id.btn_start));
        passSeconds(activity, 5);
        click(activity, R.id.btn_start);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_step).getVisibility());

        click(activity, R.id.btn_stop);
        // Stopping resets both buttons to their starting labels before the end dialog shows the
        // time.
        assertEquals("开始", text(activity, R.id.btn_start));
        assertEquals("暂停", text(activity, R.id.tv_pause));
        StepEndDialog end = dialog(activity, StepEndDialog.class);
        assertEquals("00:00:25", text(end.getView(), R.id.timer));
        click(end.getView(), R.id.tv_finish);
        assertNull(dialog(activity, StepEndDialog.class));

        // Stopped while paused, past a minute.
        click(activity, R.id.btn_start);
        // The second run runs for 80 s and is then paused for 10 s before the stop. The paused
        // tail is not counted, so the dialog shows 00:01:20.
        passSeconds(activity, 80);
        click(activity, R.id.btn_pause);
        passSeconds(activity, 10);
        click(activity, R.id.btn_stop);
        assertEquals("00:01:20", text(dialog(activity, StepEndDialog.class).getView(), R.id.timer));
    }

    @Test
    public void mapShowsMyLocationOnceLocationIsGranted() {
        Context app = RuntimeEnvironment.getApplication();
        // Activity recognition granted earlier, so the location request is the only one pending.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        MainActivity activity = start();
        click(activity, R.id.tab_step);
        StepGoFragment fragment = (StepGoFragment) activity.getSupportFragmentManager().findFragmentByTag("tab1");
        // The fragment's listener is the AMap itself. Its zoom is 14, and it has no location
        // before the location permission is granted.
        AMap map = (AMap) fragment.mListener;
        assertEquals(14f, map.getZoom(), 0f);
        assertNull(map.getMyLocation());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The location request is the most recent one, and its own request code is passed back
        // with both permissions granted.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.simulateLocation(fix(30.5, 114.3));
        idle();
        assertEquals(30.5, map.getMyLocation().getLatitude(), 0);
        // The clock moves 3 seconds between fixes, so the second fix is newer than the first. The
        // map's longitude must follow it to 114.4.
        passSeconds(activity, 3);
        locations.simulateLocation(fix(30.6, 114.4));
        idle();
        assertEquals(114.4, map.getMyLocation().getLongitude(), 0);

        // After deactivate, a new fix must not change the map, which stays at 114.4. The location
        // client field is cleared to null.
        fragment.deactivate();
        passSeconds(activity, 3);
        locations.simulateLocation(fix(30.5, 114.3));
        idle();
        assertEquals(114.4, map.getMyLocation().getLongitude(), 0);
        assertNull(fragment.mlocationClient);
    }

    /**
     * Builds a GPS fix with its wall-clock time and elapsed-realtime set to now. These are the
     * fields Location.isComplete checks.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
