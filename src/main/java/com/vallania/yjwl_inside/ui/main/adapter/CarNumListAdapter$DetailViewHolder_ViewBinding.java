/*
 * Connects a CarNumListAdapter.DetailViewHolder to the twelve TextViews of its row for Butter
 * Knife. The constructor finds each id in the row view and stores the view in the matching holder
 * field. unbind later clears the same fields. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's binary class name plus _ViewBinding, so its name and package must
 * match the holder's.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CarNumListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CarNumListAdapter.DetailViewHolder target;

  @UiThread
  public CarNumListAdapter$DetailViewHolder_ViewBinding(
      CarNumListAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required. If the row view has no view with the id, or that view is not
    // a TextView, Butter Knife throws an IllegalStateException whose message includes the quoted
    // field description. Every id must therefore exist in the inflated layout.
    target.tv_item_carnumber_title = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_title, "field 'tv_item_carnumber_title'", TextView.class);
    target.tv_item_carnumber_status = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_status, "field 'tv_item_carnumber_status'", TextView.class);
    target.tv_item_carnumber_no = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_no, "field 'tv_item_carnumber_no'", TextView.class);
    target.tv_item_carnumber_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_driver_name, "field 'tv_item_carnumber_driver_name'", TextView.class);
    target.tv_item_carnumber_driver_phone = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_driver_phone, "field 'tv_item_carnumber_driver_phone'", TextView.class);
    target.tv_item_carnumber_price = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_price, "field 'tv_item_carnumber_price'", TextView.class);
    target.tv_item_carnumber_time = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_time, "field 'tv_item_carnumber_time'", TextView.class);
    target.tv_item_carnumber_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_ordernum, "field 'tv_item_carnumber_ordernum'", TextView.class);
    target.tv_item_carnumber_quantity = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_quantity, "field 'tv_item_carnumber_quantity'", TextView.class);
    target.tv_item_carnumber_weight = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_weight, "field 'tv_item_carnumber_weight'", TextView.class);
    target.tv_item_carnumber_volume = Utils.findRequiredViewAsType(source, R.id.tv_item_carnumber_volume, "field 'tv_item_carnumber_volume'", TextView.class);
    target.tv_item_vehicleno = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicleno, "field 'tv_item_vehicleno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNumListAdapter.DetailViewHolder target = this.target;
    // Reading and clearing target first makes unbind one-shot. A second call finds null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row views be collected even while the holder object is
    // still referenced.
    target.tv_item_carnumber_title = null;
    target.tv_item_carnumber_status = null;
    target.tv_item_carnumber_no = null;
    target.tv_item_carnumber_driver_name = null;
    target.tv_item_carnumber_driver_phone = null;
    target.tv_item_carnumber_price = null;
    target.tv_item_carnumber_time = null;
    target.tv_item_carnumber_ordernum = null;
    target.tv_item_carnumber_quantity = null;
    target.tv_item_carnumber_weight = null;
    target.tv_item_carnumber_volume = null;
    target.tv_item_vehicleno = null;
  }
}
