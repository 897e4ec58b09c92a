/*
 * Fills an OrderExtractAdapter.ViewHolder with the views of one extract row and clears them again.
 * The constructor, reached through ButterKnife.bind in the holder, looks up each id in the row
 * view and assigns the view to the matching holder field. unbind drops the target and nulls all
 * thirteen fields, and it may be called only once.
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

public class OrderExtractAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private OrderExtractAdapter.ViewHolder target;

  @UiThread
  public OrderExtractAdapter$ViewHolder_ViewBinding(OrderExtractAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here with an exception naming the quoted
    // field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.item_order_phone, "field 'mPhone'", TextView.class);
    target.mReceiveName = Utils.findRequiredViewAsType(source, R.id.item_receive_name, "field 'mReceiveName'", TextView.class);
    target.mReceivePhone = Utils.findRequiredViewAsType(source, R.id.item_receive_phone, "field 'mReceivePhone'", TextView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.item_order_goodsName, "field 'mGoodsName'", TextView.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_order_goodsNum, "field 'mGoodsNum'", TextView.class);
    target.mCollectionFee = Utils.findRequiredViewAsType(source, R.id.item_order_collectionFee, "field 'mCollectionFee'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.item_order_payType, "field 'mPayType'", TextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.item_order_receive, "field 'receiveAddress'", TextView.class);
    target.pickupAddressView = Utils.findRequiredViewAsType(source, R.id.item_order_shipper_pickup_address, "field 'pickupAddressView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'mTimeView'", TextView.class);
    // The divider is fetched as a plain View, while the pickup container is cast to LinearLayout
    // to match its holder field.
    target.pickupAddressline = Utils.findRequiredView(source, R.id.item_order_shipper_pickup_address_view, "field 'pickupAddressline'");
    target.pickupAddressLl = Utils.findRequiredViewAsType(source, R.id.item_order_shipper_pickup_address_ll, "field 'pickupAddressLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExtractAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mPhone = null;
    target.mReceiveName = null;
    target.mReceivePhone = null;
    target.mGoodsName = null;
    target.mGoodsNum = null;
    target.mCollectionFee = null;
    target.mPayType = null;
    target.receiveAddress = null;
    target.pickupAddressView = null;
    target.mTimeView = null;
    target.pickupAddressline = null;
    target.pickupAddressLl = null;
  }
}
