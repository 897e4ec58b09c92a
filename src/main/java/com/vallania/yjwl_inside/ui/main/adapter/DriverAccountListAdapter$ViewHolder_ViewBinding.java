/*
 * Attaches the eleven TextView fields of a DriverAccountListAdapter.ViewHolder to their widgets in
 * one row layout, and releases them again in unbind. Each lookup is required, so a missing id or a
 * view that is not a TextView makes the constructor throw. unbind clears the stored target first,
 * so a second call throws IllegalStateException.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DriverAccountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which lets a repeated unbind be detected.
   */
  private DriverAccountListAdapter.ViewHolder target;

  @UiThread
  public DriverAccountListAdapter$ViewHolder_ViewBinding(DriverAccountListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.item_driver_account_name, "field 'mNameView'", TextView.class);
    target.mOperationView = Utils.findRequiredViewAsType(source, R.id.item_driver_account_operation, "field 'mOperationView'", TextView.class);
    target.mOperation2View = Utils.findRequiredViewAsType(source, R.id.item_driver_account_operation2, "field 'mOperation2View'", TextView.class);
    target.mOrganView = Utils.findRequiredViewAsType(source, R.id.item_driver_account_organ, "field 'mOrganView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.item_driver_account_time, "field 'mTimeView'", TextView.class);
    target.mCarTypeView = Utils.findRequiredViewAsType(source, R.id.item_driver_account_carType, "field 'mCarTypeView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.item_driver_account_status, "field 'mStatusView'", TextView.class);
    target.mTimeRegisterView = Utils.findRequiredViewAsType(source, R.id.item_driver_account_time_register, "field 'mTimeRegisterView'", TextView.class);
    target.mTimeAuditView = Utils.findRequiredViewAsType(source, R.id.item_driver_account_time_audit, "field 'mTimeAuditView'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.item_driver_account_btn, "field 'mBtn'", TextView.class);
    target.mOperationBtn = Utils.findRequiredViewAsType(source, R.id.item_driver_account_operation_btn, "field 'mOperationBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are nulled, so a repeated call fails at the null check
    // rather than running twice.
    DriverAccountListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no reference to the
    // row's views.
    target.mNameView = null;
    target.mOperationView = null;
    target.mOperation2View = null;
    target.mOrganView = null;
    target.mTimeView = null;
    target.mCarTypeView = null;
    target.mStatusView = null;
    target.mTimeRegisterView = null;
    target.mTimeAuditView = null;
    target.mBtn = null;
    target.mOperationBtn = null;
  }
}
