/*
 * Wires WaybillReturnListActivity to its layout. The tab layout, the apply-for bar and the view
 * pager go into the activity's fields. The back button, the query text and the return-add view get
 * debounced listeners that each pass the clicked view to onClick. unbind clears the three fields,
 * detaches the three listeners and throws if called again.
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
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class WaybillReturnListActivity_ViewBinding implements Unbinder {
  private WaybillReturnListActivity target;

  /**
   * This field and the two below exist only so unbind can detach the click listeners.
   */
  private View view_app_title_left_btn;

  private View view_tv_query;

  private View view_waybill_return_add;

  @UiThread
  public WaybillReturnListActivity_ViewBinding(WaybillReturnListActivity target) {
    // Lookups use the decor view, so the activity must set its content view before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillReturnListActivity_ViewBinding(final WaybillReturnListActivity target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.waybill_return_tab, "field 'mTab'", TabLayout.class);
    target.mApplyForLl = Utils.findRequiredViewAsType(source, R.id.waybill_return_ll, "field 'mApplyForLl'", LinearLayout.class);
    // The cast fails at construction if the layout holds anything but a ViewPager or a subclass of
    // it under this id.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.waybill_return_vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    view_app_title_left_btn = view;
    // The listener captures target, so the view keeps the activity reachable until unbind replaces
    // it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    view_tv_query = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three clickable views end in the same onClick, so the activity must branch on the view's
    // id.
    view = Utils.findRequiredView(source, R.id.waybill_return_add, "method 'onClick'");
    view_waybill_return_add = view;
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
    WaybillReturnListActivity target = this.target;
    // The first unbind nulls target, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mApplyForLl = null;
    target.mVp = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_tv_query.setOnClickListener(null);
    view_tv_query = null;
    view_waybill_return_add.setOnClickListener(null);
    view_waybill_return_add = null;
  }
}
