/*
 * Connects the six TextView fields of the piece manual number adapter's row holder to views in its
 * inflated row, and later detaches them. The constructor looks up each view by resource ID and
 * stores it in the holder. unbind clears the holder reference first and then every field, so the
 * row views are no longer held.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DistributionWarehousingStatisticsInfoAdapter_PieceManualNum$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a second unbind finds it null and throws.
   */
  private DistributionWarehousingStatisticsInfoAdapter_PieceManualNum.ViewHolder target;

  @UiThread
  public DistributionWarehousingStatisticsInfoAdapter_PieceManualNum$ViewHolder_ViewBinding(DistributionWarehousingStatisticsInfoAdapter_PieceManualNum.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with a message naming the quoted field when the ID is missing from the row or the
    // view is not a TextView, so a layout lacking any of the six IDs fails when the holder is
    // created.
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
    DistributionWarehousingStatisticsInfoAdapter_PieceManualNum.ViewHolder target = this.target;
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
