/*
 * Finds the order number, amount and container views of one balance-info row by id and assigns
 * them to the holder. unbind() nulls them again.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BalanceInfolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceInfolListAdapter.ViewHolder target;

  @UiThread
  public BalanceInfolListAdapter$ViewHolder_ViewBinding(BalanceInfolListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or mismatched view type fails here with the quoted field name. Successful
    // construction leaves all three fields set.
    target.balanceDetailLl1 = Utils.findRequiredViewAsType(source, R.id.balance_detail_ll1, "field 'balanceDetailLl1'", LinearLayout.class);
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.balance_info_orderNo, "field 'mOrderNoView'", TextView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.balance_info_amount, "field 'mAmountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceInfolListAdapter.ViewHolder target = this.target;
    // Calling unbind twice is rejected, since target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceDetailLl1 = null;
    target.mOrderNoView = null;
    target.mAmountView = null;
  }
}
