/*
 * Binds AdvanceInfoActivity to its layout: it stores the refresh layout and the list in the
 * activity, and gives the title's left button and right text debouncing listeners that call
 * onViewClicked. unbind nulls both fields and detaches both listeners. The one-argument
 * constructor uses the window's decor view as the root.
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
 * Binds AdvanceInfoActivity's views and sends its clicks to onViewClicked.
 */
public class AdvanceInfoActivity_ViewBinding implements Unbinder {
  private AdvanceInfoActivity target;

  /**
   * Both view_ fields exist only so that unbind can detach their listeners; these views have no
   * field in the activity.
   */
  private View view_app_title_left_btn;

  private View view_app_title_right_txt;

  /**
   * The content view must be set before this runs, or the required lookups on the decor view
   * throw.
   */
  @UiThread
  public AdvanceInfoActivity_ViewBinding(AdvanceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceInfoActivity_ViewBinding(final AdvanceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another class.
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_advanceinfo, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.recycler_advanceinfo = Utils.findRequiredViewAsType(source, R.id.recycler_advanceinfo, "field 'recycler_advanceinfo'", RecyclerView.class);
    // Click-only title button; onViewClicked receives it as p0.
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
    AdvanceInfoActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.recycler_advanceinfo = null;
    // Listeners are removed so that the title views stop calling into the activity.
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
  }
}
