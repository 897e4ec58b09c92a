/*
 * Connects the panel's ViewHolder fields to views found by id in an inflated layout, and releases
 * them again. The constructor fills every field in one pass, and unbind() empties them. The two
 * calls must come in that order, and unbind() may run only once per binding. Each lookup is given
 * a description string naming its field, so a failed binding reports which field could not be
 * filled.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class ReportExceptionListPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private ReportExceptionListPopWindow.ViewHolder target;

  @UiThread
  public ReportExceptionListPopWindow$ViewHolder_ViewBinding(ReportExceptionListPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id in source, and that view must be of the given
    // class. If the id is missing or the class does not match, the lookup throws, and the message
    // carries the field description.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.waybill_query_scan, "field 'mScanView'", ImageView.class);
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.waybill_query_orderNo, "field 'mOrderNoView'", EditText.class);
    target.mDutyOrgView = Utils.findRequiredViewAsType(source, R.id.pop_dutyOrg, "field 'mDutyOrgView'", OrganSelectTextView.class);
    target.mCompanyTakeView = Utils.findRequiredViewAsType(source, R.id.pop_company_take, "field 'mCompanyTakeView'", TextView.class);
    target.mTakeOrgView = Utils.findRequiredViewAsType(source, R.id.pop_takeOrg, "field 'mTakeOrgView'", OrganSelectTextView.class);
    target.mCompanyArriveView = Utils.findRequiredViewAsType(source, R.id.pop_company_arrive, "field 'mCompanyArriveView'", TextView.class);
    target.mArriveOrgView = Utils.findRequiredViewAsType(source, R.id.pop_arriveOrg, "field 'mArriveOrgView'", OrganSelectTextView.class);
    target.mExceptionStatusView = Utils.findRequiredViewAsType(source, R.id.pop_exception_status, "field 'mExceptionStatusView'", TextView.class);
    target.mExceptionTypeView = Utils.findRequiredViewAsType(source, R.id.pop_exception_type, "field 'mExceptionTypeView'", TextView.class);
    target.mDateBeginView = Utils.findRequiredViewAsType(source, R.id.waybill_query_dateBegin, "field 'mDateBeginView'", LoginInputView.class);
    target.mDateEndView = Utils.findRequiredViewAsType(source, R.id.waybill_query_dateEnd, "field 'mDateEndView'", LoginInputView.class);
    target.mReportedOrgView = Utils.findRequiredViewAsType(source, R.id.pop_reportedOrg, "field 'mReportedOrgView'", OrganSelectTextView.class);
    target.mReportedTypeView = Utils.findRequiredViewAsType(source, R.id.pop_reported_type, "field 'mReportedTypeView'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.mBtnView = Utils.findRequiredViewAsType(source, R.id.waybill_query_btn, "field 'mBtnView'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportExceptionListPopWindow.ViewHolder target = this.target;
    // Calling unbind() twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. The holder is kept in a local
    // variable, so the clearing below can still reach it.
    this.target = null;

    // Every bound field is set to null, so the holder stops pointing at the inflated views after
    // unbinding.
    target.mScanView = null;
    target.mOrderNoView = null;
    target.mDutyOrgView = null;
    target.mCompanyTakeView = null;
    target.mTakeOrgView = null;
    target.mCompanyArriveView = null;
    target.mArriveOrgView = null;
    target.mExceptionStatusView = null;
    target.mExceptionTypeView = null;
    target.mDateBeginView = null;
    target.mDateEndView = null;
    target.mReportedOrgView = null;
    target.mReportedTypeView = null;
    target.llParent = null;
    target.mBtnView = null;
    target.rlOutside = null;
  }
}
