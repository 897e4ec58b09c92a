/*
 * Fills six view fields of DivideSettleAmountStatisticsActivity and sends clicks on the back
 * button and both statistic rows to a single handler. The constructor runs all lookups and
 * listener setup against the decor view or a root that the caller passes in. unbind clears the
 * fields and listeners and refuses a second call.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.TextView;
import com.vallania.yjwl_inside.R;

/**
 * Binds the views and click handlers that DivideSettleAmountStatisticsActivity declares with @BindView and @OnClick.
 */
public class DivideSettleAmountStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, and the null check in unbind depends on that.
   */
  private DivideSettleAmountStatisticsActivity target;

  private View view_app_title_left_btn;

  private View view_ll_advancefreight_statistice;

  private View view_ll_advancefreight_statistice_batch;

  @UiThread
  public DivideSettleAmountStatisticsActivity_ViewBinding(DivideSettleAmountStatisticsActivity target) {
    // The one-argument form searches the whole window, so it works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DivideSettleAmountStatisticsActivity_ViewBinding(final DivideSettleAmountStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // The field name differs from the id: titleView receives the view with id app_title_txt, and
    // the lookup fails if that view is not a TextView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.app_title_txt, "field 'titleView'", TextView.class);
    target.tv_advancefreight_statistice = Utils.findRequiredViewAsType(source, R.id.tv_advancefreight_statistice, "field 'tv_advancefreight_statistice'", TextView.class);
    target.tv_advancefreight_statistice_batch = Utils.findRequiredViewAsType(source, R.id.tv_advancefreight_statistice_batch, "field 'tv_advancefreight_statistice_batch'", TextView.class);
    // Typed as plain View, so these two ids may hold any widget.
    target.v_advancefreight_statistice = Utils.findRequiredView(source, R.id.v_advancefreight_statistice, "field 'v_advancefreight_statistice'");
    target.v_advancefreight_statistice_batch = Utils.findRequiredView(source, R.id.v_advancefreight_statistice_batch, "field 'v_advancefreight_statistice_batch'");
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    // All three listeners below call the same onViewClicked, which must tell the views apart by
    // the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener keeps one enabled flag for all its instances, so a tap on any
        // other bound view right after this one is dropped too.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advancefreight_statistice, "method 'onViewClicked'");
    view_ll_advancefreight_statistice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advancefreight_statistice_batch, "method 'onViewClicked'");
    view_ll_advancefreight_statistice_batch = view;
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
    DivideSettleAmountStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a later call fails the check above even if
    // this one stops partway.
    this.target = null;

    target.titleView = null;
    target.tv_advancefreight_statistice = null;
    target.tv_advancefreight_statistice_batch = null;
    target.v_advancefreight_statistice = null;
    target.v_advancefreight_statistice_batch = null;
    target.v_top = null;
    // The views may outlive this call, so their listeners are cleared to end their hold on the
    // activity.
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_ll_advancefreight_statistice.setOnClickListener(null);
    view_ll_advancefreight_statistice = null;
    view_ll_advancefreight_statistice_batch.setOnClickListener(null);
    view_ll_advancefreight_statistice_batch = null;
  }
}
