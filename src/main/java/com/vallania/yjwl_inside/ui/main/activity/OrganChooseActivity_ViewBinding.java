/*
 * Binds the organ choose screen: two RecyclerViews, a FlowLayout, an EditText and two plain views
 * are stored on the activity. btn_choose is the only clickable control and reports to
 * onViewClicked(View). unbind() clears the six fields and then removes the single listener.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.FlowLayout;

/**
 * Binds the views and click handlers of OrganChooseActivity, as ButterKnife does at run time. unbind() reverses
 * it and may run only once.
 */
public class OrganChooseActivity_ViewBinding implements Unbinder {
  private OrganChooseActivity target;

  private View view_btn_choose;

  @UiThread
  public OrganChooseActivity_ViewBinding(OrganChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganChooseActivity_ViewBinding(final OrganChooseActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycleSearch'", RecyclerView.class);
    target.mFlowView = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowView'", FlowLayout.class);
    // Asking for View.class means any widget under flow_view passes the type check; only a missing
    // id can fail.
    target.mView = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'mView'", View.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.edit_btn_search, "field 'mSearchView'", EditText.class);
    // As with mView, the type is View, so the cast cannot fail for search_view.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", View.class);
    view = Utils.findRequiredView(source, R.id.btn_choose, "method 'onViewClicked'");
    view_btn_choose = view;
    // The debouncing listener swallows a repeat tap that lands before the main thread re-enables
    // clicks, so a quick double tap yields one onViewClicked call.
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
    OrganChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.recycleSearch = null;
    target.mFlowView = null;
    target.mView = null;
    target.mSearchView = null;
    target.searchView = null;

    // Done after the fields, through view_btn_choose, which the activity never owned.
    view_btn_choose.setOnClickListener(null);
    view_btn_choose = null;
  }
}
