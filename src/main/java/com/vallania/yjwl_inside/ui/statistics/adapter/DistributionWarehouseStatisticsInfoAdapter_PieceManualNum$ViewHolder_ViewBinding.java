/*
 * Connects the six text cells of a statistics row view to the matching ViewHolder fields, and
 * later detaches them. The constructor finds each cell by resource id inside the row view passed
 * as source and stores it on the holder. unbind drops the holder reference and then clears every
 * field, so each binding object can be released only once.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DistributionWarehouseStatisticsInfoAdapter_PieceManualNum$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private DistributionWarehouseStatisticsInfoAdapter_PieceManualNum.ViewHolder target;

  @UiThread
  public DistributionWarehouseStatisticsInfoAdapter_PieceManualNum$ViewHolder_ViewBinding(DistributionWarehouseStatisticsInfoAdapter_PieceManualNum.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found there is not a
    // TextView, and the quoted text names the field in that error.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_info_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_info_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_info_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_info_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_info_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_info_content6, "field 'mContent6View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionWarehouseStatisticsInfoAdapter_PieceManualNum.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must release a binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
  }
}
