/*
 * Connects the views in an inflated query popup layout to the fields of a
 * DepositMoneyInfoListPopWindow.ViewHolder, and clears them again on unbind. The constructor looks
 * up six views by id and stores each one in its matching field. unbind() releases them and may run
 * only once per binding.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

public class DepositMoneyInfoListPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings have already been cleared; unbind relies on this.
   */
  private DepositMoneyInfoListPopWindow.ViewHolder target;

  @UiThread
  public DepositMoneyInfoListPopWindow$ViewHolder_ViewBinding(
      DepositMoneyInfoListPopWindow.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view has the wrong
    // type. The quoted field name appears in that error message.
    target.mDateBegin = Utils.findRequiredViewAsType(source, R.id.deposit_money_pop_dateBegin, "field 'mDateBegin'", LoginInputView.class);
    target.mDateEnd = Utils.findRequiredViewAsType(source, R.id.deposit_money_pop_dateEnd, "field 'mDateEnd'", LoginInputView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.deposit_money_pop_orderNo, "field 'mOrderNo'", EditText.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.deposit_money_pop_btn, "field 'mQueryBtn'", Button.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositMoneyInfoListPopWindow.ViewHolder target = this.target;
    // A second unbind call fails loudly here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateBegin = null;
    target.mDateEnd = null;
    target.mOrderNo = null;
    target.mQueryBtn = null;
    target.ll_parent = null;
    target.rl_outside = null;
  }
}
