/*
 * Connects the fragment's table field to the R.id.mytablayout_arrival view in the given root view,
 * and clears that field on unbind.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class CollectionBatchStatisticsFragment_ViewBinding implements Unbinder {
  private CollectionBatchStatisticsFragment target;

  @UiThread
  public CollectionBatchStatisticsFragment_ViewBinding(CollectionBatchStatisticsFragment target,
      View source) {
    this.target = target;

    // Fails if the view is missing or is not a MyStatisticsTableLayout.
    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBatchStatisticsFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout_arrival = null;
  }
}
