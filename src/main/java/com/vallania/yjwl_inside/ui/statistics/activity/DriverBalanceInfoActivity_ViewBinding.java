/*
 * Connects DriverBalanceInfoActivity's annotated fields to views in its layout and releases them
 * again. The one-argument constructor searches the activity's window decor view. Each lookup is
 * required, so a missing id or a wrong view type fails during binding rather than later. unbind
 * clears every bound field and the stored target.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class DriverBalanceInfoActivity_ViewBinding implements Unbinder {
  private DriverBalanceInfoActivity target;

  @UiThread
  public DriverBalanceInfoActivity_ViewBinding(DriverBalanceInfoActivity target) {
    // The decor view is the root of the activity's window, so every view in its layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverBalanceInfoActivity_ViewBinding(DriverBalanceInfoActivity target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class. The quoted text names the
    // field in the error if the view is missing.
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_detail_list, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_detail_list, "field 'mRecycle'", RecyclerView.class);
    target.mValueView = Utils.findRequiredViewAsType(source, R.id.balance_value, "field 'mValueView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.balance_value_time, "field 'mTimeView'", TextView.class);
    target.mDealNoView = Utils.findRequiredViewAsType(source, R.id.balance_trasaction_num, "field 'mDealNoView'", TextView.class);
    target.mValueTagView = Utils.findRequiredViewAsType(source, R.id.balance_value_tag, "field 'mValueTagView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverBalanceInfoActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.mRecycle = null;
    target.mValueView = null;
    target.mTimeView = null;
    target.mDealNoView = null;
    target.mValueTagView = null;
  }
}
