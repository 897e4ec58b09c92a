/*
 * Butter Knife binding. The constructor looks up the fragment's table view in the source view and
 * assigns it to the fragment. unbind clears that field, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class DivideProfitStatisticsFragment_ViewBinding implements Unbinder {
  private DivideProfitStatisticsFragment target;

  @UiThread
  public DivideProfitStatisticsFragment_ViewBinding(DivideProfitStatisticsFragment target,
      View source) {
    this.target = target;

    // Fails at once if the view is missing or is not a MyStatisticsTableLayout.
    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideProfitStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout_arrival = null;
  }
}
