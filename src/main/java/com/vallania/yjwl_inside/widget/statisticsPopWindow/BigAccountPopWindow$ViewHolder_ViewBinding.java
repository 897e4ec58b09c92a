/*
 * Binds the widgets of a BigAccountPopWindow.ViewHolder to views found in an inflated layout, and
 * releases them again. The constructor looks up each view by id and casts it to its field's type,
 * writing straight into the holder's fields. unbind() then nulls those fields and the stored
 * holder, so the binding can be cleared only once.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

public class BigAccountPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind(), which marks the binding as cleared.
   */
  private BigAccountPopWindow.ViewHolder target;

  @UiThread
  public BigAccountPopWindow$ViewHolder_ViewBinding(BigAccountPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, with an error naming the quoted field, when the id is absent from
    // the layout or the view has the wrong type, so layout and holder must stay in step.
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", LoginInputView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTimeView'", LoginInputView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.ed_customer = Utils.findRequiredViewAsType(source, R.id.ed_customer, "field 'ed_customer'", EditText.class);
    target.ed_customer_name = Utils.findRequiredViewAsType(source, R.id.ed_customer_name, "field 'ed_customer_name'", EditText.class);
    target.pop_start_time_sign = Utils.findRequiredViewAsType(source, R.id.pop_start_time_sign, "field 'pop_start_time_sign'", LoginInputView.class);
    target.pop_end_time_sign = Utils.findRequiredViewAsType(source, R.id.pop_end_time_sign, "field 'pop_end_time_sign'", LoginInputView.class);
    target.pop_start_time_settle = Utils.findRequiredViewAsType(source, R.id.pop_start_time_settle, "field 'pop_start_time_settle'", LoginInputView.class);
    target.pop_end_time_settle = Utils.findRequiredViewAsType(source, R.id.pop_end_time_settle, "field 'pop_end_time_settle'", LoginInputView.class);
    target.mCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'mCompanyTypeView'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigAccountPopWindow.ViewHolder target = this.target;
    // A second unbind() reaches this check and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the state reads as unbound even while the
    // fields are still being nulled.
    this.target = null;

    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.mQueryBtn = null;
    target.rl_outside = null;
    target.ed_customer = null;
    target.ed_customer_name = null;
    target.pop_start_time_sign = null;
    target.pop_end_time_sign = null;
    target.pop_start_time_settle = null;
    target.pop_end_time_settle = null;
    target.mCompanyTypeView = null;
    target.ll_more = null;
  }
}
