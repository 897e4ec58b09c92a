/*
 * Binds the views of TakeGoodsPopWindow.ViewHolder. The constructor looks up each id in the
 * inflated filter layout, checks its type and stores it in the matching holder field. unbind()
 * later sets every one of those fields back to null. ButterKnife.bind in the holder's constructor
 * reaches this class by its name, so the constructor runs once per holder, and unbind() may
 * succeed at most once afterwards.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

/**
 * Implements Unbinder, whose single unbind() releases every view reference this binding placed in
 * the holder.
 */
public class TakeGoodsPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs and is null afterwards, which is how a second
   * unbind() is detected.
   */
  private TakeGoodsPopWindow.ViewHolder target;

  /**
   * Must run on the UI thread, since it reads the view tree of source.
   */
  @UiThread
  public TakeGoodsPopWindow$ViewHolder_ViewBinding(TakeGoodsPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field given in the quoted text if the id
    // is absent from source, and also fails if the view found is not of the given class. One
    // missing or mistyped view in the layout therefore aborts the whole binding.
    target.organselect_take = Utils.findRequiredViewAsType(source, R.id.organselect_take, "field 'organselect_take'", OrganSelectTextView.class);
    target.organselect_arrive = Utils.findRequiredViewAsType(source, R.id.organselect_arrive, "field 'organselect_arrive'", OrganSelectTextView.class);
    target.organselect_current = Utils.findRequiredViewAsType(source, R.id.organselect_current, "field 'organselect_current'", OrganSelectTextView.class);
    // Several fields differ from their ids, e.g. mOrderTypeView comes from pop_order_type; the
    // quoted label names the field, not the id.
    target.mOrderTypeView = Utils.findRequiredViewAsType(source, R.id.pop_order_type, "field 'mOrderTypeView'", TextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", LoginInputView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTimeView'", LoginInputView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mOrderStatusView = Utils.findRequiredViewAsType(source, R.id.pop_order_status, "field 'mOrderStatusView'", TextView.class);
    target.ed_customer = Utils.findRequiredViewAsType(source, R.id.ed_customer, "field 'ed_customer'", EditText.class);
    target.tv_over_type = Utils.findRequiredViewAsType(source, R.id.tv_over_type, "field 'tv_over_type'", TextView.class);
    target.pop_start_time_sign = Utils.findRequiredViewAsType(source, R.id.pop_start_time_sign, "field 'pop_start_time_sign'", LoginInputView.class);
    target.pop_end_time_sign = Utils.findRequiredViewAsType(source, R.id.pop_end_time_sign, "field 'pop_end_time_sign'", LoginInputView.class);
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    target.tv_select_route_type = Utils.findRequiredViewAsType(source, R.id.tv_select_route_type, "field 'tv_select_route_type'", TextView.class);
    target.mPaymentTypeView = Utils.findRequiredViewAsType(source, R.id.pop_paymentType, "field 'mPaymentTypeView'", TextView.class);
    target.tv_has_payonline_sign = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline_sign, "field 'tv_has_payonline_sign'", TextView.class);
    target.tv_has_payonline_big = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline_big, "field 'tv_has_payonline_big'", TextView.class);
    target.mCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_takegoods_company_take, "field 'mCompanyTypeView'", TextView.class);
    target.mArriveCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_takegoods_company_arrive, "field 'mArriveCompanyTypeView'", TextView.class);
    target.tv_billing_resource = Utils.findRequiredViewAsType(source, R.id.tv_billing_resource, "field 'tv_billing_resource'", TextView.class);
    // The two checkboxes are looked up like the others; their checked state is read only when the
    // query button assembles the filter.
    target.checkbox_takeOrg = Utils.findRequiredViewAsType(source, R.id.checkbox_takeOrg, "field 'checkbox_takeOrg'", CheckBox.class);
    target.checkbox_arriveOrg = Utils.findRequiredViewAsType(source, R.id.checkbox_arriveOrg, "field 'checkbox_arriveOrg'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeGoodsPopWindow.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the holder before clearing the holder's fields.
    this.target = null;

    // Nulls exactly the fields set in the constructor, in the same order, so the holder keeps no
    // references into the popup's view tree.
    target.organselect_take = null;
    target.organselect_arrive = null;
    target.organselect_current = null;
    target.mOrderTypeView = null;
    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
    target.mOrderStatusView = null;
    target.ed_customer = null;
    target.tv_over_type = null;
    target.pop_start_time_sign = null;
    target.pop_end_time_sign = null;
    target.tv_sign_type = null;
    target.tv_select_route_type = null;
    target.mPaymentTypeView = null;
    target.tv_has_payonline_sign = null;
    target.tv_has_payonline_big = null;
    target.mCompanyTypeView = null;
    target.mArriveCompanyTypeView = null;
    target.tv_billing_resource = null;
    target.checkbox_takeOrg = null;
    target.checkbox_arriveOrg = null;
  }
}
