/*
 * Connects each view field of DividePopWindow.ViewHolder to its view in the inflated filter
 * layout, and later clears those fields again. The constructor looks up every view by resource id
 * inside the given root and casts it to the field's declared type. unbind drops the holder
 * reference first and then nulls the same fields, so the binding can be released once and only
 * once.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class DividePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder between construction and unbind; a null value here marks the bindings as
   * already released.
   */
  private DividePopWindow.ViewHolder target;

  @UiThread
  public DividePopWindow$ViewHolder_ViewBinding(DividePopWindow.ViewHolder target, View source) {
    this.target = target;

    target.tv_company_take = Utils.findRequiredViewAsType(source, R.id.tv_company_take, "field 'tv_company_take'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.tv_issueStatus = Utils.findRequiredViewAsType(source, R.id.tv_issueStatus, "field 'tv_issueStatus'", TextView.class);
    target.inputview_date_issue_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_issue_start, "field 'inputview_date_issue_start'", LoginInputView.class);
    target.inputview_date_issue_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_issue_end, "field 'inputview_date_issue_end'", LoginInputView.class);
    target.inputview_date_take_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_take_start, "field 'inputview_date_take_start'", LoginInputView.class);
    target.inputview_date_take_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_take_end, "field 'inputview_date_take_end'", LoginInputView.class);
    target.inputview_date_sign_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_sign_start, "field 'inputview_date_sign_start'", LoginInputView.class);
    target.inputview_date_sign_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_sign_end, "field 'inputview_date_sign_end'", LoginInputView.class);
    // For the return-date pair the field names and the resource ids are spelled differently, so
    // changing the layout id or the field name alone breaks this lookup.
    target.inputview_date_return_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_retrun_start, "field 'inputview_date_return_start'", LoginInputView.class);
    target.inputview_date_return_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_retrun_end, "field 'inputview_date_return_end'", LoginInputView.class);
    target.inputview_date_proportion_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_proportion_start, "field 'inputview_date_proportion_start'", LoginInputView.class);
    target.inputview_date_proportion_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_proportion_end, "field 'inputview_date_proportion_end'", LoginInputView.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    target.ll_more_take = Utils.findRequiredViewAsType(source, R.id.ll_more_take, "field 'll_more_take'", LinearLayout.class);
    target.ll_more_arrive = Utils.findRequiredViewAsType(source, R.id.ll_more_arrive, "field 'll_more_arrive'", LinearLayout.class);
    target.tv_company_divide = Utils.findRequiredViewAsType(source, R.id.tv_company_divide, "field 'tv_company_divide'", TextView.class);
    target.mBigCustomerType = Utils.findRequiredViewAsType(source, R.id.checkbox_big_customer, "field 'mBigCustomerType'", CheckBox.class);
    target.mBigCustomerRl = Utils.findRequiredViewAsType(source, R.id.big_customer_name_rl, "field 'mBigCustomerRl'", RelativeLayout.class);
    // mBigCustomerLine is declared as a plain View, so it is looked up without a type cast.
    target.mBigCustomerLine = Utils.findRequiredView(source, R.id.big_customer_name_line, "field 'mBigCustomerLine'");
    target.mBigCustomerName = Utils.findRequiredViewAsType(source, R.id.big_customer_name, "field 'mBigCustomerName'", EditText.class);
    target.tv_billing_resource = Utils.findRequiredViewAsType(source, R.id.tv_billing_resource, "field 'tv_billing_resource'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.organ_select_take = Utils.findRequiredViewAsType(source, R.id.organ_select_take, "field 'organ_select_take'", OrganSelectTextView.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
    target.organ_select_divide = Utils.findRequiredViewAsType(source, R.id.organ_select_divide, "field 'organ_select_divide'", OrganSelectTextView.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
  }

  /**
   * Meant to be called at most once per binding; afterwards every view field of the holder is
   * null, so any listener still reading them would see nulls.
   */
  @Override
  @CallSuper
  public void unbind() {
    DividePopWindow.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder stops keeping the
    // holder reachable even though the holder object itself stays usable.
    this.target = null;

    // Nulls each field that the constructor assigned, one for one, in the same order.
    target.tv_company_take = null;
    target.tv_company_arrive = null;
    target.tv_issueStatus = null;
    target.inputview_date_issue_start = null;
    target.inputview_date_issue_end = null;
    target.inputview_date_take_start = null;
    target.inputview_date_take_end = null;
    target.inputview_date_sign_start = null;
    target.inputview_date_sign_end = null;
    target.inputview_date_return_start = null;
    target.inputview_date_return_end = null;
    target.inputview_date_proportion_start = null;
    target.inputview_date_proportion_end = null;
    target.tv_paytype = null;
    target.ll_more_take = null;
    target.ll_more_arrive = null;
    target.tv_company_divide = null;
    target.mBigCustomerType = null;
    target.mBigCustomerRl = null;
    target.mBigCustomerLine = null;
    target.mBigCustomerName = null;
    target.tv_billing_resource = null;
    target.scrollview = null;
    target.organ_select_take = null;
    target.organ_select_arrive = null;
    target.organ_select_divide = null;
    target.rl_outside = null;
    target.mQueryBtn = null;
  }
}
