/*
 * Binds and releases the views of CollectionPopWindow.ViewHolder for Butter Knife. The constructor
 * finds each widget in the inflated popup layout by resource id and stores it in the holder's
 * package-private fields. ButterKnife.bind in the holder's own constructor creates this binding,
 * so the lookups happen once per holder. unbind() then drops the holder reference and nulls every
 * one of those fields, and it may succeed only once.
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

public class CollectionPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind() sets this to null, which is how a second unbind call
   * is detected.
   */
  private CollectionPopWindow.ViewHolder target;

  /**
   * Must run on the main thread because it touches views. Each lookup searches source for the id
   * and checks the view's class. It throws IllegalStateException, with the quoted field
   * description, if the view is missing or of another type. So a layout lacking any of these ids
   * fails at bind time rather than later with a NullPointerException.
   */
  @UiThread
  public CollectionPopWindow$ViewHolder_ViewBinding(CollectionPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.advance_query_orderNo = Utils.findRequiredViewAsType(source, R.id.advance_query_orderNo, "field 'advance_query_orderNo'", EditText.class);
    target.advance_query_batch = Utils.findRequiredViewAsType(source, R.id.advance_query_batch, "field 'advance_query_batch'", EditText.class);
    target.ed_bigno = Utils.findRequiredViewAsType(source, R.id.ed_bigno, "field 'ed_bigno'", EditText.class);
    target.ed_ship_phone = Utils.findRequiredViewAsType(source, R.id.ed_ship_phone, "field 'ed_ship_phone'", EditText.class);
    target.ed_payeename = Utils.findRequiredViewAsType(source, R.id.ed_payeename, "field 'ed_payeename'", EditText.class);
    // Bound as a TextView to match the holder field's declared type. The class passed here must
    // agree with that field, or the type check fails.
    target.ed_bankname = Utils.findRequiredViewAsType(source, R.id.ed_bankname, "field 'ed_bankname'", TextView.class);
    target.tv_company_take = Utils.findRequiredViewAsType(source, R.id.tv_company_take, "field 'tv_company_take'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    // The six date fields use the custom LoginInputView, so the layout must declare them with that
    // class or a subclass of it.
    target.inputview_date_issue_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_issue_start, "field 'inputview_date_issue_start'", LoginInputView.class);
    target.inputview_date_issue_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_issue_end, "field 'inputview_date_issue_end'", LoginInputView.class);
    target.inputview_date_take_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_take_start, "field 'inputview_date_take_start'", LoginInputView.class);
    target.inputview_date_take_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_take_end, "field 'inputview_date_take_end'", LoginInputView.class);
    target.inputview_date_sign_start = Utils.findRequiredViewAsType(source, R.id.inputview_date_sign_start, "field 'inputview_date_sign_start'", LoginInputView.class);
    target.inputview_date_sign_end = Utils.findRequiredViewAsType(source, R.id.inputview_date_sign_end, "field 'inputview_date_sign_end'", LoginInputView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.ll_more1 = Utils.findRequiredViewAsType(source, R.id.ll_more1, "field 'll_more1'", LinearLayout.class);
    target.ll_more2 = Utils.findRequiredViewAsType(source, R.id.ll_more2, "field 'll_more2'", LinearLayout.class);
    target.ll_more3 = Utils.findRequiredViewAsType(source, R.id.ll_more3, "field 'll_more3'", LinearLayout.class);
    target.tv_collectionStatus = Utils.findRequiredViewAsType(source, R.id.tv_collectionStatus, "field 'tv_collectionStatus'", TextView.class);
    target.tv_issueType = Utils.findRequiredViewAsType(source, R.id.tv_issueType, "field 'tv_issueType'", TextView.class);
    target.tv_issueStatus = Utils.findRequiredViewAsType(source, R.id.tv_issueStatus, "field 'tv_issueStatus'", TextView.class);
    target.organ_select_take = Utils.findRequiredViewAsType(source, R.id.organ_select_take, "field 'organ_select_take'", OrganSelectTextView.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    // The resource id is pop_query_btn while the field is mQueryBtn. The quoted description names
    // the field, so that name is what an error message would show.
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionPopWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the popup's view tree, even while the
    // holder object itself is still referenced elsewhere.
    target.advance_query_orderNo = null;
    target.advance_query_batch = null;
    target.ed_bigno = null;
    target.ed_ship_phone = null;
    target.ed_payeename = null;
    target.ed_bankname = null;
    target.tv_company_take = null;
    target.tv_company_arrive = null;
    target.inputview_date_issue_start = null;
    target.inputview_date_issue_end = null;
    target.inputview_date_take_start = null;
    target.inputview_date_take_end = null;
    target.inputview_date_sign_start = null;
    target.inputview_date_sign_end = null;
    target.rl_parent = null;
    target.ll_more1 = null;
    target.ll_more2 = null;
    target.ll_more3 = null;
    target.tv_collectionStatus = null;
    target.tv_issueType = null;
    target.tv_issueStatus = null;
    target.organ_select_take = null;
    target.organ_select_arrive = null;
    target.rl_outside = null;
    target.mQueryBtn = null;
  }
}
