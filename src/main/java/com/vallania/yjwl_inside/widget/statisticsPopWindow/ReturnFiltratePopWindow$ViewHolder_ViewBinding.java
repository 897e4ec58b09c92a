/*
 * Binds the eight view fields of a ReturnFiltratePopWindow.ViewHolder to the matching children of
 * an inflated layout, and clears them again. The constructor looks up each id under the source
 * view and casts the result to the field's type. unbind() nulls the same fields, and a binding can
 * be unbound only once.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class ReturnFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); after that a null here marks the binding as cleared.
   */
  private ReturnFiltratePopWindow.ViewHolder target;

  @UiThread
  public ReturnFiltratePopWindow$ViewHolder_ViewBinding(ReturnFiltratePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not under source or the view has another type,
    // so a layout missing any of these ids fails here. The quoted text names the field in that
    // error.
    target.organselect_org = Utils.findRequiredViewAsType(source, R.id.organselect_org, "field 'organselect_org'", OrganSelectTextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", LoginInputView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTimeView'", LoginInputView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mCompanyRl = Utils.findRequiredViewAsType(source, R.id.pop_company_type_rl, "field 'mCompanyRl'", RelativeLayout.class);
    target.mCompanyTypeTagView = Utils.findRequiredViewAsType(source, R.id.pop_company_type_tag, "field 'mCompanyTypeTagView'", TextView.class);
    target.mCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'mCompanyTypeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnFiltratePopWindow.ViewHolder target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organselect_org = null;
    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
    target.mCompanyRl = null;
    target.mCompanyTypeTagView = null;
    target.mCompanyTypeView = null;
  }
}
