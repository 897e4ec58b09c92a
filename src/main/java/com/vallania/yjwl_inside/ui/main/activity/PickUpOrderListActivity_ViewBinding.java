/*
 * Binds the pick-up order list screen, which has two tabs, basic and unpaid. For each tab a
 * TextView and a plain View are stored on the activity, while a separate ..._ll view receives the
 * taps. Those two views, the title right text and the back button all route taps to
 * onViewClicked(View) through debouncing listeners. unbind() first clears the four tab fields,
 * then removes the four listeners in the order they were set.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;

/**
 * Binds the views and click handlers of PickUpOrderListActivity, as ButterKnife does at run time. unbind() reverses
 * it and may run only once.
 */
public class PickUpOrderListActivity_ViewBinding implements Unbinder {
  private PickUpOrderListActivity target;

  /**
   * These four fields hold the click-only views for unbind(); none of them is a field of the
   * activity.
   */
  private View view_waybill_input_tab_basic_ll;
  private View view_waybill_input_tab_unpaid_ll;
  private View view_app_title_right_txt;
  private View view_app_title_left_btn;

  @UiThread
  public PickUpOrderListActivity_ViewBinding(PickUpOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpOrderListActivity_ViewBinding(final PickUpOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.waybill_input_tab_basic_tv = Utils.findRequiredViewAsType(source, R.id.waybill_input_tab_basic_tv, "field 'waybill_input_tab_basic_tv'", TextView.class);
    // Typed as View, so this lookup can fail only if the id is absent.
    target.waybill_input_tab_basic_view = Utils.findRequiredViewAsType(source, R.id.waybill_input_tab_basic_view, "field 'waybill_input_tab_basic_view'", View.class);
    target.waybill_input_tab_unpaid_tv = Utils.findRequiredViewAsType(source, R.id.waybill_input_tab_unpaid_tv, "field 'waybill_input_tab_unpaid_tv'", TextView.class);
    target.waybill_input_tab_unpaid_view = Utils.findRequiredViewAsType(source, R.id.waybill_input_tab_unpaid_view, "field 'waybill_input_tab_unpaid_view'", View.class);
    // The tab clicks are bound after the four field lookups, so a missing tab view throws before
    // any listener exists.
    view = Utils.findRequiredView(source, R.id.waybill_input_tab_basic_ll, "method 'onViewClicked'");
    view_waybill_input_tab_basic_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_input_tab_unpaid_ll, "method 'onViewClicked'");
    view_waybill_input_tab_unpaid_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onViewClicked'");
    view_app_title_right_txt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; order matters only for which lookup throws first when ids are missing.
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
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
    PickUpOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waybill_input_tab_basic_tv = null;
    target.waybill_input_tab_basic_view = null;
    target.waybill_input_tab_unpaid_tv = null;
    target.waybill_input_tab_unpaid_view = null;

    // Each listener is removed through the reference kept in this binding, and that reference is
    // then dropped, so the view is no longer held here.
    view_waybill_input_tab_basic_ll.setOnClickListener(null);
    view_waybill_input_tab_basic_ll = null;
    view_waybill_input_tab_unpaid_ll.setOnClickListener(null);
    view_waybill_input_tab_unpaid_ll = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
  }
}
