/*
 * Connects a DivideProfitPopWindow.ViewHolder to the inflated filter layout. The constructor looks
 * up each view by its resource id in source and stores it in the matching holder field, and
 * unbind() later drops those references. The two steps share only the target reference, which is
 * non-null from construction until the first unbind(). ButterKnife.bind in the holder's
 * constructor creates this binding, so the holder's fields are filled as soon as the holder
 * exists.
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

public class DivideProfitPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here. unbind() sets it to null to mark the binding as cleared.
   */
  private DivideProfitPopWindow.ViewHolder target;

  /**
   * Every lookup is required. If an id is missing from source, or the view there is not of the
   * requested class, the Utils helper throws an IllegalStateException that names the field from
   * the description string. A layout change that drops or retypes one of these views therefore
   * fails here, at bind time, rather than at first use.
   */
  @UiThread
  public DivideProfitPopWindow$ViewHolder_ViewBinding(DivideProfitPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // The description argument is only used in the exception message that identifies the field.
    target.advance_query_orderNo = Utils.findRequiredViewAsType(source, R.id.advance_query_orderNo, "field 'advance_query_orderNo'", EditText.class);
    target.advance_query_batch = Utils.findRequiredViewAsType(source, R.id.advance_query_batch, "field 'advance_query_batch'", EditText.class);
    target.tv_company_take = Utils.findRequiredViewAsType(source, R.id.tv_company_take, "field 'tv_company_take'", TextView.class);
    target.tv_company_divide = Utils.findRequiredViewAsType(source, R.id.tv_company_divide, "field 'tv_company_divide'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.tv_issueStatus = Utils.findRequiredViewAsType(source, R.id.tv_issueStatus, "field 'tv_issueStatus'", TextView.class);
    target.inputview_date_issue_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_issue_start, "field 'inputview_date_issue_start'", LoginInputView.class);
    target.inputview_date_issue_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_issue_end, "field 'inputview_date_issue_end'", LoginInputView.class);
    target.inputview_date_proportion_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_proportion_start, "field 'inputview_date_proportion_start'", LoginInputView.class);
    target.inputview_date_proportion_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_proportion_end, "field 'inputview_date_proportion_end'", LoginInputView.class);
    target.inputview_date_take_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_take_start, "field 'inputview_date_take_start'", LoginInputView.class);
    target.inputview_date_take_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_take_end, "field 'inputview_date_take_end'", LoginInputView.class);
    target.inputview_date_sign_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_sign_start, "field 'inputview_date_sign_start'", LoginInputView.class);
    target.inputview_date_sign_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_sign_end, "field 'inputview_date_sign_end'", LoginInputView.class);
    // The layout ids are spelled retrun while the holder fields are spelled return. The binding
    // goes by the id, so renaming either side needs this mapping kept in step.
    target.inputview_date_return_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_retrun_start, "field 'inputview_date_return_start'", LoginInputView.class);
    target.inputview_date_return_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_retrun_end, "field 'inputview_date_return_end'", LoginInputView.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.ll_more1 = Utils.findRequiredViewAsType(source, R.id.ll_more1, "field 'll_more1'", LinearLayout.class);
    target.ll_more2 = Utils.findRequiredViewAsType(source, R.id.ll_more2, "field 'll_more2'", LinearLayout.class);
    target.rl_divide_org = Utils.findRequiredViewAsType(source, R.id.rl_divide_org, "field 'rl_divide_org'", RelativeLayout.class);
    target.rl_batch_org = Utils.findRequiredViewAsType(source, R.id.rl_batch_org, "field 'rl_batch_org'", RelativeLayout.class);
    target.organ_select_take = Utils.findRequiredViewAsType(source, R.id.organ_select_take, "field 'organ_select_take'", OrganSelectTextView.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
    target.organ_select_divide = Utils.findRequiredViewAsType(source, R.id.organ_select_divide, "field 'organ_select_divide'", OrganSelectTextView.class);
    target.organ_select_divide_other = Utils.findRequiredViewAsType(source, R.id.organ_select_divide_other, "field 'organ_select_divide_other'", OrganSelectTextView.class);
    // Some ids differ from the field names; for example, checkbox_big_customer fills
    // mBigCustomerType. Search by id when tracing which view a field refers to.
    target.mBigCustomerType = Utils.findRequiredViewAsType(source, R.id.checkbox_big_customer, "field 'mBigCustomerType'", CheckBox.class);
    target.mRebateType = Utils.findRequiredViewAsType(source, R.id.checkbox_rebate, "field 'mRebateType'", CheckBox.class);
    target.mBigCustomerRl = Utils.findRequiredViewAsType(source, R.id.big_customer_name_rl, "field 'mBigCustomerRl'", RelativeLayout.class);
    // Looked up as a plain View with no type check, because the holder declares this field as
    // View, so any view class at that id is accepted.
    target.mBigCustomerLine = Utils.findRequiredView(source, R.id.big_customer_name_line, "field 'mBigCustomerLine'");
    target.mBigCustomerName = Utils.findRequiredViewAsType(source, R.id.big_customer_name, "field 'mBigCustomerName'", EditText.class);
    target.tv_billing_resource = Utils.findRequiredViewAsType(source, R.id.tv_billing_resource, "field 'tv_billing_resource'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    // The query click handler set in the pop window depends on this field being bound.
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
  }

  /**
   * Releases the holder's view references so the holder no longer keeps the layout reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    DivideProfitPopWindow.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any later call while the
    // local copy is still used below.
    this.target = null;

    // Each field bound in the constructor is reset here; a field added to one list must be added
    // to the other.
    target.advance_query_orderNo = null;
    target.advance_query_batch = null;
    target.tv_company_take = null;
    target.tv_company_divide = null;
    target.tv_company_arrive = null;
    target.tv_issueStatus = null;
    target.inputview_date_issue_start = null;
    target.inputview_date_issue_end = null;
    target.inputview_date_proportion_start = null;
    target.inputview_date_proportion_end = null;
    target.inputview_date_take_start = null;
    target.inputview_date_take_end = null;
    target.inputview_date_sign_start = null;
    target.inputview_date_sign_end = null;
    target.inputview_date_return_start = null;
    target.inputview_date_return_end = null;
    target.tv_paytype = null;
    target.rl_parent = null;
    target.ll_more1 = null;
    target.ll_more2 = null;
    target.rl_divide_org = null;
    target.rl_batch_org = null;
    target.organ_select_take = null;
    target.organ_select_arrive = null;
    target.organ_select_divide = null;
    target.organ_select_divide_other = null;
    target.mBigCustomerType = null;
    target.mRebateType = null;
    target.mBigCustomerRl = null;
    target.mBigCustomerLine = null;
    target.mBigCustomerName = null;
    target.tv_billing_resource = null;
    target.scrollview = null;
    target.rl_outside = null;
    target.mQueryBtn = null;
  }
}
