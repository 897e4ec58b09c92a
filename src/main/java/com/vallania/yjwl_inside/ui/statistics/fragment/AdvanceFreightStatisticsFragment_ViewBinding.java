/*
 * Fills the fragment's mytablayout_arrival field from the view with that id under the given root,
 * and sets it back to null on unbind. findRequiredViewAsType fails if the view is missing or is
 * not a MyStatisticsTableLayout.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class AdvanceFreightStatisticsFragment_ViewBinding implements Unbinder {
  private AdvanceFreightStatisticsFragment target;

  @UiThread
  public AdvanceFreightStatisticsFragment_ViewBinding(AdvanceFreightStatisticsFragment target,
      View source) {
    this.target = target;

    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceFreightStatisticsFragment target = this.target;
    // target is set to null before the field is cleared, so a second unbind throws instead of
    // clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout_arrival = null;
  }
}
