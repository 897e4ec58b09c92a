/*
 * Binds the popup's ViewHolder fields to views in an inflated layout, and releases them again. The
 * constructor looks up eight views by id under the given root and assigns each one, cast to its
 * declared type, to the holder. unbind() later sets those same fields to null. The calls must come
 * in that order, and each binding object can be unbound only once.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class DriverReturnFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs. It is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private DriverReturnFiltratePopWindow.ViewHolder target;

  @UiThread
  public DriverReturnFiltratePopWindow$ViewHolder_ViewBinding(
      DriverReturnFiltratePopWindow.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing under source or the view has another type. A layout that lacks any of these ids
    // therefore fails here rather than leaving a null field.
    target.mCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'mCompanyTypeView'", TextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", LoginInputView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTimeView'", LoginInputView.class);
    target.ed_drivername = Utils.findRequiredViewAsType(source, R.id.ed_drivername, "field 'ed_drivername'", EditText.class);
    target.ed_driverphone = Utils.findRequiredViewAsType(source, R.id.ed_driverphone, "field 'ed_driverphone'", EditText.class);
    target.organ_select_name = Utils.findRequiredViewAsType(source, R.id.organ_select_name, "field 'organ_select_name'", OrganSelectTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverReturnFiltratePopWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind() call reaches the check
    // above and throws.
    this.target = null;

    target.mCompanyTypeView = null;
    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.ed_drivername = null;
    target.ed_driverphone = null;
    target.organ_select_name = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
  }
}
