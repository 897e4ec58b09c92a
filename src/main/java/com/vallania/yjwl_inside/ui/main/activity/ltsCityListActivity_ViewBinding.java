/*
 * Wires ltsCityListActivity to its layout. Four recycler views, for province, city, district and
 * town, go into the activity's fields. The choice button is both stored and made clickable, and
 * the back and search views get click listeners too. All three listeners call onClick with the
 * clicked view. unbind clears the five fields and detaches the three listeners.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;

/**
 * Binds the views and click handlers of ltsCityListActivity, as ButterKnife does at run time. unbind() reverses
 * it and may run only once.
 */
public class ltsCityListActivity_ViewBinding implements Unbinder {
  private ltsCityListActivity target;

  /**
   * view_btn_choice_city refers to the same button as target.btn_choice_city, and unbind uses it
   * to detach the listener.
   */
  private View view_btn_choice_city;
  private View view_app_title_left_btn;
  private View view_tv_btn_search;

  @UiThread
  public ltsCityListActivity_ViewBinding(ltsCityListActivity target) {
    // Requires the content view to be set, because ids are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ltsCityListActivity_ViewBinding(final ltsCityListActivity target, View source) {
    this.target = target;

    View view;
    // Each recycler view must exist under its id, or construction throws before any listener is
    // attached.
    target.recycler_province = Utils.findRequiredViewAsType(source, R.id.recycler_province, "field 'recycler_province'", RecyclerView.class);
    target.recycler_city = Utils.findRequiredViewAsType(source, R.id.recycler_city, "field 'recycler_city'", RecyclerView.class);
    target.recycler_district = Utils.findRequiredViewAsType(source, R.id.recycler_district, "field 'recycler_district'", RecyclerView.class);
    target.recycler_town = Utils.findRequiredViewAsType(source, R.id.recycler_town, "field 'recycler_town'", RecyclerView.class);
    // The button is looked up once and used twice. The description names both the field and the
    // method, so a missing view is reported against both uses.
    view = Utils.findRequiredView(source, R.id.btn_choice_city, "field 'btn_choice_city' and method 'onClick'");
    // castView only checks the type of the view found above and throws if it is not a Button.
    target.btn_choice_city = Utils.castView(view, R.id.btn_choice_city, "field 'btn_choice_city'", Button.class);
    view_btn_choice_city = view;
    // The listener captures target, so the button keeps the activity reachable until unbind sets
    // its listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "method 'onClick'");
    view_tv_btn_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Choice, back and search all land in this one onClick, so it must tell them apart by p0's
        // id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ltsCityListActivity target = this.target;
    // Nulling target next makes any second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_province = null;
    target.recycler_city = null;
    target.recycler_district = null;
    target.recycler_town = null;
    target.btn_choice_city = null;

    // The listener is still detached after target.btn_choice_city is nulled, because removal goes
    // through the binding's own reference.
    view_btn_choice_city.setOnClickListener(null);
    view_btn_choice_city = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_tv_btn_search.setOnClickListener(null);
    view_tv_btn_search = null;
  }
}
