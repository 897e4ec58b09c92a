/*
 * Connects each TextView field of DivideBatchInfoStatisticsAdapter.ViewHolder to the view with the
 * matching id inside one row layout, and later releases those references. The ViewHolder
 * constructor calls ButterKnife.bind, which creates this binder, and its constructor looks up all
 * 24 views in one pass. The binder keeps the holder in target between binding and unbind(), and
 * unbind() then undoes every assignment. unbind() may run only once for each binding.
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
 * Implements ButterKnife's Unbinder so that the code that called bind can drop the view references
 * once the row is no longer needed.
 */
public class DivideBatchInfoStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It is set in the constructor and set to null by
   * unbind(), which is how a second unbind() is detected.
   */
  private DivideBatchInfoStatisticsAdapter.ViewHolder target;

  /**
   * This must run on the main thread. source is the root view of the row. Every id below must
   * exist in it as a TextView; otherwise findRequiredViewAsType throws an IllegalStateException
   * whose message names the field from the quoted string. The layout and this list must therefore
   * change together.
   */
  @UiThread
  public DivideBatchInfoStatisticsAdapter$ViewHolder_ViewBinding(
      DivideBatchInfoStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The fields are assigned directly on the holder, so none of the ViewHolder's bound fields can
    // be private.
    target.item_notpickup_tv1 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv1, "field 'item_notpickup_tv1'", TextView.class);
    target.item_notpickup_tv2 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv2, "field 'item_notpickup_tv2'", TextView.class);
    target.item_notpickup_tv3 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv3, "field 'item_notpickup_tv3'", TextView.class);
    target.item_notpickup_tv4 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv4, "field 'item_notpickup_tv4'", TextView.class);
    target.item_notpickup_tv5 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv5, "field 'item_notpickup_tv5'", TextView.class);
    // Some ids have a _1 variant beside them (5 and 5_1, 13 and 13_1), so 24 views are bound
    // rather than 22.
    target.item_notpickup_tv5_1 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv5_1, "field 'item_notpickup_tv5_1'", TextView.class);
    target.item_notpickup_tv6 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv6, "field 'item_notpickup_tv6'", TextView.class);
    target.item_notpickup_tv7 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv7, "field 'item_notpickup_tv7'", TextView.class);
    target.item_notpickup_tv8 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv8, "field 'item_notpickup_tv8'", TextView.class);
    target.item_notpickup_tv9 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv9, "field 'item_notpickup_tv9'", TextView.class);
    target.item_notpickup_tv10 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv10, "field 'item_notpickup_tv10'", TextView.class);
    target.item_notpickup_tv11 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv11, "field 'item_notpickup_tv11'", TextView.class);
    target.item_notpickup_tv12 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv12, "field 'item_notpickup_tv12'", TextView.class);
    target.item_notpickup_tv13 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv13, "field 'item_notpickup_tv13'", TextView.class);
    target.item_notpickup_tv13_1 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv13_1, "field 'item_notpickup_tv13_1'", TextView.class);
    target.item_notpickup_tv14 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv14, "field 'item_notpickup_tv14'", TextView.class);
    target.item_notpickup_tv15 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv15, "field 'item_notpickup_tv15'", TextView.class);
    target.item_notpickup_tv16 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv16, "field 'item_notpickup_tv16'", TextView.class);
    target.item_notpickup_tv17 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv17, "field 'item_notpickup_tv17'", TextView.class);
    target.item_notpickup_tv18 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv18, "field 'item_notpickup_tv18'", TextView.class);
    target.item_notpickup_tv19 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv19, "field 'item_notpickup_tv19'", TextView.class);
    target.item_notpickup_tv20 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv20, "field 'item_notpickup_tv20'", TextView.class);
    target.item_notpickup_tv21 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv21, "field 'item_notpickup_tv21'", TextView.class);
    target.item_notpickup_tv22 = Utils.findRequiredViewAsType(source, R.id.item_notpickup_tv22, "field 'item_notpickup_tv22'", TextView.class);
  }

  /**
   * A subclass that overrides this must call super so that the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DivideBatchInfoStatisticsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so once this returns the binder no longer keeps the
    // holder reachable.
    this.target = null;

    // Setting each field to null lets the row's views be collected even if the holder itself is
    // still referenced.
    target.item_notpickup_tv1 = null;
    target.item_notpickup_tv2 = null;
    target.item_notpickup_tv3 = null;
    target.item_notpickup_tv4 = null;
    target.item_notpickup_tv5 = null;
    target.item_notpickup_tv5_1 = null;
    target.item_notpickup_tv6 = null;
    target.item_notpickup_tv7 = null;
    target.item_notpickup_tv8 = null;
    target.item_notpickup_tv9 = null;
    target.item_notpickup_tv10 = null;
    target.item_notpickup_tv11 = null;
    target.item_notpickup_tv12 = null;
    target.item_notpickup_tv13 = null;
    target.item_notpickup_tv13_1 = null;
    target.item_notpickup_tv14 = null;
    target.item_notpickup_tv15 = null;
    target.item_notpickup_tv16 = null;
    target.item_notpickup_tv17 = null;
    target.item_notpickup_tv18 = null;
    target.item_notpickup_tv19 = null;
    target.item_notpickup_tv20 = null;
    target.item_notpickup_tv21 = null;
    target.item_notpickup_tv22 = null;
  }
}
