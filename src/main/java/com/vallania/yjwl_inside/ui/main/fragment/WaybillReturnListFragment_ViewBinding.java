/*
 * Attaches WaybillReturnListFragment's two @BindView fields to views found in the inflated layout,
 * and clears them again on unbind. findRequiredViewAsType throws if an id is missing or the view
 * has a different type.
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

public class WaybillReturnListFragment_ViewBinding implements Unbinder {
  private WaybillReturnListFragment target;

  @UiThread
  public WaybillReturnListFragment_ViewBinding(WaybillReturnListFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshlayout_carnumlist, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.recycle_carnumlist = Utils.findRequiredViewAsType(source, R.id.recycle_carnumlist, "field 'recycle_carnumlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillReturnListFragment target = this.target;
    // A second unbind throws, because target is set to null here after the first one. Clearing
    // mRefreshView is why the fragment null-checks it in its callbacks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.recycle_carnumlist = null;
  }
}
