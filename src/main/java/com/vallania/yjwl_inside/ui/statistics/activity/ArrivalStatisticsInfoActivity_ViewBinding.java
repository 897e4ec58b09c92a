/*
 * Connects ArrivalStatisticsInfoActivity's annotated fields and its click handler to the views of
 * its layout, and undoes that in unbind. The constructor looks up each required view under the
 * given root, assigns it to the activity's field, and attaches click listeners that forward to
 * onViewClicked. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind can be called only once per binding.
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

public class ArrivalStatisticsInfoActivity_ViewBinding implements Unbinder {
  private ArrivalStatisticsInfoActivity target;

  private View view2131297521;

  private View view2131297520;

  private View view2131296356;

  @UiThread
  public ArrivalStatisticsInfoActivity_ViewBinding(ArrivalStatisticsInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrivalStatisticsInfoActivity_ViewBinding(final ArrivalStatisticsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field or method when the id is not
    // found under source, so binding cannot succeed against a layout that lacks one of these ids.
    target.tv_takegoods_statistice_info_order = Utils.findRequiredViewAsType(source, R.id.tv_takegoods_statistice_info_order, "field 'tv_takegoods_statistice_info_order'", TextView.class);
    target.v_takegoods_statistice_info_order = Utils.findRequiredView(source, R.id.v_takegoods_statistice_info_order, "field 'v_takegoods_statistice_info_order'");
    target.tv_takegoods_statistice_info_arriveorg = Utils.findRequiredViewAsType(source, R.id.tv_takegoods_statistice_info_arriveorg, "field 'tv_takegoods_statistice_info_arriveorg'", TextView.class);
    target.app_title_txt = Utils.findRequiredViewAsType(source, R.id.app_title_txt, "field 'app_title_txt'", TextView.class);
    target.v_takegoods_statistice_info_arriveorg = Utils.findRequiredView(source, R.id.v_takegoods_statistice_info_arriveorg, "field 'v_takegoods_statistice_info_arriveorg'");
    target.tv_btn_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate, "field 'tv_btn_filtrate'", TextView.class);
    target.tv_btn_filtrate_group = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_group, "field 'tv_btn_filtrate_group'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_takegoods_statistice_info_order, "method 'onViewClicked'");
    view2131297521 = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, then passes the
    // clicked view on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_takegoods_statistice_info_arriveorg, "method 'onViewClicked'");
    view2131297520 = view;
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
    ArrivalStatisticsInfoActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_takegoods_statistice_info_order = null;
    target.v_takegoods_statistice_info_order = null;
    target.tv_takegoods_statistice_info_arriveorg = null;
    target.app_title_txt = null;
    target.v_takegoods_statistice_info_arriveorg = null;
    target.tv_btn_filtrate = null;
    target.tv_btn_filtrate_group = null;

    // Detaching the listeners drops their reference to the activity, and clearing the fields means
    // the views are not held any longer.
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
