/*
 * Connects a CheckArrivalAdapter.CheckArrivalViewHolder to the six TextViews of its row for Butter
 * Knife. The constructor finds each view by id in the row view, and unbind clears the fields once.
 * Each lookup throws an IllegalStateException naming the field if the id is absent or the view is
 * not a TextView.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CheckArrivalAdapter$CheckArrivalViewHolder_ViewBinding implements Unbinder {
  private CheckArrivalAdapter.CheckArrivalViewHolder target;

  @UiThread
  public CheckArrivalAdapter$CheckArrivalViewHolder_ViewBinding(
      CheckArrivalAdapter.CheckArrivalViewHolder target, View source) {
    this.target = target;

    target.tv_item_orderno = Utils.findRequiredViewAsType(source, R.id.tv_item_orderno, "field 'tv_item_orderno'", TextView.class);
    target.tv_item_date = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tv_item_date'", TextView.class);
    target.tv_item_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tv_item_goods_name'", TextView.class);
    target.tv_item_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_num, "field 'tv_item_goods_num'", TextView.class);
    target.tv_item_arrival_num = Utils.findRequiredViewAsType(source, R.id.tv_item_arrival_num, "field 'tv_item_arrival_num'", TextView.class);
    target.tv_item_check_num = Utils.findRequiredViewAsType(source, R.id.tv_item_check_num, "field 'tv_item_check_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckArrivalAdapter.CheckArrivalViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected.
    target.tv_item_orderno = null;
    target.tv_item_date = null;
    target.tv_item_goods_name = null;
    target.tv_item_goods_num = null;
    target.tv_item_arrival_num = null;
    target.tv_item_check_num = null;
  }
}
