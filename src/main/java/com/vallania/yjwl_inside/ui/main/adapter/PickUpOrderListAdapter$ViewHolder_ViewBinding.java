/*
 * Looks up the eleven text views of a pick-up order row by id and assigns them to a
 * PickUpOrderListAdapter.ViewHolder: order time and status, shipper address, name and phone,
 * receiver name and phone, goods name and count, collection fee and pay type. Each lookup fails at
 * once if its view is missing or not a TextView, so the layout must carry every id. unbind nulls
 * the same fields.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class PickUpOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
	private PickUpOrderListAdapter.ViewHolder target;

	@UiThread
	public PickUpOrderListAdapter$ViewHolder_ViewBinding(PickUpOrderListAdapter.ViewHolder target, View source) {
		// The holder is kept only so unbind can reach it later.
		this.target = target;

		target.mTimeView = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'mTimeView'", TextView.class);
		target.mStatusView = Utils.findRequiredViewAsType(source, R.id.item_order_status, "field 'mStatusView'", TextView.class);
		target.mShipperAddressView = Utils.findRequiredViewAsType(source, R.id.item_order_shipper_address, "field 'mShipperAddressView'", TextView.class);
		target.mShipperNameView = Utils.findRequiredViewAsType(source, R.id.item_shipper_name, "field 'mShipperNameView'", TextView.class);
		target.mShipperPhoneView = Utils.findRequiredViewAsType(source, R.id.item_shipper_phone, "field 'mShipperPhoneView'", TextView.class);
		target.mReceiveNameView = Utils.findRequiredViewAsType(source, R.id.item_receive_name, "field 'mReceiveNameView'", TextView.class);
		target.mReceivePhoneView = Utils.findRequiredViewAsType(source, R.id.item_receive_phone, "field 'mReceivePhoneView'", TextView.class);
		target.mGoodsNameView = Utils.findRequiredViewAsType(source, R.id.item_order_goodsName, "field 'mGoodsNameView'", TextView.class);
		target.mGoodsNumView = Utils.findRequiredViewAsType(source, R.id.item_order_goodsNum, "field 'mGoodsNumView'", TextView.class);
		target.mCollectionFeeView = Utils.findRequiredViewAsType(source, R.id.item_order_collectionFee, "field 'mCollectionFeeView'", TextView.class);
		target.mPayTypeView = Utils.findRequiredViewAsType(source, R.id.item_order_payType, "field 'mPayTypeView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PickUpOrderListAdapter.ViewHolder target = this.target;
		// A null target means unbind already ran; a second call throws instead of clearing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is dropped before the fields are cleared, marking the binding as released.
		this.target = null;

		target.mTimeView = null;
		target.mStatusView = null;
		target.mShipperAddressView = null;
		target.mShipperNameView = null;
		target.mShipperPhoneView = null;
		target.mReceiveNameView = null;
		target.mReceivePhoneView = null;
		target.mGoodsNameView = null;
		target.mGoodsNumView = null;
		target.mCollectionFeeView = null;
		target.mPayTypeView = null;
	}
}
