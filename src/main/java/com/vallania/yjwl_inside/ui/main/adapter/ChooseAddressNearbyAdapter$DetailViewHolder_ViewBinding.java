/*
 * Connects a ChooseAddressNearbyAdapter.DetailViewHolder to the two text views and the selection
 * image in its inflated row, and unbind later clears those three fields, throwing if it is called
 * a second time.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class ChooseAddressNearbyAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private ChooseAddressNearbyAdapter.DetailViewHolder target;

  @UiThread
  public ChooseAddressNearbyAdapter$DetailViewHolder_ViewBinding(ChooseAddressNearbyAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    target.tv_neary_item_map = Utils.findRequiredViewAsType(source, R.id.tv_neary_item_map, "field 'tv_neary_item_map'", TextView.class);
    target.tv_neary_item_detail = Utils.findRequiredViewAsType(source, R.id.tv_neary_item_detail, "field 'tv_neary_item_detail'", TextView.class);
    // The view with this id must be an ImageView in the layout, or the lookup fails with an
    // exception.
    target.choose_addr_select = Utils.findRequiredViewAsType(source, R.id.choose_addr_select, "field 'choose_addr_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressNearbyAdapter.DetailViewHolder target = this.target;
    // The null check on target makes a repeated unbind throw rather than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_neary_item_map = null;
    target.tv_neary_item_detail = null;
    target.choose_addr_select = null;
  }
}
