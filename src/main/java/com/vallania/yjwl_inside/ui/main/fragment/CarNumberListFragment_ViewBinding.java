/*
 * Fills CarNumberListFragment's refresh layout and recycler fields from the inflated layout, and
 * unbind clears them again.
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

public class CarNumberListFragment_ViewBinding implements Unbinder {
  private CarNumberListFragment target;

  @UiThread
  public CarNumberListFragment_ViewBinding(CarNumberListFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup throw, so both views are required in the
    // layout.
    target.refreshlayout_carnumlist = Utils.findRequiredViewAsType(source, R.id.refreshlayout_carnumlist, "field 'refreshlayout_carnumlist'", SmartRefreshLayout.class);
    target.recycle_carnumlist = Utils.findRequiredViewAsType(source, R.id.recycle_carnumlist, "field 'recycle_carnumlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNumberListFragment target = this.target;
    // target is set to null below, so any unbind after the first one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout_carnumlist = null;
    target.recycle_carnumlist = null;
  }
}
