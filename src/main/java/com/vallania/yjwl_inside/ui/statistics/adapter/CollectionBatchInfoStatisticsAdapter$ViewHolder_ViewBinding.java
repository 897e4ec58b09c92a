/*
 * Wires the eleven TextView fields of CollectionBatchInfoStatisticsAdapter.ViewHolder to the views
 * of one inflated row, and later clears them. The constructor looks up each view in source by
 * resource id and stores it on target. unbind then nulls the same eleven fields and may be called
 * only once per binding.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CollectionBatchInfoStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CollectionBatchInfoStatisticsAdapter.ViewHolder target;

  @UiThread
  public CollectionBatchInfoStatisticsAdapter$ViewHolder_ViewBinding(
      CollectionBatchInfoStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType looks up the id in source and casts it to TextView. If
    // the view is missing it throws, using the quoted field name in the message, so the row layout
    // must contain all eleven ids.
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
    target.item_notpickup_tv11 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv11, "field 'item_notpickup_tv11'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBatchInfoStatisticsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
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
    target.item_notpickup_tv11 = null;
  }
}
