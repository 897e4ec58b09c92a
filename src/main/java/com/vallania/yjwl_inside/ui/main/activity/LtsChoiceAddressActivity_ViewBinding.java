/*
 * Connects LtsChoiceAddressActivity's address-picking fields to the layout by id. These include
 * the search box, city label, center marker, map, bottom layout, address list and detail entry.
 * Clicks on four views go to the activity's single onClick(View): the next button, the list's
 * location row, the location icon and the back icon. Because they share one handler, the clicked
 * view is passed through so the activity can tell them apart. unbind clears every field and
 * detaches all four listeners, and throws if called a second time.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.vallania.yjwl_inside.R;

public class LtsChoiceAddressActivity_ViewBinding implements Unbinder {
  private LtsChoiceAddressActivity target;

  /**
   * Each of these four fields holds one clickable view, kept only so unbind can remove its
   * listener later.
   */
  private View view2131296465;

  private View view2131297452;

  private View view2131297369;

  private View view2131297367;

  @UiThread
  public LtsChoiceAddressActivity_ViewBinding(LtsChoiceAddressActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LtsChoiceAddressActivity_ViewBinding(final LtsChoiceAddressActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws when the id is missing or the view has another type, so binding
    // either completes fully or fails here.
    target.edit_huodi_choiceadd_search = Utils.findRequiredViewAsType(source, R.id.edit_huodi_choiceadd_search, "field 'edit_huodi_choiceadd_search'", EditText.class);
    target.tv_huodi_choiceadd_city = Utils.findRequiredViewAsType(source, R.id.tv_huodi_choiceadd_city, "field 'tv_huodi_choiceadd_city'", TextView.class);
    target.iv_huodi_choiceadd_center = Utils.findRequiredViewAsType(source, R.id.iv_huodi_choiceadd_center, "field 'iv_huodi_choiceadd_center'", ImageView.class);
    target.tv_huodi_choiceadd_center_title = Utils.findRequiredViewAsType(source, R.id.tv_huodi_choiceadd_center_title, "field 'tv_huodi_choiceadd_center_title'", TextView.class);
    target.rl_huodi_choiceadd_bottom_layout = Utils.findRequiredViewAsType(source, R.id.rl_huodi_choiceadd_bottom_layout, "field 'rl_huodi_choiceadd_bottom_layout'", RelativeLayout.class);
    target.edit_huodi_choiceadd_detail_add = Utils.findRequiredViewAsType(source, R.id.edit_huodi_choiceadd_detail_add, "field 'edit_huodi_choiceadd_detail_add'", EditText.class);
    // The map comes from the AMap SDK; only its reference is assigned here.
    target.map_huodi_choiceadd = Utils.findRequiredViewAsType(source, R.id.map_huodi_choiceadd, "field 'map_huodi_choiceadd'", MapView.class);
    // The next button both fills its field and registers for onClick.
    view = Utils.findRequiredView(source, R.id.btn_huodi_choiceadd_next, "field 'btn_huodi_choiceadd_next' and method 'onClick'");
    target.btn_huodi_choiceadd_next = Utils.castView(view, R.id.btn_huodi_choiceadd_next, "field 'btn_huodi_choiceadd_next'", Button.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is forwarded unchanged so the shared handler can branch on it.
        target.onClick(p0);
      }
    });
    target.ll_huodi_choiceadd_listlayout_bg = Utils.findRequiredViewAsType(source, R.id.ll_huodi_choiceadd_listlayout_bg, "field 'll_huodi_choiceadd_listlayout_bg'", LinearLayout.class);
    target.ll_huodi_choiceadd_listlayout = Utils.findRequiredViewAsType(source, R.id.ll_huodi_choiceadd_listlayout, "field 'll_huodi_choiceadd_listlayout'", LinearLayout.class);
    target.ll_huodi_choiceadd_listlayout_title = Utils.findRequiredViewAsType(source, R.id.ll_huodi_choiceadd_listlayout_title, "field 'll_huodi_choiceadd_listlayout_title'", LinearLayout.class);
    // The location row inside the list layout is clickable and also kept as a field.
    view = Utils.findRequiredView(source, R.id.ll_huodi_choiceadd_listlayout_location, "field 'll_huodi_choiceadd_listlayout_location' and method 'onClick'");
    target.ll_huodi_choiceadd_listlayout_location = Utils.castView(view, R.id.ll_huodi_choiceadd_listlayout_location, "field 'll_huodi_choiceadd_listlayout_location'", LinearLayout.class);
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle_huodi_choiceadd_address = Utils.findRequiredViewAsType(source, R.id.recycle_huodi_choiceadd_address, "field 'recycle_huodi_choiceadd_address'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type under that id is accepted.
    target.choice_parent_view_nomove = Utils.findRequiredView(source, R.id.choice_parent_view_nomove, "field 'choice_parent_view_nomove'");
    // The location icon is both a field and a click target routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_huodi_choiceadd_location, "field 'iv_huodi_choiceadd_location' and method 'onClick'");
    target.iv_huodi_choiceadd_location = Utils.castView(view, R.id.iv_huodi_choiceadd_location, "field 'iv_huodi_choiceadd_location'", ImageView.class);
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has a listener but no field in the activity; view2131297367 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_huodi_choiceadd_back, "method 'onClick'");
    view2131297367 = view;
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
    LtsChoiceAddressActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from this layout.
    target.edit_huodi_choiceadd_search = null;
    target.tv_huodi_choiceadd_city = null;
    target.iv_huodi_choiceadd_center = null;
    target.tv_huodi_choiceadd_center_title = null;
    target.rl_huodi_choiceadd_bottom_layout = null;
    target.edit_huodi_choiceadd_detail_add = null;
    target.map_huodi_choiceadd = null;
    target.btn_huodi_choiceadd_next = null;
    target.ll_huodi_choiceadd_listlayout_bg = null;
    target.ll_huodi_choiceadd_listlayout = null;
    target.ll_huodi_choiceadd_listlayout_title = null;
    target.ll_huodi_choiceadd_listlayout_location = null;
    target.recycle_huodi_choiceadd_address = null;
    target.choice_parent_view_nomove = null;
    target.iv_huodi_choiceadd_location = null;

    // Each stored view loses its listener before its reference is dropped, so late clicks no
    // longer reach the unbound activity.
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
  }
}
