/*
 * Connects the seven TextView fields of a delivery-address row holder to views found by id in the
 * row layout, and later clears them. The constructor must run first, and unbind may be called only
 * once after it, because unbind nulls its target reference and a second call throws.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DeliveryAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryAddressListAdapter.ViewHolder target;

  @UiThread
  public DeliveryAddressListAdapter$ViewHolder_ViewBinding(
      DeliveryAddressListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or is
    // not a TextView, so a layout lacking any of these ids fails as soon as the holder is built.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_name, "field 'mNameView'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_phone, "field 'mPhoneView'", TextView.class);
    target.mUpdateView = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_update, "field 'mUpdateView'", TextView.class);
    target.mCreatorView = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_creator, "field 'mCreatorView'", TextView.class);
    target.mCreateTimeView = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_createTime, "field 'mCreateTimeView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.item_delivery_address, "field 'mAddressView'", TextView.class);
    target.item_delivery_address_department = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_department, "field 'item_delivery_address_department'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressListAdapter.ViewHolder target = this.target;
    // The null check makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mPhoneView = null;
    target.mUpdateView = null;
    target.mCreatorView = null;
    target.mCreateTimeView = null;
    target.mAddressView = null;
    target.item_delivery_address_department = null;
  }
}
