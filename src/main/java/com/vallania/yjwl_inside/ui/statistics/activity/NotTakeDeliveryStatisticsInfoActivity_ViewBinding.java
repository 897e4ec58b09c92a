/*
 * Binds the activity's table view: the one-argument constructor uses the window's decor view as
 * the root, and the other looks up the required view by id, casts it to MyStatisticsTableLayout
 * and stores it in mTableLayout. unbind clears that field and the stored target.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class NotTakeDeliveryStatisticsInfoActivity_ViewBinding implements Unbinder {
  private NotTakeDeliveryStatisticsInfoActivity target;

  @UiThread
  public NotTakeDeliveryStatisticsInfoActivity_ViewBinding(
      NotTakeDeliveryStatisticsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotTakeDeliveryStatisticsInfoActivity_ViewBinding(
      NotTakeDeliveryStatisticsInfoActivity target, View source) {
    this.target = target;

    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_not_takedelivery,
        "field 'mTableLayout'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotTakeDeliveryStatisticsInfoActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;
  }
}
