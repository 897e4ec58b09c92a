/*
 * Fills CheckArrivalStatisticsActivity's refreshlayout_carnumlist and recycle_check_statistics
 * fields from the layout, then attaches debounced listeners that send taps on the title's left
 * button and right text to onClick. The binding keeps the activity and the two clickable views.
 * unbind() gives all of them up and marks the binding as spent by nulling target.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class CheckArrivalStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Read and cleared at the start of unbind(); a null value means the binding was already
   * released.
   */
  private CheckArrivalStatisticsActivity target;

  private View appTitleLeftBtnView;

  private View appTitleRightTxtView;

  @UiThread
  public CheckArrivalStatisticsActivity_ViewBinding(CheckArrivalStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckArrivalStatisticsActivity_ViewBinding(final CheckArrivalStatisticsActivity target, View source) {
    this.target = target;

    // The refresh layout is bound before the list; either lookup fails with IllegalStateException
    // if the layout lacks its id.
    target.refreshlayout_carnumlist = Utils.findRequiredViewAsType(source, R.id.refreshlayout_carnumlist, "field 'refreshlayout_carnumlist'", SmartRefreshLayout.class);
    target.recycle_check_statistics = Utils.findRequiredViewAsType(source, R.id.recycle_check_statistics, "field 'recycle_check_statistics'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    appTitleLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onClick'");
    appTitleRightTxtView = view;
    // Calls the same onClick as the left button; the view argument is how the two are told apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckArrivalStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout_carnumlist = null;
    target.recycle_check_statistics = null;

    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
    appTitleRightTxtView.setOnClickListener(null);
    appTitleRightTxtView = null;
  }
}
