/*
 * Links the fragment's table field to the view with id mytablayout_arrival inside the given root
 * view, and clears that field again on unbind.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class DivideSettleAmountStatisticsInfoFragment_ViewBinding implements Unbinder {
  private DivideSettleAmountStatisticsInfoFragment target;

  @UiThread
  public DivideSettleAmountStatisticsInfoFragment_ViewBinding(
      DivideSettleAmountStatisticsInfoFragment target, View source) {
    this.target = target;

    // Throws if the root view has no such id or the view is not a MyStatisticsTableLayout.
    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideSettleAmountStatisticsInfoFragment target = this.target;
    // Unbinding works once only; clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout_arrival = null;
  }
}
