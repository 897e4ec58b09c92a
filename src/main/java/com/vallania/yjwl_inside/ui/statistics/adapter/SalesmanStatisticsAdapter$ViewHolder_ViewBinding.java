/*
 * Connects a SalesmanStatisticsAdapter.ViewHolder to the TextViews inside one inflated row, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in the given row view
 * and stores it in the matching holder field, so the holder is usable once construction returns.
 * unbind reverses this by nulling every field. The target reference records whether that has
 * already happened.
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
 * Serves exactly one holder for its lifetime; after unbind has run, the instance cannot be reused
 * and a second unbind call fails.
 */
public class SalesmanStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats a null here as proof that the
   * bindings were already cleared.
   */
  private SalesmanStatisticsAdapter.ViewHolder target;

  /**
   * Runs on the UI thread, as the annotation states, because it reads the view hierarchy of
   * source; source is the row view that target wraps.
   */
  @UiThread
  public SalesmanStatisticsAdapter$ViewHolder_ViewBinding(SalesmanStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and requires a TextView there. The quoted field name
    // only describes the failure when the view is missing or has another type, so a row layout
    // lacking any of these 29 ids makes binding fail.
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
    target.mContent15View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content15, "field 'mContent15View'", TextView.class);
    target.mContent16View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content16, "field 'mContent16View'", TextView.class);
    target.mContent17View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content17, "field 'mContent17View'", TextView.class);
    target.mContent18View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content18, "field 'mContent18View'", TextView.class);
    // The two extra content18 lookups are independent of their neighbours, so their place in this
    // sequence has no effect on the result.
    target.mContent18View_1 = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content18_1, "field 'mContent18View_1'", TextView.class);
    target.mContent18View_2 = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content18_2, "field 'mContent18View_2'", TextView.class);
    target.mContent19View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content19, "field 'mContent19View'", TextView.class);
    target.mContent20View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content20, "field 'mContent20View'", TextView.class);
    target.mContent21View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content21, "field 'mContent21View'", TextView.class);
    target.mContent22View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content22, "field 'mContent22View'", TextView.class);
    target.mContent23View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content23, "field 'mContent23View'", TextView.class);
    target.mContent24View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content24, "field 'mContent24View'", TextView.class);
    target.mContent25View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content25, "field 'mContent25View'", TextView.class);
    target.mContent26View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content26, "field 'mContent26View'", TextView.class);
    target.mContent27View = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_content27, "field 'mContent27View'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires, or the fields below keep
   * pointing at old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SalesmanStatisticsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; binding data into this
    // holder afterwards would throw a NullPointerException.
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
    target.mContent15View = null;
    target.mContent16View = null;
    target.mContent17View = null;
    target.mContent18View = null;
    target.mContent18View_1 = null;
    target.mContent18View_2 = null;
    target.mContent19View = null;
    target.mContent20View = null;
    target.mContent21View = null;
    target.mContent22View = null;
    target.mContent23View = null;
    target.mContent24View = null;
    target.mContent25View = null;
    target.mContent26View = null;
    target.mContent27View = null;
  }
}
