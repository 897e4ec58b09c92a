/*
 * Connects the fragment's table field to the view with id mytablayout_arrival in the given root,
 * and construction fails if that view is missing or of another type. unbind clears the field and
 * the stored fragment; a second call throws IllegalStateException.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class ReturnInfoStatisticsFragment_ViewBinding implements Unbinder {
  private ReturnInfoStatisticsFragment target;

  @UiThread
  public ReturnInfoStatisticsFragment_ViewBinding(ReturnInfoStatisticsFragment target,
      View source) {
    this.target = target;

    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnInfoStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout_arrival = null;
  }
}
