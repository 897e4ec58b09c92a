/*
 * Binds NearbyBranchListFragment to its view: the constructor finds the refresh layout, the list
 * and the delivery text in source and stores them in the fragment's fields, and unbind clears
 * them. No click handlers are installed here.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

/**
 * Connects the activity's annotated fields and click handlers to its layout (ButterKnife's binding,
 * as its processor writes it). A missing or wrongly typed view throws during construction.
 */
public class NearbyBranchListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private NearbyBranchListFragment target;

  @UiThread
  public NearbyBranchListFragment_ViewBinding(final NearbyBranchListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearby_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mDeliveryView = Utils.findRequiredViewAsType(source, R.id.nearby_branch_delivery, "field 'mDeliveryView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyBranchListFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mDeliveryView = null;
  }
}
