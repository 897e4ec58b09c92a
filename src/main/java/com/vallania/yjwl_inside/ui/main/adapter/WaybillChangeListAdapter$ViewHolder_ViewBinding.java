/*
 * Binds the row views of the waybill change list's ViewHolder and releases them again. The
 * constructor finds each view in the inflated row by resource id, checks its type, and stores it
 * in the matching holder field. unbind() clears the target first and then nulls every field, so
 * each binder can be unbound only once.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class WaybillChangeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private WaybillChangeListAdapter.ViewHolder target;

  @UiThread
  public WaybillChangeListAdapter$ViewHolder_ViewBinding(WaybillChangeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_orderNo, "field 'mOrderNoView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_status, "field 'mStatusView'", TextView.class);
    target.mApplyTimeView = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_applyTime, "field 'mApplyTimeView'", TextView.class);
    target.mApplyOrgView = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_applyOrg, "field 'mApplyOrgView'", TextView.class);
    target.mApplicantView = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_applicant, "field 'mApplicantView'", TextView.class);
    target.mApplyReasonView = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_applyReason, "field 'mApplyReasonView'", TextView.class);
    target.mUpdateContentView = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_updateContent, "field 'mUpdateContentView'", TextView.class);
    target.item_waybill_change_cancel = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_cancel, "field 'item_waybill_change_cancel'", TextView.class);
    target.mRejectView = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_reject, "field 'mRejectView'", TextView.class);
    target.mAgreeView = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_agree, "field 'mAgreeView'", TextView.class);
    target.item_waybill_change_approvecomment = Utils.findRequiredViewAsType(source, R.id.item_waybill_change_approvecomment, "field 'item_waybill_change_approvecomment'", TextView.class);
    target.ll_approvecomment = Utils.findRequiredViewAsType(source, R.id.ll_approvecomment, "field 'll_approvecomment'", LinearLayout.class);
    // mView is kept as a plain View, so no type check is made for it.
    target.mView = Utils.findRequiredView(source, R.id.item_waybill_change_view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillChangeListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binder throws here, because the first call already cleared
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same thirteen fields the constructor assigned; a field added to one list must be
    // added to the other.
    target.mOrderNoView = null;
    target.mStatusView = null;
    target.mApplyTimeView = null;
    target.mApplyOrgView = null;
    target.mApplicantView = null;
    target.mApplyReasonView = null;
    target.mUpdateContentView = null;
    target.item_waybill_change_cancel = null;
    target.mRejectView = null;
    target.mAgreeView = null;
    target.item_waybill_change_approvecomment = null;
    target.ll_approvecomment = null;
    target.mView = null;
  }
}
