/*
 * Finds the statistics table and the title's left button and right text under a root view, keeps
 * the table in the activity's field, and routes clicks on both title views to the activity's one
 * onViewClicked. unbind clears all of them and throws if it is called a second time.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;

/** Binds the views and clicks of ReturnInfoSmsStatisticsActivity (the file ButterKnife looks up for it). */
public class ReturnInfoSmsStatisticsActivity_ViewBinding implements Unbinder {
  private ReturnInfoSmsStatisticsActivity target;
  private View appTitleLeftBtnView;
  private View appTitleRightTxtView;
  @UiThread
  public ReturnInfoSmsStatisticsActivity_ViewBinding(ReturnInfoSmsStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public ReturnInfoSmsStatisticsActivity_ViewBinding(final ReturnInfoSmsStatisticsActivity target, View source) {
    this.target = target;
    // Throws at bind time if the layout lacks this id or the view is of another type.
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
    // This view has the same handler as the left button, so onViewClicked picks the action by the
    // clicked view's id.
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
    ReturnInfoSmsStatisticsActivity target = this.target;
    // A null target means unbind already ran, since the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mytablayout_arrival = null;
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
    appTitleRightTxtView.setOnClickListener(null);
    appTitleRightTxtView = null;
  }
}
