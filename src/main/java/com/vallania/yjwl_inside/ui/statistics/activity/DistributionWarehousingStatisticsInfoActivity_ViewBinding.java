/*
 * Wires DistributionWarehousingStatisticsInfoActivity to its layout: mTableLayout comes from
 * mytablayout_online_pay, and a debounced listener on the left title button calls
 * target.onViewClicked. unbind undoes both and is allowed only once, since target is nulled before
 * the work.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

/**
 * Binds the views and click handlers that DistributionWarehousingStatisticsInfoActivity declares with @BindView and @OnClick.
 */
public class DistributionWarehousingStatisticsInfoActivity_ViewBinding implements Unbinder {
  private DistributionWarehousingStatisticsInfoActivity target;

  private View view_app_title_left_btn;

  @UiThread
  public DistributionWarehousingStatisticsInfoActivity_ViewBinding(DistributionWarehousingStatisticsInfoActivity target) {
    // Looks ids up from the decor view, which must already hold the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionWarehousingStatisticsInfoActivity_ViewBinding(final DistributionWarehousingStatisticsInfoActivity target, View source) {
    // unbind uses this reference both to clear the field and to detect a repeat call.
    this.target = target;

    View view;
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_online_pay, "field 'mTableLayout'", MyStatisticsTableLayout.class);
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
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
    DistributionWarehousingStatisticsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;
    // The listener captured target, so removing it stops the button from keeping the activity
    // reachable.
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
  }
}
