/*
 * Binds the ten TextView fields of the batch adapter's row holder to views found by id in one row
 * view, and later clears them. The constructor fills every field at once from the given source
 * view. unbind() may run only once afterwards, because it nulls the stored target and a second
 * call finds it null and throws. Between the two calls this object keeps a reference to the
 * holder.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class AdvanceBatchInfoStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind() nulls it, so a non-null value means
   * the bindings are still live.
   */
  private AdvanceBatchInfoStatisticsAdapter.ViewHolder target;

  @UiThread
  public AdvanceBatchInfoStatisticsAdapter$ViewHolder_ViewBinding(
      AdvanceBatchInfoStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the row or is not a TextView, so a layout change shows up here rather than later as a
    // null view.
    target.item_notpickup_tv1 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv1, "field 'item_notpickup_tv1'", TextView.class);
    target.item_notpickup_tv2 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv2, "field 'item_notpickup_tv2'", TextView.class);
    target.item_notpickup_tv3 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv3, "field 'item_notpickup_tv3'", TextView.class);
    target.item_notpickup_tv4 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv4, "field 'item_notpickup_tv4'", TextView.class);
    target.item_notpickup_tv5 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv5, "field 'item_notpickup_tv5'", TextView.class);
    target.item_notpickup_tv6 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv6, "field 'item_notpickup_tv6'", TextView.class);
    target.item_notpickup_tv7 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv7, "field 'item_notpickup_tv7'", TextView.class);
    target.item_notpickup_tv8 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv8, "field 'item_notpickup_tv8'", TextView.class);
    target.item_notpickup_tv9 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv9, "field 'item_notpickup_tv9'", TextView.class);
    target.item_notpickup_tv10 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv10, "field 'item_notpickup_tv10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceBatchInfoStatisticsAdapter.ViewHolder target = this.target;
    // Guards against a second unbind(), which would otherwise null the fields of a holder that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.item_notpickup_tv1 = null;
    target.item_notpickup_tv2 = null;
    target.item_notpickup_tv3 = null;
    target.item_notpickup_tv4 = null;
    target.item_notpickup_tv5 = null;
    target.item_notpickup_tv6 = null;
    target.item_notpickup_tv7 = null;
    target.item_notpickup_tv8 = null;
    target.item_notpickup_tv9 = null;
    target.item_notpickup_tv10 = null;
  }
}
