/*
 * Binds CheckArrivalRecordActivity's RecyclerView and SmartRefreshLayout into
 * recycle_check_statistics and refreshlayout_carnumlist, and routes taps on the title's left
 * button and right text to onClick. The binding itself keeps only the two clickable views; the
 * list and the refresh layout live in the activity's fields. unbind() clears both groups.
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

public class CheckArrivalRecordActivity_ViewBinding implements Unbinder {
  private CheckArrivalRecordActivity target;

  private View appTitleLeftBtnView;

  private View appTitleRightTxtView;

  @UiThread
  public CheckArrivalRecordActivity_ViewBinding(CheckArrivalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckArrivalRecordActivity_ViewBinding(final CheckArrivalRecordActivity target, View source) {
    this.target = target;

    // Each typed lookup checks the view's class, so the layout must put a RecyclerView and a
    // SmartRefreshLayout under these ids.
    target.recycle_check_statistics = Utils.findRequiredViewAsType(source, R.id.recycle_check_statistics, "field 'recycle_check_statistics'", RecyclerView.class);
    target.refreshlayout_carnumlist = Utils.findRequiredViewAsType(source, R.id.refreshlayout_carnumlist, "field 'refreshlayout_carnumlist'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    appTitleLeftBtnView = view;
    // The debouncing listener filters out repeated taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onClick'");
    appTitleRightTxtView = view;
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
    CheckArrivalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_check_statistics = null;
    target.refreshlayout_carnumlist = null;

    // Listeners are removed after the activity's fields are cleared, and each view field is nulled
    // right after its listener.
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
    appTitleRightTxtView.setOnClickListener(null);
    appTitleRightTxtView = null;
  }
}
