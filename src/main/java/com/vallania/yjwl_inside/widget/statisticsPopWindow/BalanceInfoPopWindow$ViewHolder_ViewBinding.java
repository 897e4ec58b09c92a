/*
 * Connects a BalanceInfoPopWindow.ViewHolder to the views of an inflated layout. The constructor
 * looks up six views by id and stores them in the holder's fields, and unbind() later clears them
 * again. Construct it with the layout root before any holder field is read; unbind() may run only
 * once.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

public class BalanceInfoPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private BalanceInfoPopWindow.ViewHolder target;

  @UiThread
  public BalanceInfoPopWindow$ViewHolder_ViewBinding(BalanceInfoPopWindow.ViewHolder target,
      View source) {
    // Kept so unbind() knows which holder to clear; it is set to null there.
    this.target = target;

    // The quoted field name is the description the library puts in its error when the id is absent
    // or the view has a different type.
    target.mCreateEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_balance_info_createEndTime, "field 'mCreateEndTimeView'", LoginInputView.class);
    target.mCreateStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_balance_info_createStartTime, "field 'mCreateStartTimeView'", LoginInputView.class);
    target.mAmountTypeView = Utils.findRequiredViewAsType(source, R.id.pop_balance_info_amountType, "field 'mAmountTypeView'", TextView.class);
    target.mOutTradeNoView = Utils.findRequiredViewAsType(source, R.id.pop_balance_info_outTradeNo, "field 'mOutTradeNoView'", EditText.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.pop_balance_info_btn, "field 'mBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceInfoPopWindow.ViewHolder target = this.target;
    // Clearing target before the fields means a second call fails here instead of working on an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateEndTimeView = null;
    target.mCreateStartTimeView = null;
    target.mAmountTypeView = null;
    target.mOutTradeNoView = null;
    target.mBtn = null;
    target.rlOutside = null;
  }
}
