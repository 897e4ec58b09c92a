/*
 * Connects the four text cells of a balance-detail row holder to the views of an inflated row, and
 * clears them again. The constructor looks up each id in the source view and stores the match on
 * the holder. The lookup fails if an id is missing or is not a TextView. Unbind may run only once.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BalanceInfoStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceInfoStatisticsAdapter.ViewHolder target;

  /**
   * Keeps the holder in target so that unbind can later null the same four fields.
   */
  @UiThread
  public BalanceInfoStatisticsAdapter$ViewHolder_ViewBinding(
      BalanceInfoStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_balance_info_content1,
        "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_balance_info_content2,
        "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_balance_info_content3,
        "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_balance_info_content4,
        "field 'mContent4View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceInfoStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind hits the null check above and throws
    // instead of passing silently.
    this.target = null;

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
  }
}
