/*
 * Binds the arrival car-number screen: the pager, two tab strips, the search box, the right title
 * button and the bottom bar go into activity fields. Taps on the back image and the right title
 * button go to onClick. The right button id is looked up twice, once typed for the field and once
 * for the listener. Everything happens in the constructor; unbind undoes it once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

/**
 * Binds the tab pager, both tab strips, the search box and the bottom bar, and sends clicks on back and the scan-unload button to onClick.
 */
public class CarNumberListActivity_Arrive_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private CarNumberListActivity_Arrive target;

  /**
   * Listener handles kept apart from the activity's fields, because unbind nulls those fields
   * first and then still needs these views.
   */
  private View ivCarnumberBackView;
  private View tvCarnumberRightBtnView;

  @UiThread
  public CarNumberListActivity_Arrive_ViewBinding(CarNumberListActivity_Arrive target) {
    // Searches the window's decor view; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarNumberListActivity_Arrive_ViewBinding(final CarNumberListActivity_Arrive target, View source) {
    this.target = target;

    target.viewpager_fragment = Utils.findRequiredViewAsType(source, R.id.viewpager_fragment, "field 'viewpager_fragment'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    // Stored typed for the activity; the same id is found again below to attach the click
    // listener.
    target.tv_carnumber_right_btn = Utils.findRequiredViewAsType(source, R.id.tv_carnumber_right_btn, "field 'tv_carnumber_right_btn'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tablayout_arrive = Utils.findRequiredViewAsType(source, R.id.tablayout_arrive, "field 'tablayout_arrive'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_carnumber_back, "method 'onClick'");
    ivCarnumberBackView = view;
    // Captures target, so the back view keeps the activity reachable until unbind. The debounce
    // ignores a tap that arrives before the previous tap's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carnumber_right_btn, "method 'onClick'");
    tvCarnumberRightBtnView = view;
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
    CarNumberListActivity_Arrive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind stops at the check instead of hitting null handles.
    this.target = null;

    target.viewpager_fragment = null;
    target.tablayout = null;
    target.edit_search = null;
    // The field is nulled here, but this view's listener is removed separately through
    // tvCarnumberRightBtnView below.
    target.tv_carnumber_right_btn = null;
    target.ll_bottom = null;
    target.tablayout_arrive = null;

    ivCarnumberBackView.setOnClickListener(null);
    ivCarnumberBackView = null;
    tvCarnumberRightBtnView.setOnClickListener(null);
    tvCarnumberRightBtnView = null;
  }
}
