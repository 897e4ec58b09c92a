/*
 * Connects the activity's annotated fields to views found under a root view and sends clicks on
 * four views to the activity's onViewClicked. unbind clears those fields and removes the
 * listeners. The one-argument constructor uses the activity window's decor view as the root. The
 * four clickable views are kept in fields so that unbind can reach them after the activity fields
 * are cleared.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class OnlinePayQueryStatisticsActivity_ViewBinding implements Unbinder {
  private OnlinePayQueryStatisticsActivity target;

  private View view2131297481;

  private View view2131297482;

  private View view2131297483;

  private View view2131296356;

  @UiThread
  public OnlinePayQueryStatisticsActivity_ViewBinding(OnlinePayQueryStatisticsActivity target) {
    // Searches the whole window content for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinePayQueryStatisticsActivity_ViewBinding(final OnlinePayQueryStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if its id is not found under
    // source.
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.ll_tablayout = Utils.findRequiredViewAsType(source, R.id.ll_tablayout, "field 'll_tablayout'", LinearLayout.class);
    target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
    // ll_onlinepay is both a field and a click target, so the view is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_onlinepay, "field 'll_onlinepay' and method 'onViewClicked'");
    target.ll_onlinepay = Utils.castView(view, R.id.ll_onlinepay, "field 'll_onlinepay'", LinearLayout.class);
    view2131297481 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // finished being handled, so a double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_onlinepay = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay, "field 'tv_onlinepay'", TextView.class);
    target.v_onlinepay = Utils.findRequiredView(source, R.id.v_onlinepay, "field 'v_onlinepay'");
    target.tv_query_orderno = Utils.findRequiredViewAsType(source, R.id.tv_query_orderno, "field 'tv_query_orderno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlinepay_orderno, "field 'll_onlinepay_orderno' and method 'onViewClicked'");
    target.ll_onlinepay_orderno = Utils.castView(view, R.id.ll_onlinepay_orderno, "field 'll_onlinepay_orderno'", LinearLayout.class);
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_onlinepay_orderno = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_orderno, "field 'tv_onlinepay_orderno'", TextView.class);
    target.v_onlinepay_orderno = Utils.findRequiredView(source, R.id.v_onlinepay_orderno, "field 'v_onlinepay_orderno'");
    target.tv_query_outtradeno = Utils.findRequiredViewAsType(source, R.id.tv_query_outtradeno, "field 'tv_query_outtradeno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlinepay_outtradeno, "field 'll_onlinepay_outtradeno' and method 'onViewClicked'");
    target.ll_onlinepay_outtradeno = Utils.castView(view, R.id.ll_onlinepay_outtradeno, "field 'll_onlinepay_outtradeno'", LinearLayout.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_onlinepay_outtradeno = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_outtradeno, "field 'tv_onlinepay_outtradeno'", TextView.class);
    target.v_onlinepay_outtradeno = Utils.findRequiredView(source, R.id.v_onlinepay_outtradeno, "field 'v_onlinepay_outtradeno'");
    // The back button is only a click target, so it gets no activity field, but the view is still
    // kept for unbind.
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
    OnlinePayQueryStatisticsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so this binding no longer holds the activity
    // even if a later step fails.
    this.target = null;

    target.v_top = null;
    target.ll_tablayout = null;
    target.tv_query = null;
    target.ll_onlinepay = null;
    target.tv_onlinepay = null;
    target.v_onlinepay = null;
    target.tv_query_orderno = null;
    target.ll_onlinepay_orderno = null;
    target.tv_onlinepay_orderno = null;
    target.v_onlinepay_orderno = null;
    target.tv_query_outtradeno = null;
    target.ll_onlinepay_outtradeno = null;
    target.tv_onlinepay_outtradeno = null;
    target.v_onlinepay_outtradeno = null;

    // Removing each listener drops the anonymous listener objects that reference the activity
    // through the captured target.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
