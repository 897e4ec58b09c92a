/*
 * Connects the single title TextView of a StatisticsBottomAdapter.DetailViewHolder to its view in
 * the row, and clears it on unbind. The lookup throws if the row lacks the id or the view is not a
 * TextView. unbind throws on a second call, because the first call sets target to null.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class StatisticsBottomAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private StatisticsBottomAdapter.DetailViewHolder target;

  @UiThread
  public StatisticsBottomAdapter$DetailViewHolder_ViewBinding(
      StatisticsBottomAdapter.DetailViewHolder target, View source) {
    this.target = target;

    target.tv_item_arrival_title = Utils.findRequiredViewAsType(source, R.id.tv_item_arrival_title, "field 'tv_item_arrival_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsBottomAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_arrival_title = null;
  }
}
