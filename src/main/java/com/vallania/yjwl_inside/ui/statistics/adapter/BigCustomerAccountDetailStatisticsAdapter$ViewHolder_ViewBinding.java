/*
 * Connects each of the 31 TextView fields of BigCustomerAccountDetailStatisticsAdapter.ViewHolder
 * to the view with the matching id in a row's layout, and later clears them again. The constructor
 * receives the holder and the row's root view, looks up every id under that root, and assigns the
 * results to the holder's fields. unbind reverses this by nulling the stored holder and every
 * field it set. The stored holder acts as a one-shot flag, so unbind succeeds once per binding and
 * fails on any later call.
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
 * Implements ButterKnife's Unbinder, which is what ButterKnife.bind returns for a holder. It keeps
 * a reference to the holder only from construction until unbind.
 */
public class BigCustomerAccountDetailStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs. Null means the bindings have already been
   * cleared.
   */
  private BigCustomerAccountDetailStatisticsAdapter.ViewHolder target;

  /**
   * Must run on the UI thread because it reads the view tree. findRequiredViewAsType throws
   * IllegalStateException if an id is missing under source or its view is not a TextView. The
   * quoted field name in each call is used only in that error message.
   */
  @UiThread
  public BigCustomerAccountDetailStatisticsAdapter$ViewHolder_ViewBinding(BigCustomerAccountDetailStatisticsAdapter.ViewHolder target,
      View source) {
    // Stored before any lookup. If a lookup fails part way through, the fields already assigned
    // stay set on the holder.
    this.target = target;

    // Each lookup searches only under source, the row's own view, so rows never share TextViews.
    // The order here does not matter for correctness, but a failure stops the remaining
    // assignments.
    target.item_bigaccount_detail_tv1 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv1, "field 'item_bigaccount_detail_tv1'", TextView.class);
    target.item_bigaccount_detail_tv2 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv2, "field 'item_bigaccount_detail_tv2'", TextView.class);
    target.item_bigaccount_detail_tv3 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv3, "field 'item_bigaccount_detail_tv3'", TextView.class);
    target.item_bigaccount_detail_tv4 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv4, "field 'item_bigaccount_detail_tv4'", TextView.class);
    target.item_bigaccount_detail_tv5 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv5, "field 'item_bigaccount_detail_tv5'", TextView.class);
    target.item_bigaccount_detail_tv6 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv6, "field 'item_bigaccount_detail_tv6'", TextView.class);
    // tv6_1 and tv6_2 are separate ids in the same layout, each bound to its own field just like
    // the numbered ones.
    target.item_bigaccount_detail_tv6_1 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv6_1, "field 'item_bigaccount_detail_tv6_1'", TextView.class);
    target.item_bigaccount_detail_tv6_2 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv6_2, "field 'item_bigaccount_detail_tv6_2'", TextView.class);
    target.item_bigaccount_detail_tv7 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv7, "field 'item_bigaccount_detail_tv7'", TextView.class);
    target.item_bigaccount_detail_tv8 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv8, "field 'item_bigaccount_detail_tv8'", TextView.class);
    target.item_bigaccount_detail_tv9 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv9, "field 'item_bigaccount_detail_tv9'", TextView.class);
    target.item_bigaccount_detail_tv10 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv10, "field 'item_bigaccount_detail_tv10'", TextView.class);
    target.item_bigaccount_detail_tv11 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv11, "field 'item_bigaccount_detail_tv11'", TextView.class);
    target.item_bigaccount_detail_tv12 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv12, "field 'item_bigaccount_detail_tv12'", TextView.class);
    target.item_bigaccount_detail_tv13 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv13, "field 'item_bigaccount_detail_tv13'", TextView.class);
    target.item_bigaccount_detail_tv14 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv14, "field 'item_bigaccount_detail_tv14'", TextView.class);
    target.item_bigaccount_detail_tv15 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv15, "field 'item_bigaccount_detail_tv15'", TextView.class);
    target.item_bigaccount_detail_tv16 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv16, "field 'item_bigaccount_detail_tv16'", TextView.class);
    target.item_bigaccount_detail_tv17 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv17, "field 'item_bigaccount_detail_tv17'", TextView.class);
    target.item_bigaccount_detail_tv18 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv18, "field 'item_bigaccount_detail_tv18'", TextView.class);
    target.item_bigaccount_detail_tv19 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv19, "field 'item_bigaccount_detail_tv19'", TextView.class);
    target.item_bigaccount_detail_tv20 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv20, "field 'item_bigaccount_detail_tv20'", TextView.class);
    target.item_bigaccount_detail_tv21 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv21, "field 'item_bigaccount_detail_tv21'", TextView.class);
    target.item_bigaccount_detail_tv22 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv22, "field 'item_bigaccount_detail_tv22'", TextView.class);
    target.item_bigaccount_detail_tv23 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv23, "field 'item_bigaccount_detail_tv23'", TextView.class);
    target.item_bigaccount_detail_tv24 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv24, "field 'item_bigaccount_detail_tv24'", TextView.class);
    target.item_bigaccount_detail_tv25 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv25, "field 'item_bigaccount_detail_tv25'", TextView.class);
    target.item_bigaccount_detail_tv26 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv26, "field 'item_bigaccount_detail_tv26'", TextView.class);
    target.item_bigaccount_detail_tv27 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv27, "field 'item_bigaccount_detail_tv27'", TextView.class);
    target.item_bigaccount_detail_tv28 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv28, "field 'item_bigaccount_detail_tv28'", TextView.class);
    target.item_bigaccount_detail_tv29 = Utils.findRequiredViewAsType(source, R.id.item_bigaccount_detail_tv29, "field 'item_bigaccount_detail_tv29'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCustomerAccountDetailStatisticsAdapter.ViewHolder target = this.target;
    // A second call to unbind, or a call on a binding whose target was never kept, ends here with
    // an exception instead of nulling fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state reads as unbound even while the assignments below
    // are still running.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. After this, any use of
    // these fields in onBindViewHolder would throw NullPointerException.
    target.item_bigaccount_detail_tv1 = null;
    target.item_bigaccount_detail_tv2 = null;
    target.item_bigaccount_detail_tv3 = null;
    target.item_bigaccount_detail_tv4 = null;
    target.item_bigaccount_detail_tv5 = null;
    target.item_bigaccount_detail_tv6 = null;
    target.item_bigaccount_detail_tv6_1 = null;
    target.item_bigaccount_detail_tv6_2 = null;
    target.item_bigaccount_detail_tv7 = null;
    target.item_bigaccount_detail_tv8 = null;
    target.item_bigaccount_detail_tv9 = null;
    target.item_bigaccount_detail_tv10 = null;
    target.item_bigaccount_detail_tv11 = null;
    target.item_bigaccount_detail_tv12 = null;
    target.item_bigaccount_detail_tv13 = null;
    target.item_bigaccount_detail_tv14 = null;
    target.item_bigaccount_detail_tv15 = null;
    target.item_bigaccount_detail_tv16 = null;
    target.item_bigaccount_detail_tv17 = null;
    target.item_bigaccount_detail_tv18 = null;
    target.item_bigaccount_detail_tv19 = null;
    target.item_bigaccount_detail_tv20 = null;
    target.item_bigaccount_detail_tv21 = null;
    target.item_bigaccount_detail_tv22 = null;
    target.item_bigaccount_detail_tv23 = null;
    target.item_bigaccount_detail_tv24 = null;
    target.item_bigaccount_detail_tv25 = null;
    target.item_bigaccount_detail_tv26 = null;
    target.item_bigaccount_detail_tv27 = null;
    target.item_bigaccount_detail_tv28 = null;
    target.item_bigaccount_detail_tv29 = null;
  }
}
