/*
 * Binds each field of OnlinePayQueryOutTradeNoFiltratePopWindow.ViewHolder to its view in the
 * inflated popup layout, and clears those fields again in unbind. The constructor looks up each
 * view by id with Utils.findRequiredViewAsType, which also checks the view's type. It keeps the
 * holder so that unbind can null the same fields. The stored holder is then set to null, so a
 * second unbind call throws instead of silently doing nothing.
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

public class OnlinePayQueryOutTradeNoFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being bound. It is null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  private OnlinePayQueryOutTradeNoFiltratePopWindow.ViewHolder target;

  @UiThread
  public OnlinePayQueryOutTradeNoFiltratePopWindow$ViewHolder_ViewBinding(OnlinePayQueryOutTradeNoFiltratePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup puts the field name in its description string, so a missing or wrongly typed
    // view is reported against the field it was meant for. The ids and classes must match the
    // layout that getPopLayout inflates.
    target.mOperationNo = Utils.findRequiredViewAsType(source, R.id.pop_operation_no, "field 'mOperationNo'", EditText.class);
    target.pop_pay_no = Utils.findRequiredViewAsType(source, R.id.pop_pay_no, "field 'pop_pay_no'", EditText.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.tv_company_filiale = Utils.findRequiredViewAsType(source, R.id.tv_company_filiale, "field 'tv_company_filiale'", TextView.class);
    target.tv_operation_company = Utils.findRequiredViewAsType(source, R.id.tv_operation_company, "field 'tv_operation_company'", TextView.class);
    target.pop_start_time_deal = Utils.findRequiredViewAsType(source, R.id.pop_start_time_deal, "field 'pop_start_time_deal'", LoginInputView.class);
    target.pop_end_time_deal = Utils.findRequiredViewAsType(source, R.id.pop_end_time_deal, "field 'pop_end_time_deal'", LoginInputView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTime'", LoginInputView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTime'", LoginInputView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.pop_status_type, "field 'mStatusView'", TextView.class);
    target.mFinanceType = Utils.findRequiredViewAsType(source, R.id.pop_finance_type, "field 'mFinanceType'", TextView.class);
    target.mOperationType = Utils.findRequiredViewAsType(source, R.id.pop_operation_type, "field 'mOperationType'", TextView.class);
    target.pop_creator = Utils.findRequiredViewAsType(source, R.id.pop_creator, "field 'pop_creator'", EditText.class);
    target.organselect_org = Utils.findRequiredViewAsType(source, R.id.organselect_org, "field 'organselect_org'", OrganSelectTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy the holder into a local and clear the stored reference before touching the views, so
    // the unbound state is recorded before any field is cleared.
    OnlinePayQueryOutTradeNoFiltratePopWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 17 fields the constructor assigned, releasing the view references. Any field
    // added to the binding needs a matching line here.
    target.mOperationNo = null;
    target.pop_pay_no = null;
    target.tv_company = null;
    target.tv_company_arrive = null;
    target.tv_company_filiale = null;
    target.tv_operation_company = null;
    target.pop_start_time_deal = null;
    target.pop_end_time_deal = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mStatusView = null;
    target.mFinanceType = null;
    target.mOperationType = null;
    target.pop_creator = null;
    target.organselect_org = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
  }
}
