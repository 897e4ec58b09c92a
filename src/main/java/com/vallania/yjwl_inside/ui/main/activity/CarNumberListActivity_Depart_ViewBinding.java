/*
 * Binds the departure car-number screen: the pager, its tab strip, the search box and the
 * new-vehicle text go into activity fields. Taps on the back image, the new-vehicle text and the
 * new-trip button go to onClick. The new-vehicle text id is looked up once as a typed field and
 * again for its listener. The constructor binds everything; unbind undoes it once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

/**
 * Binds the tab pager, its tab strip, the search box and the new-vehicle button, and sends clicks on back, new vehicle and new trip to onClick.
 */
public class CarNumberListActivity_Depart_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so it also records whether the bindings are still live.
   */
  private CarNumberListActivity_Depart target;

  private View ivCarnumberBackView;
  private View tvCarnumberNewBtnView;
  /**
   * The new-trip button has no activity field, so this handle is the only way unbind can detach
   * its listener.
   */
  private View btnNewCarNumView;

  @UiThread
  public CarNumberListActivity_Depart_ViewBinding(CarNumberListActivity_Depart target) {
    // The search root is the decor view, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarNumberListActivity_Depart_ViewBinding(final CarNumberListActivity_Depart target, View source) {
    this.target = target;

    target.viewpager_fragment = Utils.findRequiredViewAsType(source, R.id.viewpager_fragment, "field 'viewpager_fragment'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    // Typed field for the activity; the same id is looked up again below only for its listener.
    target.tv_carnumber_new_btn = Utils.findRequiredViewAsType(source, R.id.tv_carnumber_new_btn, "field 'tv_carnumber_new_btn'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_carnumber_back, "method 'onClick'");
    ivCarnumberBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carnumber_new_btn, "method 'onClick'");
    tvCarnumberNewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_car_num, "method 'onClick'");
    btnNewCarNumView = view;
    // The listener captures target, so the button references the activity until unbind. A tap
    // before the previous tap's debounce reset is ignored.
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
    CarNumberListActivity_Depart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before touching views, so a repeated unbind throws at the check above.
    this.target = null;

    target.viewpager_fragment = null;
    target.tablayout = null;
    target.edit_search = null;
    // Only the field reference is dropped here; the listener on this view is removed through
    // tvCarnumberNewBtnView below.
    target.tv_carnumber_new_btn = null;

    ivCarnumberBackView.setOnClickListener(null);
    ivCarnumberBackView = null;
    tvCarnumberNewBtnView.setOnClickListener(null);
    tvCarnumberNewBtnView = null;
    btnNewCarNumView.setOnClickListener(null);
    btnNewCarNumView = null;
  }
}
