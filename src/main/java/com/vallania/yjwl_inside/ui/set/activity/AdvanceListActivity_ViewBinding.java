/*
 * Binds AdvanceListActivity to its layout: it stores a refresh layout and a list in the activity,
 * and routes clicks on the title's left button and right text to onViewClicked with debouncing.
 * unbind nulls both fields and detaches both listeners. The one-argument constructor binds against
 * the window's decor view.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AdvanceListActivity's views and sends its clicks to onViewClicked.
 */
public class AdvanceListActivity_ViewBinding implements Unbinder {
  private AdvanceListActivity target;

  /**
   * Kept only so that unbind can clear this view's listener.
   */
  private View view_app_title_left_btn;

  private View view_app_title_right_txt;

  /**
   * Requires the content view to be set already, since lookups start at the decor view.
   */
  @UiThread
  public AdvanceListActivity_ViewBinding(AdvanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceListActivity_ViewBinding(final AdvanceListActivity target, View source) {
    this.target = target;

    View view;
    // The ids read here are refresh_delivery_address_list and recycle_delivery_address, so the
    // layout must contain views with those ids.
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_delivery_address_list, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_delivery_address, "field 'mRecycle'", RecyclerView.class);
    // The title views are click-only; both go to onViewClicked, which switches on the id of p0.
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
    AdvanceListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.mRecycle = null;
    // Detaching the listeners keeps the views from calling into the activity after unbind.
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
  }
}
