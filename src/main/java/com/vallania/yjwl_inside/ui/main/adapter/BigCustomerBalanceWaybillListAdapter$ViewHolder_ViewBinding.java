/*
 * Wires each view field of the balance-waybill row holder to its view in the inflated row, and
 * clears those fields again on unbind. The constructor looks up every id under the given root view
 * and casts it to the field's widget type. unbind nulls the same fields so the holder stops
 * referencing the row's views. The held target is the shared state: the constructor sets it once
 * and the first unbind clears it, after which another unbind fails.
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

public class BigCustomerBalanceWaybillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private BigCustomerBalanceWaybillListAdapter.ViewHolder target;

  @UiThread
  public BigCustomerBalanceWaybillListAdapter$ViewHolder_ViewBinding(BigCustomerBalanceWaybillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the view to the given class.
    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the quoted field
    // if the id is absent, so a row layout missing any of these sixteen ids fails when the holder
    // is created, not later when a row is filled.
    target.mCk = Utils.findRequiredViewAsType(source, R.id.bc_balance_ck, "field 'mCk'", CheckBox.class);
    target.mWaybillNo = Utils.findRequiredViewAsType(source, R.id.bc_balance_waybillNo, "field 'mWaybillNo'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.bc_balance_createTime, "field 'mCreateTime'", TextView.class);
    target.mShipperName = Utils.findRequiredViewAsType(source, R.id.bc_balance_shipperName, "field 'mShipperName'", TextView.class);
    target.mShipperPhone = Utils.findRequiredViewAsType(source, R.id.bc_balance_shipperPhone, "field 'mShipperPhone'", TextView.class);
    target.mReceiveName = Utils.findRequiredViewAsType(source, R.id.bc_balance_receiveName, "field 'mReceiveName'", TextView.class);
    target.mReceivePhone = Utils.findRequiredViewAsType(source, R.id.bc_balance_receivePhone, "field 'mReceivePhone'", TextView.class);
    target.mReceiptsFeeType = Utils.findRequiredViewAsType(source, R.id.bc_balance_receiptsFeeType, "field 'mReceiptsFeeType'", TextView.class);
    target.mSettleOrg = Utils.findRequiredViewAsType(source, R.id.bc_balance_settleOrg, "field 'mSettleOrg'", TextView.class);
    target.mTransportCharge = Utils.findRequiredViewAsType(source, R.id.bc_balance_transportCharge, "field 'mTransportCharge'", TextView.class);
    target.bc_balance_receiveFee = Utils.findRequiredViewAsType(source, R.id.bc_balance_receiveFee, "field 'bc_balance_receiveFee'", TextView.class);
    target.mDeliverFee = Utils.findRequiredViewAsType(source, R.id.bc_balance_deliverFee, "field 'mDeliverFee'", TextView.class);
    target.mReceiptsFee = Utils.findRequiredViewAsType(source, R.id.bc_balance_receiptsFee, "field 'mReceiptsFee'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.bc_balance_money, "field 'mMoney'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.bc_balance_delete, "field 'mDelete'", TextView.class);
    target.waybillReprintCheckRl = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_check_rl, "field 'waybillReprintCheckRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCustomerBalanceWaybillListAdapter.ViewHolder target = this.target;
    // A second unbind reaches this line with the target already cleared and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled through the local copy, so the binding
    // stops holding the holder even while it clears it.
    this.target = null;

    target.mCk = null;
    target.mWaybillNo = null;
    target.mCreateTime = null;
    target.mShipperName = null;
    target.mShipperPhone = null;
    target.mReceiveName = null;
    target.mReceivePhone = null;
    target.mReceiptsFeeType = null;
    target.mSettleOrg = null;
    target.mTransportCharge = null;
    target.bc_balance_receiveFee = null;
    target.mDeliverFee = null;
    target.mReceiptsFee = null;
    target.mMoney = null;
    target.mDelete = null;
    target.waybillReprintCheckRl = null;
  }
}
