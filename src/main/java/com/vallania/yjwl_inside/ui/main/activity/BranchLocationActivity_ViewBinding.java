/*
 * Binds the branch location screen: a map view and the branch name, address, distance and phone
 * text views go into activity fields. Taps on the phone text, the navigation row and the locate
 * image go to onClick. The phone view is found once and used both as a typed field and as a click
 * source. All lookups run in the constructor; unbind clears them exactly once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.TextureMapView;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class BranchLocationActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the check in unbind depends on it.
   */
  private BranchLocationActivity target;

  private View view_rl_navigation;

  /**
   * Same view as target.tvPhone, kept separately because unbind nulls the activity field before
   * detaching the listener.
   */
  private View view_tv_phone;

  private View view_nearby_location_img;

  @UiThread
  public BranchLocationActivity_ViewBinding(BranchLocationActivity target) {
    // Looks up ids in the window's decor view, so the content must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchLocationActivity_ViewBinding(final BranchLocationActivity target, View source) {
    this.target = target;

    View view;
    // Only assigns the map view; the map's own lifecycle calls are left to the activity.
    target.nearby_branch_mapview = Utils.findRequiredViewAsType(source, R.id.nearby_branch_mapview, "field 'nearby_branch_mapview'", TextureMapView.class);
    target.tvBranchMap = Utils.findRequiredViewAsType(source, R.id.tv_branch_map, "field 'tvBranchMap'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tv_branch_addr = Utils.findRequiredViewAsType(source, R.id.tv_branch_addr, "field 'tv_branch_addr'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup serves both roles: castView checks its type for the field, and the untyped view
    // receives the listener. The description string names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view_tv_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_navigation, "method 'onClick'");
    view_rl_navigation = view;
    // The listener captures target, so the row references the activity until unbind. A second tap
    // before the previous tap's debounce reset is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_location_img, "method 'onClick'");
    view_nearby_location_img = view;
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
    BranchLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated call throws at the check above.
    this.target = null;

    // unbind only drops this reference; it does not pause or destroy the map.
    target.nearby_branch_mapview = null;
    target.tvBranchMap = null;
    target.tvDistance = null;
    target.tv_branch_addr = null;
    target.tvName = null;
    target.tvPhone = null;

    view_rl_navigation.setOnClickListener(null);
    view_rl_navigation = null;
    view_tv_phone.setOnClickListener(null);
    view_tv_phone = null;
    view_nearby_location_img.setOnClickListener(null);
    view_nearby_location_img = null;
  }
}
