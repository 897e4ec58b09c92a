/*
 * Binds the deposit list screen: its RecyclerView and SmartRefreshLayout are looked up by id and
 * written into mRecycle and mRefreshlayout. The title back button and the title right text get
 * debounced listeners that pass the tapped view to onViewClicked(View). unbind() undoes this in
 * the same order, activity fields first, then the listeners on the two remembered views.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class DepositMoneyListActivity_ViewBinding implements Unbinder {
  private DepositMoneyListActivity target;

  private View view_app_title_left_btn;

  private View view_app_title_right_txt;

  @UiThread
  public DepositMoneyListActivity_ViewBinding(DepositMoneyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositMoneyListActivity_ViewBinding(final DepositMoneyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType casts to the given class, so a view of another type under this id
    // throws IllegalStateException here rather than a ClassCastException later.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_deposit_money, "field 'mRecycle'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_deposit_money, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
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
    // Copied to a local because the field is nulled next, yet the activity's fields still have to
    // be cleared through it.
    DepositMoneyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mRefreshlayout = null;
    // Removing the listener breaks the path from the view to the anonymous listener, which
    // captures the activity.
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
  }
}
