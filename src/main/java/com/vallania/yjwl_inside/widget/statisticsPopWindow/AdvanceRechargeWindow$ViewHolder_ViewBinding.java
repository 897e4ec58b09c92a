/*
 * Looks up the popup's child views by resource id, stores them in the ViewHolder fields of
 * AdvanceRechargeWindow, and lets unbind drop those references again. ButterKnife.bind in the
 * ViewHolder constructor creates this binding, so it runs once for each inflated popup layout, and
 * unbind can succeed at most once after it.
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

public class AdvanceRechargeWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  private AdvanceRechargeWindow.ViewHolder target;

  @UiThread
  public AdvanceRechargeWindow$ViewHolder_ViewBinding(AdvanceRechargeWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted string names the field in that error. A single missing id in the
    // inflated layout therefore fails the whole binding.
    target.pop_company_type = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'pop_company_type'", TextView.class);
    target.pop_apply_endtime = Utils.findRequiredViewAsType(source, R.id.pop_apply_endtime, "field 'pop_apply_endtime'", LoginInputView.class);
    target.pop_apply_starttime = Utils.findRequiredViewAsType(source, R.id.pop_apply_starttime, "field 'pop_apply_starttime'", LoginInputView.class);
    target.pop_apply_name = Utils.findRequiredViewAsType(source, R.id.pop_apply_name, "field 'pop_apply_name'", EditText.class);
    target.organ_apply = Utils.findRequiredViewAsType(source, R.id.organ_apply, "field 'organ_apply'", OrganSelectTextView.class);
    target.organ_recharge = Utils.findRequiredViewAsType(source, R.id.organ_recharge, "field 'organ_recharge'", OrganSelectTextView.class);
    target.organ_review = Utils.findRequiredViewAsType(source, R.id.organ_review, "field 'organ_review'", OrganSelectTextView.class);
    target.pop_status = Utils.findRequiredViewAsType(source, R.id.pop_status, "field 'pop_status'", TextView.class);
    target.pop_reviewdate_start = Utils.findRequiredViewAsType(source, R.id.pop_reviewdate_start, "field 'pop_reviewdate_start'", LoginInputView.class);
    target.pop_reviewdate_end = Utils.findRequiredViewAsType(source, R.id.pop_reviewdate_end, "field 'pop_reviewdate_end'", LoginInputView.class);
    target.pop_review_name = Utils.findRequiredViewAsType(source, R.id.pop_review_name, "field 'pop_review_name'", EditText.class);
    // The field name and the id differ here: mBtn is bound to pop_waybill_change_btn.
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_btn, "field 'mBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceRechargeWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the exception above
    // instead of nulling the fields again.
    this.target = null;

    // Nulling every field drops the view references held by the holder. Code that reads a holder
    // field after unbind gets null.
    target.pop_company_type = null;
    target.pop_apply_endtime = null;
    target.pop_apply_starttime = null;
    target.pop_apply_name = null;
    target.organ_apply = null;
    target.organ_recharge = null;
    target.organ_review = null;
    target.pop_status = null;
    target.pop_reviewdate_start = null;
    target.pop_reviewdate_end = null;
    target.pop_review_name = null;
    target.mBtn = null;
    target.rlOutside = null;
  }
}
