/*
 * Finds the views that the salesman query popup's holder needs in an inflated layout and assigns
 * them to the holder's fields, then clears those fields again in unbind. The constructor does all
 * the lookups at once, so unbind can only follow it, and unbind may run just once: the first call
 * nulls the target reference and any later call throws.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class SalesmanPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by the first unbind, and that null is
   * what marks the bindings as already cleared.
   */
  private SalesmanPopWindow.ViewHolder target;

  @UiThread
  public SalesmanPopWindow$ViewHolder_ViewBinding(SalesmanPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if source lacks the id or the view has
    // another class, so dropping or retyping one of these ids in the layout fails here at bind
    // time.
    target.organ_select_name = Utils.findRequiredViewAsType(source, R.id.organ_select_name, "field 'organ_select_name'", OrganSelectTextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.pop_salesman_name, "field 'mNameView'", EditText.class);
    target.mLoginName = Utils.findRequiredViewAsType(source, R.id.pop_salesman_login_name, "field 'mLoginName'", EditText.class);
    target.mCreateEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_salesman_createEndTime, "field 'mCreateEndTimeView'", LoginInputView.class);
    target.mCreateStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_salesman_createStartTime, "field 'mCreateStartTimeView'", LoginInputView.class);
    target.pop_salesman_name_iv = Utils.findRequiredViewAsType(source, R.id.pop_salesman_name_iv, "field 'pop_salesman_name_iv'", ImageView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.pop_salesman_btn, "field 'mBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesmanPopWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields makes any repeat call fail at the check above
    // instead of quietly clearing again.
    this.target = null;

    target.organ_select_name = null;
    target.mNameView = null;
    target.mLoginName = null;
    target.mCreateEndTimeView = null;
    target.mCreateStartTimeView = null;
    target.pop_salesman_name_iv = null;
    target.mBtn = null;
    target.rlOutside = null;
  }
}
