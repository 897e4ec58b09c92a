/*
 * Binds the views of DeliveryAddressListPopWindow.ViewHolder to the inflated panel layout, and
 * releases them again on unbind.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

/**
 * Keeps the holder it filled so that unbind() can clear the same fields; that reference is set to
 * null on unbind.
 */
public class DeliveryAddressListPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryAddressListPopWindow.ViewHolder target;

  /**
   * Each lookup is required: if the id is missing from source, or the view there is a different
   * type, an error is raised that names the field. A holder is therefore never left partly bound.
   */
  @UiThread
  public DeliveryAddressListPopWindow$ViewHolder_ViewBinding(DeliveryAddressListPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.mDateBegin = Utils.findRequiredViewAsType(source, R.id.delivery_address_pop_dateBegin, "field 'mDateBegin'", LoginInputView.class);
    target.mDateEnd = Utils.findRequiredViewAsType(source, R.id.delivery_address_pop_dateEnd, "field 'mDateEnd'", LoginInputView.class);
    target.organ_select_department = Utils.findRequiredViewAsType(source, R.id.organ_select_department, "field 'organ_select_department'", OrganSelectTextView.class);
    target.organ_select_create = Utils.findRequiredViewAsType(source, R.id.organ_select_create, "field 'organ_select_create'", OrganSelectTextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.delivery_address_pop_phone, "field 'mPhone'", TextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.waybill_query_btn, "field 'mQueryBtn'", Button.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressListPopWindow.ViewHolder target = this.target;
    // A second unbind is rejected instead of being ignored silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so after the first call any repeat
    // call fails at the check above.
    this.target = null;

    target.mDateBegin = null;
    target.mDateEnd = null;
    target.organ_select_department = null;
    target.organ_select_create = null;
    target.mPhone = null;
    target.mQueryBtn = null;
    target.ll_parent = null;
    target.rl_outside = null;
  }
}
