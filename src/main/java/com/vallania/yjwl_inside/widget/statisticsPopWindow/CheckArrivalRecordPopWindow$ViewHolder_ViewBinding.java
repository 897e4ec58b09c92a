/*
 * Binds each view field of CheckArrivalRecordPopWindow.ViewHolder to its view in the inflated
 * layout, and clears them again on unbind. The constructor fills every field at once from one
 * source view. unbind() gives up the holder reference before nulling the fields, so one binding
 * object can only be unbound once.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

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
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class CheckArrivalRecordPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind() sets it to null; that null is also the "already cleared" marker unbind
   * checks.
   */
  private CheckArrivalRecordPopWindow.ViewHolder target;

  @UiThread
  public CheckArrivalRecordPopWindow$ViewHolder_ViewBinding(CheckArrivalRecordPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name is only used in that error message. So a layout lacking any of these
    // ids fails here rather than later.
    target.tv_company_check = Utils.findRequiredViewAsType(source, R.id.tv_company_check, "field 'tv_company_check'", TextView.class);
    target.tv_check_date = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tv_check_date'", TextView.class);
    target.ed_check_orderno = Utils.findRequiredViewAsType(source, R.id.ed_check_orderno, "field 'ed_check_orderno'", EditText.class);
    target.ed_check_name = Utils.findRequiredViewAsType(source, R.id.ed_check_name, "field 'ed_check_name'", EditText.class);
    target.ic_check_orderno = Utils.findRequiredViewAsType(source, R.id.ic_check_orderno, "field 'ic_check_orderno'", ImageView.class);
    target.organselect_org_check = Utils.findRequiredViewAsType(source, R.id.organselect_org_check, "field 'organselect_org_check'", OrganSelectTextView.class);
    target.tv_company_take = Utils.findRequiredViewAsType(source, R.id.tv_company_take, "field 'tv_company_take'", TextView.class);
    target.organselect_org_take = Utils.findRequiredViewAsType(source, R.id.organselect_org_take, "field 'organselect_org_take'", OrganSelectTextView.class);
    target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
    target.organselect_org_arrive = Utils.findRequiredViewAsType(source, R.id.organselect_org_arrive, "field 'organselect_org_arrive'", OrganSelectTextView.class);
    target.ll_more_1 = Utils.findRequiredViewAsType(source, R.id.ll_more_1, "field 'll_more_1'", LinearLayout.class);
    target.ll_more_2 = Utils.findRequiredViewAsType(source, R.id.ll_more_2, "field 'll_more_2'", LinearLayout.class);
    target.ll_more_3 = Utils.findRequiredViewAsType(source, R.id.ll_more_3, "field 'll_more_3'", LinearLayout.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckArrivalRecordPopWindow.ViewHolder target = this.target;
    // A second unbind() call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views so they are not kept alive
    // through it.
    target.tv_company_check = null;
    target.tv_check_date = null;
    target.ed_check_orderno = null;
    target.ed_check_name = null;
    target.ic_check_orderno = null;
    target.organselect_org_check = null;
    target.tv_company_take = null;
    target.organselect_org_take = null;
    target.tv_company_arrive = null;
    target.organselect_org_arrive = null;
    target.ll_more_1 = null;
    target.ll_more_2 = null;
    target.ll_more_3 = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
  }
}
