/*
 * Binds the views of one client sign row into a ClientSignListAdapter.DetailViewHolder and
 * releases them again; the holder's constructor calls ButterKnife.bind, which produces this
 * object. The constructor looks up each view by its id inside the row and writes it into the
 * matching holder field. unbind later drops the holder and every one of those references. The two
 * methods must run in that order, and unbind only once.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class ClientSignListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; kept only so unbind can reach its fields, and set to null by unbind to
   * mark the bindings as cleared.
   */
  private ClientSignListAdapter.DetailViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
   * the row layout or the view has another type. A layout change that drops or retypes one of
   * these views therefore fails when the holder is created, not later when a row is bound.
   */
  @UiThread
  public ClientSignListAdapter$DetailViewHolder_ViewBinding(ClientSignListAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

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
    target.tv_btn_unload = Utils.findRequiredViewAsType(source, R.id.tv_btn_unload, "field 'tv_btn_unload'", TextView.class);
    target.tv_btn_reprint = Utils.findRequiredViewAsType(source, R.id.tv_btn_reprint, "field 'tv_btn_reprint'", TextView.class);
    // Field and id names differ here: mAdvanceFreightView comes from tv_item_sign_advanceFreight,
    // and the same holds for the delivery address view and for mMoreView, an ImageView found under
    // tv_btn_more.
    target.mAdvanceFreightView = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_advanceFreight, "field 'mAdvanceFreightView'", TextView.class);
    target.tv_item_sign_arriveOrg = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_arriveOrg, "field 'tv_item_sign_arriveOrg'", TextView.class);
    target.tv_item_locked_status = Utils.findRequiredViewAsType(source, R.id.tv_item_locked_status, "field 'tv_item_locked_status'", TextView.class);
    target.mDeliveryAddressView = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_delivery_address, "field 'mDeliveryAddressView'", TextView.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.tv_btn_more, "field 'mMoreView'", ImageView.class);
    target.tv_btn_address_update = Utils.findRequiredViewAsType(source, R.id.tv_btn_address_update, "field 'tv_btn_address_update'", TextView.class);
    target.tv_item_sign_receive_address = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_receive_address, "field 'tv_item_sign_receive_address'", TextView.class);
    target.tv_item_sign_delivery_address_ll = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_delivery_address_ll, "field 'tv_item_sign_delivery_address_ll'", LinearLayout.class);
    // Fetched as a plain View with no type check, matching the field's declared type.
    target.tv_item_sign_delivery_address_view = Utils.findRequiredView(source, R.id.tv_item_sign_delivery_address_view, "field 'tv_item_sign_delivery_address_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSignListAdapter.DetailViewHolder target = this.target;
    // A second call finds target already null and fails, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the holder with no references into the view tree it was bound
    // to.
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
    target.tv_btn_unload = null;
    target.tv_btn_reprint = null;
    target.mAdvanceFreightView = null;
    target.tv_item_sign_arriveOrg = null;
    target.tv_item_locked_status = null;
    target.mDeliveryAddressView = null;
    target.mMoreView = null;
    target.tv_btn_address_update = null;
    target.tv_item_sign_receive_address = null;
    target.tv_item_sign_delivery_address_ll = null;
    target.tv_item_sign_delivery_address_view = null;
  }
}
