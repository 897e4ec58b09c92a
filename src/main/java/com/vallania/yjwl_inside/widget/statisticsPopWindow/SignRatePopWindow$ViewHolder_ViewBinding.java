/*
 * Fills the eight view fields of SignRatePopWindow.ViewHolder from an inflated layout and clears
 * them again. The constructor looks up each view by id under source, checks its type and assigns
 * it to the holder, and unbind() nulls every field so the holder stops referencing the views. An
 * instance can be unbound only once.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

/**
 * Unbinder for the holder: the holder's view fields are package-private, which lets this class
 * assign them directly.
 */
public class SignRatePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); null afterwards marks the bindings as
   * released.
   */
  private SignRatePopWindow.ViewHolder target;

  @UiThread
  public SignRatePopWindow$ViewHolder_ViewBinding(SignRatePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view has another type, so a layout without one of these ids cannot be bound.
    target.mBillTimeView = Utils.findRequiredViewAsType(source, R.id.pop_sign_rate_billTime, "field 'mBillTimeView'", TextView.class);
    target.mEndInfoTimeView = Utils.findRequiredViewAsType(source, R.id.pop_sign_rate_endInfoTime, "field 'mEndInfoTimeView'", TextView.class);
    target.mRouterTypeCodeView = Utils.findRequiredViewAsType(source, R.id.pop_sign_rate_routerTypeCode, "field 'mRouterTypeCodeView'", TextView.class);
    target.mCompanyTakeView = Utils.findRequiredViewAsType(source, R.id.pop_sign_rate_company_take, "field 'mCompanyTakeView'", TextView.class);
    target.mFilterInventoryView = Utils.findRequiredViewAsType(source, R.id.checkbox_filterInventory, "field 'mFilterInventoryView'", CheckBox.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_sign_rate_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRatePopWindow.ViewHolder target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind() hits the check above.
    this.target = null;

    target.mBillTimeView = null;
    target.mEndInfoTimeView = null;
    target.mRouterTypeCodeView = null;
    target.mCompanyTakeView = null;
    target.mFilterInventoryView = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
    target.organ_select_arrive = null;
  }
}
