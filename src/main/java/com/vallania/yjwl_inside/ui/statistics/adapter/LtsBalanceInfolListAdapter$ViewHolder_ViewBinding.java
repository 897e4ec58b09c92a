/*
 * Connects a LtsBalanceInfolListAdapter.ViewHolder to its row views: the constructor finds three
 * views by id and stores them in the holder's fields, and unbind sets those fields back to null.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class LtsBalanceInfolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LtsBalanceInfolListAdapter.ViewHolder target;

  @UiThread
  public LtsBalanceInfolListAdapter$ViewHolder_ViewBinding(LtsBalanceInfolListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id, so all three fields are
    // non-null once construction finishes.
    target.balanceDetailLl1 = Utils.findRequiredViewAsType(source, R.id.balance_detail_ll1, "field 'balanceDetailLl1'", LinearLayout.class);
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.balance_info_orderNo, "field 'mOrderNoView'", TextView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.balance_info_amount, "field 'mAmountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LtsBalanceInfolListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceDetailLl1 = null;
    target.mOrderNoView = null;
    target.mAmountView = null;
  }
}
