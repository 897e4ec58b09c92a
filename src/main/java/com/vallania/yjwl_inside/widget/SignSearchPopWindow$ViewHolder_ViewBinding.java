/*
 * Connects the popup's ViewHolder fields to the views in an inflated layout, and later releases
 * them. The constructor looks up each view id under source with Utils.findRequiredViewAsType and
 * stores the result in the field of the same name. unbind() sets those same fields back to null
 * and clears its own target, so the two must run in that order and unbind() may run only once.
 */
package com.vallania.yjwl_inside.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

/**
 * ButterKnife.bind in the ViewHolder constructor creates one instance of this class for the holder
 * and returns it as the Unbinder.
 */
public class SignSearchPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. It is non-null from construction until unbind() runs, and its
   * null value is what marks the bindings as cleared.
   */
  private SignSearchPopWindow.ViewHolder target;

  @UiThread
  public SignSearchPopWindow$ViewHolder_ViewBinding(SignSearchPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name from its message string, when the id is absent under
    // source or the view is not of the requested class. A layout edit that drops or retypes one of
    // these views therefore fails here at bind time instead of later as a null.
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    target.iv_sign_seach_orderno = Utils.findRequiredViewAsType(source, R.id.iv_sign_seach_orderno, "field 'iv_sign_seach_orderno'", TextView.class);
    target.iv_sign_seach_scan = Utils.findRequiredViewAsType(source, R.id.iv_sign_seach_scan, "field 'iv_sign_seach_scan'", ImageView.class);
    target.ed_search_order_relevance = Utils.findRequiredViewAsType(source, R.id.ed_search_order_relevance, "field 'ed_search_order_relevance'", TextView.class);
    target.tv_sign_seach_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_seach_type, "field 'tv_sign_seach_type'", TextView.class);
    // Custom widget classes such as LoginInputView and OrganSelectTextView are requested directly.
    // The layout must declare these ids with exactly those classes or a subclass of them.
    target.tv_arrive_start_date = Utils.findRequiredViewAsType(source, R.id.tv_arrive_start_date, "field 'tv_arrive_start_date'", LoginInputView.class);
    target.tv_arrive_end_date = Utils.findRequiredViewAsType(source, R.id.tv_arrive_end_date, "field 'tv_arrive_end_date'", LoginInputView.class);
    target.tv_deliverer = Utils.findRequiredViewAsType(source, R.id.tv_deliverer, "field 'tv_deliverer'", EditText.class);
    target.iv_sign_seach_client_name = Utils.findRequiredViewAsType(source, R.id.iv_sign_seach_client_name, "field 'iv_sign_seach_client_name'", EditText.class);
    target.iv_sign_seach_client_phone = Utils.findRequiredViewAsType(source, R.id.iv_sign_seach_client_phone, "field 'iv_sign_seach_client_phone'", EditText.class);
    target.pop_sign_company_take = Utils.findRequiredViewAsType(source, R.id.pop_sign_company_take, "field 'pop_sign_company_take'", TextView.class);
    target.pop_sign_company_arrive = Utils.findRequiredViewAsType(source, R.id.pop_sign_company_arrive, "field 'pop_sign_company_arrive'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_sign_start_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_start_date, "field 'tv_sign_start_date'", LoginInputView.class);
    target.tv_sign_end_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_end_date, "field 'tv_sign_end_date'", LoginInputView.class);
    target.ed_ship_name = Utils.findRequiredViewAsType(source, R.id.ed_ship_name, "field 'ed_ship_name'", EditText.class);
    target.ed_ship_phone = Utils.findRequiredViewAsType(source, R.id.ed_ship_phone, "field 'ed_ship_phone'", EditText.class);
    target.tv_sign_man = Utils.findRequiredViewAsType(source, R.id.tv_sign_man, "field 'tv_sign_man'", EditText.class);
    target.btn_search_sign = Utils.findRequiredViewAsType(source, R.id.btn_search_sign, "field 'btn_search_sign'", Button.class);
    target.rl_sign_type = Utils.findRequiredViewAsType(source, R.id.rl_sign_type, "field 'rl_sign_type'", RelativeLayout.class);
    target.rl_sign_tfyj = Utils.findRequiredViewAsType(source, R.id.rl_sign_tfyj, "field 'rl_sign_tfyj'", RelativeLayout.class);
    target.tv_sign_seach_tfyj = Utils.findRequiredViewAsType(source, R.id.tv_sign_seach_tfyj, "field 'tv_sign_seach_tfyj'", TextView.class);
    target.cb_sign_sure_signPaymentStatus = Utils.findRequiredViewAsType(source, R.id.cb_sign_sure_signPaymentStatus, "field 'cb_sign_sure_signPaymentStatus'", CheckBox.class);
    target.pop_waybill_change_billdate_start = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_billdate_start, "field 'pop_waybill_change_billdate_start'", LoginInputView.class);
    target.pop_waybill_change_billdate_end = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_billdate_end, "field 'pop_waybill_change_billdate_end'", LoginInputView.class);
    target.organ_select_take = Utils.findRequiredViewAsType(source, R.id.organ_select_take, "field 'organ_select_take'", OrganSelectTextView.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSearchPopWindow.ViewHolder target = this.target;
    // A second call finds target null and throws, so callers must unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this object stops referring to the holder,
    // and the rest of the method works through the local copy.
    this.target = null;

    // These lines null the same 27 fields that the constructor set, so the holder no longer keeps
    // the views. Code in SignSearchPopWindow that reads holder fields after this point gets null.
    target.rl_outside = null;
    target.iv_sign_seach_orderno = null;
    target.iv_sign_seach_scan = null;
    target.ed_search_order_relevance = null;
    target.tv_sign_seach_type = null;
    target.tv_arrive_start_date = null;
    target.tv_arrive_end_date = null;
    target.tv_deliverer = null;
    target.iv_sign_seach_client_name = null;
    target.iv_sign_seach_client_phone = null;
    target.pop_sign_company_take = null;
    target.pop_sign_company_arrive = null;
    target.ll_parent = null;
    target.tv_sign_start_date = null;
    target.tv_sign_end_date = null;
    target.ed_ship_name = null;
    target.ed_ship_phone = null;
    target.tv_sign_man = null;
    target.btn_search_sign = null;
    target.rl_sign_type = null;
    target.rl_sign_tfyj = null;
    target.tv_sign_seach_tfyj = null;
    target.cb_sign_sure_signPaymentStatus = null;
    target.pop_waybill_change_billdate_start = null;
    target.pop_waybill_change_billdate_end = null;
    target.organ_select_take = null;
    target.organ_select_arrive = null;
  }
}
