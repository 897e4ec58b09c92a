/*
 * Binds each view field of HomePerformanceAdapter.ViewHolder to the matching child of an inflated
 * item view, and clears those fields again in unbind. The constructor fills every field, in
 * declaration order, through Utils.findRequiredViewAsType, which throws if a required id is absent
 * from the item layout. Each binding is single-use: a second unbind on the same instance throws.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class HomePerformanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private HomePerformanceAdapter.ViewHolder target;

  @UiThread
  public HomePerformanceAdapter$ViewHolder_ViewBinding(HomePerformanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when the view cannot be found
    // or has the wrong type.
    target.ll_parent_item = Utils.findRequiredViewAsType(source, R.id.ll_parent_item, "field 'll_parent_item'", LinearLayout.class);
    target.tv_performance_org = Utils.findRequiredViewAsType(source, R.id.tv_performance_org, "field 'tv_performance_org'", TextView.class);
    target.tv_percent_last_freight = Utils.findRequiredViewAsType(source, R.id.tv_percent_last_freight, "field 'tv_percent_last_freight'", TextView.class);
    target.tv_percent_last_num = Utils.findRequiredViewAsType(source, R.id.tv_percent_last_num, "field 'tv_percent_last_num'", TextView.class);
    target.tv_percent_current_freight = Utils.findRequiredViewAsType(source, R.id.tv_percent_current_freight, "field 'tv_percent_current_freight'", TextView.class);
    target.tv_percent_current_num = Utils.findRequiredViewAsType(source, R.id.tv_percent_current_num, "field 'tv_percent_current_num'", TextView.class);
    target.tv_percent_last_freight_today = Utils.findRequiredViewAsType(source, R.id.tv_percent_last_freight_today, "field 'tv_percent_last_freight_today'", TextView.class);
    target.tv_percent_last_num_today = Utils.findRequiredViewAsType(source, R.id.tv_percent_last_num_today, "field 'tv_percent_last_num_today'", TextView.class);
    target.tv_percent_current_freight_today = Utils.findRequiredViewAsType(source, R.id.tv_percent_current_freight_today, "field 'tv_percent_current_freight_today'", TextView.class);
    target.tv_percent_current_num_today = Utils.findRequiredViewAsType(source, R.id.tv_percent_current_num_today, "field 'tv_percent_current_num_today'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so a second call
    // fails at the check instead of clearing twice.
    HomePerformanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item's views once the binding is
    // released.
    target.ll_parent_item = null;
    target.tv_performance_org = null;
    target.tv_percent_last_freight = null;
    target.tv_percent_last_num = null;
    target.tv_percent_current_freight = null;
    target.tv_percent_current_num = null;
    target.tv_percent_last_freight_today = null;
    target.tv_percent_last_num_today = null;
    target.tv_percent_current_freight_today = null;
    target.tv_percent_current_num_today = null;
  }
}
