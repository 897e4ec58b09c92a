/*
 * Connects the fifteen annotated fields of NotTakeDeliveryPopWindow.ViewHolder to views found by
 * id in an inflated layout, and releases them later. The constructor does every lookup at once, so
 * a missing or mistyped view fails immediately, and unbind nulls every field and can succeed only
 * once per instance.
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

public class NotTakeDeliveryPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null so that a second call can be detected.
   */
  private NotTakeDeliveryPopWindow.ViewHolder target;

  /**
   * Must run on the UI thread because it reads the view tree. Each lookup throws if the id is
   * absent from source or the view is not of the requested class, and the quoted field name is
   * used in that error message.
   */
  @UiThread
  public NotTakeDeliveryPopWindow$ViewHolder_ViewBinding(NotTakeDeliveryPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_collection_status = Utils.findRequiredViewAsType(source, R.id.tv_collection_status, "field 'tv_collection_status'", TextView.class);
    // The two date fields must be the app's own LoginInputView type at these ids.
    target.waybill_query_dateBegin = Utils.findRequiredViewAsType(source, R.id.waybill_query_dateBegin, "field 'waybill_query_dateBegin'", LoginInputView.class);
    target.waybill_query_dateEnd = Utils.findRequiredViewAsType(source, R.id.waybill_query_dateEnd, "field 'waybill_query_dateEnd'", LoginInputView.class);
    target.tv_company_take = Utils.findRequiredViewAsType(source, R.id.tv_company_take, "field 'tv_company_take'", TextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.tv_has_payonline = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline, "field 'tv_has_payonline'", TextView.class);
    target.tv_selectorg_transtype = Utils.findRequiredViewAsType(source, R.id.tv_selectorg_transtype, "field 'tv_selectorg_transtype'", TextView.class);
    target.tv_billing_resource = Utils.findRequiredViewAsType(source, R.id.tv_billing_resource, "field 'tv_billing_resource'", TextView.class);
    // The three organ pickers must be OrganSelectTextView instances.
    target.organ_select_take = Utils.findRequiredViewAsType(source, R.id.organ_select_take, "field 'organ_select_take'", OrganSelectTextView.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
    target.organ_select_current = Utils.findRequiredViewAsType(source, R.id.organ_select_current, "field 'organ_select_current'", OrganSelectTextView.class);
    // The field name and the layout id differ here: mQueryBtn is bound from pop_quary_btn.
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_quary_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotTakeDeliveryPopWindow.ViewHolder target = this.target;
    // A second unbind throws, so a double release is reported instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder.
    this.target = null;

    // Nulling each reference lets the views be collected even while the holder object itself stays
    // reachable.
    target.tv_order_type = null;
    target.tv_order_status = null;
    target.tv_collection_status = null;
    target.waybill_query_dateBegin = null;
    target.waybill_query_dateEnd = null;
    target.tv_company_take = null;
    target.tv_company_arrive = null;
    target.tv_has_payonline = null;
    target.tv_selectorg_transtype = null;
    target.tv_billing_resource = null;
    target.organ_select_take = null;
    target.organ_select_arrive = null;
    target.organ_select_current = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
  }
}
