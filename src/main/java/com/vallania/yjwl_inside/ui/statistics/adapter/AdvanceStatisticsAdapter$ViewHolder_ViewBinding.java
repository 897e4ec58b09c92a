/*
 * Wires the three TextView fields of AdvanceStatisticsAdapter.ViewHolder to their views in a row,
 * and clears them on unbind. ButterKnife.bind in the holder's constructor creates it, and a
 * missing id or a view that is not a TextView fails right there.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class AdvanceStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvanceStatisticsAdapter.ViewHolder target;

  @UiThread
  public AdvanceStatisticsAdapter$ViewHolder_ViewBinding(AdvanceStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_advance_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_advance_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_advance_content3, "field 'mContent3View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceStatisticsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row views.
    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
  }
}
