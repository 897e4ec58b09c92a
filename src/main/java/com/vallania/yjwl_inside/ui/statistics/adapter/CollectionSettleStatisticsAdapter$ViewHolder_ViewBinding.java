/*
 * Ties the five text cells of a settlement statistics row to the holder's fields, then lets them
 * go again. The constructor finds each cell in the row view by its id. unbind clears those
 * references so the holder no longer points at the views.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CollectionSettleStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled in. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private CollectionSettleStatisticsAdapter.ViewHolder target;

  @UiThread
  public CollectionSettleStatisticsAdapter$ViewHolder_ViewBinding(
      CollectionSettleStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or the view found is not a TextView, so
    // the row layout must hold all five cells.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content5, "field 'mContent5View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionSettleStatisticsAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
  }
}
