/*
 * Wires the ten TextView fields of the divide-settle summary row holder to their views and clears
 * them again. The constructor looks up each view by id in the inflated row. unbind() sets every
 * field and the stored holder to null and may be called only once. The adapter's bind code assumes
 * that the constructor has already filled every field.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DivideSettleStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a repeated unbind is detected.
   */
  private DivideSettleStatisticsAdapter.ViewHolder target;

  /**
   * Touches views, so it runs on the UI thread. A missing id, or a view that is not a TextView,
   * throws an IllegalStateException that names the quoted field.
   */
  @UiThread
  public DivideSettleStatisticsAdapter$ViewHolder_ViewBinding(DivideSettleStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must match the holder's @BindView for the same field; content7 is followed by
    // content8, and there is no 7_1 column in this row.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content6, "field 'mContent6View'", TextView.class);
    target.mContent6_1View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content6_1, "field 'mContent6_1View'", TextView.class);
    target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content7, "field 'mContent7View'", TextView.class);
    target.mContent8View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content8, "field 'mContent8View'", TextView.class);
    target.mContent9View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content9, "field 'mContent9View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideSettleStatisticsAdapter.ViewHolder target = this.target;
    // Throws on a second call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
    target.mContent6_1View = null;
    target.mContent7View = null;
    target.mContent8View = null;
    target.mContent9View = null;

    // Releasing the holder marks the binding as cleared.
    this.target = null;
  }
}
