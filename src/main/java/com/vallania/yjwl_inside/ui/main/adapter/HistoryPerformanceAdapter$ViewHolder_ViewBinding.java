/*
 * Attaches the four TextView fields of a HistoryPerformanceAdapter.ViewHolder to their widgets by
 * id, and nulls them in unbind. A missing or mistyped view makes the constructor throw. A second
 * unbind throws because the target is cleared on the first.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class HistoryPerformanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is null once unbind has run.
   */
  private HistoryPerformanceAdapter.ViewHolder target;

  @UiThread
  public HistoryPerformanceAdapter$ViewHolder_ViewBinding(HistoryPerformanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_item_mouth = Utils.findRequiredViewAsType(source, R.id.tv_item_mouth, "field 'tv_item_mouth'", TextView.class);
    target.tv_item_transportRate = Utils.findRequiredViewAsType(source, R.id.tv_item_transportRate, "field 'tv_item_transportRate'", TextView.class);
    target.ticketNumRate = Utils.findRequiredViewAsType(source, R.id.ticketNumRate, "field 'ticketNumRate'", TextView.class);
    target.tv_item_org = Utils.findRequiredViewAsType(source, R.id.tv_item_org, "field 'tv_item_org'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so only the first unbind gets past the null check.
    HistoryPerformanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_mouth = null;
    target.tv_item_transportRate = null;
    target.ticketNumRate = null;
    target.tv_item_org = null;
  }
}
