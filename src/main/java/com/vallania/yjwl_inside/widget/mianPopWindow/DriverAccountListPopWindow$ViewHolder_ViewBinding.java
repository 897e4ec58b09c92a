/*
 * Connects the pop-up's ViewHolder fields to views in the inflated layout and later releases them.
 * The constructor looks up each of the nine views by resource id in the given source view and
 * casts it to the field's widget type. unbind() then nulls every one of those fields, and it may
 * run only once per binding.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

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
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class DriverAccountListPopWindow$ViewHolder_ViewBinding implements Unbinder{
  /**
   * Holder being filled. unbind() sets this to null, which is how a repeated unbind is detected.
   */
  private DriverAccountListPopWindow.ViewHolder target;

  @UiThread
  public DriverAccountListPopWindow$ViewHolder_ViewBinding(DriverAccountListPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.pop_driver_account_phone, "field 'mPhoneView'", EditText.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.pop_driver_account_name, "field 'mNameView'", EditText.class);
    target.mOperationView = Utils.findRequiredViewAsType(source, R.id.pop_driver_account_operation, "field 'mOperationView'", TextView.class);
    target.mOrganNameView = Utils.findRequiredViewAsType(source, R.id.pop_driver_account_organ_name, "field 'mOrganNameView'", OrganSelectTextView.class);
    target.mCompanyNameView = Utils.findRequiredViewAsType(source, R.id.pop_driver_account_company_name, "field 'mCompanyNameView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.pop_driver_account_status, "field 'mStatusView'", TextView.class);
    target.mCompanyQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_driver_account_query_btn, "field 'mCompanyQueryBtn'", Button.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAccountListPopWindow.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPhoneView = null;
    target.mNameView = null;
    target.mOperationView = null;
    target.mOrganNameView = null;
    target.mCompanyNameView = null;
    target.mStatusView = null;
    target.mCompanyQueryBtn = null;
    target.llParent = null;
    target.rlOutside = null;
  }
}
