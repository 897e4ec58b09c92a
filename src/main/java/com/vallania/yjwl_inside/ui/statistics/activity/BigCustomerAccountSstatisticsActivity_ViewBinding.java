/*
 * Wires a BigCustomerAccountSstatisticsActivity to its layout: the constructor looks up seven
 * views by id into the activity's fields, then attaches debounced click listeners to three more
 * views, and each listener forwards to the activity's onViewClicked. unbind reverses this by
 * nulling those fields and detaching the listeners, so it must come after construction and may run
 * only once. The one-argument constructor searches the whole window by using its decor view as the
 * root.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BigCustomerAccountSstatisticsActivity_ViewBinding implements Unbinder {
  private BigCustomerAccountSstatisticsActivity target;

  /**
   * The three click-target views are kept here only so unbind can remove their listeners later.
   */
  private View view2131297528;

  private View view2131297510;

  private View view2131296356;

  @UiThread
  public BigCustomerAccountSstatisticsActivity_ViewBinding(
      BigCustomerAccountSstatisticsActivity target) {
    // The decor view is the root of the window's view tree, so every id in the activity's layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCustomerAccountSstatisticsActivity_ViewBinding(
      final BigCustomerAccountSstatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted text names the missing
    // field or method in the error.
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.tv_query_wait_settled_account = Utils.findRequiredViewAsType(source,
        R.id.tv_query_wait_settled_account, "field 'tv_query_wait_settled_account'", TextView.class);
    target.tv_wait_settled_account = Utils.findRequiredViewAsType(source,
        R.id.tv_wait_settled_account, "field 'tv_wait_settled_account'", TextView.class);
    target.v_wait_settled_account = Utils.findRequiredView(source, R.id.v_wait_settled_account, "field 'v_wait_settled_account'");
    target.tv_query_settled_account = Utils.findRequiredViewAsType(source,
        R.id.tv_query_settled_account, "field 'tv_query_settled_account'", TextView.class);
    target.tv_settled_account = Utils.findRequiredViewAsType(source, R.id.tv_settled_account,
        "field 'tv_settled_account'", TextView.class);
    target.v_settled_account = Utils.findRequiredView(source, R.id.v_settled_account, "field 'v_settled_account'");
    view = Utils.findRequiredView(source, R.id.ll_wait_settled_account, "method 'onViewClicked'");
    view2131297528 = view;
    // DebouncingOnClickListener ignores taps that follow too closely after one already being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, which gets the clicked view and can tell the three
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settled_account, "method 'onViewClicked'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view2131296356 = view;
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
    BigCustomerAccountSstatisticsActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that were
    // released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views are released, so the check above catches any later
    // call even if one of the steps below throws.
    this.target = null;

    target.v_top = null;
    target.tv_query_wait_settled_account = null;
    target.tv_wait_settled_account = null;
    target.v_wait_settled_account = null;
    target.tv_query_settled_account = null;
    target.tv_settled_account = null;
    target.v_settled_account = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
