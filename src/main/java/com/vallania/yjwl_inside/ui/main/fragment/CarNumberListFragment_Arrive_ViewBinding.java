/*
 * Attaches CarNumberListFragment_Arrive's refresh layout and recycler fields to views found in the
 * inflated layout, and unbind sets those fields back to null.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class CarNumberListFragment_Arrive_ViewBinding implements Unbinder {
  private CarNumberListFragment_Arrive target;

  @UiThread
  public CarNumberListFragment_Arrive_ViewBinding(CarNumberListFragment_Arrive target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the view has another type, so the
    // layout must contain both views.
    target.refreshlayout_carnumlist = Utils.findRequiredViewAsType(source, R.id.refreshlayout_carnumlist, "field 'refreshlayout_carnumlist'", SmartRefreshLayout.class);
    target.recycle_carnumlist = Utils.findRequiredViewAsType(source, R.id.recycle_carnumlist, "field 'recycle_carnumlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNumberListFragment_Arrive target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout_carnumlist = null;
    target.recycle_carnumlist = null;
  }
}
