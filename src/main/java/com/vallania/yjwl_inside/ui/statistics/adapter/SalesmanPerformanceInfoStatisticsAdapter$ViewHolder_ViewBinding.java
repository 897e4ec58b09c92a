/*
 * Wires the 48 TextView fields of a row holder of SalesmanPerformanceInfoStatisticsAdapter to the
 * views with matching ids inside the row's inflated layout, and later releases them. The
 * constructor runs once per holder. It fills every field by an id lookup from the root view it is
 * given. unbind reverses this by nulling the same 48 fields and dropping the stored holder. It can
 * succeed only once per binding object, so construction always comes first and at most one unbind
 * call may follow.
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
 * Implements ButterKnife's Unbinder, so this object is the handle for clearing the holder's view
 * fields. The holder reference is its only state.
 */
public class SalesmanPerformanceInfoStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It is non-null from construction until the first unbind, and
   * a null value is what marks the binding as cleared.
   */
  private SalesmanPerformanceInfoStatisticsAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, as the annotation states, because it reads views out of the live
   * row hierarchy. source is the inflated row root, and each lookup searches it for one id. The
   * string argument is only the field label that ButterKnife puts into the error message when a
   * lookup fails.
   */
  @UiThread
  public SalesmanPerformanceInfoStatisticsAdapter$ViewHolder_ViewBinding(SalesmanPerformanceInfoStatisticsAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can reach the same holder later without being passed it again.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view found is not a TextView. The row layout must therefore contain all 48 ids as TextViews,
    // or the holder cannot be built. The order of the lookups does not matter, since each one
    // writes its own field.
    target.item_salesman_info_tv1 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv1, "field 'item_salesman_info_tv1'", TextView.class);
    target.item_salesman_info_tv2 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv2, "field 'item_salesman_info_tv2'", TextView.class);
    target.item_salesman_info_tv3 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv3, "field 'item_salesman_info_tv3'", TextView.class);
    target.item_salesman_info_tv4 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv4, "field 'item_salesman_info_tv4'", TextView.class);
    target.item_salesman_info_tv5 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv5, "field 'item_salesman_info_tv5'", TextView.class);
    target.item_salesman_info_tv6 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv6, "field 'item_salesman_info_tv6'", TextView.class);
    target.item_salesman_info_tv7 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv7, "field 'item_salesman_info_tv7'", TextView.class);
    target.item_salesman_info_tv8 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv8, "field 'item_salesman_info_tv8'", TextView.class);
    target.item_salesman_info_tv9 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv9, "field 'item_salesman_info_tv9'", TextView.class);
    target.item_salesman_info_tv10 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv10, "field 'item_salesman_info_tv10'", TextView.class);
    target.item_salesman_info_tv11 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv11, "field 'item_salesman_info_tv11'", TextView.class);
    target.item_salesman_info_tv12 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv12, "field 'item_salesman_info_tv12'", TextView.class);
    target.item_salesman_info_tv13 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv13, "field 'item_salesman_info_tv13'", TextView.class);
    target.item_salesman_info_tv14 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv14, "field 'item_salesman_info_tv14'", TextView.class);
    target.item_salesman_info_tv15 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv15, "field 'item_salesman_info_tv15'", TextView.class);
    target.item_salesman_info_tv16 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv16, "field 'item_salesman_info_tv16'", TextView.class);
    target.item_salesman_info_tv17 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv17, "field 'item_salesman_info_tv17'", TextView.class);
    target.item_salesman_info_tv18 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv18, "field 'item_salesman_info_tv18'", TextView.class);
    target.item_salesman_info_tv19 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv19, "field 'item_salesman_info_tv19'", TextView.class);
    target.item_salesman_info_tv20 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv20, "field 'item_salesman_info_tv20'", TextView.class);
    target.item_salesman_info_tv21 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv21, "field 'item_salesman_info_tv21'", TextView.class);
    target.item_salesman_info_tv22 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv22, "field 'item_salesman_info_tv22'", TextView.class);
    target.item_salesman_info_tv23 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv23, "field 'item_salesman_info_tv23'", TextView.class);
    target.item_salesman_info_tv24 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv24, "field 'item_salesman_info_tv24'", TextView.class);
    target.item_salesman_info_tv25 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv25, "field 'item_salesman_info_tv25'", TextView.class);
    target.item_salesman_info_tv26 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv26, "field 'item_salesman_info_tv26'", TextView.class);
    // Last of the 48 fields. A new column needs a field in the holder, a lookup in this
    // constructor and a matching null assignment in unbind, or its view reference is never
    // released.
    target.item_salesman_info_tv27 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv27, "field 'item_salesman_info_tv27'", TextView.class);
    target.item_salesman_info_tv28 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv28, "field 'item_salesman_info_tv28'", TextView.class);
    target.item_salesman_info_tv29 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv29, "field 'item_salesman_info_tv29'", TextView.class);
    target.item_salesman_info_tv30 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv30, "field 'item_salesman_info_tv30'", TextView.class);
    target.item_salesman_info_tv31 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv31, "field 'item_salesman_info_tv31'", TextView.class);
    target.item_salesman_info_tv32 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv32, "field 'item_salesman_info_tv32'", TextView.class);
    target.item_salesman_info_tv33 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv33, "field 'item_salesman_info_tv33'", TextView.class);
    target.item_salesman_info_tv34 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv34, "field 'item_salesman_info_tv34'", TextView.class);
    target.item_salesman_info_tv35 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv35, "field 'item_salesman_info_tv35'", TextView.class);
    target.item_salesman_info_tv36 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv36, "field 'item_salesman_info_tv36'", TextView.class);
    target.item_salesman_info_tv37 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv37, "field 'item_salesman_info_tv37'", TextView.class);
    target.item_salesman_info_tv38 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv38, "field 'item_salesman_info_tv38'", TextView.class);
    target.item_salesman_info_tv39 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv39, "field 'item_salesman_info_tv39'", TextView.class);
    target.item_salesman_info_tv40 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv40, "field 'item_salesman_info_tv40'", TextView.class);
    target.item_salesman_info_tv41 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv41, "field 'item_salesman_info_tv41'", TextView.class);
    target.item_salesman_info_tv42 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv42, "field 'item_salesman_info_tv42'", TextView.class);
    target.item_salesman_info_tv43 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv43, "field 'item_salesman_info_tv43'", TextView.class);
    target.item_salesman_info_tv44 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv44, "field 'item_salesman_info_tv44'", TextView.class);
    target.item_salesman_info_tv45 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv45, "field 'item_salesman_info_tv45'", TextView.class);
    target.item_salesman_info_tv46 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv46, "field 'item_salesman_info_tv46'", TextView.class);
    target.item_salesman_info_tv47 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv47, "field 'item_salesman_info_tv47'", TextView.class);
    target.item_salesman_info_tv48 = Utils.findRequiredViewAsType(source, R.id.item_salesman_info_tv48, "field 'item_salesman_info_tv48'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that the field can be cleared before the holder's views are released.
    SalesmanPerformanceInfoStatisticsAdapter.ViewHolder target = this.target;
    // On a second call this.target is already null, so a repeated unbind fails at once instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled. This is what makes any later unbind hit the check
    // above.
    this.target = null;

    // Dropping each view reference lets the row's views be freed even while the holder object is
    // still reachable. After this, every one of the 48 fields read from the holder is null.
    target.item_salesman_info_tv1 = null;
    target.item_salesman_info_tv2 = null;
    target.item_salesman_info_tv3 = null;
    target.item_salesman_info_tv4 = null;
    target.item_salesman_info_tv5 = null;
    target.item_salesman_info_tv6 = null;
    target.item_salesman_info_tv7 = null;
    target.item_salesman_info_tv8 = null;
    target.item_salesman_info_tv9 = null;
    target.item_salesman_info_tv10 = null;
    target.item_salesman_info_tv11 = null;
    target.item_salesman_info_tv12 = null;
    target.item_salesman_info_tv13 = null;
    target.item_salesman_info_tv14 = null;
    target.item_salesman_info_tv15 = null;
    target.item_salesman_info_tv16 = null;
    target.item_salesman_info_tv17 = null;
    target.item_salesman_info_tv18 = null;
    target.item_salesman_info_tv19 = null;
    target.item_salesman_info_tv20 = null;
    target.item_salesman_info_tv21 = null;
    target.item_salesman_info_tv22 = null;
    target.item_salesman_info_tv23 = null;
    target.item_salesman_info_tv24 = null;
    target.item_salesman_info_tv25 = null;
    target.item_salesman_info_tv26 = null;
    target.item_salesman_info_tv27 = null;
    target.item_salesman_info_tv28 = null;
    target.item_salesman_info_tv29 = null;
    target.item_salesman_info_tv30 = null;
    target.item_salesman_info_tv31 = null;
    target.item_salesman_info_tv32 = null;
    target.item_salesman_info_tv33 = null;
    target.item_salesman_info_tv34 = null;
    target.item_salesman_info_tv35 = null;
    target.item_salesman_info_tv36 = null;
    target.item_salesman_info_tv37 = null;
    target.item_salesman_info_tv38 = null;
    target.item_salesman_info_tv39 = null;
    target.item_salesman_info_tv40 = null;
    target.item_salesman_info_tv41 = null;
    target.item_salesman_info_tv42 = null;
    target.item_salesman_info_tv43 = null;
    target.item_salesman_info_tv44 = null;
    target.item_salesman_info_tv45 = null;
    target.item_salesman_info_tv46 = null;
    target.item_salesman_info_tv47 = null;
    target.item_salesman_info_tv48 = null;
  }
}
