/*
 * Connects the 21 TextView fields of the big-customer row holder to views in a row's view tree,
 * and later clears them. The constructor looks up each id inside source and stores the matching
 * TextView on the holder. unbind then sets every one of those fields back to null. The two calls
 * work as a pair: after unbind the holder has no views, and a second unbind is refused with an
 * exception.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class BigCustomerInfoStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private BigCustomerInfoStatisticsAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches source for the id and returns it as a
   * TextView. The quoted text names the field in the exception that is thrown when the view is
   * absent or is not a TextView.
   */
  @UiThread
  public BigCustomerInfoStatisticsAdapter$ViewHolder_ViewBinding(
      BigCustomerInfoStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order. A missing view stops the constructor at that field, and the
    // later fields stay unset.
    target.item_big_customer_info_tv1 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv1, "field 'item_big_customer_info_tv1'", TextView.class);
    target.item_big_customer_info_tv2 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv2, "field 'item_big_customer_info_tv2'", TextView.class);
    target.item_big_customer_info_tv3 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv3, "field 'item_big_customer_info_tv3'", TextView.class);
    target.item_big_customer_info_tv4 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv4, "field 'item_big_customer_info_tv4'", TextView.class);
    target.item_big_customer_info_tv5 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv5, "field 'item_big_customer_info_tv5'", TextView.class);
    target.item_big_customer_info_tv6 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv6, "field 'item_big_customer_info_tv6'", TextView.class);
    target.item_big_customer_info_tv7 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv7, "field 'item_big_customer_info_tv7'", TextView.class);
    target.item_big_customer_info_tv8 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv8, "field 'item_big_customer_info_tv8'", TextView.class);
    target.item_big_customer_info_tv9 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv9, "field 'item_big_customer_info_tv9'", TextView.class);
    target.item_big_customer_info_tv10 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv10, "field 'item_big_customer_info_tv10'", TextView.class);
    target.item_big_customer_info_tv11 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv11, "field 'item_big_customer_info_tv11'", TextView.class);
    target.item_big_customer_info_tv12 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv12, "field 'item_big_customer_info_tv12'", TextView.class);
    target.item_big_customer_info_tv13 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv13, "field 'item_big_customer_info_tv13'", TextView.class);
    target.item_big_customer_info_tv14 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv14, "field 'item_big_customer_info_tv14'", TextView.class);
    target.item_big_customer_info_tv15 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv15, "field 'item_big_customer_info_tv15'", TextView.class);
    target.item_big_customer_info_tv16 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv16, "field 'item_big_customer_info_tv16'", TextView.class);
    target.item_big_customer_info_tv17 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv17, "field 'item_big_customer_info_tv17'", TextView.class);
    target.item_big_customer_info_tv18 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv18, "field 'item_big_customer_info_tv18'", TextView.class);
    target.item_big_customer_info_tv19 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv19, "field 'item_big_customer_info_tv19'", TextView.class);
    target.item_big_customer_info_tv20 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv20, "field 'item_big_customer_info_tv20'", TextView.class);
    target.item_big_customer_info_tv21 = Utils.findRequiredViewAsType(source, R.id.item_big_customer_info_tv21, "field 'item_big_customer_info_tv21'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigCustomerInfoStatisticsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first releases this object's hold on the holder before its fields are
    // cleared.
    this.target = null;

    // After this, every field of the holder is null. Any later setText through that holder would
    // throw NullPointerException until it is bound again.
    target.item_big_customer_info_tv1 = null;
    target.item_big_customer_info_tv2 = null;
    target.item_big_customer_info_tv3 = null;
    target.item_big_customer_info_tv4 = null;
    target.item_big_customer_info_tv5 = null;
    target.item_big_customer_info_tv6 = null;
    target.item_big_customer_info_tv7 = null;
    target.item_big_customer_info_tv8 = null;
    target.item_big_customer_info_tv9 = null;
    target.item_big_customer_info_tv10 = null;
    target.item_big_customer_info_tv11 = null;
    target.item_big_customer_info_tv12 = null;
    target.item_big_customer_info_tv13 = null;
    target.item_big_customer_info_tv14 = null;
    target.item_big_customer_info_tv15 = null;
    target.item_big_customer_info_tv16 = null;
    target.item_big_customer_info_tv17 = null;
    target.item_big_customer_info_tv18 = null;
    target.item_big_customer_info_tv19 = null;
    target.item_big_customer_info_tv20 = null;
    target.item_big_customer_info_tv21 = null;
  }
}
