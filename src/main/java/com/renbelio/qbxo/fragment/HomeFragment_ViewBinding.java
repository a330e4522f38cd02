/*
 * Binds HomeFragment to its layout. The constructor finds each required view, stores it in the
 * fragment's fields, and gives the five cards click listeners that all forward to onViewClicked.
 * The card views are also kept here, so unbind can detach their listeners later. unbind clears the
 * target first, then the fields and listeners, and throws IllegalStateException if called a second
 * time.
 */
package com.renbelio.qbxo.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbelio.qbxo.R;
import com.renbelio.qbxo.views.MyCircleProgress;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker for bindings that were already cleared.
   */
  private HomeFragment target;

  /**
   * The card views are held only so unbind can remove their click listeners.
   */
  private View card1View;
  private View card4View;
  private View card3View;
  private View card2View;
  private View card5View;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found or the view has a different type. The text names
    // the field in that error message.
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.my_progress1, "field 'progress1'", MyCircleProgress.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.my_progress2, "field 'progress2'", MyCircleProgress.class);
    target.tvStepNum = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tvStepNum'", TextView.class);
    target.tvKllNum = Utils.findRequiredViewAsType(source, R.id.tv_kll_num, "field 'tvKllNum'", TextView.class);
    target.tvWaterMl = Utils.findRequiredViewAsType(source, R.id.tv_water_ml, "field 'tvWaterMl'", TextView.class);
    target.tvSleepHour = Utils.findRequiredViewAsType(source, R.id.tv_sleep_hour, "field 'tvSleepHour'", Chronometer.class);
    // The bars are typed only as View, so these lookups check presence but not type.
    target.y1 = Utils.findRequiredView(source, R.id.y1, "field 'y1'");
    target.y2 = Utils.findRequiredView(source, R.id.y2, "field 'y2'");
    target.y3 = Utils.findRequiredView(source, R.id.y3, "field 'y3'");
    target.y4 = Utils.findRequiredView(source, R.id.y4, "field 'y4'");
    target.y5 = Utils.findRequiredView(source, R.id.y5, "field 'y5'");
    target.y6 = Utils.findRequiredView(source, R.id.y6, "field 'y6'");
    target.y7 = Utils.findRequiredView(source, R.id.y7, "field 'y7'");
    view = Utils.findRequiredView(source, R.id.card1, "method 'onViewClicked'");
    card1View = view;
    // Butter Knife's debouncing listener shares one enabled flag, so a second tap on any card
    // before the next frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the cards apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card4, "method 'onViewClicked'");
    card4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card3, "method 'onViewClicked'");
    card3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card2, "method 'onViewClicked'");
    card2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card5, "method 'onViewClicked'");
    card5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.progress1 = null;
    target.progress2 = null;
    target.tvStepNum = null;
    target.tvKllNum = null;
    target.tvWaterMl = null;
    target.tvSleepHour = null;
    target.y1 = null;
    target.y2 = null;
    target.y3 = null;
    target.y4 = null;
    target.y5 = null;
    target.y6 = null;
    target.y7 = null;

    // Detaching the listeners stops clicks from reaching a fragment whose views are no longer
    // bound.
    card1View.setOnClickListener(null);
    card1View = null;
    card4View.setOnClickListener(null);
    card4View = null;
    card3View.setOnClickListener(null);
    card3View = null;
    card2View.setOnClickListener(null);
    card2View = null;
    card5View.setOnClickListener(null);
    card5View = null;
  }
}
