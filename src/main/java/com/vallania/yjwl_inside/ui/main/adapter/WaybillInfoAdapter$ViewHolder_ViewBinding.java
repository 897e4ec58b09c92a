/*
 * Binds the row views of the waybill route list's ViewHolder and releases them again. The
 * constructor finds each view in the row by resource id, checks its type and stores it in the
 * holder. unbind() clears the target and nulls every field, and it throws if called a second time.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class WaybillInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private WaybillInfoAdapter.ViewHolder target;

  @UiThread
  public WaybillInfoAdapter$ViewHolder_ViewBinding(WaybillInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted string names the field in the error.
    target.mTime1View = Utils.findRequiredViewAsType(source, R.id.item_waybill_router_time1, "field 'mTime1View'", TextView.class);
    target.mTime2View = Utils.findRequiredViewAsType(source, R.id.item_waybill_router_time2, "field 'mTime2View'", TextView.class);
    target.mOperationOrgView = Utils.findRequiredViewAsType(source, R.id.item_waybill_router_operationOrg, "field 'mOperationOrgView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.item_waybill_router_status, "field 'mStatusView'", TextView.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.item_waybill_router_routeDescription, "field 'mDescriptionView'", TextView.class);
    target.item_waybill_router_creater = Utils.findRequiredViewAsType(source, R.id.item_waybill_router_creater, "field 'item_waybill_router_creater'", TextView.class);
    target.mItemImage = Utils.findRequiredViewAsType(source, R.id.lts_waybill_info_item_image, "field 'mItemImage'", ImageView.class);
    // The two connector lines are stored as plain Views, so no type check is made for them.
    target.mItemBelowView = Utils.findRequiredView(source, R.id.lts_waybill_info_item_view_below, "field 'mItemBelowView'");
    target.mItemTopView = Utils.findRequiredView(source, R.id.lts_waybill_info_item_view_top, "field 'mItemTopView'");
    target.mItemLlView = Utils.findRequiredViewAsType(source, R.id.lts_waybill_info_item_ll, "field 'mItemLlView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillInfoAdapter.ViewHolder target = this.target;
    // The first unbind clears this.target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime1View = null;
    target.mTime2View = null;
    target.mOperationOrgView = null;
    target.mStatusView = null;
    target.mDescriptionView = null;
    target.item_waybill_router_creater = null;
    target.mItemImage = null;
    target.mItemBelowView = null;
    target.mItemTopView = null;
    target.mItemLlView = null;
  }
}
