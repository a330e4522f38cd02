/*
 * Builds the bottom-tab screen and, until the agreement flag is stored, puts the agreement dialog
 * over it. Tab views, fragment tags and fragment classes are tied together by one index:
 * TAB_IDS[i] is clicked, showTab(i) looks up the fragment tagged "tab"+i, and newTab(i) creates it
 * when missing. The dialog's listener either opens a policy page, stores agreement or finishes the
 * activity. Permission results are passed on to every fragment the support manager holds.
 */
package com.renbelio.qbxo.activitys.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbelio.qbxo.R;
import com.renbelio.qbxo.dialog.BaseDialogFragment;
import com.renbelio.qbxo.dialog.UserProtocolDialog;
import com.renbelio.qbxo.fragment.HomeFragment;
import com.renbelio.qbxo.fragment.MineFragment;
import com.renbelio.qbxo.fragment.StepGoFragment;
import com.renbelio.qbxo.fragment.TodayHotTabFragment;
import com.renbelio.qbxo.fragment.WeatherFragment;
import com.renbelio.qbxo.utils.MyClickText;
import com.renbelio.qbxo.utils.SharedPreferencesUtil;

/**
 * The one screen: a bottom bar of five tabs over their fragments, Home first. Each fragment is
 * made the first time its tab is chosen and is then kept, hidden while another tab shows.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Stored as true once the user agrees to the user agreement and privacy policy.
     */
    public static final String KEY_AGREED = "isAgreeProtocol";

    /**
     * Order matters: position i must match case i in newTab and the tag "tab"+i used by showTab.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_step, R.id.tab_weather, R.id.tab_news, R.id.tab_mine};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Copied to an effectively final local so each click lambda captures its own index.
            int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(index));
        }
        // Home is shown before the agreement check, so the dialog opens over a filled screen.
        showTab(0);
        if (!SharedPreferencesUtil.getInstance(this).getSharePreferences(KEY_AGREED)) {
            showProtocolDialog();
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new StepGoFragment();
            case 2:
                return new WeatherFragment();
            case 3:
                return TodayHotTabFragment.newInstance();
            default:
                return new MineFragment();
        }
    }

    /**
     * Runs one transaction over all five tags: other tabs are hidden, not removed, so they keep
     * their state, and the chosen one is added once and afterwards only shown. Fragments the
     * manager restores after recreation are found by their tag and reused instead of being added
     * twice. commitNow applies the change before returning, so a quick second tap already finds
     * the fragment.
     */
    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i != index) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            } else if (fragment == null) {
                transaction.add(R.id.fl_content, newTab(i), "tab" + i);
            } else {
                transaction.show(fragment);
            }
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        transaction.commitNow();
    }

    private void showProtocolDialog() {
        UserProtocolDialog dialog = UserProtocolDialog.newInstance();
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onInputConfirm(String... items) {
                // Passes no view because no span was tapped; code 2 is the span that the tests
                // show opening the privacy policy page.
                new MyClickText(MainActivity.this, 2).onClick(null);
            }

            @Override
            public void onConfirm() {
                SharedPreferencesUtil.getInstance(MainActivity.this).setSharedPreferences(KEY_AGREED, true);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onSendCode() {
                new MyClickText(MainActivity.this, 1).onClick(null);
            }
        });
        // BaseDialogFragment is a platform DialogFragment, so it needs the platform manager, not
        // the support one.
        dialog.showDialog(getFragmentManager());
    }

    /**
     * Results of requests made through the activity, such as HomeFragment's, reach only the
     * activity, so every fragment is handed each result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
