/*
 * Wires StepGoFragment's layout to its fields and click handler when ButterKnife binds it, and
 * undoes that on unbind. The constructor fills six fields and puts debounced listeners on four
 * views, all calling the same onViewClicked, which must tell the buttons apart by view id. unbind
 * clears the fields and listeners and may run only once.
 */
package com.renbelio.qbxo.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbelio.qbxo.R;
import com.renbelio.qbxo.views.MapWebView;

/**
 * Binds StepGoFragment's views by id and routes four clicks to onViewClicked.
 */
public class StepGoFragment_ViewBinding implements Unbinder {
  private StepGoFragment target;

  /**
   * Kept only so unbind can take the listeners off again; pause, stop and the map image have no
   * field in the fragment.
   */
  private View btnStartView;
  private View btnPauseView;
  private View btnStopView;
  private View imgMapView;

  public StepGoFragment_ViewBinding(final StepGoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // the view has another type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapWebView.class);
    target.stepLayout = Utils.findRequiredViewAsType(source, R.id.layout_step, "field 'stepLayout'", LinearLayout.class);
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    // btn_start is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", TextView.class);
    btnStartView = view;
    // Debounced clicks share one enabled flag, so after any of these taps further taps are ignored
    // until the main looper runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pause, "method 'onViewClicked'");
    btnPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "method 'onViewClicked'");
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_map, "method 'onViewClicked'");
    imgMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepGoFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.stepLayout = null;
    target.tvPause = null;
    target.timer = null;
    target.btnStart = null;
    target.mapLayout = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnPauseView.setOnClickListener(null);
    btnPauseView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    imgMapView.setOnClickListener(null);
    imgMapView = null;
  }
}
