/*
 * Binds the fragment's one table view: the constructor looks up R.id.mytablayout_arrival in the
 * source view and assigns it to the fragment. unbind clears both that field and its own target, so
 * a second call throws.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class DivideBatchStatisticsFragment_ViewBinding implements Unbinder {
  private DivideBatchStatisticsFragment target;

  @UiThread
  public DivideBatchStatisticsFragment_ViewBinding(DivideBatchStatisticsFragment target,
      View source) {
    this.target = target;

    // Throws when the layout has no view with this id, or when the view is not a
    // MyStatisticsTableLayout.
    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideBatchStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout_arrival = null;
  }
}
