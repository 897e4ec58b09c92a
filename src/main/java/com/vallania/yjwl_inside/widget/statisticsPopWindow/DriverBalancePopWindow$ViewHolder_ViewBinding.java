/*
 * Binds each field of the driver-balance query ViewHolder to its view by looking the id up in the
 * given root view and casting it to the declared widget type, and clears those fields again in
 * unbind. The constructor fills every field up front, so the holder is usable as soon as it
 * returns; unbind releases the views and can succeed only once per binding.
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
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class DriverBalancePopWindow$ViewHolder_ViewBinding implements Unbinder {
  private DriverBalancePopWindow.ViewHolder target;

  @UiThread
  public DriverBalancePopWindow$ViewHolder_ViewBinding(DriverBalancePopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // is not of the given class; the quoted field name is only used in that error message.
    target.mDriverAccount = Utils.findRequiredViewAsType(source, R.id.pop_driver_balance_driverAccount, "field 'mDriverAccount'", EditText.class);
    target.mDriverName = Utils.findRequiredViewAsType(source, R.id.pop_driver_balance_driverName, "field 'mDriverName'", EditText.class);
    target.mCompanyTakeView = Utils.findRequiredViewAsType(source, R.id.pop_driver_balance_company_take, "field 'mCompanyTakeView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.pop_driver_balance_status, "field 'mStatusView'", TextView.class);
    target.organ_select_name = Utils.findRequiredViewAsType(source, R.id.organ_select_name, "field 'organ_select_name'", OrganSelectTextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_driver_balance_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the fields can still be nulled after this.target is
    // cleared.
    DriverBalancePopWindow.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the holder drop its references to the views once the layout
    // is no longer used.
    target.mDriverAccount = null;
    target.mDriverName = null;
    target.mCompanyTakeView = null;
    target.mStatusView = null;
    target.organ_select_name = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
  }
}
