/*
 * Robolectric test that checks the app's entry point and the bottom tab bar. It confirms that the
 * launcher intent resolves to MainActivity and that the application object is the singleton. It
 * then clicks each tab in turn and checks which one fragment is visible and that the clicked tab
 * is marked selected.
 */
package com.renbelio.qbxo.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renbelio.qbxo.MyApplication;
import com.renbelio.qbxo.R;
import com.renbelio.qbxo.fragment.HomeFragment;
import com.renbelio.qbxo.fragment.MineFragment;
import com.renbelio.qbxo.fragment.StepGoFragment;
import com.renbelio.qbxo.fragment.TodayHotTabFragment;
import com.renbelio.qbxo.fragment.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityAndEachTabShowsItsFragment() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        // The launch intent comes from the package manager, so this checks the manifest's launcher
        // entry and not only the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(visibleFragment(activity) instanceof HomeFragment);

        // The tabs array and the expected array are matched by index. Ending on tab_home checks
        // that going back to the first tab shows HomeFragment again after the other fragments were
        // shown.
        int[] tabs = {R.id.tab_step, R.id.tab_weather, R.id.tab_news, R.id.tab_mine, R.id.tab_home};
        Class<?>[] expected = {StepGoFragment.class, WeatherFragment.class, TodayHotTabFragment.class,
                MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertTrue(expected[i].isInstance(visibleFragment(activity)));
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }
    }

    /**
     * Returns the one visible fragment, or null if none is visible. If a second visible fragment
     * is found, the test fails, which proves that switching tabs hides the previous fragment.
     */
    private static Fragment visibleFragment(MainActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
