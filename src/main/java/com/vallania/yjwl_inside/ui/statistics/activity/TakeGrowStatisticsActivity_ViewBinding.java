/*
 * Stores the mytablayout_arrival table, found under a root view, in the activity's field, and
 * sends clicks on the title's left button and right text to the activity's one onViewClicked
 * method. unbind clears the field and both listeners, and it can run only once.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.vallania.yjwl_inside.R;

/** Binds the views and clicks of TakeGrowStatisticsActivity (the file ButterKnife looks up for it). */
public class TakeGrowStatisticsActivity_ViewBinding implements Unbinder {
  private TakeGrowStatisticsActivity target;
  private View appTitleLeftBtnView;
  private View appTitleRightTxtView;
  @UiThread
  public TakeGrowStatisticsActivity_ViewBinding(TakeGrowStatisticsActivity target) {
    // Roots the lookups at the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public TakeGrowStatisticsActivity_ViewBinding(final TakeGrowStatisticsActivity target, View source) {
    this.target = target;
    // A missing id, or a view of another type, throws here at bind time.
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
    // This view shares onViewClicked with the left button, so the handler must branch on the
    // view's id.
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
    TakeGrowStatisticsActivity target = this.target;
    // this.target is nulled next, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mytablayout_arrival = null;
    appTitleLeftBtnView.setOnClickListener(null);
    appTitleLeftBtnView = null;
    appTitleRightTxtView.setOnClickListener(null);
    appTitleRightTxtView = null;
  }
}
