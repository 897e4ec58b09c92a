/*
 * Connects SalesmanPerformanceStatisticsFragment to its statistics table view as a ButterKnife
 * Unbinder: the constructor finds the view in the given root and stores it on the fragment, and
 * unbind clears that reference again.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class SalesmanPerformanceStatisticsFragment_ViewBinding implements Unbinder {
  private SalesmanPerformanceStatisticsFragment target;

  @UiThread
  public SalesmanPerformanceStatisticsFragment_ViewBinding(SalesmanPerformanceStatisticsFragment target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from source or the view found is not a
    // MyStatisticsTableLayout.
    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesmanPerformanceStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout_arrival = null;
  }
}
