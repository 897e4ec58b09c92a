/*
 * Binds the five views of a BalancePopWindow.ViewHolder by looking each required id up in the
 * given source view and storing it in the matching holder field. unbind() sets those fields back
 * to null. The constructor needs a source that contains every id, and unbind may run only once.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

public class BalancePopWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), so a null value means the bindings are already
   * cleared.
   */
  private BalancePopWindow.ViewHolder target;

  @UiThread
  public BalancePopWindow$ViewHolder_ViewBinding(BalancePopWindow.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name only feeds that error message.
    target.mCompanyTakeView = Utils.findRequiredViewAsType(source, R.id.pop_balance_company_take, "field 'mCompanyTakeView'", TextView.class);
    target.organ_select_name = Utils.findRequiredViewAsType(source, R.id.organ_select_name, "field 'organ_select_name'", OrganSelectTextView.class);
    target.pop_balance_status = Utils.findRequiredViewAsType(source, R.id.pop_balance_status, "field 'pop_balance_status'", TextView.class);
    target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_balance_btn, "field 'mQueryBtn'", Button.class);
    target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancePopWindow.ViewHolder target = this.target;
    // A second unbind() call reaches here with a null target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyTakeView = null;
    target.organ_select_name = null;
    target.pop_balance_status = null;
    target.mQueryBtn = null;
    target.rlOutside = null;
  }
}
