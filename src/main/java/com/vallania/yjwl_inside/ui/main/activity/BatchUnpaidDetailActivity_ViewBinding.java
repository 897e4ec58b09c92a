/*
 * Binds five view fields of BatchUnpaidDetailActivity and sends taps on both the cancel and the
 * pay button to its single onClick, which switches on the view id. Each button is wrapped in a
 * DebouncingOnClickListener, which filters rapid repeat clicks before calling doClick. The button
 * views are kept so that unbind can remove their listeners as well as null the fields.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BatchUnpaidDetailActivity_ViewBinding implements Unbinder {
  private BatchUnpaidDetailActivity target;

  /**
   * Held only so unbind can detach the listener; the activity has no field for either button.
   */
  private View viewBtnUnpaidCancel;

  private View viewBtnUnpaidPay;

  @UiThread
  public BatchUnpaidDetailActivity_ViewBinding(BatchUnpaidDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchUnpaidDetailActivity_ViewBinding(final BatchUnpaidDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recycle_batch_unpaid_detail = Utils.findRequiredViewAsType(source, R.id.recycle_batch_unpaid_detail, "field 'recycle_batch_unpaid_detail'", RecyclerView.class);
    target.tv_batch_time = Utils.findRequiredViewAsType(source, R.id.tv_batch_time, "field 'tv_batch_time'", TextView.class);
    target.tv_batch_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_batch_ordernum, "field 'tv_batch_ordernum'", TextView.class);
    target.tv_total_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_total_ordernum, "field 'tv_total_ordernum'", TextView.class);
    target.tv_total_orderfee = Utils.findRequiredViewAsType(source, R.id.tv_total_orderfee, "field 'tv_total_orderfee'", TextView.class);
    // The "method 'onClick'" text appears in the exception thrown if the button id is not found.
    view = Utils.findRequiredView(source, R.id.btn_unpaid_cancel, "method 'onClick'");
    viewBtnUnpaidCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unpaid_pay, "method 'onClick'");
    viewBtnUnpaidPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchUnpaidDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_batch_unpaid_detail = null;
    target.tv_batch_time = null;
    target.tv_batch_ordernum = null;
    target.tv_total_ordernum = null;
    target.tv_total_orderfee = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // the target captured in the listeners.
    viewBtnUnpaidCancel.setOnClickListener(null);
    viewBtnUnpaidCancel = null;
    viewBtnUnpaidPay.setOnClickListener(null);
    viewBtnUnpaidPay = null;
  }
}
