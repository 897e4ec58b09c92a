/*
 * Finds each annotated view of DriverAccountEditActivity under a root view and assigns it to the
 * matching field, checking its type; unbind later sets all of those fields back to null. The
 * one-argument constructor uses the activity window's decor view as the root.
 * findRequiredViewAsType reports the given field description when a view is absent or has another
 * type. unbind works once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class DriverAccountEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeat call is detected.
   */
  private DriverAccountEditActivity target;

  @UiThread
  public DriverAccountEditActivity_ViewBinding(DriverAccountEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source, so that root must contain the whole activity layout.
   */
  @UiThread
  public DriverAccountEditActivity_ViewBinding(DriverAccountEditActivity target, View source) {
    this.target = target;

    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_phone, "field 'mPhoneView'", EditText.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_name, "field 'mNameView'", TextView.class);
    target.mCarTypeView = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_carType, "field 'mCarTypeView'", TextView.class);
    target.mGoodNumView = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_goodNum, "field 'mGoodNumView'", TextView.class);
    target.mOperationYesView = Utils.findRequiredViewAsType(source, R.id.rb_exception_operation_yes, "field 'mOperationYesView'", RadioButton.class);
    target.mOperationNoView = Utils.findRequiredViewAsType(source, R.id.rb_exception_operation_no, "field 'mOperationNoView'", RadioButton.class);
    target.mOperationView = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_operation, "field 'mOperationView'", RadioGroup.class);
    target.mOperation2YesView = Utils.findRequiredViewAsType(source, R.id.rb_exception_operation2_yes, "field 'mOperation2YesView'", RadioButton.class);
    target.mOperation2NoView = Utils.findRequiredViewAsType(source, R.id.rb_exception_operation2_no, "field 'mOperation2NoView'", RadioButton.class);
    target.mOperation2View = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_operation2, "field 'mOperation2View'", RadioGroup.class);
    target.mOrgView = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_org, "field 'mOrgView'", OrganSelectTextView.class);
    target.mDateBeginView = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_dateBegin, "field 'mDateBeginView'", LoginInputView.class);
    target.mDateEndView = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_dateEnd, "field 'mDateEndView'", LoginInputView.class);
    target.mEditInfoLl = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_info, "field 'mEditInfoLl'", LinearLayout.class);
    target.mOperationRl = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_operation_rl, "field 'mOperationRl'", RelativeLayout.class);
    // The divider is bound as a plain View, so it needs no type check.
    target.mOperationLine = Utils.findRequiredView(source, R.id.driver_account_edit_operation_view, "field 'mOperationLine'");
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.driver_account_edit_btn, "field 'mBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAccountEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Any use of these fields by the activity after this point throws NullPointerException.
    target.mPhoneView = null;
    target.mNameView = null;
    target.mCarTypeView = null;
    target.mGoodNumView = null;
    target.mOperationYesView = null;
    target.mOperationNoView = null;
    target.mOperationView = null;
    target.mOperation2YesView = null;
    target.mOperation2NoView = null;
    target.mOperation2View = null;
    target.mOrgView = null;
    target.mDateBeginView = null;
    target.mDateEndView = null;
    target.mEditInfoLl = null;
    target.mOperationRl = null;
    target.mOperationLine = null;
    target.mBtn = null;
  }
}
