/*
 * Connects the activity's view fields to the views in its layout and later disconnects them. The
 * one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor looks up each id under the given root and assigns the cast view to the
 * matching field. unbind sets every field to null, which is how the activity's getListSuccess
 * detects a torn-down screen through a null refreshlayout.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class BigCustomerBalanceInfoActivity_ViewBinding implements Unbinder {
  private BigCustomerBalanceInfoActivity target;

  @UiThread
  public BigCustomerBalanceInfoActivity_ViewBinding(BigCustomerBalanceInfoActivity target) {
    // Delegates with the decor view, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCustomerBalanceInfoActivity_ViewBinding(BigCustomerBalanceInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, throws an exception, and
    // the quoted field description appears in the error message.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_no, "field 'mNo'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_status, "field 'mStatus'", TextView.class);
    target.mCustomerAccount = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_customer_account, "field 'mCustomerAccount'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCreateName = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_create_name, "field 'mCreateName'", TextView.class);
    target.mCreateOrgan = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_create_organ, "field 'mCreateOrgan'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_create_time, "field 'mCreateTime'", TextView.class);
    target.mSingular = Utils.findRequiredViewAsType(source, R.id.bc_balance_singular, "field 'mSingular'", TextView.class);
    target.mTotalFee = Utils.findRequiredViewAsType(source, R.id.bc_balance_total_fee, "field 'mTotalFee'", TextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_name, "field 'mNameView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_time, "field 'mTimeView'", TextView.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_remark, "field 'mRemarkView'", TextView.class);
    target.mTakeCompanyView = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_takeCompany, "field 'mTakeCompanyView'", TextView.class);
    target.checkbox_big_customer_void = Utils.findRequiredViewAsType(source, R.id.checkbox_big_customer_void, "field 'checkbox_big_customer_void'", CheckBox.class);
    target.mRemarkLlView = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_remark_ll, "field 'mRemarkLlView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCustomerBalanceInfoActivity target = this.target;
    // A second unbind throws because target was cleared on the first call; target is cleared
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity, and code that runs afterward, such
    // as a late list response, sees null fields.
    target.recycle = null;
    target.refreshlayout = null;
    target.mNo = null;
    target.mStatus = null;
    target.mCustomerAccount = null;
    target.mCustomerName = null;
    target.mCreateName = null;
    target.mCreateOrgan = null;
    target.mCreateTime = null;
    target.mSingular = null;
    target.mTotalFee = null;
    target.mNameView = null;
    target.mTimeView = null;
    target.mRemarkView = null;
    target.mTakeCompanyView = null;
    target.checkbox_big_customer_void = null;
    target.mRemarkLlView = null;
  }
}
