/*
 * Binds each view field of WaybillChangePopWindow.ViewHolder to the view with the matching layout
 * id inside the inflated popup, and clears those fields again on unbind. The constructor looks up
 * every id in source and casts the view to the field's declared widget type.
 * Utils.findRequiredViewAsType gets a field description string to use in its error when a view is
 * missing or has the wrong type. unbind works once per binding: it clears target first, so a
 * second call throws IllegalStateException, and afterwards every holder field is null.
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
import com.vallania.yjwl_inside.widget.DecimalEditText;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class WaybillChangePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and its null value is
   * what marks the binding as already cleared.
   */
  private WaybillChangePopWindow.ViewHolder target;

  /**
   * Runs on the UI thread. It fills the holder's fields one by one from source, in the order
   * below.
   */
  @UiThread
  public WaybillChangePopWindow$ViewHolder_ViewBinding(WaybillChangePopWindow.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source or the view has another type. The first
    // such failure stops the constructor, so the fields after it stay unset.
    target.mCreatorView = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_creator, "field 'mCreatorView'", EditText.class);
    target.mOrderNOView = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_orderNO, "field 'mOrderNOView'", EditText.class);
    target.mEditTypeCodeView = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_editTypeCode, "field 'mEditTypeCodeView'", TextView.class);
    target.mCreateEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_createendtime, "field 'mCreateEndTimeView'", LoginInputView.class);
    target.mCreateStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_createstarttime, "field 'mCreateStartTimeView'", LoginInputView.class);
    target.pop_waybill_change_billdate_start = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_billdate_start, "field 'pop_waybill_change_billdate_start'", LoginInputView.class);
    target.pop_waybill_change_billdate_end = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_billdate_end, "field 'pop_waybill_change_billdate_end'", LoginInputView.class);
    target.mResourceView = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_resource, "field 'mResourceView'", TextView.class);
    target.mMinChangeAmountView = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_minChangeAmount, "field 'mMinChangeAmountView'", DecimalEditText.class);
    target.mMaxChangeAmountView = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_maxChangeAmount, "field 'mMaxChangeAmountView'", DecimalEditText.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_btn, "field 'mBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
    target.pop_company_type = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'pop_company_type'", TextView.class);
    target.pop_company_type_change = Utils.findRequiredViewAsType(source, R.id.pop_company_type_change, "field 'pop_company_type_change'", TextView.class);
    target.pop_company_type_arrive = Utils.findRequiredViewAsType(source, R.id.pop_company_type_arrive, "field 'pop_company_type_arrive'", TextView.class);
    target.pop_waybill_change_shipper = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_shipper, "field 'pop_waybill_change_shipper'", EditText.class);
    target.pop_waybill_change_receiver = Utils.findRequiredViewAsType(source, R.id.pop_waybill_change_receiver, "field 'pop_waybill_change_receiver'", EditText.class);
    target.organ_select_edit = Utils.findRequiredViewAsType(source, R.id.organ_select_edit, "field 'organ_select_edit'", OrganSelectTextView.class);
    target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
    target.organ_select_take = Utils.findRequiredViewAsType(source, R.id.organ_select_take, "field 'organ_select_take'", OrganSelectTextView.class);
  }

  /**
   * Callers must not touch the holder's views after this. The check and clear below make a
   * repeated call fail loudly instead of silently nulling an already cleared holder.
   */
  @CallSuper
  @Override
  public void unbind() {
    WaybillChangePopWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding counts as spent from this point on.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order. A field added to the
    // constructor needs a matching line here.
    target.mCreatorView = null;
    target.mOrderNOView = null;
    target.mEditTypeCodeView = null;
    target.mCreateEndTimeView = null;
    target.mCreateStartTimeView = null;
    target.pop_waybill_change_billdate_start = null;
    target.pop_waybill_change_billdate_end = null;
    target.mResourceView = null;
    target.mMinChangeAmountView = null;
    target.mMaxChangeAmountView = null;
    target.mBtn = null;
    target.rlOutside = null;
    target.pop_company_type = null;
    target.pop_company_type_change = null;
    target.pop_company_type_arrive = null;
    target.pop_waybill_change_shipper = null;
    target.pop_waybill_change_receiver = null;
    target.organ_select_edit = null;
    target.organ_select_arrive = null;
    target.organ_select_take = null;
  }
}
