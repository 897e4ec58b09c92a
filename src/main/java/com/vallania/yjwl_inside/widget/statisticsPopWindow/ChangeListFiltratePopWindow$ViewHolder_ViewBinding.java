/*
 * Binds the filter popup's nine views onto a ChangeListFiltratePopWindow.ViewHolder and later
 * releases them, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * id inside the inflated source view and stores it in the matching holder field. unbind() then
 * nulls those same fields. The holder is kept in target between the two calls, so unbind() can run
 * only once per binding.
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

public class ChangeListFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  private ChangeListFiltratePopWindow.ViewHolder target;

  @UiThread
  public ChangeListFiltratePopWindow$ViewHolder_ViewBinding(ChangeListFiltratePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing from source or
    // the view is of another class.
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.pop_order_no, "field 'mOrderNo'", EditText.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTime'", LoginInputView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTime'", LoginInputView.class);
    target.pop_org = Utils.findRequiredViewAsType(source, R.id.pop_org, "field 'pop_org'", OrganSelectTextView.class);
    target.pop_finance_type_pay = Utils.findRequiredViewAsType(source, R.id.pop_finance_type_pay, "field 'pop_finance_type_pay'", TextView.class);
    target.pop_approver = Utils.findRequiredViewAsType(source, R.id.pop_approver, "field 'pop_approver'", EditText.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeListFiltratePopWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() hit the check above and throw
    // instead of running again.
    this.target = null;

    target.mOrderNo = null;
    target.tv_company = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.pop_org = null;
    target.pop_finance_type_pay = null;
    target.pop_approver = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
  }
}
