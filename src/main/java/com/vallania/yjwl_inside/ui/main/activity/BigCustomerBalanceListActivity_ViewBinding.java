/*
 * Binds the big-customer balance list screen: the list, its refresh layout and the bottom bar go
 * into activity fields. The title back button, the create button and the title right text all go
 * to onViewClicked, which gets the tapped view as its argument. Lookups all happen in the
 * constructor against an already inflated layout. unbind undoes them and may run only once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class BigCustomerBalanceListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses its null state to reject a repeated call.
   */
  private BigCustomerBalanceListActivity target;

  private View view_app_title_left_btn;

  /**
   * The create button has no activity field, so this handle is the only way unbind can detach its
   * listener.
   */
  private View view_balance_create_btn;

  private View view_app_title_right_txt;

  @UiThread
  public BigCustomerBalanceListActivity_ViewBinding(BigCustomerBalanceListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCustomerBalanceListActivity_ViewBinding(final BigCustomerBalanceListActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // Stored only as a field; no listener is attached to this bar here.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_create_btn, "method 'onViewClicked'");
    view_balance_create_btn = view;
    // The listener captures the final target, so the activity stays reachable from this view until
    // unbind clears the listener. A tap that arrives before the previous tap's debounce reset is
    // ignored.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCustomerBalanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; any second unbind then throws at the check rather than reaching the
    // already-nulled view handles.
    this.target = null;

    target.recycle = null;
    target.refreshlayout = null;
    target.ll_bottom = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    // Removing the listener drops the view's reference to the activity, which nulling the handle
    // alone would not do.
    view_balance_create_btn.setOnClickListener(null);
    view_balance_create_btn = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
  }
}
