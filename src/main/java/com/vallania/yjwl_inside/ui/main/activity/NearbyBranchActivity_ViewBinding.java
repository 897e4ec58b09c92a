/*
 * Connects NearbyBranchActivity's annotated fields to views found under a given root and sends
 * clicks on five views to the activity's onClick. The constructor looks up each required view by
 * id and casts it to the field's type. Each clickable view is kept in its own field so unbind can
 * later remove its listener. unbind nulls the target's view fields and clears every listener, and
 * a second call throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class NearbyBranchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private NearbyBranchActivity target;

  private View view2131299018;

  private View view2131299019;

  private View view2131296672;

  private View view2131296673;

  private View view2131297353;

  @UiThread
  public NearbyBranchActivity_ViewBinding(NearbyBranchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyBranchActivity_ViewBinding(final NearbyBranchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under the root, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_nearbulist, "field 'tv_nearbulist' and method 'onClick'");
    target.tv_nearbulist = Utils.castView(view, R.id.tv_nearbulist, "field 'tv_nearbulist'", TextView.class);
    view2131299018 = view;
    // Each debounced listener passes the clicked view straight to the activity's shared onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearbumap, "field 'tv_nearbumap' and method 'onClick'");
    target.tv_nearbumap = Utils.castView(view, R.id.tv_nearbumap, "field 'tv_nearbumap'", TextView.class);
    view2131299019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single step, and no reference to them
    // is kept here.
    target.nearby_listlayout_bg = Utils.findRequiredViewAsType(source, R.id.nearby_listlayout_bg, "field 'nearby_listlayout_bg'", LinearLayout.class);
    target.nearby_listlayout = Utils.findRequiredViewAsType(source, R.id.nearby_listlayout, "field 'nearby_listlayout'", LinearLayout.class);
    target.recycle_address = Utils.findRequiredViewAsType(source, R.id.recycle_huodi_choiceadd_address, "field 'recycle_address'", RecyclerView.class);
    target.mNameEditView = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mNameEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_name_clear, "field 'mClearView' and method 'onClick'");
    target.mClearView = Utils.castView(view, R.id.edit_name_clear, "field 'mClearView'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_location, "field 'edit_name_location' and method 'onClick'");
    target.edit_name_location = Utils.castView(view, R.id.edit_name_location, "field 'edit_name_location'", ImageView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity. It is stored here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_bacl, "method 'onClick'");
    view2131297353 = view;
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
    NearbyBranchActivity target = this.target;
    // Guards against a second unbind, since the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nearbulist = null;
    target.tv_nearbumap = null;
    target.nearby_listlayout_bg = null;
    target.nearby_listlayout = null;
    target.recycle_address = null;
    target.mNameEditView = null;
    target.mClearView = null;
    target.edit_name_location = null;

    // Removing each listener drops the anonymous listeners' references to the activity.
    view2131299018.setOnClickListener(null);
    view2131299018 = null;
    view2131299019.setOnClickListener(null);
    view2131299019 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
  }
}
