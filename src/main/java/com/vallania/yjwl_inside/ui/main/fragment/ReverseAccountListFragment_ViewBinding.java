/*
 * Binds and releases the two views that ReverseAccountListFragment marks with @BindView. The
 * constructor looks up each one by id in the given root view and fails if either is missing or of
 * the wrong type. unbind sets both fields back to null.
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

public class ReverseAccountListFragment_ViewBinding implements Unbinder {
  private ReverseAccountListFragment target;

  @UiThread
  public ReverseAccountListFragment_ViewBinding(ReverseAccountListFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshlayout_carnumlist, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.recycle_carnumlist = Utils.findRequiredViewAsType(source, R.id.recycle_carnumlist, "field 'recycle_carnumlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReverseAccountListFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.recycle_carnumlist = null;
  }
}
