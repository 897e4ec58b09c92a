/*
 * Binds the fourteen text fields of the waybill change adapter's view holder to the views with the
 * matching ids in one inflated row, and later clears them. The constructor looks up every view and
 * stores the holder in target. unbind() nulls target before clearing the fields, so it works once
 * per binding, and a second call throws.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class WaybillChangeStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It is null once unbind() has run, and unbind() uses that
   * null as its "already cleared" marker.
   */
  private WaybillChangeStatisticsAdapter.ViewHolder target;

  @UiThread
  public WaybillChangeStatisticsAdapter$ViewHolder_ViewBinding(WaybillChangeStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it to TextView. The quoted field
    // description goes into the exception message if the layout has no such view, so a missing id
    // fails here and not later in onBindViewHolder.
    target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content1, "field 'mContent1View'", TextView.class);
    target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content2, "field 'mContent2View'", TextView.class);
    target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content3, "field 'mContent3View'", TextView.class);
    target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content4, "field 'mContent4View'", TextView.class);
    target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content5, "field 'mContent5View'", TextView.class);
    target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content6, "field 'mContent6View'", TextView.class);
    target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content7, "field 'mContent7View'", TextView.class);
    target.mContent8View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content8, "field 'mContent8View'", TextView.class);
    target.mContent9View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content9, "field 'mContent9View'", TextView.class);
    target.mContent10View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content10, "field 'mContent10View'", TextView.class);
    target.mContent11View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content11, "field 'mContent11View'", TextView.class);
    target.mContent12View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content12, "field 'mContent12View'", TextView.class);
    target.mContent13View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content13, "field 'mContent13View'", TextView.class);
    target.mContent14View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content14, "field 'mContent14View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // repeated call therefore hits the null check and throws instead of clearing twice.
    WaybillChangeStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the holder no longer
    // keeps them alive.
    target.mContent1View = null;
    target.mContent2View = null;
    target.mContent3View = null;
    target.mContent4View = null;
    target.mContent5View = null;
    target.mContent6View = null;
    target.mContent7View = null;
    target.mContent8View = null;
    target.mContent9View = null;
    target.mContent10View = null;
    target.mContent11View = null;
    target.mContent12View = null;
    target.mContent13View = null;
    target.mContent14View = null;
  }
}
