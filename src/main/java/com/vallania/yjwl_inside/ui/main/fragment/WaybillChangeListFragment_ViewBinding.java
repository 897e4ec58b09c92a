/*
 * Binds WaybillChangeListFragment's refresh layout and RecyclerView from the source view by id,
 * throwing if either is missing, and unbind nulls both fields so later callbacks can find them
 * null.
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

public class WaybillChangeListFragment_ViewBinding implements Unbinder {
  private WaybillChangeListFragment target;

  @UiThread
  public WaybillChangeListFragment_ViewBinding(WaybillChangeListFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshlayout_carnumlist, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_carnumlist, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillChangeListFragment target = this.target;
    // target is cleared before the fields, so unbind succeeds only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecycleView = null;
  }
}
