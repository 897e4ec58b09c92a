/*
 * Binds the billed-order list screen: the search EditText, the RecyclerView and the
 * SmartRefreshLayout are stored on the activity. The two time pickers, LoginInputView widgets, are
 * both stored and made clickable, and a scan icon is clickable only. All three clicks go to
 * onClick(View) through debouncing listeners. The clicked views are remembered here, so unbind()
 * can detach them after clearing the five activity fields.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

/**
 * Binds the views and click handlers of HaveBillingOrderListActivity, as ButterKnife does at run time. unbind() reverses
 * it and may run only once.
 */
public class HaveBillingOrderListActivity_ViewBinding implements Unbinder {
  private HaveBillingOrderListActivity target;

  private View view_pop_start_time;
  private View view_pop_end_time;
  private View view_iv_scan;

  @UiThread
  public HaveBillingOrderListActivity_ViewBinding(HaveBillingOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveBillingOrderListActivity_ViewBinding(final HaveBillingOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    // A view that is both a field and a click target is found once and then cast with castView, so
    // the field and the listener refer to the same view. A wrong widget type throws
    // IllegalStateException naming pop_start_time.
    view = Utils.findRequiredView(source, R.id.pop_start_time, "field 'pop_start_time' and method 'onClick'");
    target.pop_start_time = Utils.castView(view, R.id.pop_start_time, "field 'pop_start_time'", LoginInputView.class);
    view_pop_start_time = view;
    // This listener holds the activity through the captured target until unbind() replaces it with
    // null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_end_time, "field 'pop_end_time' and method 'onClick'");
    target.pop_end_time = Utils.castView(view, R.id.pop_end_time, "field 'pop_end_time'", LoginInputView.class);
    view_pop_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle_order_billing = Utils.findRequiredViewAsType(source, R.id.recycle_order_billing, "field 'recycle_order_billing'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // iv_scan has no activity field; only view_iv_scan keeps it, for unbind().
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view_iv_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveBillingOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_search = null;
    target.pop_start_time = null;
    target.pop_end_time = null;
    target.recycle_order_billing = null;
    target.refresh_layout = null;

    // Listeners are removed after the fields are cleared. These views are reached through this
    // binding's own references, which the nulling above does not touch.
    view_pop_start_time.setOnClickListener(null);
    view_pop_start_time = null;
    view_pop_end_time.setOnClickListener(null);
    view_pop_end_time = null;
    view_iv_scan.setOnClickListener(null);
    view_iv_scan = null;
  }
}
