/*
 * Wires WaybillChangeListActivity to its layout. The tab layout, the fragment view pager and the
 * bottom bar go into the activity's fields, and three clickable views get debounced listeners.
 * Back and query call onViewClicked, while the add button calls a separate onClick, so each
 * handler sees only its own views. unbind clears the three fields, detaches the three listeners
 * and may run once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;

/**
 * Binds the views and click handlers of WaybillChangeListActivity, as ButterKnife does at run time. unbind() reverses
 * it and may run only once.
 */
public class WaybillChangeListActivity_ViewBinding implements Unbinder {
  private WaybillChangeListActivity target;

  /**
   * These fields are kept only for unbind.
   */
  private View view_app_title_left_btn;
  private View view_tv_query;
  private View view_btn_add;

  @UiThread
  public WaybillChangeListActivity_ViewBinding(WaybillChangeListActivity target) {
    // The ids are searched in the window's decor view, so this requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillChangeListActivity_ViewBinding(final WaybillChangeListActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager_fragment = Utils.findRequiredViewAsType(source, R.id.viewpager_fragment, "field 'viewpager_fragment'", ViewPager.class);
    // The field mBottomView takes the view with id ll_bottom. Because the description names the
    // field, a missing view is reported as 'mBottomView'.
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    // The listener captures target, so the view keeps the activity reachable until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and query share this call, so onViewClicked must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    view_tv_query = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the two listeners above, this one calls onClick rather than onViewClicked. Renaming
    // either method in the activity means changing the matching call here.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view_btn_add = view;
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
    WaybillChangeListActivity target = this.target;
    // Nulling target next makes a repeated unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager_fragment = null;
    target.mBottomView = null;

    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_tv_query.setOnClickListener(null);
    view_tv_query = null;
    view_btn_add.setOnClickListener(null);
    view_btn_add = null;
  }
}
