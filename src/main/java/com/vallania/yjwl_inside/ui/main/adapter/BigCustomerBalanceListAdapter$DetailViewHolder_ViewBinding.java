/*
 * Binds the row views of a DetailViewHolder to its TextView fields and releases them again. The
 * constructor looks up fifteen ids under the given source view, checks that each is a TextView and
 * stores it in the matching holder field. unbind later sets every one of those fields to null and
 * drops the held target. Construction must come before unbind, and unbind works only once per
 * instance: a second call finds target already null and throws.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BigCustomerBalanceListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is kept so that unbind clears the same object, and it
   * is set to null there to mark the bindings as released.
   */
  private BigCustomerBalanceListAdapter.DetailViewHolder target;

  @UiThread
  public BigCustomerBalanceListAdapter$DetailViewHolder_ViewBinding(
      BigCustomerBalanceListAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view is not a
    // TextView. The quoted text names the field in that failure message, so a layout change that
    // drops or retypes a view breaks here rather than later.
    target.tvItemBalanceNo = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_no, "field 'tvItemBalanceNo'", TextView.class);
    target.tvItemBalanceStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_status, "field 'tvItemBalanceStatus'", TextView.class);
    target.tvItemBalanceCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_createtime, "field 'tvItemBalanceCreatetime'", TextView.class);
    target.tvItemBalanceCustomerAccount = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_customer_account, "field 'tvItemBalanceCustomerAccount'", TextView.class);
    target.tvItemBalanceCustomerNameTag = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_customer_name_tag, "field 'tvItemBalanceCustomerNameTag'", TextView.class);
    target.tvItemBalanceCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_customer_name, "field 'tvItemBalanceCustomerName'", TextView.class);
    target.tvItemBalanceNameTag = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_name_tag, "field 'tvItemBalanceNameTag'", TextView.class);
    target.tvItemBalanceName = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_name, "field 'tvItemBalanceName'", TextView.class);
    target.tvItemBalanceTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_time_tag, "field 'tvItemBalanceTimeTag'", TextView.class);
    target.tvItemBalanceTime = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_time, "field 'tvItemBalanceTime'", TextView.class);
    target.tvItemBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_money, "field 'tvItemBalanceMoney'", TextView.class);
    target.tvItemBalanceModification = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_modification, "field 'tvItemBalanceModification'", TextView.class);
    target.tvItemBalanceDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_delete, "field 'tvItemBalanceDelete'", TextView.class);
    target.tvItemBalanceBalance = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_balance, "field 'tvItemBalanceBalance'", TextView.class);
    target.tvItemBalanceTakeCompany = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_takeCompany, "field 'tvItemBalanceTakeCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCustomerBalanceListAdapter.DetailViewHolder target = this.target;
    // Repeated unbind is treated as a state error instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder stops referencing its views once the binding is released.
    target.tvItemBalanceNo = null;
    target.tvItemBalanceStatus = null;
    target.tvItemBalanceCreatetime = null;
    target.tvItemBalanceCustomerAccount = null;
    target.tvItemBalanceCustomerNameTag = null;
    target.tvItemBalanceCustomerName = null;
    target.tvItemBalanceNameTag = null;
    target.tvItemBalanceName = null;
    target.tvItemBalanceTimeTag = null;
    target.tvItemBalanceTime = null;
    target.tvItemBalanceMoney = null;
    target.tvItemBalanceModification = null;
    target.tvItemBalanceDelete = null;
    target.tvItemBalanceBalance = null;
    target.tvItemBalanceTakeCompany = null;
  }
}
