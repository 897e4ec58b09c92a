/*
 * Finds the statistics table, a date-row LinearLayout and the start and end time inputs under a
 * root view, and stores them in the activity's fields. Clicks on the title's left button and on
 * both time inputs all go to the activity's one onViewClicked method, so that method tells them
 * apart by the clicked view's id. unbind clears the fields and the listeners, and calling it twice
 * throws.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;

/** Binds the views and clicks of PickupStatisticsInfoActivity (the file ButterKnife looks up for it). */
public class PickupStatisticsInfoActivity_ViewBinding implements Unbinder {
  private PickupStatisticsInfoActivity target;
  private View appTitleLeftBtnView;
  private View popStartTimeView;
  private View popEndTimeView;
  @UiThread
  public PickupStatisticsInfoActivity_ViewBinding(PickupStatisticsInfoActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public PickupStatisticsInfoActivity_ViewBinding(final PickupStatisticsInfoActivity target, View source) {
    this.target = target;
    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", com.vallania.yjwl_inside.widget.MyStatisticsTableLayout.class);
    target.ll_date_layout = Utils.findRequiredViewAsType(source, R.id.ll_date_layout, "field 'll_date_layout'", android.widget.LinearLayout.class);
    // Each lookup throws if its id is missing or the view has another type; the two time inputs
    // are looked up again below for their clicks.
    target.pop_start_time = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'pop_start_time'", com.vallania.yjwl_inside.widget.LoginInputView.class);
    target.pop_end_time = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'pop_end_time'", com.vallania.yjwl_inside.widget.LoginInputView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    appTitleLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_start_time, "method 'onViewClicked'");
    popStartTimeView = view;
    // The debouncing listener ignores a tap that reaches it before the main thread has run the
    // re-enable posted by the previous tap, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_end_time, "method 'onViewClicked'");
    popEndTimeView = view;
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
    PickupStatisticsInfoActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mytablayout_arrival = null;
    target.ll_date_layout = null;
    target.pop_start_time = null;
    target.pop_end_time = null;
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
    popStartTimeView.setOnClickListener(null);
    popStartTimeView = null;
    popEndTimeView.setOnClickListener(null);
    popEndTimeView = null;
  }
}
