/*
 * Binds each view field of CheckArrivalPopWindow.ViewHolder to the matching child of an inflated
 * layout, and clears those fields again on unbind. The constructor looks up every view by id with
 * Utils.findRequiredViewAsType, which fails when the id is absent or the view has another type.
 * unbind() may run once per binding.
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

public class CheckArrivalPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can clear it; null afterwards marks the binding as cleared.
   */
  private CheckArrivalPopWindow.ViewHolder target;

  @UiThread
  public CheckArrivalPopWindow$ViewHolder_ViewBinding(CheckArrivalPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is only used in the error message when this id is missing or
    // has the wrong type.
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", TextView.class);
    target.mBillingStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_billing_start_time, "field 'mBillingStartTimeView'", LoginInputView.class);
    target.mBillingEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_billing_end_time, "field 'mBillingEndTimeView'", LoginInputView.class);
    target.organselect_org = Utils.findRequiredViewAsType(source, R.id.organselect_org, "field 'organselect_org'", OrganSelectTextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckArrivalPopWindow.ViewHolder target = this.target;
    // A second unbind() call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the holder keeps no reference to the
    // layout's views.
    target.mStartTimeView = null;
    target.mBillingStartTimeView = null;
    target.mBillingEndTimeView = null;
    target.organselect_org = null;
    target.tv_company_arrive = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
  }
}
