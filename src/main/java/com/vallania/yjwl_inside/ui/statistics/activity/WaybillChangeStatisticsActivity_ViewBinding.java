/*
 * Binds the layout_waybill_change table to the activity's mTableLayout field, and routes clicks on
 * the title's left button and right text to the activity's one onViewClicked method. unbind clears
 * the field and the listeners, and throws if it is called again.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;

/** Binds the views and clicks of WaybillChangeStatisticsActivity (the file ButterKnife looks up for it). */
public class WaybillChangeStatisticsActivity_ViewBinding implements Unbinder {
  private WaybillChangeStatisticsActivity target;
  private View appTitleLeftBtnView;
  private View appTitleRightTxtView;
  @UiThread
  public WaybillChangeStatisticsActivity_ViewBinding(WaybillChangeStatisticsActivity target) {
    // Uses the window's decor view as the root, which reaches every view in the window.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public WaybillChangeStatisticsActivity_ViewBinding(final WaybillChangeStatisticsActivity target, View source) {
    this.target = target;
    // The field name differs from the id; a missing id, or a view that is not a
    // MyStatisticsTableLayout, throws.
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.layout_waybill_change, "field 'mTableLayout'", com.vallania.yjwl_inside.widget.MyStatisticsTableLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    appTitleLeftBtnView = view;
    // The listener is debounced: a click that reaches it before the previous click's posted
    // re-enable has run is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onViewClicked'");
    appTitleRightTxtView = view;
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
    WaybillChangeStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTableLayout = null;
    // Clearing each listener removes the view's path to the activity through the anonymous class.
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
    appTitleRightTxtView.setOnClickListener(null);
    appTitleRightTxtView = null;
  }
}
