/*
 * Fills the view fields of WaybillListAdapter.ViewHolder from an inflated waybill row and empties
 * them again. The constructor looks up each child of source by the same resource id that the
 * holder's @BindView annotation names, writes it straight into the holder's package-private field,
 * and remembers the holder in target. unbind is the only way back: it drops that reference first
 * and then nulls every field the constructor set. It must therefore follow construction and can
 * run only once per binding.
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
import com.vallania.yjwl_inside.widget.FlowLayout;

public class WaybillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private WaybillListAdapter.ViewHolder target;

  @UiThread
  public WaybillListAdapter$ViewHolder_ViewBinding(WaybillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class. The quoted description only names the field in that error, so a layout missing
    // any of these ids fails at bind time rather than on first use.
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.item_waybill_orderNo, "field 'mOrderNoView'", TextView.class);
    target.mDeliverTypeView = Utils.findRequiredViewAsType(source, R.id.item_waybill_deliverType, "field 'mDeliverTypeView'", TextView.class);
    target.mOrgView = Utils.findRequiredViewAsType(source, R.id.item_waybill_org, "field 'mOrgView'", TextView.class);
    target.mShipperNameView = Utils.findRequiredViewAsType(source, R.id.item_waybill_shipperName, "field 'mShipperNameView'", TextView.class);
    target.mShipperPhoneView = Utils.findRequiredViewAsType(source, R.id.item_waybill_shipperPhone, "field 'mShipperPhoneView'", TextView.class);
    target.mReceiveNameView = Utils.findRequiredViewAsType(source, R.id.item_waybill_receiveName, "field 'mReceiveNameView'", TextView.class);
    target.mRreceivePhoneView = Utils.findRequiredViewAsType(source, R.id.item_waybill_receivePhone, "field 'mRreceivePhoneView'", TextView.class);
    target.mFreightView = Utils.findRequiredViewAsType(source, R.id.item_waybill_Freight, "field 'mFreightView'", TextView.class);
    target.mCollectAmountView = Utils.findRequiredViewAsType(source, R.id.item_waybill_collectAmount, "field 'mCollectAmountView'", TextView.class);
    target.mGoodNameView = Utils.findRequiredViewAsType(source, R.id.item_waybill_goodName, "field 'mGoodNameView'", TextView.class);
    target.mGoodNumView = Utils.findRequiredViewAsType(source, R.id.item_waybill_goodNum, "field 'mGoodNumView'", TextView.class);
    target.mGoodWeightView = Utils.findRequiredViewAsType(source, R.id.item_waybill_goodWeight, "field 'mGoodWeightView'", TextView.class);
    target.mVolumeView = Utils.findRequiredViewAsType(source, R.id.item_waybill_volume, "field 'mVolumeView'", TextView.class);
    // The button strip is the project's FlowLayout, so the row layout must declare that widget
    // under this id for the typed lookup to succeed.
    target.flow_btn = Utils.findRequiredViewAsType(source, R.id.flow_btn, "field 'flow_btn'", FlowLayout.class);
    target.ll_order_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_order_evaluate, "field 'll_order_evaluate'", LinearLayout.class);
    target.ll_evaluate_ship = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_ship, "field 'll_evaluate_ship'", LinearLayout.class);
    target.ll_evaluate_receive = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_receive, "field 'll_evaluate_receive'", LinearLayout.class);
    target.tv_order_evaluate_iv_ship = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate_iv_ship, "field 'tv_order_evaluate_iv_ship'", TextView.class);
    target.tv_order_evaluate_ship = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate_ship, "field 'tv_order_evaluate_ship'", TextView.class);
    target.tv_order_evaluate_iv_receive = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate_iv_receive, "field 'tv_order_evaluate_iv_receive'", TextView.class);
    target.tv_order_evaluate_receive = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate_receive, "field 'tv_order_evaluate_receive'", TextView.class);
    target.item_waybill_advanceFreight = Utils.findRequiredViewAsType(source, R.id.item_waybill_advanceFreight, "field 'item_waybill_advanceFreight'", TextView.class);
    target.item_order_shipper_address = Utils.findRequiredViewAsType(source, R.id.item_order_shipper_address, "field 'item_order_shipper_address'", TextView.class);
    target.item_order_receive = Utils.findRequiredViewAsType(source, R.id.item_order_receive, "field 'item_order_receive'", TextView.class);
    target.item_order_delivery_address_ll = Utils.findRequiredViewAsType(source, R.id.item_order_delivery_address_ll, "field 'item_order_delivery_address_ll'", LinearLayout.class);
    target.item_order_delivery_address = Utils.findRequiredViewAsType(source, R.id.item_order_delivery_address, "field 'item_order_delivery_address'", TextView.class);
    // Looked up untyped with findRequiredView, so any View subclass satisfies it; it is still
    // required and throws when missing.
    target.item_order_delivery_address_view = Utils.findRequiredView(source, R.id.item_order_delivery_address_view, "field 'item_order_delivery_address_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillListAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binder no longer holds the holder even
    // though the local copy finishes the work below.
    this.target = null;

    // Every field assigned in the constructor is reset here in the same order, so the holder no
    // longer keeps the row's views through these fields; a field added above needs a matching line
    // here.
    target.mOrderNoView = null;
    target.mDeliverTypeView = null;
    target.mOrgView = null;
    target.mShipperNameView = null;
    target.mShipperPhoneView = null;
    target.mReceiveNameView = null;
    target.mRreceivePhoneView = null;
    target.mFreightView = null;
    target.mCollectAmountView = null;
    target.mGoodNameView = null;
    target.mGoodNumView = null;
    target.mGoodWeightView = null;
    target.mVolumeView = null;
    target.flow_btn = null;
    target.ll_order_evaluate = null;
    target.ll_evaluate_ship = null;
    target.ll_evaluate_receive = null;
    target.tv_order_evaluate_iv_ship = null;
    target.tv_order_evaluate_ship = null;
    target.tv_order_evaluate_iv_receive = null;
    target.tv_order_evaluate_receive = null;
    target.item_waybill_advanceFreight = null;
    target.item_order_shipper_address = null;
    target.item_order_receive = null;
    target.item_order_delivery_address_ll = null;
    target.item_order_delivery_address = null;
    target.item_order_delivery_address_view = null;
  }
}
