/*
 * Wires the five TextView fields of AdvanceInfoStatisticsAdapter.ViewHolder to the views of an
 * inflated row, and clears them again on unbind. The constructor runs when ButterKnife.bind is
 * called in the holder's constructor, and unbind can undo it once.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class AdvanceInfoStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; after that it is null, which marks the bindings as cleared.
   */
  private AdvanceInfoStatisticsAdapter.ViewHolder target;

  @UiThread
  public AdvanceInfoStatisticsAdapter$ViewHolder_ViewBinding(
      AdvanceInfoStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks the id or the view is not a TextView,
    // so the layout and the field must match.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_advance_info_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_advance_info_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_advance_info_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_advance_info_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_advance_info_content5, "field 'mContent5View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceInfoStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
  }
}
