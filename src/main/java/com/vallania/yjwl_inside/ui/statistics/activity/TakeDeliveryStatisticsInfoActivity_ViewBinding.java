/*
 * Binds the table view with id mytablayout_not_takedelivery into the activity's mTableLayout
 * field, looking it up in the window's decor view unless a root view is given, and clears the
 * field on unbind.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class TakeDeliveryStatisticsInfoActivity_ViewBinding implements Unbinder {
  private TakeDeliveryStatisticsInfoActivity target;

  @UiThread
  public TakeDeliveryStatisticsInfoActivity_ViewBinding(TakeDeliveryStatisticsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeDeliveryStatisticsInfoActivity_ViewBinding(TakeDeliveryStatisticsInfoActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a MyStatisticsTableLayout, so the layout must
    // contain this id.
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_not_takedelivery, "field 'mTableLayout'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeDeliveryStatisticsInfoActivity target = this.target;
    // Clearing target here makes a second unbind throw, not silently null the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;
  }
}
