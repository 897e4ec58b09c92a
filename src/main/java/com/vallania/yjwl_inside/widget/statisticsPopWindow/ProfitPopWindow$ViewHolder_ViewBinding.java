/*
 * Binds each view field of ProfitPopWindow.ViewHolder to its view in the inflated layout, and
 * clears those fields again on unbind. The constructor looks up every ID in source through Butter
 * Knife's Utils and casts it to the field's declared type, so a missing or mistyped view fails at
 * once with the quoted field name in the message. unbind may run only once for a given binding.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class ProfitPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private ProfitPopWindow.ViewHolder target;

  @UiThread
  public ProfitPopWindow$ViewHolder_ViewBinding(ProfitPopWindow.ViewHolder target, View source) {
    this.target = target;

    target.mCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'mCompanyTypeView'", TextView.class);
    target.organselect_devide = Utils.findRequiredViewAsType(source, R.id.organselect_devide, "field 'organselect_devide'", OrganSelectTextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", TextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.mPaymentTypeView = Utils.findRequiredViewAsType(source, R.id.pop_paymentType, "field 'mPaymentTypeView'", TextView.class);
    target.mBigCustomerType = Utils.findRequiredViewAsType(source, R.id.checkbox_big_customer, "field 'mBigCustomerType'", CheckBox.class);
    target.mBigCustomerRl = Utils.findRequiredViewAsType(source, R.id.big_customer_name_rl, "field 'mBigCustomerRl'", RelativeLayout.class);
    // The field is a plain View, so the lookup needs no cast type.
    target.mBigCustomerLine = Utils.findRequiredView(source, R.id.big_customer_name_line, "field 'mBigCustomerLine'");
    target.mBigCustomerName = Utils.findRequiredViewAsType(source, R.id.big_customer_name, "field 'mBigCustomerName'", EditText.class);
    target.tv_billing_resource = Utils.findRequiredViewAsType(source, R.id.tv_billing_resource, "field 'tv_billing_resource'", TextView.class);
    target.pop_paymentType_rl = Utils.findRequiredViewAsType(source, R.id.pop_paymentType_rl, "field 'pop_paymentType_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitPopWindow.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // holder even while it is being cleared.
    this.target = null;

    // Each bound field is reset so the holder stops referencing views of the discarded layout.
    target.mCompanyTypeView = null;
    target.organselect_devide = null;
    target.mStartTimeView = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
    target.mPaymentTypeView = null;
    target.mBigCustomerType = null;
    target.mBigCustomerRl = null;
    target.mBigCustomerLine = null;
    target.mBigCustomerName = null;
    target.tv_billing_resource=null;
    target.pop_paymentType_rl=null;
  }
}
