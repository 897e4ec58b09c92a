/*
 * Connects each field of TakeDeliveryPopWindow.ViewHolder to its view in the inflated popup
 * layout, and clears those fields again on unbind. The constructor looks up every view by resource
 * id under the given root and casts it to the field's type, so the layout must contain all fifteen
 * ids. unbind nulls the same fields and may run only once per binding.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

/**
 * 列表查询弹窗——视图绑定
 */
public class TakeDeliveryPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null by unbind, which is how a second unbind is detected.
   */
  private TakeDeliveryPopWindow.ViewHolder target;

  @UiThread
  public TakeDeliveryPopWindow$ViewHolder_ViewBinding(TakeDeliveryPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the found view is not of the
    // requested class; the quoted field name is used only in that error message.
    target.organselect_take = Utils.findRequiredViewAsType(source, R.id.organselect_take, "field 'organselect_take'", OrganSelectTextView.class);
    target.organselect_arrive = Utils.findRequiredViewAsType(source, R.id.organselect_arrive, "field 'organselect_arrive'", OrganSelectTextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.waybill_query_dateBegin = Utils.findRequiredViewAsType(source, R.id.waybill_query_dateBegin, "field 'waybill_query_dateBegin'", LoginInputView.class);
    target.waybill_query_dateEnd = Utils.findRequiredViewAsType(source, R.id.waybill_query_dateEnd, "field 'waybill_query_dateEnd'", LoginInputView.class);
    target.waybill_query_dateBegin_sign = Utils.findRequiredViewAsType(source, R.id.waybill_query_dateBegin_sign, "field 'waybill_query_dateBegin_sign'", LoginInputView.class);
    target.waybill_query_dateEnd_sign = Utils.findRequiredViewAsType(source, R.id.waybill_query_dateEnd_sign, "field 'waybill_query_dateEnd_sign'", LoginInputView.class);
    target.tv_company_take = Utils.findRequiredViewAsType(source, R.id.tv_company_take, "field 'tv_company_take'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.tv_has_payonline = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline, "field 'tv_has_payonline'", TextView.class);
    target.tv_has_payonline_sign = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline_sign, "field 'tv_has_payonline_sign'", TextView.class);
    target.tv_has_payonline_big = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline_big, "field 'tv_has_payonline_big'", TextView.class);
    target.tv_billing_resource = Utils.findRequiredViewAsType(source, R.id.tv_billing_resource, "field 'tv_billing_resource'", TextView.class);
    // The resource id differs from the field name here, so the message names the field to point a
    // layout error at mQueryBtn.
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_quary_btn, "field 'mQueryBtn'", Button.class);
      target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeDeliveryPopWindow.ViewHolder target = this.target;
    // A second call finds target already null and fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks this binding as spent for any later unbind call.
    this.target = null;

    // Every field assigned in the constructor is nulled so the holder keeps no views after unbind.
    target.organselect_take = null;
    target.organselect_arrive = null;
    target.tv_order_type = null;
    target.waybill_query_dateBegin = null;
    target.waybill_query_dateEnd = null;
    target.waybill_query_dateBegin_sign = null;
    target.waybill_query_dateEnd_sign = null;
    target.tv_company_take = null;
    target.tv_company_arrive = null;
    target.tv_has_payonline = null;
    target.tv_has_payonline_sign = null;
    target.tv_has_payonline_big = null;
    target.tv_billing_resource = null;
    target.mQueryBtn = null;
      target.rlOutside = null;
  }
}
