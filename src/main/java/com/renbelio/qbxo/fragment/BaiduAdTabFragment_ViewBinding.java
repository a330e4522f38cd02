/*
 * Connects BaiduAdTabFragment to its layout. The constructor finds the required container and
 * stores it in the fragment's field, and unbind clears it, throwing IllegalStateException on a
 * second call.
 */
package com.renbelio.qbxo.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbelio.qbxo.R;

public class BaiduAdTabFragment_ViewBinding implements Unbinder {
  private BaiduAdTabFragment target;

  public BaiduAdTabFragment_ViewBinding(BaiduAdTabFragment target, View source) {
    this.target = target;

    target.rlContainLayout = Utils.findRequiredViewAsType(source, R.id.rl_contain_layout, "field 'rlContainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaiduAdTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainLayout = null;
  }
}
