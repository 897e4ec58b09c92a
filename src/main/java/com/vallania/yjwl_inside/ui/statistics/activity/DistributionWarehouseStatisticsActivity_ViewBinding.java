/*
 * Binds the statistics activity's views to its fields and routes clicks on the back button and
 * both tabs to its onViewClicked. The constructor looks up each view by id in the given source and
 * throws if a required view is missing or has the wrong type. unbind must be called at most once:
 * it clears the target's fields and removes the click listeners, and a second call throws.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DistributionWarehouseStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is also how a repeated unbind is detected.
   */
  private DistributionWarehouseStatisticsActivity target;

  /**
   * Kept only so unbind can remove the listener that was set on this view.
   */
  private View view2131296356;

  private View view2131297487;

  private View view2131297486;

  @UiThread
  public DistributionWarehouseStatisticsActivity_ViewBinding(
      DistributionWarehouseStatisticsActivity target) {
    // With no source view given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionWarehouseStatisticsActivity_ViewBinding(
      final DistributionWarehouseStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.ll_tablayout = Utils.findRequiredViewAsType(source, R.id.ll_tablayout, "field 'll_tablayout'", LinearLayout.class);
    target.tv_btn_filtrate_putin = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_putin, "field 'tv_btn_filtrate_putin'", TextView.class);
    target.tv_out_scanrate_putin = Utils.findRequiredViewAsType(source, R.id.tv_out_scanrate_putin, "field 'tv_out_scanrate_putin'", TextView.class);
    target.v_out_scanrate_putin = Utils.findRequiredView(source, R.id.v_out_scanrate_putin, "field 'v_out_scanrate_putin'");
    target.tv_btn_filtrate_arrive = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_arrive, "field 'tv_btn_filtrate_arrive'", TextView.class);
    target.tv_out_scanrate_arrive = Utils.findRequiredViewAsType(source, R.id.tv_out_scanrate_arrive, "field 'tv_out_scanrate_arrive'", TextView.class);
    target.v_out_scanrate_arrive = Utils.findRequiredView(source, R.id.v_out_scanrate_arrive, "field 'v_out_scanrate_arrive'");
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view2131296356 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click's handling is
    // still being posted, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_scanrate_putin, "method 'onViewClicked'");
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_scanrate_arrive, "method 'onViewClicked'");
    view2131297486 = view;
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
    DistributionWarehouseStatisticsActivity target = this.target;
    // Throwing here makes a double unbind fail loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_top = null;
    target.ll_tablayout = null;
    target.tv_btn_filtrate_putin = null;
    target.tv_out_scanrate_putin = null;
    target.v_out_scanrate_putin = null;
    target.tv_btn_filtrate_arrive = null;
    target.tv_out_scanrate_arrive = null;
    target.v_out_scanrate_arrive = null;

    // Removing the listeners drops the references they hold back to the activity, so the views no
    // longer keep it alive.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
  }
}
