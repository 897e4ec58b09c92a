/*
 * Wires the thirteen TextView fields of the monthly divide-settle row holder to their views in an
 * inflated row and clears them again. The constructor looks up each view by resource id in the
 * given source view and stores it on the holder. unbind() undoes this and may be called only once.
 * Between the two calls the holder's fields point at the row's views, which is the state
 * onBindViewHolder in the adapter relies on.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DivideSettleMonthStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it is set to null by unbind() so that a second unbind can
   * be detected.
   */
  private DivideSettleMonthStatisticsAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, because it touches views. Each lookup throws an
   * IllegalStateException if the id is missing from source or the view is not a TextView, with the
   * quoted field name in the message, so a layout that drops any of these ids fails here rather
   * than at bind time.
   */
  @UiThread
  public DivideSettleMonthStatisticsAdapter$ViewHolder_ViewBinding(DivideSettleMonthStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field name passed to each lookup only feeds the error message; the id and the field must
    // stay paired, or the adapter will write each value into the wrong column.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content6, "field 'mContent6View'", TextView.class);
    target.mContent6_1View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content6_1, "field 'mContent6_1View'", TextView.class);
    target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content7, "field 'mContent7View'", TextView.class);
    target.mContent7_1View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content7_1, "field 'mContent7_1View'", TextView.class);
    target.mContent8View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content8, "field 'mContent8View'", TextView.class);
    target.mContent9View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content9, "field 'mContent9View'", TextView.class);
    target.mContent10View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content10, "field 'mContent10View'", TextView.class);
    target.mContent11View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content11, "field 'mContent11View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideSettleMonthStatisticsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
    target.mContent6_1View = null;
    target.mContent7View = null;
    target.mContent7_1View = null;
    target.mContent8View = null;
    target.mContent9View = null;
    target.mContent10View = null;
    target.mContent11View = null;

    // Dropping the holder reference marks this binding as finished and lets the holder be
    // collected.
    this.target = null;
  }
}
