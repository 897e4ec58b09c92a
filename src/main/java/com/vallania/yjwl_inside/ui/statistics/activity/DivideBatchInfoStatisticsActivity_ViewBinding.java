/*
 * Binds the one table view of DivideBatchInfoStatisticsActivity. It wires no click handler, so
 * unbind only clears that field and the target.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

/**
 * Binds mTableLayout. findRequiredViewAsType throws if the id is missing from the layout or has
 * another type.
 */
public class DivideBatchInfoStatisticsActivity_ViewBinding implements Unbinder {
  private DivideBatchInfoStatisticsActivity target;

  @UiThread
  public DivideBatchInfoStatisticsActivity_ViewBinding(DivideBatchInfoStatisticsActivity target) {
    // Looks the table up through the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DivideBatchInfoStatisticsActivity_ViewBinding(DivideBatchInfoStatisticsActivity target,
      View source) {
    this.target = target;

    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_not_takedelivery, "field 'mTableLayout'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideBatchInfoStatisticsActivity target = this.target;
    // Unbinding is allowed only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's field so it no longer refers to the bound table view.
    target.mTableLayout = null;
  }
}
