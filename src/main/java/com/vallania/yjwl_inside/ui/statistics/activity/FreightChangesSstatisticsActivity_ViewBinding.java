/*
 * Binds FreightChangesSstatisticsActivity to its layout. The constructor looks up nine views,
 * stores them in the activity's fields, and attaches debounced click listeners that forward four
 * clickable views to onViewClicked. Each clickable view is also kept in a field here so that
 * unbind can detach its listener. unbind also nulls the activity's fields, and it may be called
 * only once.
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

public class FreightChangesSstatisticsActivity_ViewBinding implements Unbinder {
  private FreightChangesSstatisticsActivity target;

  private View view2131297446;

  private View view2131297442;

  private View view2131297443;

  private View view2131296356;

  @UiThread
  public FreightChangesSstatisticsActivity_ViewBinding(FreightChangesSstatisticsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightChangesSstatisticsActivity_ViewBinding(final FreightChangesSstatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw an error that carries the given description string,
    // instead of leaving the field null.
    target.tv_freightchange_statistice_takeorg = Utils.findRequiredViewAsType(source, R.id.tv_freightchange_statistice_takeorg, "field 'tv_freightchange_statistice_takeorg'", TextView.class);
    target.v_freightchange_statistice_takeorg = Utils.findRequiredView(source, R.id.v_freightchange_statistice_takeorg, "field 'v_freightchange_statistice_takeorg'");
    target.tv_freightchange_statistice_arriveorg = Utils.findRequiredViewAsType(source, R.id.tv_freightchange_statistice_arriveorg, "field 'tv_freightchange_statistice_arriveorg'", TextView.class);
    target.v_freightchange_statistice_arriveorg = Utils.findRequiredView(source, R.id.v_freightchange_statistice_arriveorg, "field 'v_freightchange_statistice_arriveorg'");
    target.tv_freightchange_statistice_changeorg = Utils.findRequiredViewAsType(source, R.id.tv_freightchange_statistice_changeorg, "field 'tv_freightchange_statistice_changeorg'", TextView.class);
    target.v_freightchange_statistice_changeorg = Utils.findRequiredView(source, R.id.v_freightchange_statistice_changeorg, "field 'v_freightchange_statistice_changeorg'");
    target.tv_btn_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate, "field 'tv_btn_filtrate'", TextView.class);
    target.tv_btn_filtrate_arrive = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_arrive, "field 'tv_btn_filtrate_arrive'", TextView.class);
    target.tv_btn_filtrate_change = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_change, "field 'tv_btn_filtrate_change'", TextView.class);
    // The same local is reused for each clickable view; storing it in a field is what lets unbind
    // reach it later.
    view = Utils.findRequiredView(source, R.id.ll_freightchange_statistice_takeorg, "method 'onViewClicked'");
    view2131297446 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freightchange_statistice_arriveorg, "method 'onViewClicked'");
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freightchange_statistice_changeorg, "method 'onViewClicked'");
    view2131297443 = view;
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
    FreightChangesSstatisticsActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity no longer holds references to the bound views.
    target.tv_freightchange_statistice_takeorg = null;
    target.v_freightchange_statistice_takeorg = null;
    target.tv_freightchange_statistice_arriveorg = null;
    target.v_freightchange_statistice_arriveorg = null;
    target.tv_freightchange_statistice_changeorg = null;
    target.v_freightchange_statistice_changeorg = null;
    target.tv_btn_filtrate = null;
    target.tv_btn_filtrate_arrive = null;
    target.tv_btn_filtrate_change = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // referencing the activity.
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
