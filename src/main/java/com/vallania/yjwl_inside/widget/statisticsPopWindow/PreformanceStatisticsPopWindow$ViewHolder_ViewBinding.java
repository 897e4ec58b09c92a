/*
 * Binds the popup ViewHolder's fields to the views in an inflated layout and clears them again.
 * The constructor fills every field by id, and unbind() nulls the same fields. A binding instance
 * can be unbound only once.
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
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class PreformanceStatisticsPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value means the bindings are already cleared.
   */
  private PreformanceStatisticsPopWindow.ViewHolder target;

  @UiThread
  public PreformanceStatisticsPopWindow$ViewHolder_ViewBinding(PreformanceStatisticsPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when an id is absent from
    // source, so the layout must contain all nine ids.
    target.organselect_performance = Utils.findRequiredViewAsType(source, R.id.organselect_performance, "field 'organselect_performance'", OrganSelectTextView.class);
    target.tv_mouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tv_mouth'", TextView.class);
    target.pop_order_type = Utils.findRequiredViewAsType(source, R.id.pop_order_type, "field 'pop_order_type'", TextView.class);
    target.pop_order_status = Utils.findRequiredViewAsType(source, R.id.pop_order_status, "field 'pop_order_status'", TextView.class);
    target.tv_preformance_level = Utils.findRequiredViewAsType(source, R.id.tv_preformance_level, "field 'tv_preformance_level'", TextView.class);
    target.tv_ticket_level = Utils.findRequiredViewAsType(source, R.id.tv_ticket_level, "field 'tv_ticket_level'", TextView.class);
    target.pop_company_type = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'pop_company_type'", TextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreformanceStatisticsPopWindow.ViewHolder target = this.target;
    // A second unbind() reaches this line with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organselect_performance = null;
    target.tv_mouth = null;
    target.pop_order_type = null;
    target.pop_order_status = null;
    target.tv_preformance_level = null;
    target.tv_ticket_level = null;
    target.pop_company_type = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
  }
}
