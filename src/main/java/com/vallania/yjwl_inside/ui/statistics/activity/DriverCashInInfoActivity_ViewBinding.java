/*
 * Connects the ten view fields of DriverCashInInfoActivity to views in a root view, looked up by
 * id, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup is required, so a missing id or a view of another type
 * stops binding with an error.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DriverCashInInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is held until unbind; null means the bindings have already been cleared.
   */
  private DriverCashInInfoActivity target;

  @UiThread
  public DriverCashInInfoActivity_ViewBinding(DriverCashInInfoActivity target) {
    // Delegates to the two-argument constructor, searching the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverCashInInfoActivity_ViewBinding(DriverCashInInfoActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.cashin_info_amount, "field 'mAmountView'", TextView.class);
    target.mAmountTagView = Utils.findRequiredViewAsType(source, R.id.cashin_info_amount_tag, "field 'mAmountTagView'", TextView.class);
    target.mServiceAmountView = Utils.findRequiredViewAsType(source, R.id.cashin_info_service_amount, "field 'mServiceAmountView'", TextView.class);
    target.mBankNameView = Utils.findRequiredViewAsType(source, R.id.cashin_info_bankName, "field 'mBankNameView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.cashin_info_time, "field 'mTimeView'", TextView.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.cashin_info_remark, "field 'mRemarkView'", TextView.class);
    target.mDealNoView = Utils.findRequiredViewAsType(source, R.id.cash_in_trasaction_num, "field 'mDealNoView'", TextView.class);
    target.mServiceAmountItemView = Utils.findRequiredViewAsType(source, R.id.cashin_info_service_amount_ll, "field 'mServiceAmountItemView'", LinearLayout.class);
    target.mBankNameItemView = Utils.findRequiredViewAsType(source, R.id.cashin_info_bankName_ll, "field 'mBankNameItemView'", LinearLayout.class);
    target.mRemarkItemView = Utils.findRequiredViewAsType(source, R.id.cashin_info_remark_ll, "field 'mRemarkItemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverCashInInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees null and fails at the check
    // above.
    this.target = null;

    // Nulling every field stops the activity holding view references after unbinding.
    target.mAmountView = null;
    target.mAmountTagView = null;
    target.mServiceAmountView = null;
    target.mBankNameView = null;
    target.mTimeView = null;
    target.mRemarkView = null;
    target.mDealNoView = null;
    target.mServiceAmountItemView = null;
    target.mBankNameItemView = null;
    target.mRemarkItemView = null;
  }
}
