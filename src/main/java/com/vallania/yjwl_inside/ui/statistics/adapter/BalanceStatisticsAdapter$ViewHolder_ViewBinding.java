/*
 * Connects the six text cells of a balance-summary row holder to the views of an inflated row, and
 * clears them again. The constructor looks up each id in the source view and writes the match into
 * the holder's field of the same number. The lookup fails when an id is absent or is not a
 * TextView. Unbind may be called only once.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BalanceStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceStatisticsAdapter.ViewHolder target;

  /**
   * Stores the holder so that unbind can later null exactly these six fields.
   */
  @UiThread
  public BalanceStatisticsAdapter$ViewHolder_ViewBinding(BalanceStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_balance_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_balance_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_balance_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_balance_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_balance_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_balance_content6, "field 'mContent6View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceStatisticsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, which shows that bindings were
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches repeated calls.
    this.target = null;

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
  }
}
