/*
 * Binds the view with id mytablayout_arrival into DivideStatisticsFragment's field when
 * constructed with the inflated root view. A view that is absent or of another type makes
 * findRequiredViewAsType fail. unbind nulls that field and the held fragment.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class DivideStatisticsFragment_ViewBinding implements Unbinder {
  private DivideStatisticsFragment target;

  @UiThread
  public DivideStatisticsFragment_ViewBinding(DivideStatisticsFragment target, View source) {
    this.target = target;

    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideStatisticsFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout_arrival = null;
  }
}
