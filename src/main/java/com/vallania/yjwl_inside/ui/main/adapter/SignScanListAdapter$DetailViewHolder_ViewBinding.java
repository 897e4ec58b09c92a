/*
 * Binds and releases the views of a SignScanListAdapter.DetailViewHolder. The constructor finds
 * each view by its resource ID inside the row view and stores it in the matching holder field, and
 * unbind later sets every one of those fields back to null. Each instance can be unbound only
 * once, after it has been constructed.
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

public class SignScanListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private SignScanListAdapter.DetailViewHolder target;

  @UiThread
  public SignScanListAdapter$DetailViewHolder_ViewBinding(
      SignScanListAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks up the ID under source, casts the view to the given
    // class, and fails with an error quoting the field description if the view is missing or of
    // the wrong type. Every ID here must therefore exist in the row layout.
    target.tv_item_sign_status = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_status, "field 'tv_item_sign_status'", TextView.class);
    target.tv_item_sign_orderno = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_orderno, "field 'tv_item_sign_orderno'", TextView.class);
    target.tv_item_sign_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_driver_name, "field 'tv_item_sign_driver_name'", TextView.class);
    target.tv_item_sign_driver_phone = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_driver_phone, "field 'tv_item_sign_driver_phone'", TextView.class);
    target.tv_item_sign_extract_price = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_extract_price, "field 'tv_item_sign_extract_price'", TextView.class);
    target.tv_item_sign_collection = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_collection, "field 'tv_item_sign_collection'", TextView.class);
    target.tv_item_sign_collection_freight = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_collection_freight, "field 'tv_item_sign_collection_freight'", TextView.class);
    target.tv_item_sign_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_ordernum, "field 'tv_item_sign_ordernum'", TextView.class);
    target.tv_item_sign_quantity = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_quantity, "field 'tv_item_sign_quantity'", TextView.class);
    target.tv_item_sign_weight = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_weight, "field 'tv_item_sign_weight'", TextView.class);
    target.tv_item_sign_volume = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_volume, "field 'tv_item_sign_volume'", TextView.class);
    target.tv_item_sign_should_take = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_should_take, "field 'tv_item_sign_should_take'", TextView.class);
    // Field names differ from the IDs here: tv_item_sign_advanceFreight fills mAdvanceFreightView,
    // and tv_item_sign_delivery_address fills mDeliveryAddressView.
    target.mAdvanceFreightView = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_advanceFreight, "field 'mAdvanceFreightView'", TextView.class);
    target.tv_item_sign_arriveOrg = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_arriveOrg, "field 'tv_item_sign_arriveOrg'", TextView.class);
    target.mDeliveryAddressView = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_delivery_address, "field 'mDeliveryAddressView'", TextView.class);
    target.tv_item_sign_receive_address = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_receive_address, "field 'tv_item_sign_receive_address'", TextView.class);
    target.tv_item_sign_delivery_address_ll = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_delivery_address_ll, "field 'tv_item_sign_delivery_address_ll'", LinearLayout.class);
    // Uses findRequiredView with no type, because this field is a plain View and needs no cast.
    target.tv_item_sign_delivery_address_view = Utils.findRequiredView(source, R.id.tv_item_sign_delivery_address_view, "field 'tv_item_sign_delivery_address_view'");
    target.tv_btn_delete = Utils.findRequiredViewAsType(source, R.id.tv_btn_delete, "field 'tv_btn_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignScanListAdapter.DetailViewHolder target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nineteen fields the constructor bound, so the holder no longer refers to
    // those views.
    target.tv_item_sign_status = null;
    target.tv_item_sign_orderno = null;
    target.tv_item_sign_driver_name = null;
    target.tv_item_sign_driver_phone = null;
    target.tv_item_sign_extract_price = null;
    target.tv_item_sign_collection = null;
    target.tv_item_sign_collection_freight = null;
    target.tv_item_sign_ordernum = null;
    target.tv_item_sign_quantity = null;
    target.tv_item_sign_weight = null;
    target.tv_item_sign_volume = null;
    target.tv_item_sign_should_take = null;
    target.mAdvanceFreightView = null;
    target.tv_item_sign_arriveOrg = null;
    target.mDeliveryAddressView = null;
    target.tv_item_sign_receive_address = null;
    target.tv_item_sign_delivery_address_ll = null;
    target.tv_item_sign_delivery_address_view = null;
    target.tv_btn_delete = null;
  }
}
