/*
 * Binds the views of BalanceInfoActivity to its fields by id and clears them again. The
 * one-argument constructor looks them up under the activity's decor view. Each
 * findRequiredViewAsType lookup checks that the view exists with the expected type and uses the
 * quoted field name in its error. unbind nulls each field and the stored target.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class BalanceInfoActivity_ViewBinding implements Unbinder {
  private BalanceInfoActivity target;

  @UiThread
  public BalanceInfoActivity_ViewBinding(BalanceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceInfoActivity_ViewBinding(BalanceInfoActivity target, View source) {
    this.target = target;

    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_detail_list, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_detail_list, "field 'mRecycle'", RecyclerView.class);
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.balance_value_tag, "field 'mTagView'", TextView.class);
    target.mValueView = Utils.findRequiredViewAsType(source, R.id.balance_value, "field 'mValueView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.balance_value_time, "field 'mTimeView'", TextView.class);
    target.mDealNoView = Utils.findRequiredViewAsType(source, R.id.balance_trasaction_num, "field 'mDealNoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceInfoActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.mRecycle = null;
    target.mTagView = null;
    target.mValueView = null;
    target.mTimeView = null;
    target.mDealNoView = null;
  }
}
