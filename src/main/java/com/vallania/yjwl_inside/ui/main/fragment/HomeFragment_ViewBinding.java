/*
 * Attaches HomeFragment's lists, labels, tag views, search box and performance containers to views
 * in the inflated layout. It also sends taps on seven views to the fragment's single onViewClicked
 * handler. The constructor finds every field first and then sets up each clickable view, keeping a
 * reference to that view in a private field. unbind nulls the fragment's fields, then removes each
 * click listener and drops those references. Each listener is a DebouncingOnClickListener, so a
 * second rapid tap is ignored until the first one has been handled.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These references exist only so unbind can remove the listeners, each of which holds the
   * fragment.
   */
  private View homepageScanIvView;
  private View homeOrderNoSearchView;
  private View rlNoticeView;
  private View tvBtnHistoryView;
  private View tvRefreshView;
  private View rlPerformanceBillingView;
  private View rlPerformanceSignView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view's class differs, so the
    // layout must provide every one of these views.
    target.mWaybillManageRv = Utils.findRequiredViewAsType(source, R.id.home_waybill_manage_rv, "field 'mWaybillManageRv'", RecyclerView.class);
    target.mTransportManageRv = Utils.findRequiredViewAsType(source, R.id.home_transport_manage_rv, "field 'mTransportManageRv'", RecyclerView.class);
    target.mAnomalyManageRv = Utils.findRequiredViewAsType(source, R.id.home_anomaly_manage_rv, "field 'mAnomalyManageRv'", RecyclerView.class);
    target.home_run_manage_rv = Utils.findRequiredViewAsType(source, R.id.home_run_manage_rv, "field 'home_run_manage_rv'", RecyclerView.class);
    target.mAdministrativeManageRv = Utils.findRequiredViewAsType(source, R.id.home_administrative_manage_rv, "field 'mAdministrativeManageRv'", RecyclerView.class);
    target.recycler_performance = Utils.findRequiredViewAsType(source, R.id.recycler_performance, "field 'recycler_performance'", RecyclerView.class);
    target.recycler_performance_sign = Utils.findRequiredViewAsType(source, R.id.recycler_performance_sign, "field 'recycler_performance_sign'", RecyclerView.class);
    target.fl_performance = Utils.findRequiredViewAsType(source, R.id.fl_performance, "field 'fl_performance'", FrameLayout.class);
    target.mParentLl = Utils.findRequiredViewAsType(source, R.id.home_parent_ll, "field 'mParentLl'", LinearLayout.class);
    target.mWaybillManageTv = Utils.findRequiredViewAsType(source, R.id.home_waybill_manage_tv, "field 'mWaybillManageTv'", TextView.class);
    target.mTransportManageTv = Utils.findRequiredViewAsType(source, R.id.home_transport_manage_tv, "field 'mTransportManageTv'", TextView.class);
    target.mAnomalyManageTv = Utils.findRequiredViewAsType(source, R.id.home_anomaly_manage_tv, "field 'mAnomalyManageTv'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.home_orderNo, "field 'mSearchView'", EditText.class);
    target.app_title_txt_imit = Utils.findRequiredViewAsType(source, R.id.app_title_txt_imit, "field 'app_title_txt_imit'", TextView.class);
    target.home_run_manage_tv = Utils.findRequiredViewAsType(source, R.id.home_run_manage_tv, "field 'home_run_manage_tv'", TextView.class);
    target.mAdministrativeManageTv = Utils.findRequiredViewAsType(source, R.id.home_administrative_manage_tv, "field 'mAdministrativeManageTv'", TextView.class);
    target.tv_tag_billing = Utils.findRequiredViewAsType(source, R.id.tv_tag_billing, "field 'tv_tag_billing'", TextView.class);
    // v_tag_billing and v_tag_sign are found with findRequiredView, so they are bound as plain
    // View with no type check.
    target.v_tag_billing = Utils.findRequiredView(source, R.id.v_tag_billing, "field 'v_tag_billing'");
    target.tv_tag_sign = Utils.findRequiredViewAsType(source, R.id.tv_tag_sign, "field 'tv_tag_sign'", TextView.class);
    target.v_tag_sign = Utils.findRequiredView(source, R.id.v_tag_sign, "field 'v_tag_sign'");
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.rl_performance_history = Utils.findRequiredViewAsType(source, R.id.rl_performance_history, "field 'rl_performance_history'", LinearLayout.class);
    // One local variable is reused for every clickable view; each value is copied to its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.homepage_scan_iv, "method 'onViewClicked'");
    homepageScanIvView = view;
    // All seven listeners pass the tapped view to the same onViewClicked, which therefore has to
    // tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_orderNo_search, "method 'onViewClicked'");
    homeOrderNoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_history, "method 'onViewClicked'");
    tvBtnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_performance_billing, "method 'onViewClicked'");
    rlPerformanceBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_performance_sign, "method 'onViewClicked'");
    rlPerformanceSignView = view;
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
    HomeFragment target = this.target;
    // A repeated unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails at the check above.
    this.target = null;

    target.mWaybillManageRv = null;
    target.mTransportManageRv = null;
    target.mAnomalyManageRv = null;
    target.home_run_manage_rv = null;
    target.mAdministrativeManageRv = null;
    target.recycler_performance = null;
    target.recycler_performance_sign = null;
    target.fl_performance = null;
    target.mParentLl = null;
    target.mWaybillManageTv = null;
    target.mTransportManageTv = null;
    target.mAnomalyManageTv = null;
    target.mSearchView = null;
    target.app_title_txt_imit = null;
    target.home_run_manage_tv = null;
    target.mAdministrativeManageTv = null;
    target.tv_tag_billing = null;
    target.v_tag_billing = null;
    target.tv_tag_sign = null;
    target.v_tag_sign = null;
    target.tv_point = null;
    target.rl_performance_history = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment after unbind.
    homepageScanIvView.setOnClickListener(null);
    homepageScanIvView = null;
    homeOrderNoSearchView.setOnClickListener(null);
    homeOrderNoSearchView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    tvBtnHistoryView.setOnClickListener(null);
    tvBtnHistoryView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    rlPerformanceBillingView.setOnClickListener(null);
    rlPerformanceBillingView = null;
    rlPerformanceSignView.setOnClickListener(null);
    rlPerformanceSignView = null;
  }
}
