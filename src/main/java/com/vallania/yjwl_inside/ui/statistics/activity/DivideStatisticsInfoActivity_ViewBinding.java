/*
 * Binds the table layout with id mytablayout_arrival in DivideStatisticsInfoActivity and sends
 * clicks on the title's left button and right text to its onClick method. All setup happens in the
 * constructor. unbind clears the field and both listeners, once.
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
 * Binds the views and click handlers that DivideStatisticsInfoActivity declares with @BindView and @OnClick.
 */
public class DivideStatisticsInfoActivity_ViewBinding implements Unbinder {
  private DivideStatisticsInfoActivity target;

  private View view_app_title_left_btn;

  private View view_app_title_right_txt;

  @UiThread
  public DivideStatisticsInfoActivity_ViewBinding(DivideStatisticsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DivideStatisticsInfoActivity_ViewBinding(final DivideStatisticsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Field and id share the name mytablayout_arrival, and a view of another type under that id
    // makes the lookup throw.
    target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
    // The handler here is onClick, and the description string names it, so a missing view reports
    // which method needed it.
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onClick'");
    view_app_title_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onClick receives it unchanged for both buttons.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onClick'");
    view_app_title_right_txt = view;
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
    DivideStatisticsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes any second call fail the check above.
    this.target = null;

    target.mytablayout_arrival = null;
    view_app_title_left_btn.setOnClickListener(null);
    view_app_title_left_btn = null;
    view_app_title_right_txt.setOnClickListener(null);
    view_app_title_right_txt = null;
  }
}
