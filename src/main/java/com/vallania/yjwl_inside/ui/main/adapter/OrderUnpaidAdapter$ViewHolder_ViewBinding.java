/*
 * Connects each view field of an OrderUnpaidAdapter.ViewHolder to its view in the item layout and
 * can later release them. The constructor looks up eighteen views by id with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has another type. The quoted
 * field description is used in that failure message. unbind nulls every field and the stored
 * target, and may be called only once.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class OrderUnpaidAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private OrderUnpaidAdapter.ViewHolder target;

  /**
   * Must run on the UI thread; source is the inflated item view that contains every id looked up
   * below.
   */
  @UiThread
  public OrderUnpaidAdapter$ViewHolder_ViewBinding(OrderUnpaidAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The third argument only names the field for the error raised when the id is absent or the
    // type does not match.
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
    // The field name differs from the id here: item_order_receive fills receiveAddress.
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.item_order_receive, "field 'receiveAddress'", TextView.class);
    target.tv_unpaid_fright = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_fright, "field 'tv_unpaid_fright'", TextView.class);
    target.tv_btn_detail = Utils.findRequiredViewAsType(source, R.id.tv_btn_detail, "field 'tv_btn_detail'", TextView.class);
    target.tv_btn_cancel = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancel, "field 'tv_btn_cancel'", TextView.class);
    target.tv_unpaid_orderstatus = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_orderstatus, "field 'tv_unpaid_orderstatus'", TextView.class);
    // The only CheckBox; the rest are TextViews except rl_unpaid_detail, a RelativeLayout.
    target.checkbox_unpaid = Utils.findRequiredViewAsType(source, R.id.checkbox_unpaid, "field 'checkbox_unpaid'", CheckBox.class);
    target.tv_unpaid_orderno = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_orderno, "field 'tv_unpaid_orderno'", TextView.class);
    target.rl_unpaid_detail = Utils.findRequiredViewAsType(source, R.id.rl_unpaid_detail, "field 'rl_unpaid_detail'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it so the fields below are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderUnpaidAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be undone once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as used even if nulling a field
    // below failed.
    this.target = null;

    // Dropping the view references lets the item views be collected while the holder object lives
    // on.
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
    target.tv_unpaid_fright = null;
    target.tv_btn_detail = null;
    target.tv_btn_cancel = null;
    target.tv_unpaid_orderstatus = null;
    target.checkbox_unpaid = null;
    target.tv_unpaid_orderno = null;
    target.rl_unpaid_detail = null;
  }
}
