/*
 * Connects EntrepotStatisticsActivity to its layout: the constructor looks up each view in the
 * source view, assigns it to the matching activity field, then attaches click listeners that route
 * to onViewClicked. unbind reverses this by clearing those fields and detaching the listeners, and
 * it can succeed only once per binding.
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

public class EntrepotStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EntrepotStatisticsActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131296356;

  private View view2131297436;

  private View view2131297438;

  private View view2131297437;

  @UiThread
  public EntrepotStatisticsActivity_ViewBinding(EntrepotStatisticsActivity target) {
    // The activity form binds against the window's decor view, so every id is searched in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrepotStatisticsActivity_ViewBinding(final EntrepotStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tv_btn_filtrate_arrive = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_arrive, "field 'tv_btn_filtrate_arrive'", TextView.class);
    target.tv_btn_filtrate_way = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_way, "field 'tv_btn_filtrate_way'", TextView.class);
    target.tv_btn_filtrate_ship = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_ship, "field 'tv_btn_filtrate_ship'", TextView.class);
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.tv_entrepot_statistice_arrive = Utils.findRequiredViewAsType(source, R.id.tv_entrepot_statistice_arrive, "field 'tv_entrepot_statistice_arrive'", TextView.class);
    target.v_entrepot_statistice_arrive = Utils.findRequiredView(source, R.id.v_entrepot_statistice_arrive, "field 'v_entrepot_statistice_arrive'");
    target.tv_entrepot_statistice_way = Utils.findRequiredViewAsType(source, R.id.tv_entrepot_statistice_way, "field 'tv_entrepot_statistice_way'", TextView.class);
    target.v_entrepot_statistice_way = Utils.findRequiredView(source, R.id.v_entrepot_statistice_way, "field 'v_entrepot_statistice_way'");
    target.tv_entrepot_statistice_ship = Utils.findRequiredViewAsType(source, R.id.tv_entrepot_statistice_ship, "field 'tv_entrepot_statistice_ship'", TextView.class);
    target.v_entrepot_statistice_ship = Utils.findRequiredView(source, R.id.v_entrepot_statistice_ship, "field 'v_entrepot_statistice_ship'");
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    view2131296356 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method; onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_entrepot_statistice_arrive, "method 'onViewClicked'");
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_entrepot_statistice_way, "method 'onViewClicked'");
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_entrepot_statistice_ship, "method 'onViewClicked'");
    view2131297437 = view;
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
    EntrepotStatisticsActivity target = this.target;
    // Calling unbind a second time fails here rather than touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references; code in the activity that reads these fields after
    // unbind sees null.
    target.tv_btn_filtrate_arrive = null;
    target.tv_btn_filtrate_way = null;
    target.tv_btn_filtrate_ship = null;
    target.v_top = null;
    target.tv_entrepot_statistice_arrive = null;
    target.v_entrepot_statistice_arrive = null;
    target.tv_entrepot_statistice_way = null;
    target.v_entrepot_statistice_way = null;
    target.tv_entrepot_statistice_ship = null;
    target.v_entrepot_statistice_ship = null;

    // Removing each listener drops the anonymous object that holds the activity through the final
    // target parameter.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
  }
}
