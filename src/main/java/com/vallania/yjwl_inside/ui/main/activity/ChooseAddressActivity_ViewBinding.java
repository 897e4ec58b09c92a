/*
 * Binds ChooseAddressActivity's views with ButterKnife. The constructor finds each required view
 * in the source hierarchy and assigns it to the activity's fields. It also gives three views
 * debounced click listeners that all forward to the activity's onClick. Those three views are kept
 * in this object's own fields so unbind can detach their listeners. unbind nulls the activity's
 * view fields and the listeners, and a second call throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ChooseAddressActivity target;

  private View viewChooseAddrHint;
  /**
   * Held only so unbind can remove its listener; the activity keeps no field for the location view
   * or the title-left view.
   */
  private View viewLocation;
  private View viewTitleLeft;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview_chooseaddr, "field 'mMapView'", MapView.class);
    target.recyclerview_chooseaddr_nearby = Utils.findRequiredViewAsType(source, R.id.recyclerview_chooseaddr_nearby, "field 'recyclerview_chooseaddr_nearby'", RecyclerView.class);
    target.recyclerview_chooseaddr_search = Utils.findRequiredViewAsType(source, R.id.recyclerview_chooseaddr_search, "field 'recyclerview_chooseaddr_search'", RecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // This view is both stored on the activity and given a click listener, so the description
    // names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.view_choose_addr_hint, "field 'view_choose_addr_hint' and method 'onClick'");
    target.view_choose_addr_hint = view;
    viewChooseAddrHint = view;
    // DebouncingOnClickListener drops a click that follows another one immediately, so a rapid
    // double tap reaches onClick once; onClick tells the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_addr_search = Utils.findRequiredViewAsType(source, R.id.edit_addr_search, "field 'edit_addr_search'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.refresh_layout_chooseaddr_nearby = Utils.findRequiredViewAsType(source, R.id.refresh_layout_chooseaddr_nearby, "field 'refresh_layout_chooseaddr_nearby'", SmartRefreshLayout.class);
    target.refresh_layout_chooseaddr_search = Utils.findRequiredViewAsType(source, R.id.refresh_layout_chooseaddr_search, "field 'refresh_layout_chooseaddr_search'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    viewTitleLeft = view;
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
    ChooseAddressActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.recyclerview_chooseaddr_nearby = null;
    target.recyclerview_chooseaddr_search = null;
    target.tv_hint = null;
    target.view_choose_addr_hint = null;
    target.edit_addr_search = null;
    target.ll_search = null;
    target.refresh_layout_chooseaddr_nearby = null;
    target.refresh_layout_chooseaddr_search = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    viewChooseAddrHint.setOnClickListener(null);
    viewChooseAddrHint = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
