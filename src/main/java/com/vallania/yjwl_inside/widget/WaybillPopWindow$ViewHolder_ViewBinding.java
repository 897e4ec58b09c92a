/*
 * Connects each field of the query popup's view holder to its view in the inflated layout, then
 * releases those references on unbind. The constructor copies views out of the source view by id
 * into the holder. unbind() nulls the same fields so the holder no longer keeps the layout
 * reachable. ButterKnife.bind in the holder's constructor finds this class by its name, and that
 * name must be the holder's binary name followed by _ViewBinding.
 */
package com.vallania.yjwl_inside.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class WaybillPopWindow$ViewHolder_ViewBinding implements Unbinder{
  /**
   * Holds the holder that was bound, until unbind() clears it. A null value is how this class
   * records that bindings were already released.
   */
  private WaybillPopWindow.ViewHolder target;

  /**
   * Must run on the UI thread, since it reads views from a live hierarchy. Every lookup uses the
   * "required" form, so a layout that lacks any of these ids, or has one with an incompatible view
   * class, fails here rather than leaving a null field. The quoted field name is used only in that
   * failure message.
   */
  @UiThread
  public WaybillPopWindow$ViewHolder_ViewBinding(WaybillPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each assignment follows the same pattern: find the view by id under source, check it against
    // the declared class, and store it in the matching holder field. The holder field types and
    // the classes passed here must stay in step.
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.waybill_query_orderNo = Utils.findRequiredViewAsType(source, R.id.waybill_query_orderNo, "field 'waybill_query_orderNo'", EditText.class);
    target.waybill_query_shipName = Utils.findRequiredViewAsType(source, R.id.waybill_query_shipName, "field 'waybill_query_shipName'", EditText.class);
    target.waybill_query_shipPhone = Utils.findRequiredViewAsType(source, R.id.waybill_query_shipPhone, "field 'waybill_query_shipPhone'", EditText.class);
    target.waybill_query_receiveName = Utils.findRequiredViewAsType(source, R.id.waybill_query_receiveName, "field 'waybill_query_receiveName'", EditText.class);
    target.waybill_query_receivePhone = Utils.findRequiredViewAsType(source, R.id.waybill_query_receivePhone, "field 'waybill_query_receivePhone'", EditText.class);
    // The date fields are bound as LoginInputView, not EditText, so the layout must declare those
    // ids with that custom view class.
    target.waybill_query_dateBegin = Utils.findRequiredViewAsType(source, R.id.waybill_query_dateBegin, "field 'waybill_query_dateBegin'", LoginInputView.class);
    target.waybill_query_dateEnd = Utils.findRequiredViewAsType(source, R.id.waybill_query_dateEnd, "field 'waybill_query_dateEnd'", LoginInputView.class);
    target.waybill_query_btn = Utils.findRequiredViewAsType(source, R.id.waybill_query_btn, "field 'waybill_query_btn'", Button.class);
    target.waybill_query_scan = Utils.findRequiredViewAsType(source, R.id.waybill_query_scan, "field 'waybill_query_scan'", ImageView.class);
    target.tv_selectorg_transtype = Utils.findRequiredViewAsType(source, R.id.tv_selectorg_transtype, "field 'tv_selectorg_transtype'", TextView.class);
    target.tv_waybill_status = Utils.findRequiredViewAsType(source, R.id.tv_waybill_status, "field 'tv_waybill_status'", TextView.class);
    target.tv_select_route_type = Utils.findRequiredViewAsType(source, R.id.tv_select_route_type, "field 'tv_select_route_type'", TextView.class);
    target.tv_waybill_type = Utils.findRequiredViewAsType(source, R.id.tv_waybill_type, "field 'tv_waybill_type'", TextView.class);
    target.waybill_sign_datebegin = Utils.findRequiredViewAsType(source, R.id.waybill_sign_datebegin, "field 'waybill_sign_datebegin'", LoginInputView.class);
    target.waybill_sign_dateend = Utils.findRequiredViewAsType(source, R.id.waybill_sign_dateend, "field 'waybill_sign_dateend'", LoginInputView.class);
    target.tv_company_take = Utils.findRequiredViewAsType(source, R.id.tv_company_take, "field 'tv_company_take'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.tv_billing_resource = Utils.findRequiredViewAsType(source, R.id.tv_billing_resource, "field 'tv_billing_resource'", TextView.class);
    target.tv_has_receipt = Utils.findRequiredViewAsType(source, R.id.tv_has_receipt, "field 'tv_has_receipt'", TextView.class);
    target.tv_has_payonline = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline, "field 'tv_has_payonline'", TextView.class);
    target.tv_has_payonline_sign = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline_sign, "field 'tv_has_payonline_sign'", TextView.class);
    target.tv_has_payonline_big = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline_big, "field 'tv_has_payonline_big'", TextView.class);
    target.waybill_overTime_ck = Utils.findRequiredViewAsType(source, R.id.waybill_overTime_ck, "field 'waybill_overTime_ck'", CheckBox.class);
    target.checkbox_gothrough = Utils.findRequiredViewAsType(source, R.id.checkbox_gothrough, "field 'checkbox_gothrough'", CheckBox.class);
    target.checkbox_whetherTransport = Utils.findRequiredViewAsType(source, R.id.checkbox_whetherTransport, "field 'checkbox_whetherTransport'", CheckBox.class);
    target.checkbox_rebate = Utils.findRequiredViewAsType(source, R.id.checkbox_rebate, "field 'checkbox_rebate'", CheckBox.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.rl_waybill_query_tfyj = Utils.findRequiredViewAsType(source, R.id.rl_waybill_query_tfyj, "field 'rl_waybill_query_tfyj'", RelativeLayout.class);
    target.tv_waybill_query_tfyj = Utils.findRequiredViewAsType(source, R.id.tv_waybill_query_tfyj, "field 'tv_waybill_query_tfyj'", TextView.class);
    target.checkbox_takeOrg = Utils.findRequiredViewAsType(source, R.id.checkbox_takeOrg, "field 'checkbox_takeOrg'", CheckBox.class);
    target.checkbox_arriveOrg = Utils.findRequiredViewAsType(source, R.id.checkbox_arriveOrg, "field 'checkbox_arriveOrg'", CheckBox.class);
    // The two organisation selectors are OrganSelectTextView instances, so their ids must refer to
    // that custom view in the layout.
    target.organ_select_take = Utils.findRequiredViewAsType(source, R.id.organ_select_take, "field 'organ_select_take'", OrganSelectTextView.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
  }

  /**
   * Subclasses that override this must call through to it, as required by the CallSuper
   * annotation.
   */
  @Override
  @CallSuper
  public void unbind() {
    WaybillPopWindow.ViewHolder target = this.target;
    // A second unbind() call fails at this point, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding releases the holder before it clears the holder's fields. A failure part-way
    // through therefore still leaves this binding marked as cleared.
    this.target = null;

    // Setting every view field to null drops the holder's references to the inflated layout. Any
    // later use of these fields through the holder will meet null.
    target.rl_outside = null;
    target.waybill_query_orderNo = null;
    target.waybill_query_shipName = null;
    target.waybill_query_shipPhone = null;
    target.waybill_query_receiveName = null;
    target.waybill_query_receivePhone = null;
    target.waybill_query_dateBegin = null;
    target.waybill_query_dateEnd = null;
    target.waybill_query_btn = null;
    target.waybill_query_scan = null;
    target.tv_selectorg_transtype = null;
    target.tv_waybill_status = null;
    target.tv_select_route_type = null;
    target.tv_waybill_type = null;
    target.waybill_sign_datebegin = null;
    target.waybill_sign_dateend = null;
    target.tv_company_take = null;
    target.tv_company_arrive = null;
    target.tv_billing_resource = null;
    target.tv_has_receipt = null;
    target.tv_has_payonline = null;
    target.tv_has_payonline_sign = null;
    target.tv_has_payonline_big = null;
    target.waybill_overTime_ck = null;
    target.checkbox_gothrough = null;
    target.checkbox_whetherTransport = null;
    target.checkbox_rebate = null;
    target.ll_parent = null;
    target.rl_waybill_query_tfyj = null;
    target.tv_waybill_query_tfyj = null;
    target.checkbox_takeOrg = null;
    target.checkbox_arriveOrg = null;
    target.organ_select_take = null;
    target.organ_select_arrive = null;
  }
}
