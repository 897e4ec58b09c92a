/*
 * Finds the statistics table under a root view and stores it in the activity's field, and sends
 * clicks on the title's left button to the activity's onViewClicked. unbind clears the field and
 * the listener, and it may run only once.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;

/** Binds the views and clicks of ReturnInfoRebateFeeStatisticsActivity (the file ButterKnife looks up for it). */
public class ReturnInfoRebateFeeStatisticsActivity_ViewBinding implements Unbinder {
  private ReturnInfoRebateFeeStatisticsActivity target;
  private View appTitleLeftBtnView;
  @UiThread
  public ReturnInfoRebateFeeStatisticsActivity_ViewBinding(ReturnInfoRebateFeeStatisticsActivity target) {
    // Using the decor view as the root means the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public ReturnInfoRebateFeeStatisticsActivity_ViewBinding(final ReturnInfoRebateFeeStatisticsActivity target, View source) {
    this.target = target;
    // Fails with IllegalStateException, naming the field, if the id is absent or the view is not a
    // MyStatisticsTableLayout.
    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", com.vallania.yjwl_inside.widget.MyStatisticsTableLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    appTitleLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnInfoRebateFeeStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mytablayout_arrival = null;
    // Dropping the listener releases the view's hold on the anonymous class, which captured the
    // activity.
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
  }
}
