/*
 * Links each view field of AdvanceFreightPopWindow.ViewHolder to a view in the inflated filter
 * layout, and clears those links again on unbind. The constructor fills every field from the given
 * root view in one pass. unbind() nulls them and may run only once per binding; the field list in
 * both methods must stay in step with the fields declared on ViewHolder.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class AdvanceFreightPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind(), which is how a repeated unbind is detected.
   */
  private AdvanceFreightPopWindow.ViewHolder target;

  /**
   * Each lookup searches source by resource id and casts to the named class; ButterKnife's
   * findRequiredViewAsType throws an IllegalStateException naming the field when the id is absent
   * from the layout, so a missing or renamed id fails at bind time rather than on first use. The
   * quoted field names are used only in those error messages.
   */
  @UiThread
  public AdvanceFreightPopWindow$ViewHolder_ViewBinding(AdvanceFreightPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.advance_query_orderNo = Utils.findRequiredViewAsType(source, R.id.advance_query_orderNo, "field 'advance_query_orderNo'", EditText.class);
    target.advance_query_batch = Utils.findRequiredViewAsType(source, R.id.advance_query_batch, "field 'advance_query_batch'", EditText.class);
    target.tv_company_take = Utils.findRequiredViewAsType(source, R.id.tv_company_take, "field 'tv_company_take'", TextView.class);
    target.tv_company_take_tag = Utils.findRequiredViewAsType(source, R.id.tv_company_take_tag, "field 'tv_company_take_tag'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.tv_company_receive = Utils.findRequiredViewAsType(source, R.id.tv_company_receive, "field 'tv_company_receive'", TextView.class);
    target.tv_advanceAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_advanceAmountStatus, "field 'tv_advanceAmountStatus'", TextView.class);
    target.tv_issueType = Utils.findRequiredViewAsType(source, R.id.tv_issueType, "field 'tv_issueType'", TextView.class);
    target.tv_issueStatus = Utils.findRequiredViewAsType(source, R.id.tv_issueStatus, "field 'tv_issueStatus'", TextView.class);
    target.ed_payeename = Utils.findRequiredViewAsType(source, R.id.ed_payeename, "field 'ed_payeename'", EditText.class);
    target.ed_bankname = Utils.findRequiredViewAsType(source, R.id.ed_bankname, "field 'ed_bankname'", EditText.class);
    target.inputview_date_take_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_take_start, "field 'inputview_date_take_start'", LoginInputView.class);
    target.inputview_date_take_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_take_end, "field 'inputview_date_take_end'", LoginInputView.class);
    target.inputview_date_sign_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_sign_start, "field 'inputview_date_sign_start'", LoginInputView.class);
    target.inputview_date_sign_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_sign_end, "field 'inputview_date_sign_end'", LoginInputView.class);
    target.inputview_date_issue_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_issue_start, "field 'inputview_date_issue_start'", LoginInputView.class);
    target.inputview_date_issue_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_issue_end, "field 'inputview_date_issue_end'", LoginInputView.class);
    target.organ_select_take = Utils.findRequiredViewAsType(source, R.id.organ_select_take, "field 'organ_select_take'", OrganSelectTextView.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
    target.organ_select_receive = Utils.findRequiredViewAsType(source, R.id.organ_select_receive, "field 'organ_select_receive'", OrganSelectTextView.class);
    target.ll_more_1 = Utils.findRequiredViewAsType(source, R.id.ll_more_1, "field 'll_more_1'", LinearLayout.class);
    target.ll_more_2 = Utils.findRequiredViewAsType(source, R.id.ll_more_2, "field 'll_more_2'", LinearLayout.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.tv_issueStatus_ll = Utils.findRequiredViewAsType(source, R.id.tv_issueStatus_ll, "field 'tv_issueStatus_ll'", LinearLayout.class);
    // Plain findRequiredView with no cast, because the holder declares this field as a bare View.
    target.tv_issueStatus_line = Utils.findRequiredView(source, R.id.tv_issueStatus_line, "field 'tv_issueStatus_line'");
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    // The field name and the layout id differ here: mQueryBtn is bound to pop_query_btn.
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceFreightPopWindow.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a failure part-way still leaves this
    // binding marked as cleared.
    this.target = null;

    // Dropping every view reference lets the holder outlive the layout without keeping its views
    // alive.
    target.advance_query_orderNo = null;
    target.advance_query_batch = null;
    target.tv_company_take = null;
    target.tv_company_take_tag = null;
    target.tv_company_arrive = null;
    target.tv_company_receive = null;
    target.tv_advanceAmountStatus = null;
    target.tv_issueType = null;
    target.tv_issueStatus = null;
    target.ed_payeename = null;
    target.ed_bankname = null;
    target.inputview_date_take_start = null;
    target.inputview_date_take_end = null;
    target.inputview_date_sign_start = null;
    target.inputview_date_sign_end = null;
    target.inputview_date_issue_start = null;
    target.inputview_date_issue_end = null;
    target.organ_select_take = null;
    target.organ_select_arrive = null;
    target.organ_select_receive = null;
    target.ll_more_1 = null;
    target.ll_more_2 = null;
    target.rl_parent = null;
    target.tv_issueStatus_ll = null;
    target.tv_issueStatus_line = null;
    target.rl_outside = null;
    target.mQueryBtn = null;
  }
}
