/*
 * Connects MineFragment to its inflated layout. The constructor looks up tvVersion and the four
 * clickable rows in source, and routes each row's clicks to target.onViewClicked. unbind reverses
 * this. The row views are kept in fields only so unbind can detach their listeners, and unbind may
 * run just once, because a second call throws.
 */
package com.renbelio.qbxo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbelio.qbxo.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null value is how a repeated unbind is detected.
     */
    private MineFragment target;

    private View rlMySuggestReturn;
    private View rlPrivacyPolicy;
    private View rlUserPolicy;

    private View rlCheckUpdate;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, naming the field, if the layout lacks tv_version or that
        // view is not a TextView.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_suggest_return, "method 'onViewClicked'");
        rlMySuggestReturn = view;
        // The debouncing listener filters repeat taps that arrive before the main thread has run
        // again, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
        rlPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_policy, "method 'onViewClicked'");
        rlUserPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onViewClicked'");
        rlCheckUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the steps below so that the guard above trips on any later call.
        this.target = null;

        target.tvVersion = null;

        // Removing each listener drops that listener's reference to the fragment, even if the row
        // view itself outlives the fragment.
        rlMySuggestReturn.setOnClickListener(null);
        rlMySuggestReturn = null;
        rlPrivacyPolicy.setOnClickListener(null);
        rlPrivacyPolicy = null;
        rlUserPolicy.setOnClickListener(null);
        rlUserPolicy = null;
        rlCheckUpdate.setOnClickListener(null);
        rlCheckUpdate = null;
    }
}
