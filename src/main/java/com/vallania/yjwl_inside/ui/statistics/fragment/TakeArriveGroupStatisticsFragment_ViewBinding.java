/*
 * Binds TakeArriveGroupStatisticsFragment's mytablayout_arrival field to the table view found in
 * the supplied root view, and nulls it again in unbind.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class TakeArriveGroupStatisticsFragment_ViewBinding implements Unbinder {
  private TakeArriveGroupStatisticsFragment target;

  @UiThread
  public TakeArriveGroupStatisticsFragment_ViewBinding(TakeArriveGroupStatisticsFragment target, View source) {
    this.target = target;

    // The lookup must succeed while source still holds the inflated layout; a missing or wrongly
    // typed view throws here.
    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeArriveGroupStatisticsFragment target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout_arrival = null;
  }
}
