/*
 * Connects the fragment's table field to its layout view and clears it again. The constructor
 * finds R.id.mytablayout_online_pay in the given root view, requires a MyStatisticsTableLayout
 * there, and stores it in the fragment. unbind sets that field to null and may run only once,
 * since a second call throws IllegalStateException.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class OnlinePayByOutTradeNoStatisticsFragment_ViewBinding implements Unbinder {
  private OnlinePayByOutTradeNoStatisticsFragment target;

  @UiThread
  public OnlinePayByOutTradeNoStatisticsFragment_ViewBinding(
      OnlinePayByOutTradeNoStatisticsFragment target, View source) {
    this.target = target;

    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_online_pay, "field 'mTableLayout'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePayByOutTradeNoStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;
  }
}
