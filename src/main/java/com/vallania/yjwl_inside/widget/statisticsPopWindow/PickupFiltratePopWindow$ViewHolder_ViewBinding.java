/*
 * Binds the six view fields of PickupFiltratePopWindow.ViewHolder to views found by id inside a
 * source view, and clears them again on unbind. ButterKnife.bind, called in the holder's
 * constructor, creates this object, which keeps the holder as its target until unbind() drops it.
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

public class PickupFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() has run, and that null is how a repeated unbind is detected.
   */
  private PickupFiltratePopWindow.ViewHolder target;

  @UiThread
  public PickupFiltratePopWindow$ViewHolder_ViewBinding(PickupFiltratePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the given class, so the layout must contain all six ids.
    target.mCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'mCompanyTypeView'", TextView.class);
    target.organselect_org = Utils.findRequiredViewAsType(source, R.id.organselect_org, "field 'organselect_org'", OrganSelectTextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", LoginInputView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTimeView'", LoginInputView.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupFiltratePopWindow.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind() throw instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyTypeView = null;
    target.organselect_org = null;
    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.rl_outside = null;
    target.mQueryBtn = null;
  }
}
