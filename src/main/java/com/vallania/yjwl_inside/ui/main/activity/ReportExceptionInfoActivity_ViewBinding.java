/*
 * Connects a ReportExceptionInfoActivity to its layout: each required view is found by id and
 * stored in an activity field, and five views get a debounced listener that calls the activity's
 * onClick. Four of those five are also activity fields; the suborder row is kept only in the
 * binding, which lets its listener be removed later. unbind nulls the activity's fields, detaches
 * the five listeners and refuses to run twice.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyImgListView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class ReportExceptionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null test at the start of unbind relies on this.
   */
  private ReportExceptionInfoActivity target;

  /**
   * Clickable views are held here so unbind can clear their listeners independently of the
   * activity's fields.
   */
  private View exceptionInfoShowView;

  private View exceptionInfoStatusView;

  private View rlExceptionTypeView;

  private View exceptionInfoBtnView;

  private View rlExceptionSuborderView;

  /**
   * Shorter form that searches the whole window for the ids.
   */
  @UiThread
  public ReportExceptionInfoActivity_ViewBinding(ReportExceptionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields one by one; a missing id or a mismatched type makes the lookup throw
   * IllegalStateException with the quoted field description, so binding fails at once.
   */
  @UiThread
  public ReportExceptionInfoActivity_ViewBinding(final ReportExceptionInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // mShowView is both a field and a click source, so the view is found once and the same
    // instance is cast and given a listener.
    view = Utils.findRequiredView(source, R.id.exception_info_show, "field 'mShowView' and method 'onClick'");
    target.mShowView = Utils.castView(view, R.id.exception_info_show, "field 'mShowView'", TextView.class);
    exceptionInfoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.exception_info_orderNo, "field 'mOrderNoView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.exception_info_time, "field 'mTimeView'", TextView.class);
    // Here tv_exception_suborder is only a display field with no listener; clicks for the suborder
    // come through rl_exception_suborder further down.
    target.tv_exception_suborder = Utils.findRequiredViewAsType(source, R.id.tv_exception_suborder, "field 'tv_exception_suborder'", TextView.class);
    target.mGoodNameView = Utils.findRequiredViewAsType(source, R.id.exception_info_goodName, "field 'mGoodNameView'", TextView.class);
    target.mGoodNumView = Utils.findRequiredViewAsType(source, R.id.exception_info_goodNum, "field 'mGoodNumView'", TextView.class);
    target.mExceptnumView = Utils.findRequiredViewAsType(source, R.id.exception_info_exceptnum, "field 'mExceptnumView'", TextView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.exception_info_type, "field 'mTypeView'", TextView.class);
    // The status text view doubles as a clickable control whose clicks go to onClick.
    view = Utils.findRequiredView(source, R.id.exception_info_status, "field 'mStatusView' and method 'onClick'");
    target.mStatusView = Utils.castView(view, R.id.exception_info_status, "field 'mStatusView'", TextView.class);
    exceptionInfoStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.exception_info_result, "field 'mResultView'", EditText.class);
    // The type row is also stored as rlExceptionType, so the activity holds a reference to it
    // besides receiving its clicks.
    view = Utils.findRequiredView(source, R.id.rl_exception_type, "field 'rlExceptionType' and method 'onClick'");
    target.rlExceptionType = Utils.castView(view, R.id.rl_exception_type, "field 'rlExceptionType'", RelativeLayout.class);
    rlExceptionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.organMainView = Utils.findRequiredViewAsType(source, R.id.exception_info_main_org, "field 'organMainView'", OrganSelectTextView.class);
    target.organView = Utils.findRequiredViewAsType(source, R.id.exception_info_org, "field 'organView'", OrganSelectTextView.class);
    // Each radio button is bound on its own as well as through its group, so the activity can
    // reach either one directly.
    target.rbExceptionOrgYes = Utils.findRequiredViewAsType(source, R.id.rb_exception_org_yes, "field 'rbExceptionOrgYes'", RadioButton.class);
    target.rbExceptionOrgNo = Utils.findRequiredViewAsType(source, R.id.rb_exception_org_no, "field 'rbExceptionOrgNo'", RadioButton.class);
    target.mExceptionOrgRg = Utils.findRequiredViewAsType(source, R.id.exception_info_exception_org, "field 'mExceptionOrgRg'", RadioGroup.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.exception_info_comment, "field 'mCommentView'", EditText.class);
    target.mReportNameView = Utils.findRequiredViewAsType(source, R.id.exception_info_reportName, "field 'mReportNameView'", TextView.class);
    target.mReportOrgView = Utils.findRequiredViewAsType(source, R.id.exception_info_reportOrg, "field 'mReportOrgView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exception_info_btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.exception_info_btn, "field 'mBtn'", Button.class);
    exceptionInfoBtnView = view;
    // The clicked View is passed through, which is how the shared onClick can tell the five
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.my_upload_img = Utils.findRequiredViewAsType(source, R.id.exception_info_img, "field 'my_upload_img'", MyImgListView.class);
    // Click-only binding: the activity has no field for this row, so rlExceptionSuborderView is
    // the only handle to it.
    view = Utils.findRequiredView(source, R.id.rl_exception_suborder, "method 'onClick'");
    rlExceptionSuborderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields and then detaches the listeners; an override has to call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportExceptionInfoActivity target = this.target;
    // Throwing on a repeat call makes a double unbind visible rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mOrderNoView = null;
    target.mTimeView = null;
    target.tv_exception_suborder = null;
    target.mGoodNameView = null;
    target.mGoodNumView = null;
    target.mExceptnumView = null;
    target.mTypeView = null;
    target.mStatusView = null;
    target.mResultView = null;
    target.rlExceptionType = null;
    target.organMainView = null;
    target.organView = null;
    target.rbExceptionOrgYes = null;
    target.rbExceptionOrgNo = null;
    target.mExceptionOrgRg = null;
    target.mCommentView = null;
    target.mReportNameView = null;
    target.mReportOrgView = null;
    target.mBtn = null;
    target.my_upload_img = null;

    // Removal goes through the binding's own references, since the suborder row is not reachable
    // through any activity field.
    exceptionInfoShowView.setOnClickListener(null);
    exceptionInfoShowView = null;
    exceptionInfoStatusView.setOnClickListener(null);
    exceptionInfoStatusView = null;
    rlExceptionTypeView.setOnClickListener(null);
    rlExceptionTypeView = null;
    exceptionInfoBtnView.setOnClickListener(null);
    exceptionInfoBtnView = null;
    rlExceptionSuborderView.setOnClickListener(null);
    rlExceptionSuborderView = null;
  }
}
