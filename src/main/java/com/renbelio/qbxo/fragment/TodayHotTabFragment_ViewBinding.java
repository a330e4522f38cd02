/*
 * Looks up TodayHotTabFragment's tab strip and pager in source and writes them into its fields;
 * unbind sets them back to null. A missing or mistyped view makes the constructor throw an error
 * naming the field.
 */
package com.renbelio.qbxo.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.renbelio.qbxo.R;

public class TodayHotTabFragment_ViewBinding implements Unbinder {
    private TodayHotTabFragment target;

    public TodayHotTabFragment_ViewBinding(TodayHotTabFragment target, View source) {
        this.target = target;

        target.tb_mine = Utils.findRequiredViewAsType(source, R.id.tb_mine, "field 'tb_mine'", SlidingTabLayout.class);
        target.vpMine = Utils.findRequiredViewAsType(source, R.id.vpMine, "field 'vpMine'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TodayHotTabFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind fails the guard above.
        this.target = null;

        target.tb_mine = null;
        target.vpMine = null;
    }
}
