/*
 * Connects a ReportExceptionListAdapter.ViewHolder to the views of one inflated exception row, and
 * later releases them. The constructor looks up fifteen views by id in the source view, checks
 * each one's class and stores it in the matching holder field. The field-name text passed with
 * each lookup appears in the error raised when a view is missing or has the wrong class. unbind
 * reverses this by nulling the same fields, and it may run only once per binding object.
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
import com.vallania.yjwl_inside.widget.MyImgListView;

public class ReportExceptionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set in the constructor and cleared by unbind, so a null value
   * marks a binding that has already been released.
   */
  private ReportExceptionListAdapter.ViewHolder target;

  @UiThread
  public ReportExceptionListAdapter$ViewHolder_ViewBinding(ReportExceptionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the given
    // class. A layout change that drops or retypes one of these ids therefore fails when the
    // holder is created, not when the view is first used.
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_orderNo, "field 'mOrderNoView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_status, "field 'mStatusView'", TextView.class);
    target.mOrderNoSubView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_orderNo_sub, "field 'mOrderNoSubView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_time, "field 'mTimeView'", TextView.class);
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_num, "field 'mNumView'", TextView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_type, "field 'mTypeView'", TextView.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_remark, "field 'mRemarkView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_image, "field 'mImageView'", MyImgListView.class);
    target.mMainOrgLayout = Utils.findRequiredViewAsType(source, R.id.item_report_exception_image_layout, "field 'mMainOrgLayout'", LinearLayout.class);
    target.mMainOrgView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_main_org, "field 'mMainOrgView'", TextView.class);
    target.mOrgView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_org, "field 'mOrgView'", TextView.class);
    target.mBtnView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_btn, "field 'mBtnView'", TextView.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.item_report_exception_layout, "field 'mBtnLayout'", LinearLayout.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.item_report_exception_result_layout, "field 'mResultLayout'", LinearLayout.class);
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.item_report_exception_result, "field 'mResultView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportExceptionListAdapter.ViewHolder target = this.target;
    // Because target is set to null right after this check, a second unbind call throws
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views, so the holder no longer
    // keeps them reachable.
    target.mOrderNoView = null;
    target.mStatusView = null;
    target.mOrderNoSubView = null;
    target.mTimeView = null;
    target.mNumView = null;
    target.mTypeView = null;
    target.mRemarkView = null;
    target.mImageView = null;
    target.mMainOrgLayout = null;
    target.mMainOrgView = null;
    target.mOrgView = null;
    target.mBtnView = null;
    target.mBtnLayout = null;
    target.mResultLayout = null;
    target.mResultView = null;
  }
}
