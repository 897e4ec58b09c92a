/*
 * Binds the seven widgets of the freight-change filter popup's ViewHolder from an inflated layout,
 * and releases them again. The constructor finds each view by resource id through Butter Knife's
 * Utils.findRequiredViewAsType and stores it in the matching holder field. unbind() sets the
 * fields back to null and can succeed only once per binding.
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

public class FreightChangesPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private FreightChangesPopWindow.ViewHolder target;

  @UiThread
  public FreightChangesPopWindow$ViewHolder_ViewBinding(FreightChangesPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the quoted field if the id is absent from the
    // layout or the view has another type, so a changed layout shows up as soon as the holder is
    // built.
    target.pop_company_type = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'pop_company_type'", TextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", LoginInputView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTimeView'", LoginInputView.class);
    target.organselect_org = Utils.findRequiredViewAsType(source, R.id.organselect_org, "field 'organselect_org'", OrganSelectTextView.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.pop_company_type_tag = Utils.findRequiredViewAsType(source, R.id.pop_company_type_tag, "field 'pop_company_type_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightChangesPopWindow.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pop_company_type = null;
    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.organselect_org = null;
    target.rl_outside = null;
    target.mQueryBtn = null;
    target.pop_company_type_tag = null;
  }
}
