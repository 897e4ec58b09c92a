/*
 * Binds each of the sixteen view fields of ArrivalFiltratePopWindow.ViewHolder to the view with
 * the matching id under a root view, checking each view's type, and later sets every one of those
 * fields back to null. The constructor does all lookups at once, so the layout must contain every
 * id. unbind may run only once after that, since a second call finds no target and throws.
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

public class ArrivalFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, kept so unbind can reach it; it is set to null when unbind runs, which is
   * how a repeated unbind is detected.
   */
  private ArrivalFiltratePopWindow.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. The quoted field
   * name goes into the error raised when a view is missing or has the wrong type, so one absent id
   * aborts the whole binding.
   */
  @UiThread
  public ArrivalFiltratePopWindow$ViewHolder_ViewBinding(ArrivalFiltratePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.organselect_take = Utils.findRequiredViewAsType(source, R.id.organselect_take, "field 'organselect_take'", OrganSelectTextView.class);
    target.organselect_arrive = Utils.findRequiredViewAsType(source, R.id.organselect_arrive, "field 'organselect_arrive'", OrganSelectTextView.class);
    target.organselect_current = Utils.findRequiredViewAsType(source, R.id.organselect_current, "field 'organselect_current'", OrganSelectTextView.class);
    // Field names differ from their ids here and on several following lines, e.g. mOrderTypeView
    // comes from pop_order_type, so renaming an id means changing it here as well as in the
    // @BindView annotation.
    target.mOrderTypeView = Utils.findRequiredViewAsType(source, R.id.pop_order_type, "field 'mOrderTypeView'", TextView.class);
    target.mPaymentTypeView = Utils.findRequiredViewAsType(source, R.id.pop_paymentType, "field 'mPaymentTypeView'", TextView.class);
    target.tv_has_payonline_sign = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline_sign, "field 'tv_has_payonline_sign'", TextView.class);
    target.tv_has_payonline_big = Utils.findRequiredViewAsType(source, R.id.tv_has_payonline_big, "field 'tv_has_payonline_big'", TextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", LoginInputView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTimeView'", LoginInputView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mArrivalCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_arrival_company_type, "field 'mArrivalCompanyTypeView'", TextView.class);
    target.mTakeCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_arrival_take_company_type, "field 'mTakeCompanyTypeView'", TextView.class);
    target.tv_waybill_status = Utils.findRequiredViewAsType(source, R.id.tv_waybill_status, "field 'tv_waybill_status'", TextView.class);
    target.tv_billing_resource = Utils.findRequiredViewAsType(source, R.id.tv_billing_resource, "field 'tv_billing_resource'", TextView.class);
    target.tv_select_route_type = Utils.findRequiredViewAsType(source, R.id.tv_select_route_type, "field 'tv_select_route_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrivalFiltratePopWindow.ViewHolder target = this.target;
    // Clearing this.target before the views means any later unbind call hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its layout without keeping the views
    // alive; this list must match the fields assigned in the constructor.
    target.organselect_take = null;
    target.organselect_arrive = null;
    target.organselect_current = null;
    target.mOrderTypeView = null;
    target.mPaymentTypeView = null;
    target.tv_has_payonline_sign = null;
    target.tv_has_payonline_big = null;
    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
    target.mArrivalCompanyTypeView = null;
    target.mTakeCompanyTypeView = null;
    target.tv_waybill_status = null;
    target.tv_billing_resource = null;
    target.tv_select_route_type = null;
  }
}
