/*
 * Binds the four text cells of DistributionWarehouseStatisticsInfoAdapter.ViewHolder to their
 * views in a row, and releases them again. The constructor looks up each id in source, casts it to
 * TextView, and throws IllegalStateException naming the field if one is missing. unbind must come
 * after construction and run only once.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DistributionWarehouseStatisticsInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DistributionWarehouseStatisticsInfoAdapter.ViewHolder target;

  @UiThread
  public DistributionWarehouseStatisticsInfoAdapter$ViewHolder_ViewBinding(DistributionWarehouseStatisticsInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_info_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_info_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_info_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehouse_info_content4, "field 'mContent4View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields makes a repeat call throw, and clearing the fields stops
    // the holder from referencing the row views.
    DistributionWarehouseStatisticsInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
  }
}
