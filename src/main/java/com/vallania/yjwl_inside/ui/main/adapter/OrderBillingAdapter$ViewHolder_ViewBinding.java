/*
 * Wires the text views of one billing row into an OrderBillingAdapter.ViewHolder and later
 * releases them. ButterKnife.bind, called from the ViewHolder constructor, finds this class by the
 * holder's binary name plus _ViewBinding and runs its constructor. That constructor looks up each
 * id in the row view and stores the view in the matching package-visible holder field. unbind
 * reverses this by dropping the target and nulling every field, and it may run only once per
 * binding.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class OrderBillingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; the constructor sets it and unbind clears it, so null means the bindings
   * are already released.
   */
  private OrderBillingAdapter.ViewHolder target;

  @UiThread
  public OrderBillingAdapter$ViewHolder_ViewBinding(OrderBillingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description when the id is missing
    // from the inflated layout or the view is not a TextView. A layout change that drops any of
    // these twenty ids therefore breaks row creation at once, not later in convert.
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.item_order_phone, "field 'mPhone'", TextView.class);
    target.mReceiveName = Utils.findRequiredViewAsType(source, R.id.item_receive_name, "field 'mReceiveName'", TextView.class);
    target.mReceivePhone = Utils.findRequiredViewAsType(source, R.id.item_receive_phone, "field 'mReceivePhone'", TextView.class);
    target.mDestination = Utils.findRequiredViewAsType(source, R.id.item_order_destination, "field 'mDestination'", TextView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.item_order_goodsName, "field 'mGoodsName'", TextView.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_order_goodsNum, "field 'mGoodsNum'", TextView.class);
    target.item_order_weight = Utils.findRequiredViewAsType(source, R.id.item_order_weight, "field 'item_order_weight'", TextView.class);
    target.item_order_volume = Utils.findRequiredViewAsType(source, R.id.item_order_volume, "field 'item_order_volume'", TextView.class);
    target.item_order_shipper_address = Utils.findRequiredViewAsType(source, R.id.item_order_shipper_address, "field 'item_order_shipper_address'", TextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.item_order_receive, "field 'receiveAddress'", TextView.class);
    target.tvListUpdate = Utils.findRequiredViewAsType(source, R.id.tv_list_update, "field 'tvListUpdate'", TextView.class);
    target.tvListDelete = Utils.findRequiredViewAsType(source, R.id.tv_list_delete, "field 'tvListDelete'", TextView.class);
    target.tv_list_delete_new = Utils.findRequiredViewAsType(source, R.id.tv_list_delete_new, "field 'tv_list_delete_new'", TextView.class);
    target.tvListReprint = Utils.findRequiredViewAsType(source, R.id.tv_list_reprint, "field 'tvListReprint'", TextView.class);
    target.tv_unpaid_fright = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_fright, "field 'tv_unpaid_fright'", TextView.class);
    target.tv_advanceFreight = Utils.findRequiredViewAsType(source, R.id.tv_advanceFreight, "field 'tv_advanceFreight'", TextView.class);
    target.tv_collectAmount = Utils.findRequiredViewAsType(source, R.id.tv_collectAmount, "field 'tv_collectAmount'", TextView.class);
    target.tv_billing_order = Utils.findRequiredViewAsType(source, R.id.tv_billing_order, "field 'tv_billing_order'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBillingAdapter.ViewHolder target = this.target;
    // Checking and clearing the field before nulling the views makes a second unbind call throw
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder object outlive the row without still pointing at
    // its views.
    target.mName = null;
    target.mPhone = null;
    target.mReceiveName = null;
    target.mReceivePhone = null;
    target.mDestination = null;
    target.mGoodsName = null;
    target.mGoodsNum = null;
    target.item_order_weight = null;
    target.item_order_volume = null;
    target.item_order_shipper_address = null;
    target.receiveAddress = null;
    target.tvListUpdate = null;
    target.tvListDelete = null;
    target.tv_list_delete_new = null;
    target.tvListReprint = null;
    target.tv_unpaid_fright = null;
    target.tv_advanceFreight = null;
    target.tv_collectAmount = null;
    target.tv_billing_order = null;
    target.tv_order_status = null;
  }
}
