/*
 * Binds the fields of AdvanceInfoPopWindow.ViewHolder to child views of an inflated layout, and
 * clears them again when the binding is released. The constructor looks up each view by id in the
 * source view and assigns it to the matching target field. unbind() nulls the fields and may run
 * only once per binding.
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
import com.vallania.yjwl_inside.widget.LoginInputView;

public class AdvanceInfoPopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); null means the bindings have already been cleared.
   */
  private AdvanceInfoPopWindow.ViewHolder target;

  @UiThread
  public AdvanceInfoPopWindow$ViewHolder_ViewBinding(AdvanceInfoPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to be present under source and the view to be of the given class,
    // otherwise binding fails; the quoted text names the field in that failure message.
    target.mCreateEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_advance_info_createEndTime, "field 'mCreateEndTimeView'", LoginInputView.class);
    target.mCreateStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_advance_info_createStartTime, "field 'mCreateStartTimeView'", LoginInputView.class);
    target.mAmountTypeView = Utils.findRequiredViewAsType(source, R.id.pop_advance_info_amountType, "field 'mAmountTypeView'", TextView.class);
    target.mOutTradeNoView = Utils.findRequiredViewAsType(source, R.id.pop_advance_info_outTradeNo, "field 'mOutTradeNoView'", EditText.class);
    target.mCreatorView = Utils.findRequiredViewAsType(source, R.id.pop_advance_info_creator, "field 'mCreatorView'", EditText.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.pop_advance_info_btn, "field 'mBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceInfoPopWindow.ViewHolder target = this.target;
    // A second unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind() call fails the
    // check above.
    this.target = null;

    target.mCreateEndTimeView = null;
    target.mCreateStartTimeView = null;
    target.mAmountTypeView = null;
    target.mOutTradeNoView = null;
    target.mCreatorView = null;
    target.mBtn = null;
    target.rlOutside = null;
  }
}
