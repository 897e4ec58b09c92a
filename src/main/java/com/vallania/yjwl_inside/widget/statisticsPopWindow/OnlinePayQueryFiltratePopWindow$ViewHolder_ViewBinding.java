/*
 * Connects each field of the filter pop-up's ViewHolder to its view in an inflated layout, and
 * later releases those references. The constructor looks up every view by its resource id inside
 * the given source view and casts it to the field's declared type. Utils.findRequiredViewAsType
 * fails when an id is absent or the view has another type, and its error message includes the
 * quoted field name. unbind clears the stored holder first and then nulls every field, so a second
 * unbind call throws rather than running again.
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
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class OnlinePayQueryFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. The constructor sets it and unbind sets it to null, which is
   * how unbind detects that it has already run.
   */
  private OnlinePayQueryFiltratePopWindow.ViewHolder target;

  @UiThread
  public OnlinePayQueryFiltratePopWindow$ViewHolder_ViewBinding(
      OnlinePayQueryFiltratePopWindow.ViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is missing. The Class
    // argument fixes the cast, so if the layout changes a widget's type, binding fails here
    // instead of at first use.
    target.pop_start_time_deal = Utils.findRequiredViewAsType(source, R.id.pop_start_time_deal, "field 'pop_start_time_deal'", LoginInputView.class);
    target.pop_end_time_deal = Utils.findRequiredViewAsType(source, R.id.pop_end_time_deal, "field 'pop_end_time_deal'", LoginInputView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTime'", LoginInputView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTime'", LoginInputView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.pop_order_no, "field 'mOrderNo'", EditText.class);
    target.mFinanceType = Utils.findRequiredViewAsType(source, R.id.pop_finance_type, "field 'mFinanceType'", TextView.class);
    target.pop_finance_type_pay = Utils.findRequiredViewAsType(source, R.id.pop_finance_type_pay, "field 'pop_finance_type_pay'", TextView.class);
    target.mOperationType = Utils.findRequiredViewAsType(source, R.id.pop_operation_type, "field 'mOperationType'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.pop_status_type, "field 'mStatusView'", TextView.class);
    target.pop_status_type_transport = Utils.findRequiredViewAsType(source, R.id.pop_status_type_transport, "field 'pop_status_type_transport'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.tv_company_filiale = Utils.findRequiredViewAsType(source, R.id.tv_company_filiale, "field 'tv_company_filiale'", TextView.class);
    target.tv_operation_company = Utils.findRequiredViewAsType(source, R.id.tv_operation_company, "field 'tv_operation_company'", TextView.class);
    target.mOperationNo = Utils.findRequiredViewAsType(source, R.id.pop_operation_no, "field 'mOperationNo'", EditText.class);
    target.pop_pay_no = Utils.findRequiredViewAsType(source, R.id.pop_pay_no, "field 'pop_pay_no'", EditText.class);
    target.mBillingStartTime = Utils.findRequiredViewAsType(source, R.id.pop_billing_start_time, "field 'mBillingStartTime'", LoginInputView.class);
    target.mBillingEndTime = Utils.findRequiredViewAsType(source, R.id.pop_billing_end_time, "field 'mBillingEndTime'", LoginInputView.class);
    target.mSignStartTime = Utils.findRequiredViewAsType(source, R.id.pop_sign_start_time, "field 'mSignStartTime'", LoginInputView.class);
    target.mSignEndTime = Utils.findRequiredViewAsType(source, R.id.pop_sign_end_time, "field 'mSignEndTime'", LoginInputView.class);
    target.organselect_org = Utils.findRequiredViewAsType(source, R.id.organselect_org, "field 'organselect_org'", OrganSelectTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied into a local before the field is cleared, so the nulling below still
    // reaches it. A null here means unbind was already called.
    OnlinePayQueryFiltratePopWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the holder keeps, so the holder no longer keeps the inflated
    // layout reachable. The holder's view fields cannot be used until it is bound again.
    target.pop_start_time_deal = null;
    target.pop_end_time_deal = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mOrderNo = null;
    target.mFinanceType = null;
    target.pop_finance_type_pay = null;
    target.mOperationType = null;
    target.mStatusView = null;
    target.pop_status_type_transport = null;
    target.tv_company = null;
    target.tv_company_arrive = null;
    target.tv_company_filiale = null;
    target.tv_operation_company = null;
    target.mOperationNo = null;
    target.pop_pay_no = null;
    target.mBillingStartTime = null;
    target.mBillingEndTime = null;
    target.mSignStartTime = null;
    target.mSignEndTime = null;
    target.organselect_org = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
  }
}
