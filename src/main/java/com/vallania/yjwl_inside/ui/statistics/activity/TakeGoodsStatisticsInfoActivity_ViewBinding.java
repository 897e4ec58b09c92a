/*
 * Binds the activity's view fields to views under a given root and wires three click targets to
 * onViewClicked, following ButterKnife's Unbinder contract. Each required lookup throws if the id
 * is missing, and the quoted text in the call names the field or method in that error. unbind
 * reverses the work: it clears the fields and detaches the listeners, and it may run only once.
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

public class TakeGoodsStatisticsInfoActivity_ViewBinding implements Unbinder {
  private TakeGoodsStatisticsInfoActivity target;

  /**
   * Kept so unbind can detach the listener; each of the three fields holds one clickable view.
   */
  private View view2131297521;

  private View view2131297520;

  private View view2131296356;

  @UiThread
  public TakeGoodsStatisticsInfoActivity_ViewBinding(TakeGoodsStatisticsInfoActivity target) {
    // Searches the activity's whole window through its decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeGoodsStatisticsInfoActivity_ViewBinding(final TakeGoodsStatisticsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also throws when the view found is not of the given class.
    target.tv_takegoods_statistice_info_order = Utils.findRequiredViewAsType(source, R.id.tv_takegoods_statistice_info_order, "field 'tv_takegoods_statistice_info_order'", TextView.class);
    target.v_takegoods_statistice_info_order = Utils.findRequiredView(source, R.id.v_takegoods_statistice_info_order, "field 'v_takegoods_statistice_info_order'");
    target.tv_takegoods_statistice_info_arriveorg = Utils.findRequiredViewAsType(source, R.id.tv_takegoods_statistice_info_arriveorg, "field 'tv_takegoods_statistice_info_arriveorg'", TextView.class);
    target.app_title_txt = Utils.findRequiredViewAsType(source, R.id.app_title_txt, "field 'app_title_txt'", TextView.class);
    target.ll_tablayout = Utils.findRequiredViewAsType(source, R.id.ll_tablayout, "field 'll_tablayout'", LinearLayout.class);
    target.v_takegoods_statistice_info_arriveorg = Utils.findRequiredView(source, R.id.v_takegoods_statistice_info_arriveorg, "field 'v_takegoods_statistice_info_arriveorg'");
    target.tv_btn_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate, "field 'tv_btn_filtrate'", TextView.class);
    target.tv_btn_filtrate_group = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_group, "field 'tv_btn_filtrate_group'", TextView.class);
    // Each click target is looked up, stored for unbind, and given a listener that forwards to
    // onViewClicked, which tells the targets apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_takegoods_statistice_info_order, "method 'onViewClicked'");
    view2131297521 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // does not run the tab switch twice.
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
    TakeGoodsStatisticsInfoActivity target = this.target;
    // target is nulled below, so a second call fails here and does not touch the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any use of these fields in the activity after unbind sees null.
    target.tv_takegoods_statistice_info_order = null;
    target.v_takegoods_statistice_info_order = null;
    target.tv_takegoods_statistice_info_arriveorg = null;
    target.app_title_txt = null;
    target.ll_tablayout = null;
    target.v_takegoods_statistice_info_arriveorg = null;
    target.tv_btn_filtrate = null;
    target.tv_btn_filtrate_group = null;

    // Removing the listeners drops their references to target, so views that outlive the binding
    // do not keep the activity reachable.
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
