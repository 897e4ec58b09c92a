/*
 * Connects each view field of the adapter's row holder to its view in an inflated row, and later
 * releases those links. The constructor looks up every id under the given source view and assigns
 * the result to the matching holder field. unbind reverses this by dropping the stored holder and
 * nulling each field. ButterKnife.bind in the holder's constructor locates and constructs this
 * object, so it is built once per holder, and unbind may succeed at most once.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BigCustomerBalanceAffirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null and then treats null as the sign that the
   * bindings were already cleared.
   */
  private BigCustomerBalanceAffirmAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches source for the id and casts the view to the
   * given type; the quoted field description is used only in the exception raised when a view is
   * missing or of another type, so a layout lacking any of these ids fails here rather than later
   * in convert.
   */
  @UiThread
  public BigCustomerBalanceAffirmAdapter$ViewHolder_ViewBinding(
      BigCustomerBalanceAffirmAdapter.ViewHolder target, View source) {
    this.target = target;

    // The checkbox must exist in the layout even though convert hides it on every bind, because
    // this lookup is required.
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
    target.mMoneyOnlinePay = Utils.findRequiredViewAsType(source, R.id.bc_balance_money_onlinePay, "field 'mMoneyOnlinePay'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.bc_balance_delete, "field 'mDelete'", TextView.class);
    target.bc_balance_remark = Utils.findRequiredViewAsType(source, R.id.bc_balance_remark, "field 'bc_balance_remark'", TextView.class);
    // The view with this id must be a RelativeLayout, or the typed lookup fails.
    target.waybillReprintCheckRl = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_check_rl, "field 'waybillReprintCheckRl'", RelativeLayout.class);
    target.ll_voidtime = Utils.findRequiredViewAsType(source, R.id.ll_voidtime, "field 'll_voidtime'", LinearLayout.class);
    target.bc_balance_voidtime = Utils.findRequiredViewAsType(source, R.id.bc_balance_voidtime, "field 'bc_balance_voidtime'", TextView.class);
    target.ll_settle_remark = Utils.findRequiredViewAsType(source, R.id.ll_settle_remark, "field 'll_settle_remark'", LinearLayout.class);
    target.bc_balance_settle_remark = Utils.findRequiredViewAsType(source, R.id.bc_balance_settle_remark, "field 'bc_balance_settle_remark'", TextView.class);
  }

  /**
   * Any subclass overriding this must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    BigCustomerBalanceAffirmAdapter.ViewHolder target = this.target;
    // A second call reaches this throw because the first one cleared target, so each binding can
    // be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first, then every view field, leaves neither object holding
    // the row's views after unbind.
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
    target.mMoneyOnlinePay = null;
    target.mDelete = null;
    target.bc_balance_remark = null;
    target.waybillReprintCheckRl = null;
    target.ll_voidtime = null;
    target.bc_balance_voidtime = null;
    target.ll_settle_remark = null;
    target.bc_balance_settle_remark = null;
  }
}
