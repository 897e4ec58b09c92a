/*
 * Binds the fragment's table view: the constructor finds the required view layout_salesman in the
 * inflated layout and assigns it to mTableLayout, and unbind clears that field and the stored
 * target.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class CollectionServiceStatisticsFragment_ViewBinding implements Unbinder {
  private CollectionServiceStatisticsFragment target;

  @UiThread
  public CollectionServiceStatisticsFragment_ViewBinding(
      CollectionServiceStatisticsFragment target, View source) {
    this.target = target;

    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.layout_salesman, "field 'mTableLayout'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionServiceStatisticsFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;
  }
}
