/*
 * Looks up the views of a ReportExceptionActivity's layout, stores them in the activity's fields
 * and sends clicks on seven of them to the activity's single onClick method; unbind reverses all
 * of it. The constructor needs the activity's content view to exist already, because every lookup
 * is required and fails when an id is absent. The private View fields keep only the views that
 * carry a listener, so unbind can detach each one later. An instance serves one bind/unbind cycle,
 * and a second unbind throws.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyImgListView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class ReportExceptionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private ReportExceptionActivity target;

  /**
   * This and the following View fields hold the clickable views so unbind can still reach them to
   * remove their listeners after the activity's own fields are nulled.
   */
  private View tvExceptionSuborderView;

  private View btnReporetExceptionView;

  private View btnReportBackView;

  private View rlExceptionTypeView;

  private View rlExceptionSuborderView;

  private View llParentView;

  private View waybillQueryScanView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window rather
   * than one subtree.
   */
  @UiThread
  public ReportExceptionActivity_ViewBinding(ReportExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields from views found under source. Each lookup throws
   * IllegalStateException naming the quoted field when the id is missing or the view has the wrong
   * type, so a layout change fails at bind time instead of as a later NullPointerException.
   */
  @UiThread
  public ReportExceptionActivity_ViewBinding(final ReportExceptionActivity target, View source) {
    this.target = target;

    target.rl_unload_success = Utils.findRequiredViewAsType(source, R.id.rl_unload_success, "field 'rl_unload_success'", RelativeLayout.class);
    target.tv_exception_type = Utils.findRequiredViewAsType(source, R.id.tv_exception_type, "field 'tv_exception_type'", TextView.class);
    target.edit_exception_orderno = Utils.findRequiredViewAsType(source, R.id.edit_exception_orderno, "field 'edit_exception_orderno'", EditText.class);
    target.edit_exceptnum = Utils.findRequiredViewAsType(source, R.id.edit_exceptnum, "field 'edit_exceptnum'", TextView.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.organView = Utils.findRequiredViewAsType(source, R.id.tv_exception_org, "field 'organView'", OrganSelectTextView.class);
    target.organMainView = Utils.findRequiredViewAsType(source, R.id.tv_exception_main_org, "field 'organMainView'", OrganSelectTextView.class);
    target.rg_exception_org = Utils.findRequiredViewAsType(source, R.id.rg_exception_org, "field 'rg_exception_org'", RadioGroup.class);
    target.exception_name = Utils.findRequiredViewAsType(source, R.id.exception_name, "field 'exception_name'", TextView.class);
    target.exception_org = Utils.findRequiredViewAsType(source, R.id.exception_org, "field 'exception_org'", TextView.class);
    // Fetched once as a plain View so the same instance is both cast into the field and given the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.tv_exception_suborder, "field 'tv_exception_suborder' and method 'onClick'");
    target.tv_exception_suborder = Utils.castView(view, R.id.tv_exception_suborder, "field 'tv_exception_suborder'", TextView.class);
    tvExceptionSuborderView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to onClick,
    // which receives it to tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_goodsdetail = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail, "field 'll_goodsdetail'", LinearLayout.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.exception_info_time, "field 'mTimeView'", TextView.class);
    target.mGoodNameView = Utils.findRequiredViewAsType(source, R.id.exception_info_goodName, "field 'mGoodNameView'", TextView.class);
    target.mGoodNumView = Utils.findRequiredViewAsType(source, R.id.exception_info_goodNum, "field 'mGoodNumView'", TextView.class);
    target.my_upload_img = Utils.findRequiredViewAsType(source, R.id.my_upload_img, "field 'my_upload_img'", MyImgListView.class);
    view = Utils.findRequiredView(source, R.id.btn_reporetException, "field 'btn_reporetException' and method 'onClick'");
    target.btn_reporetException = Utils.castView(view, R.id.btn_reporetException, "field 'btn_reporetException'", Button.class);
    btnReporetExceptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the activity keeps no field for this button, so btnReportBackView
    // is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.btn_report_back, "method 'onClick'");
    btnReportBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exception_type, "method 'onClick'");
    rlExceptionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exception_suborder, "method 'onClick'");
    rlExceptionSuborderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the ll_parent container also go to onClick, alongside those of the buttons and
    // rows.
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'onClick'");
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_query_scan, "method 'onClick'");
    waybillQueryScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener so neither the binding nor the
   * listeners keep the views or the activity reachable; an override has to call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportExceptionActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so even an unbind that stops partway counts as done for
    // the check above.
    this.target = null;

    target.rl_unload_success = null;
    target.tv_exception_type = null;
    target.edit_exception_orderno = null;
    target.edit_exceptnum = null;
    target.edit_comment = null;
    target.organView = null;
    target.organMainView = null;
    target.rg_exception_org = null;
    target.exception_name = null;
    target.exception_org = null;
    target.tv_exception_suborder = null;
    target.ll_goodsdetail = null;
    target.mTimeView = null;
    target.mGoodNameView = null;
    target.mGoodNumView = null;
    target.my_upload_img = null;
    target.btn_reporetException = null;

    // Listeners are removed through the stored views, not the activity fields just nulled; five of
    // these seven views have no activity field at all.
    tvExceptionSuborderView.setOnClickListener(null);
    tvExceptionSuborderView = null;
    btnReporetExceptionView.setOnClickListener(null);
    btnReporetExceptionView = null;
    btnReportBackView.setOnClickListener(null);
    btnReportBackView = null;
    rlExceptionTypeView.setOnClickListener(null);
    rlExceptionTypeView = null;
    rlExceptionSuborderView.setOnClickListener(null);
    rlExceptionSuborderView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;
    waybillQueryScanView.setOnClickListener(null);
    waybillQueryScanView = null;
  }
}
