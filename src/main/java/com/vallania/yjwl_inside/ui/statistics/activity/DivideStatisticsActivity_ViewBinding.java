/*
 * Connects DivideStatisticsActivity to its layout by assigning each annotated view under a root
 * view to the matching activity field. It also attaches click listeners to three views, and each
 * listener forwards to onViewClicked. These clickable views are kept in fields so that unbind can
 * detach their listeners later. unbind may run only once; it clears the activity's view fields and
 * drops the reference to the activity.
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

public class DivideStatisticsActivity_ViewBinding implements Unbinder {
  private DivideStatisticsActivity target;

  private View view2131297408;

  private View view2131297409;

  private View view2131296356;

  @UiThread
  public DivideStatisticsActivity_ViewBinding(DivideStatisticsActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DivideStatisticsActivity_ViewBinding(final DivideStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or has the wrong
    // type, so the layout and the fields must change together.
    target.tv_advancefreight_statistice = Utils.findRequiredViewAsType(source, R.id.tv_advancefreight_statistice, "field 'tv_advancefreight_statistice'", TextView.class);
    target.v_advancefreight_statistice = Utils.findRequiredView(source, R.id.v_advancefreight_statistice, "field 'v_advancefreight_statistice'");
    target.tv_advancefreight_statistice_batch = Utils.findRequiredViewAsType(source, R.id.tv_advancefreight_statistice_batch, "field 'tv_advancefreight_statistice_batch'", TextView.class);
    target.v_advancefreight_statistice_batch = Utils.findRequiredView(source, R.id.v_advancefreight_statistice_batch, "field 'v_advancefreight_statistice_batch'");
    target.tv_btn_advancefreight_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_btn_advancefreight_filtrate, "field 'tv_btn_advancefreight_filtrate'", TextView.class);
    target.tv_btn_advancefreight_filtrate_batch = Utils.findRequiredViewAsType(source, R.id.tv_btn_advancefreight_filtrate_batch, "field 'tv_btn_advancefreight_filtrate_batch'", TextView.class);
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    view = Utils.findRequiredView(source, R.id.ll_advancefreight_statistice, "method 'onViewClicked'");
    // Kept so unbind can remove this listener.
    view2131297408 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the tab
    // switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advancefreight_statistice_batch, "method 'onViewClicked'");
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view2131296356 = view;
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
    DivideStatisticsActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_advancefreight_statistice = null;
    target.v_advancefreight_statistice = null;
    target.tv_advancefreight_statistice_batch = null;
    target.v_advancefreight_statistice_batch = null;
    target.tv_btn_advancefreight_filtrate = null;
    target.tv_btn_advancefreight_filtrate_batch = null;
    target.v_top = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener objects.
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
