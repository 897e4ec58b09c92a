/*
 * Looks up the activity's text views, marker views and spacer by id and stores them in its fields,
 * then attaches debounced click listeners to the two statistic rows and the title back button. The
 * constructor does every lookup at once, so the layout must already be in place. unbind reverses
 * each step and may run only once. The binding and the activity share state only through those
 * fields, and through this.target, which unbind clears first.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

/**
 * This binding keeps the clickable views so unbind can detach their listeners.
 */
public class DivideProfitStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value as a repeat call.
   */
  private DivideProfitStatisticsActivity target;

  private View llAdvancefreightStatisticeView;

  private View llAdvancefreightStatisticeBatchView;

  private View appTitleLeftBtnView;

  @UiThread
  public DivideProfitStatisticsActivity_ViewBinding(DivideProfitStatisticsActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains every id below. Each lookup is required, so a missing id
   * throws an IllegalStateException whose message carries the quoted field or method name.
   */
  @UiThread
  public DivideProfitStatisticsActivity_ViewBinding(final DivideProfitStatisticsActivity target,
      View source) {
    this.target = target;

    // The typed lookup also casts, so a view under this id that is not a TextView fails here
    // instead of at first use.
    target.tv_advancefreight_statistice = Utils.findRequiredViewAsType(source, R.id.tv_advancefreight_statistice, "field 'tv_advancefreight_statistice'", TextView.class);
    // Bound as a plain View, so any widget type under this id is accepted.
    target.v_advancefreight_statistice = Utils.findRequiredView(source, R.id.v_advancefreight_statistice, "field 'v_advancefreight_statistice'");
    target.tv_advancefreight_statistice_batch = Utils.findRequiredViewAsType(source, R.id.tv_advancefreight_statistice_batch, "field 'tv_advancefreight_statistice_batch'", TextView.class);
    target.v_advancefreight_statistice_batch = Utils.findRequiredView(source, R.id.v_advancefreight_statistice_batch, "field 'v_advancefreight_statistice_batch'");
    target.tv_btn_advancefreight_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_btn_advancefreight_filtrate, "field 'tv_btn_advancefreight_filtrate'", TextView.class);
    target.tv_btn_advancefreight_filtrate_batch = Utils.findRequiredViewAsType(source, R.id.tv_btn_advancefreight_filtrate_batch, "field 'tv_btn_advancefreight_filtrate_batch'", TextView.class);
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    // view is reused for each clickable lookup, and each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // All three clickable views route to onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_advancefreight_statistice, "method 'onViewClicked'");
    llAdvancefreightStatisticeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advancefreight_statistice_batch, "method 'onViewClicked'");
    llAdvancefreightStatisticeBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    DivideProfitStatisticsActivity target = this.target;
    // Unbinding is allowed only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so if a later step throws, another call still reports
    // that the bindings are gone.
    this.target = null;

    target.tv_advancefreight_statistice = null;
    target.v_advancefreight_statistice = null;
    target.tv_advancefreight_statistice_batch = null;
    target.v_advancefreight_statistice_batch = null;
    target.tv_btn_advancefreight_filtrate = null;
    target.tv_btn_advancefreight_filtrate_batch = null;
    target.v_top = null;

    // Listeners are removed so the views stop calling into the unbound activity.
    llAdvancefreightStatisticeView.setOnClickListener(null);
    // Each field is nulled only after its listener is removed, because that call needs the
    // reference.
    llAdvancefreightStatisticeView = null;
    llAdvancefreightStatisticeBatchView.setOnClickListener(null);
    llAdvancefreightStatisticeBatchView = null;
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
  }
}
