/*
 * Wires WaybillListActivity to its layout. The refresh layout and the recycler view go into the
 * activity's fields. The title's right text and left button get debounced listeners that both call
 * onViewClicked with the clicked view. unbind clears both fields and both listeners, and it may
 * run only once.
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
 * Binds the views and click handlers of WaybillListActivity, as ButterKnife does at run time. unbind() reverses
 * it and may run only once.
 */
public class WaybillListActivity_ViewBinding implements Unbinder {
  private WaybillListActivity target;

  /**
   * Both references are held only so unbind can remove the listeners.
   */
  private View view_app_title_right_txt;
  private View view_app_title_left_btn;

  @UiThread
  public WaybillListActivity_ViewBinding(WaybillListActivity target) {
    // This needs the content view already set, because lookups run against the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillListActivity_ViewBinding(final WaybillListActivity target, View source) {
    this.target = target;

    View view;
    // The cast fails at construction unless the view under refresh_waybill_list is a
    // SmartRefreshLayout or a subclass of it.
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_waybill_list, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_waybill_list, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onViewClicked'");
    view_app_title_right_txt = view;
    // The listener captures target, so the view keeps the activity reachable until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Left and right title views share this handler, which must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillListActivity target = this.target;
    // target is nulled right after this check, so this is what makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.mRecycle = null;

    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
  }
}
