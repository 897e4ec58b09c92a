/*
 * Connects the four TextView fields of the distribution warehousing adapter's row holder to views
 * inside its inflated row, and later detaches them. The constructor fills the fields by resource
 * ID, and unbind empties them; unbind can run only once per binding.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DistributionWarehousingStatisticsInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DistributionWarehousingStatisticsInfoAdapter.ViewHolder target;

  @UiThread
  public DistributionWarehousingStatisticsInfoAdapter$ViewHolder_ViewBinding(DistributionWarehousingStatisticsInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the quoted field if the ID is absent from the row
    // or the view is not a TextView.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_info_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_info_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_info_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_info_content4, "field 'mContent4View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionWarehousingStatisticsInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
  }
}
