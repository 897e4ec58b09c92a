/*
 * Binds the twelve view fields of TakeGrowPopWindow.ViewHolder to views found by id in an inflated
 * layout, and clears them again later. The constructor looks up and casts each required view.
 * unbind() then nulls every field once, and a second call throws.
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

public class TakeGrowPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null marks the bindings as already cleared.
   */
  private TakeGrowPopWindow.ViewHolder target;

  @UiThread
  public TakeGrowPopWindow$ViewHolder_ViewBinding(TakeGrowPopWindow.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another type.
    target.organselect_take = Utils.findRequiredViewAsType(source, R.id.organselect_take, "field 'organselect_take'", OrganSelectTextView.class);
    target.pop_order_type = Utils.findRequiredViewAsType(source, R.id.pop_order_type, "field 'pop_order_type'", TextView.class);
    target.pop_order_status = Utils.findRequiredViewAsType(source, R.id.pop_order_status, "field 'pop_order_status'", TextView.class);
    target.tv_select_route_type = Utils.findRequiredViewAsType(source, R.id.tv_select_route_type, "field 'tv_select_route_type'", TextView.class);
    target.tv_billingresource = Utils.findRequiredViewAsType(source, R.id.tv_billingresource, "field 'tv_billingresource'", TextView.class);
    target.pop_start_time = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'pop_start_time'", LoginInputView.class);
    target.pop_end_time = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'pop_end_time'", LoginInputView.class);
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    // The field name differs from the view id here, so the error message names the field rather
    // than the id.
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'mCompanyTypeView'", TextView.class);
    target.pop_company_type_tag = Utils.findRequiredViewAsType(source, R.id.pop_company_type_tag, "field 'pop_company_type_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeGrowPopWindow.ViewHolder target = this.target;
    // Clearing the target before the fields makes a repeated unbind() fail at once instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views.
    target.organselect_take = null;
    target.pop_order_type = null;
    target.pop_order_status = null;
    target.tv_select_route_type = null;
    target.tv_billingresource = null;
    target.pop_start_time = null;
    target.pop_end_time = null;
    target.tv_sign_type = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
    target.mCompanyTypeView = null;
    target.pop_company_type_tag = null;
  }
}
