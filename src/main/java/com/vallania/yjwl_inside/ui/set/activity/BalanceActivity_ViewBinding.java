/*
 * Binds BalanceActivity to its layout: it stores the balance text, the withdraw button, a list, a
 * refresh layout and three filter texts in the activity. Four of these views, the withdraw button,
 * both date texts and the type text, also get debouncing listeners that call onViewClicked. unbind
 * nulls all seven fields and detaches the four listeners.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds BalanceActivity's views and sends its clicks to onViewClicked.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Each view_ field keeps a clicked view so that unbind can remove its listener.
   */
  private View view_balance_withdraw;

  private View view_tv_start_date;

  private View view_tv_end_date;

  private View view_tv_balance_type;

  /**
   * Binds against the window's decor view, so the content view must be set first.
   */
  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // Field only; the balance value has no click handler.
    target.mBalanceValueView = Utils.findRequiredViewAsType(source, R.id.balance_value, "field 'mBalanceValueView'", TextView.class);
    // Must be a Button, or castView throws; it is stored and made clickable.
    view = Utils.findRequiredView(source, R.id.balance_withdraw, "field 'mWithdrawView' and method 'onViewClicked'");
    target.mWithdrawView = Utils.castView(view, R.id.balance_withdraw, "field 'mWithdrawView'", Button.class);
    view_balance_withdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are fields only, with no click handling.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_detail_list, "field 'mRecycle'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_detail_list, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    // Start date text: stored and clickable; onViewClicked distinguishes it from the end date by
    // the id of p0.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date' and method 'onViewClicked'");
    target.tv_start_date = Utils.castView(view, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    view_tv_start_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onViewClicked'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    view_tv_end_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Type text: stored and clickable, like the two date texts.
    view = Utils.findRequiredView(source, R.id.tv_balance_type, "field 'tv_balance_type' and method 'onViewClicked'");
    target.tv_balance_type = Utils.castView(view, R.id.tv_balance_type, "field 'tv_balance_type'", TextView.class);
    view_tv_balance_type = view;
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
    BalanceActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceValueView = null;
    target.mWithdrawView = null;
    target.mRecycle = null;
    target.mRefreshlayout = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_balance_type = null;
    // All four listeners are detached before their views are released, so none can call into the
    // activity after unbind.
    view_balance_withdraw.setOnClickListener(null);
    view_balance_withdraw = null;
    view_tv_start_date.setOnClickListener(null);
    view_tv_start_date = null;
    view_tv_end_date.setOnClickListener(null);
    view_tv_end_date = null;
    view_tv_balance_type.setOnClickListener(null);
    view_tv_balance_type = null;
  }
}
