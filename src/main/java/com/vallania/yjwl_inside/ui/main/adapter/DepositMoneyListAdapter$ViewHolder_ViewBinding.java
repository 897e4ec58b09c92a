/*
 * Attaches each view field of a DepositMoneyListAdapter.ViewHolder to its widget inside one row
 * layout, and later releases those references. The constructor looks up all twelve ids under the
 * given root view with ButterKnife's required lookup, which throws if a view is missing or has an
 * incompatible type, so the row layout must contain every id. unbind is meant to be called once
 * after construction; a second call throws because the stored target is cleared on the first.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.CustomTextView;

public class DepositMoneyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private DepositMoneyListAdapter.ViewHolder target;

  @UiThread
  public DepositMoneyListAdapter$ViewHolder_ViewBinding(
      DepositMoneyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message if the lookup fails. The found view
    // is type-checked against CustomTextView, so the widget in the layout must be that class or a
    // subclass.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_name, "field 'mNameView'", CustomTextView.class);
    target.mCreditLineView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_creditLine, "field 'mCreditLineView'", CustomTextView.class);
    target.mInfoView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_info, "field 'mInfoView'", TextView.class);
    target.mCreditBalanceView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_creditBalance, "field 'mCreditBalanceView'", CustomTextView.class);
    target.mUseAmountView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_useAmount, "field 'mUseAmountView'", CustomTextView.class);
    target.mTripleTagView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_triple_tag, "field 'mTripleTagView'", TextView.class);
    target.mTripleView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_triple, "field 'mTripleView'", CustomTextView.class);
    target.mFourfoldTagView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_fourfold_tag, "field 'mFourfoldTagView'", TextView.class);
    target.mFourfoldView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_fourfold, "field 'mFourfoldView'", CustomTextView.class);
    target.mDifferenceTagView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_difference_tag, "field 'mDifferenceTagView'", TextView.class);
    target.mDifferenceView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_difference, "field 'mDifferenceView'", CustomTextView.class);
    target.mUpdateView = Utils.findRequiredViewAsType(source, R.id.item_deposit_money_update, "field 'mUpdateView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is nulled, so a
    // second call reaches the null check and throws instead of doing nothing.
    DepositMoneyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view stops the holder from referencing the widget tree. This list must match
    // the fields set in the constructor, or stale views stay reachable.
    target.mNameView = null;
    target.mCreditLineView = null;
    target.mInfoView = null;
    target.mCreditBalanceView = null;
    target.mUseAmountView = null;
    target.mTripleTagView = null;
    target.mTripleView = null;
    target.mFourfoldTagView = null;
    target.mFourfoldView = null;
    target.mDifferenceTagView = null;
    target.mDifferenceView = null;
    target.mUpdateView = null;
  }
}
