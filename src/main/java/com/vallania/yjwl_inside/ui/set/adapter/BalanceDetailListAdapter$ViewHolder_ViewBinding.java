/*
 * Looks up the six child views of one balance-detail row by resource id and stores them in the
 * matching fields of the row's holder. unbind() later clears those fields.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BalanceDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceDetailListAdapter.ViewHolder target;

  @UiThread
  public BalanceDetailListAdapter$ViewHolder_ViewBinding(BalanceDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from the inflated row or has the wrong view type, this lookup fails at
    // bind time, and the quoted field name appears in the error. Each field below is therefore
    // non-null after construction.
    target.balanceDetailLl1 = Utils.findRequiredViewAsType(source, R.id.balance_detail_ll1, "field 'balanceDetailLl1'", LinearLayout.class);
    target.mAmountTypeStrView = Utils.findRequiredViewAsType(source, R.id.item_balance_detail_amountTypeStr, "field 'mAmountTypeStrView'", TextView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.item_balance_detail_amount, "field 'mAmountView'", TextView.class);
    target.mCreateTimeView = Utils.findRequiredViewAsType(source, R.id.item_balance_detail_createTime, "field 'mCreateTimeView'", TextView.class);
    target.mBalanceView = Utils.findRequiredViewAsType(source, R.id.item_balance_detail_balance, "field 'mBalanceView'", TextView.class);
    target.mRightView = Utils.findRequiredViewAsType(source, R.id.item_balance_detail_right, "field 'mRightView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailListAdapter.ViewHolder target = this.target;
    // A second call fails here, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceDetailLl1 = null;
    target.mAmountTypeStrView = null;
    target.mAmountView = null;
    target.mCreateTimeView = null;
    target.mBalanceView = null;
    target.mRightView = null;
  }
}
