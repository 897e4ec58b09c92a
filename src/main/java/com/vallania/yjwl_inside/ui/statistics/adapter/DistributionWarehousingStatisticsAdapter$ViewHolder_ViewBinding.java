/*
 * Connects the fifteen text cells of a warehousing statistics row to the matching ViewHolder
 * fields, and releases them again. The constructor resolves each cell by resource id inside the
 * row view passed as source and assigns it to the holder. unbind first drops the holder reference
 * and then nulls every field, so a binding can be released only once. Suffixed ids such as
 * content8_1 or content9_2 are separate cells, each bound to its own field.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DistributionWarehousingStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which is how a repeated unbind is detected.
   */
  private DistributionWarehousingStatisticsAdapter.ViewHolder target;

  @UiThread
  public DistributionWarehousingStatisticsAdapter$ViewHolder_ViewBinding(DistributionWarehousingStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is absent from source or the view found there is not a
    // TextView, and the message names the quoted field. The row layout must therefore contain all
    // fifteen ids.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content6, "field 'mContent6View'", TextView.class);
    target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content7, "field 'mContent7View'", TextView.class);
    target.mContent8View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content8, "field 'mContent8View'", TextView.class);
    target.mContent8View_1 = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content8_1, "field 'mContent8View_1'", TextView.class);
    target.mContent9View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content9, "field 'mContent9View'", TextView.class);
    target.mContent9View_1 = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content9_1, "field 'mContent9View_1'", TextView.class);
    target.mContent9View_2 = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content9_2, "field 'mContent9View_2'", TextView.class);
    target.mContent10View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content10, "field 'mContent10View'", TextView.class);
    target.mContent10View_1 = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content10_1, "field 'mContent10View_1'", TextView.class);
    target.mContent11View = Utils.findRequiredViewAsType(source, R.id.item_distribution_warehousing_content11, "field 'mContent11View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionWarehousingStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind hit the check above and
    // throw IllegalStateException.
    this.target = null;

    // Nulling each view reference means the holder no longer points at the row's views once the
    // binding is released.
    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
    target.mContent7View = null;
    target.mContent8View = null;
    target.mContent8View_1 = null;
    target.mContent9View = null;
    target.mContent9View_1 = null;
    target.mContent9View_2 = null;
    target.mContent10View = null;
    target.mContent10View_1 = null;
    target.mContent11View = null;
  }
}
