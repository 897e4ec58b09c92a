/*
 * Ties the eight text cells of a delivery address rate row to the holder's fields, then lets them
 * go again. The constructor finds every cell in the row view by its id. unbind drops the target
 * reference first and then clears each field, so the holder stops pointing at the views.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DeliveryAddressRateStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it. A null value means the bindings are already
   * cleared.
   */
  private DeliveryAddressRateStatisticsAdapter.ViewHolder target;

  @UiThread
  public DeliveryAddressRateStatisticsAdapter$ViewHolder_ViewBinding(
      DeliveryAddressRateStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the row or the view found is not a TextView,
    // so the layout must define all eight cells.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_rate_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_rate_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_rate_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_rate_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_rate_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_rate_content6, "field 'mContent6View'", TextView.class);
    target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_rate_content7, "field 'mContent7View'", TextView.class);
    target.mContent8View = Utils.findRequiredViewAsType(source, R.id.item_delivery_address_rate_content8, "field 'mContent8View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressRateStatisticsAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row views be released even while the holder itself stays
    // reachable.
    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
    target.mContent7View = null;
    target.mContent8View = null;
  }
}
