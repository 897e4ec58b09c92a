/*
 * Binds the order-number filter popup's ViewHolder to views in an inflated layout, and releases
 * those views again. The constructor looks up each field's view in the source view by resource id
 * and casts it to the field's declared type. Each lookup is required, so a missing or mistyped
 * view fails at bind time rather than later. unbind() nulls every field it set and can run only
 * once per binding, because it clears its own target reference before clearing the fields.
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

public class OnlinePayQueryByOrderNoFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind() has run, which is how a second unbind is
   * detected.
   */
  private OnlinePayQueryByOrderNoFiltratePopWindow.ViewHolder target;

  @UiThread
  public OnlinePayQueryByOrderNoFiltratePopWindow$ViewHolder_ViewBinding(OnlinePayQueryByOrderNoFiltratePopWindow.ViewHolder target, View source) {
    this.target = target;

    target.pop_start_time_deal = Utils.findRequiredViewAsType(source, R.id.pop_start_time_deal, "field 'pop_start_time_deal'", LoginInputView.class);
    target.pop_end_time_deal = Utils.findRequiredViewAsType(source, R.id.pop_end_time_deal, "field 'pop_end_time_deal'", LoginInputView.class);
    // The field name differs from the id here, so the lookup uses R.id.pop_start_time, not a name
    // derived from the field.
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTime'", LoginInputView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTime'", LoginInputView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.pop_order_no, "field 'mOrderNo'", EditText.class);
    target.pop_status_type_transport = Utils.findRequiredViewAsType(source, R.id.pop_status_type_transport, "field 'pop_status_type_transport'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.tv_operation_company = Utils.findRequiredViewAsType(source, R.id.tv_operation_company, "field 'tv_operation_company'", TextView.class);
    target.mBillingStartTime = Utils.findRequiredViewAsType(source, R.id.pop_billing_start_time, "field 'mBillingStartTime'", LoginInputView.class);
    target.mBillingEndTime = Utils.findRequiredViewAsType(source, R.id.pop_billing_end_time, "field 'mBillingEndTime'", LoginInputView.class);
    target.mSignStartTime = Utils.findRequiredViewAsType(source, R.id.pop_sign_start_time, "field 'mSignStartTime'", LoginInputView.class);
    target.mSignEndTime = Utils.findRequiredViewAsType(source, R.id.pop_sign_end_time, "field 'mSignEndTime'", LoginInputView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the fields can still be cleared after this.target
    // is set to null.
    OnlinePayQueryByOrderNoFiltratePopWindow.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing, since the target reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the layout, so a holder that outlives
    // the popup does not keep its views alive.
    target.pop_start_time_deal = null;
    target.pop_end_time_deal = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mOrderNo = null;
    target.pop_status_type_transport = null;
    target.tv_company = null;
    target.tv_company_arrive = null;
    target.tv_operation_company = null;
    target.mBillingStartTime = null;
    target.mBillingEndTime = null;
    target.mSignStartTime = null;
    target.mSignEndTime = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
  }
}
