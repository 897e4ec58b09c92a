/*
 * Finds each view that WaybillReturnFiltratePopWindow.ViewHolder needs inside the inflated popup
 * layout and stores it in the holder's matching field; unbind later drops those references. The
 * constructor runs once per holder before any field is read, and unbind may run once after that.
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

public class WaybillReturnFiltratePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. The constructor sets it and unbind clears it, so a null value
   * here means the binding was already released.
   */
  private WaybillReturnFiltratePopWindow.ViewHolder target;

  @UiThread
  public WaybillReturnFiltratePopWindow$ViewHolder_ViewBinding(
      WaybillReturnFiltratePopWindow.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing from source or the view has a
    // different type, so a layout change shows up here rather than as a null field later. The
    // quoted string names the field in that error.
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.pop_order_no, "field 'mOrderNo'", EditText.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTime'", LoginInputView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTime'", LoginInputView.class);
    target.pop_start_time_approve = Utils.findRequiredViewAsType(source, R.id.pop_start_time_approve, "field 'pop_start_time_approve'", LoginInputView.class);
    target.pop_end_time_approve = Utils.findRequiredViewAsType(source, R.id.pop_end_time_approve, "field 'pop_end_time_approve'", LoginInputView.class);
    target.pop_org = Utils.findRequiredViewAsType(source, R.id.pop_org, "field 'pop_org'", OrganSelectTextView.class);
    target.pop_org_return = Utils.findRequiredViewAsType(source, R.id.pop_org_return, "field 'pop_org_return'", OrganSelectTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillReturnFiltratePopWindow.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so this binding stops pointing at the holder. The field
    // resets below then release the views themselves.
    this.target = null;

    target.mOrderNo = null;
    target.tv_company = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.pop_start_time_approve = null;
    target.pop_end_time_approve = null;
    target.pop_org = null;
    target.pop_org_return = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
  }
}
