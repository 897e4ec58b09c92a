/*
 * Connects DepositMoneyUpdateActivity's annotated fields to views in its layout. It routes clicks
 * on the submit button and on the title's left button to onViewClicked. Every lookup is required
 * and fails when an id is absent, so construction needs the content view already in place. unbind
 * later nulls each field and detaches both listeners, and the target field doubles as the "still
 * bound" flag.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DepositMoneyUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DepositMoneyUpdateActivity target;

  /**
   * These two views are kept only so unbind can detach their click listeners.
   */
  private View depositBtnView;
  private View titleLeftBtnView;

  @UiThread
  public DepositMoneyUpdateActivity_ViewBinding(DepositMoneyUpdateActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositMoneyUpdateActivity_ViewBinding(final DepositMoneyUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.deposit_money_update_name, "field 'mNameView'", TextView.class);
    target.mCreditLineStrView = Utils.findRequiredViewAsType(source, R.id.deposit_money_update_creditLineStr, "field 'mCreditLineStrView'", TextView.class);
    target.mUseAmountView = Utils.findRequiredViewAsType(source, R.id.deposit_money_update_useAmount, "field 'mUseAmountView'", TextView.class);
    target.mUseAmountLineView = Utils.findRequiredView(source, R.id.deposit_money_update_useAmount_line, "field 'mUseAmountLineView'");
    target.mUseAmountLl = Utils.findRequiredViewAsType(source, R.id.deposit_money_update_useAmount_Ll, "field 'mUseAmountLl'", LinearLayout.class);
    target.mCreditBalanceView = Utils.findRequiredViewAsType(source, R.id.deposit_money_update_creditBalance, "field 'mCreditBalanceView'", TextView.class);
    target.mCreditBalanceLineView = Utils.findRequiredView(source, R.id.deposit_money_update_creditBalance_line, "field 'mCreditBalanceLineView'");
    target.mCreditBalanceLl = Utils.findRequiredViewAsType(source, R.id.deposit_money_update_creditBalance_Ll, "field 'mCreditBalanceLl'", LinearLayout.class);
    target.mUpdateBalanceView = Utils.findRequiredViewAsType(source, R.id.deposit_money_update_updateBalance, "field 'mUpdateBalanceView'", EditText.class);
    target.mUpdateView = Utils.findRequiredViewAsType(source, R.id.deposit_money_update_update, "field 'mUpdateView'", CheckBox.class);
    target.mUpdateLlView = Utils.findRequiredViewAsType(source, R.id.deposit_money_update_updateLl, "field 'mUpdateLlView'", LinearLayout.class);
    // The submit button is found once as a plain View, then cast for the field and reused for the
    // listener; the description names both uses so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.deposit_money_update_btn, "field 'mBtnView' and method 'onViewClicked'");
    target.mBtnView = Utils.castView(view, R.id.deposit_money_update_btn, "field 'mBtnView'", Button.class);
    depositBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not send two
    // update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title's back button has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
    titleLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositMoneyUpdateActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mCreditLineStrView = null;
    target.mUseAmountView = null;
    target.mUseAmountLineView = null;
    target.mUseAmountLl = null;
    target.mCreditBalanceView = null;
    target.mCreditBalanceLineView = null;
    target.mCreditBalanceLl = null;
    target.mUpdateBalanceView = null;
    target.mUpdateView = null;
    target.mUpdateLlView = null;
    target.mBtnView = null;

    // Clearing the listeners drops the views' references to the activity held through the
    // anonymous callbacks.
    depositBtnView.setOnClickListener(null);
    depositBtnView = null;
    titleLeftBtnView.setOnClickListener(null);
    titleLeftBtnView = null;
  }
}
