/*
 * Connects the waybill list activity to its layout. The constructor looks up each required view
 * under a source view and stores it in the matching activity field. It routes clicks on the scan
 * icon, the confirm button and the check-all row to onViewClicked through debouncing listeners.
 * The single-argument form uses the window's decor view as the source. unbind clears the fields
 * and detaches those three listeners, and it throws if called a second time.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class BigCustomerBalanceWaybillListActivity_ViewBinding implements Unbinder {
  private BigCustomerBalanceWaybillListActivity target;

  /**
   * Holds the scan icon so unbind can remove its listener.
   */
  private View view2131296402;

  /**
   * Holds the confirm button for the same purpose.
   */
  private View view2131296405;

  /**
   * Holds the check-all row, which has no activity field of its own.
   */
  private View view2131296407;

  @UiThread
  public BigCustomerBalanceWaybillListActivity_ViewBinding(
      BigCustomerBalanceWaybillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCustomerBalanceWaybillListActivity_ViewBinding(
      final BigCustomerBalanceWaybillListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has the wrong type.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.balance_waybill_no, "field 'mNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.balance_waybill_scan_iv, "field 'mScanIv' and method 'onViewClicked'");
    target.mScanIv = Utils.castView(view, R.id.balance_waybill_scan_iv, "field 'mScanIv'", ImageView.class);
    view2131296402 = view;
    // Every clickable view shares onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSingular = Utils.findRequiredViewAsType(source, R.id.bc_balance_singular, "field 'mSingular'", TextView.class);
    target.mTotalFee = Utils.findRequiredViewAsType(source, R.id.bc_balance_total_fee, "field 'mTotalFee'", TextView.class);
    target.mCheckAllCk = Utils.findRequiredViewAsType(source, R.id.bc_balance_check_all_ck, "field 'mCheckAllCk'", CheckBox.class);
    target.balance_waybill_ll = Utils.findRequiredViewAsType(source, R.id.balance_waybill_ll, "field 'balance_waybill_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bc_balance_affirm, "field 'bc_balance_affirm' and method 'onViewClicked'");
    target.bc_balance_affirm = Utils.castView(view, R.id.bc_balance_affirm, "field 'bc_balance_affirm'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check-all row is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.bc_balance_check_all_rl, "method 'onViewClicked'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCustomerBalanceWaybillListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.refreshlayout = null;
    target.recycle = null;
    target.mNo = null;
    target.mScanIv = null;
    target.mSingular = null;
    target.mTotalFee = null;
    target.mCheckAllCk = null;
    target.balance_waybill_ll = null;
    target.bc_balance_affirm = null;

    // Removing the listeners stops the stored views from referring to the activity through the
    // click callbacks.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
