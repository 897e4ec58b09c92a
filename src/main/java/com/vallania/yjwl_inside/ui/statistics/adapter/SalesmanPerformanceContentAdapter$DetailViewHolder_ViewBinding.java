/*
 * Connects a DetailViewHolder to the 38 TextView cells of its row layout, and later lets go of
 * them. The constructor looks up each cell by its own resource id in the source view and stores it
 * in the holder's field with the same number. unbind releases the holder by setting those same 38
 * fields to null. The two methods must run in that order, at most once each per instance; the
 * stored target is the only state, set by the constructor and cleared by the first unbind.
 * ButterKnife.bind, called in the holder's constructor, finds this class from the holder's class
 * name and runs its constructor.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

/**
 * Implements Unbinder so that whoever keeps this object can drop the row's view references by
 * calling unbind.
 */
public class SalesmanPerformanceContentAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays non-null from construction until the first unbind, and
   * unbind uses its null state to detect a repeated call.
   */
  private SalesmanPerformanceContentAdapter.DetailViewHolder target;

  /**
   * Must run on the main thread because it touches views. Each lookup searches the source
   * hierarchy for one id, casts the result to TextView and writes it straight into the holder's
   * field, which is why those fields cannot be private.
   */
  @UiThread
  public SalesmanPerformanceContentAdapter$DetailViewHolder_ViewBinding(SalesmanPerformanceContentAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view found is not a
    // TextView. The quoted field name only appears in that exception's message, so a layout
    // missing any of the 38 ids fails when the holder is created, not later during binding.
    target.tv_item_salesman_performance_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_1, "field 'tv_item_salesman_performance_1'", TextView.class);
    target.tv_item_salesman_performance_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_2, "field 'tv_item_salesman_performance_2'", TextView.class);
    target.tv_item_salesman_performance_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_3, "field 'tv_item_salesman_performance_3'", TextView.class);
    target.tv_item_salesman_performance_4 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_4, "field 'tv_item_salesman_performance_4'", TextView.class);
    target.tv_item_salesman_performance_5 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_5, "field 'tv_item_salesman_performance_5'", TextView.class);
    target.tv_item_salesman_performance_6 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_6, "field 'tv_item_salesman_performance_6'", TextView.class);
    target.tv_item_salesman_performance_7 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_7, "field 'tv_item_salesman_performance_7'", TextView.class);
    target.tv_item_salesman_performance_8 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_8, "field 'tv_item_salesman_performance_8'", TextView.class);
    target.tv_item_salesman_performance_9 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_9, "field 'tv_item_salesman_performance_9'", TextView.class);
    target.tv_item_salesman_performance_10 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_10, "field 'tv_item_salesman_performance_10'", TextView.class);
    target.tv_item_salesman_performance_11 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_11, "field 'tv_item_salesman_performance_11'", TextView.class);
    target.tv_item_salesman_performance_12 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_12, "field 'tv_item_salesman_performance_12'", TextView.class);
    target.tv_item_salesman_performance_13 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_13, "field 'tv_item_salesman_performance_13'", TextView.class);
    target.tv_item_salesman_performance_14 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_14, "field 'tv_item_salesman_performance_14'", TextView.class);
    target.tv_item_salesman_performance_15 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_15, "field 'tv_item_salesman_performance_15'", TextView.class);
    target.tv_item_salesman_performance_16 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_16, "field 'tv_item_salesman_performance_16'", TextView.class);
    target.tv_item_salesman_performance_17 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_17, "field 'tv_item_salesman_performance_17'", TextView.class);
    // Ids 1 to 38 pair with the holder fields of the same number. Adding a column means adding a
    // line here, a field in the holder and a matching null assignment in unbind.
    target.tv_item_salesman_performance_18 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_18, "field 'tv_item_salesman_performance_18'", TextView.class);
    target.tv_item_salesman_performance_19 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_19, "field 'tv_item_salesman_performance_19'", TextView.class);
    target.tv_item_salesman_performance_20 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_20, "field 'tv_item_salesman_performance_20'", TextView.class);
    target.tv_item_salesman_performance_21 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_21, "field 'tv_item_salesman_performance_21'", TextView.class);
    target.tv_item_salesman_performance_22 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_22, "field 'tv_item_salesman_performance_22'", TextView.class);
    target.tv_item_salesman_performance_23 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_23, "field 'tv_item_salesman_performance_23'", TextView.class);
    target.tv_item_salesman_performance_24 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_24, "field 'tv_item_salesman_performance_24'", TextView.class);
    target.tv_item_salesman_performance_25 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_25, "field 'tv_item_salesman_performance_25'", TextView.class);
    target.tv_item_salesman_performance_26 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_26, "field 'tv_item_salesman_performance_26'", TextView.class);
    target.tv_item_salesman_performance_27 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_27, "field 'tv_item_salesman_performance_27'", TextView.class);
    target.tv_item_salesman_performance_28 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_28, "field 'tv_item_salesman_performance_28'", TextView.class);
    target.tv_item_salesman_performance_29 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_29, "field 'tv_item_salesman_performance_29'", TextView.class);
    target.tv_item_salesman_performance_30 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_30, "field 'tv_item_salesman_performance_30'", TextView.class);
    target.tv_item_salesman_performance_31 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_31, "field 'tv_item_salesman_performance_31'", TextView.class);
    target.tv_item_salesman_performance_32 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_32, "field 'tv_item_salesman_performance_32'", TextView.class);
    target.tv_item_salesman_performance_33 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_33, "field 'tv_item_salesman_performance_33'", TextView.class);
    target.tv_item_salesman_performance_34 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_34, "field 'tv_item_salesman_performance_34'", TextView.class);
    target.tv_item_salesman_performance_35 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_35, "field 'tv_item_salesman_performance_35'", TextView.class);
    target.tv_item_salesman_performance_36 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_36, "field 'tv_item_salesman_performance_36'", TextView.class);
    target.tv_item_salesman_performance_37 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_37, "field 'tv_item_salesman_performance_37'", TextView.class);
    target.tv_item_salesman_performance_38 = Utils.findRequiredViewAsType(source, R.id.tv_item_salesman_performance_38, "field 'tv_item_salesman_performance_38'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared at once while the holder is still
    // reachable for the 38 null assignments below.
    SalesmanPerformanceContentAdapter.DetailViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each reference to null stops the holder from keeping the row's TextViews alive. The
    // holder itself stays, but any later use of these fields would get null.
    target.tv_item_salesman_performance_1 = null;
    target.tv_item_salesman_performance_2 = null;
    target.tv_item_salesman_performance_3 = null;
    target.tv_item_salesman_performance_4 = null;
    target.tv_item_salesman_performance_5 = null;
    target.tv_item_salesman_performance_6 = null;
    target.tv_item_salesman_performance_7 = null;
    target.tv_item_salesman_performance_8 = null;
    target.tv_item_salesman_performance_9 = null;
    target.tv_item_salesman_performance_10 = null;
    target.tv_item_salesman_performance_11 = null;
    target.tv_item_salesman_performance_12 = null;
    target.tv_item_salesman_performance_13 = null;
    target.tv_item_salesman_performance_14 = null;
    target.tv_item_salesman_performance_15 = null;
    target.tv_item_salesman_performance_16 = null;
    target.tv_item_salesman_performance_17 = null;
    target.tv_item_salesman_performance_18 = null;
    target.tv_item_salesman_performance_19 = null;
    target.tv_item_salesman_performance_20 = null;
    target.tv_item_salesman_performance_21 = null;
    target.tv_item_salesman_performance_22 = null;
    target.tv_item_salesman_performance_23 = null;
    target.tv_item_salesman_performance_24 = null;
    target.tv_item_salesman_performance_25 = null;
    target.tv_item_salesman_performance_26 = null;
    target.tv_item_salesman_performance_27 = null;
    target.tv_item_salesman_performance_28 = null;
    target.tv_item_salesman_performance_29 = null;
    target.tv_item_salesman_performance_30 = null;
    target.tv_item_salesman_performance_31 = null;
    target.tv_item_salesman_performance_32 = null;
    target.tv_item_salesman_performance_33 = null;
    target.tv_item_salesman_performance_34 = null;
    target.tv_item_salesman_performance_35 = null;
    target.tv_item_salesman_performance_36 = null;
    target.tv_item_salesman_performance_37 = null;
    // Last of the 38 fields; the set cleared here must match the set assigned in the constructor.
    target.tv_item_salesman_performance_38 = null;
  }
}
