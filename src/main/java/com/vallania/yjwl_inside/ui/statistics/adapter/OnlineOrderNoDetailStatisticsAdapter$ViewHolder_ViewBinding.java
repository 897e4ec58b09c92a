/*
 * Looks up the ten TextViews of an OnlineOrderNoDetailStatisticsAdapter row by id, stores them in
 * the holder's fields, and clears them again on unbind. The constructor must run once for each
 * holder before any of its fields is read. unbind may run at most once, because it nulls the
 * stored target and a second call then throws.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class OnlineOrderNoDetailStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private OnlineOrderNoDetailStatisticsAdapter.ViewHolder target;

  @UiThread
  public OnlineOrderNoDetailStatisticsAdapter$ViewHolder_ViewBinding(OnlineOrderNoDetailStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view for the id and fails with an exception naming the field if
    // the view is absent or is not a TextView. A row layout missing any of the ten ids therefore
    // breaks holder creation, before any row is bound.
    target.item_notpickup_tv1 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv1, "field 'item_notpickup_tv1'", TextView.class);
    target.item_notpickup_tv0 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv0, "field 'item_notpickup_tv0'", TextView.class);
    target.item_notpickup_tv2 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv2, "field 'item_notpickup_tv2'", TextView.class);
    target.item_notpickup_tv3 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv3, "field 'item_notpickup_tv3'", TextView.class);
    target.item_notpickup_tv4 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv4, "field 'item_notpickup_tv4'", TextView.class);
    target.item_notpickup_tv5 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv5, "field 'item_notpickup_tv5'", TextView.class);
    target.item_notpickup_tv6 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv6, "field 'item_notpickup_tv6'", TextView.class);
    target.item_notpickup_tv7 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv7, "field 'item_notpickup_tv7'", TextView.class);
    target.item_notpickup_tv8 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv8, "field 'item_notpickup_tv8'", TextView.class);
    target.item_notpickup_tv9 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv9, "field 'item_notpickup_tv9'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released, so a
    // second call finds null and throws IllegalStateException instead of running twice.
    OnlineOrderNoDetailStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the ten view references leaves the holder with no hold on the row's views after
    // unbinding.
    target.item_notpickup_tv1 = null;
    target.item_notpickup_tv0 = null;
    target.item_notpickup_tv2 = null;
    target.item_notpickup_tv3 = null;
    target.item_notpickup_tv4 = null;
    target.item_notpickup_tv5 = null;
    target.item_notpickup_tv6 = null;
    target.item_notpickup_tv7 = null;
    target.item_notpickup_tv8 = null;
    target.item_notpickup_tv9 = null;
  }
}
