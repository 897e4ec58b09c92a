/*
 * Connects an EntrepotArriveFiltratePopWindow.ViewHolder to the views of an inflated layout and
 * later detaches it. The constructor looks up each required view by resource id inside the source
 * view and writes it into the matching holder field. unbind() drops the holder reference and sets
 * each of those fields back to null. The two calls must run in that order, once each, because a
 * second unbind() throws.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class EntrepotArriveFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind(), so null means
   * the bindings were already cleared.
   */
  private EntrepotArriveFiltratePopWindow.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup is required: if an id is missing from source, or the view
   * is not of the requested class, ButterKnife throws with a message that quotes the field
   * description. A constructor that returns normally has therefore filled every listed field.
   */
  @UiThread
  public EntrepotArriveFiltratePopWindow$ViewHolder_ViewBinding(EntrepotArriveFiltratePopWindow.ViewHolder target, View source) {
    this.target = target;

    target.organselect_take = Utils.findRequiredViewAsType(source, R.id.organselect_take, "field 'organselect_take'", OrganSelectTextView.class);
    target.organselect_arrive = Utils.findRequiredViewAsType(source, R.id.organselect_arrive, "field 'organselect_arrive'", OrganSelectTextView.class);
    target.organselect_current = Utils.findRequiredViewAsType(source, R.id.organselect_current, "field 'organselect_current'", OrganSelectTextView.class);
    target.mOrderTypeView = Utils.findRequiredViewAsType(source, R.id.pop_order_type, "field 'mOrderTypeView'", TextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", LoginInputView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTimeView'", LoginInputView.class);
    target.pop_arrive_start_time = Utils.findRequiredViewAsType(source, R.id.pop_arrive_start_time, "field 'pop_arrive_start_time'", LoginInputView.class);
    target.pop_arrive_end_time = Utils.findRequiredViewAsType(source, R.id.pop_arrive_end_time, "field 'pop_arrive_end_time'", LoginInputView.class);
    target.ll_arrive_date = Utils.findRequiredViewAsType(source, R.id.ll_arrive_date, "field 'll_arrive_date'", LinearLayout.class);
    // The divider is kept as a plain View, so it uses the lookup without a class check.
    target.v_line_arrive_date = Utils.findRequiredView(source, R.id.v_line_arrive_date, "field 'v_line_arrive_date'");
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.mOrderTypeRl = Utils.findRequiredViewAsType(source, R.id.pop_order_type_rl, "field 'mOrderTypeRl'", RelativeLayout.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mOrderStatusRl = Utils.findRequiredViewAsType(source, R.id.pop_order_status_rl, "field 'mOrderStatusRl'", RelativeLayout.class);
    target.mOrderStatusView = Utils.findRequiredViewAsType(source, R.id.pop_order_status, "field 'mOrderStatusView'", TextView.class);
    target.mCompanyRl = Utils.findRequiredViewAsType(source, R.id.pop_company_type_rl, "field 'mCompanyRl'", RelativeLayout.class);
    target.mCompanyTypeTagView = Utils.findRequiredViewAsType(source, R.id.pop_company_type_tag, "field 'mCompanyTypeTagView'", TextView.class);
    target.mTakeCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_take_company_type, "field 'mTakeCompanyTypeView'", TextView.class);
    target.mCurrentCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_current_company_type, "field 'mCurrentCompanyTypeView'", TextView.class);
    target.mArrivalCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_arrival_company_type, "field 'mArrivalCompanyTypeView'", TextView.class);
    target.tv_billing_resource = Utils.findRequiredViewAsType(source, R.id.tv_billing_resource, "field 'tv_billing_resource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrepotArriveFiltratePopWindow.ViewHolder target = this.target;
    // A repeated unbind() fails here instead of nulling fields of a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding stops holding the holder.
    // Nulling each field afterwards drops the holder's hold on the inflated views, even if
    // something else still references the holder.
    this.target = null;

    target.organselect_take = null;
    target.organselect_arrive = null;
    target.organselect_current = null;
    target.mOrderTypeView = null;
    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.pop_arrive_start_time = null;
    target.pop_arrive_end_time = null;
    target.ll_arrive_date = null;
    target.v_line_arrive_date = null;
    target.mQueryBtn = null;
    target.mOrderTypeRl = null;
    target.rl_outside = null;
    target.mOrderStatusRl = null;
    target.mOrderStatusView = null;
    target.mCompanyRl = null;
    target.mCompanyTypeTagView = null;
    target.mTakeCompanyTypeView = null;
    target.mCurrentCompanyTypeView = null;
    target.mArrivalCompanyTypeView = null;
    target.tv_billing_resource = null;
  }
}
