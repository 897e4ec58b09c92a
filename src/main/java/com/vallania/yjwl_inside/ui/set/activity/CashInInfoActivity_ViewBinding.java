/*
 * Connects the widgets of a cash-in detail screen to fields of CashInInfoActivity, and later
 * releases them. The one-argument constructor passes the activity's window decor view to the
 * two-argument one, which looks up each field by resource id in that view and casts it to the
 * declared widget class. unbind drops the target reference before nulling every field, so it works
 * once and any second call throws.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CashInInfoActivity_ViewBinding implements Unbinder {
	private CashInInfoActivity target;

	@UiThread
	public CashInInfoActivity_ViewBinding(CashInInfoActivity target) {
		// Using the decor view searches the whole window, so the activity's layout must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CashInInfoActivity_ViewBinding(CashInInfoActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from source or the view is not of the given
		// class. The quoted field name appears in that error message.
		target.mAmountView = Utils.findRequiredViewAsType(source, R.id.cashin_info_amount, "field 'mAmountView'", TextView.class);
		target.mTypeView = Utils.findRequiredViewAsType(source, R.id.cashin_info_type, "field 'mTypeView'", TextView.class);
		target.mServiceAmountView = Utils.findRequiredViewAsType(source, R.id.cashin_info_service_amount, "field 'mServiceAmountView'", TextView.class);
		target.mBankNameView = Utils.findRequiredViewAsType(source, R.id.cashin_info_bankName, "field 'mBankNameView'", TextView.class);
		target.mAccountView = Utils.findRequiredViewAsType(source, R.id.cashin_info_account, "field 'mAccountView'", TextView.class);
		target.mTimeView = Utils.findRequiredViewAsType(source, R.id.cashin_info_time, "field 'mTimeView'", TextView.class);
		// These two are LinearLayout containers, unlike the TextViews around them. The class
		// passed here must match the field's declared type.
		target.mCashItemView = Utils.findRequiredViewAsType(source, R.id.cash_in_ll, "field 'mCashItemView'", LinearLayout.class);
		target.mOtherItemView = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'mOtherItemView'", LinearLayout.class);
		target.mOtherTypeTagView = Utils.findRequiredViewAsType(source, R.id.other_tag, "field 'mOtherTypeTagView'", TextView.class);
		target.mOtherMoneyView = Utils.findRequiredViewAsType(source, R.id.other_money, "field 'mOtherMoneyView'", TextView.class);
		target.mOtherTimeView = Utils.findRequiredViewAsType(source, R.id.other_time, "field 'mOtherTimeView'", TextView.class);
		target.mOtherRemarkView = Utils.findRequiredViewAsType(source, R.id.other_remark, "field 'mOtherRemarkView'", TextView.class);
		target.mOtherRemarkTagView = Utils.findRequiredViewAsType(source, R.id.other_remark_tag, "field 'mOtherRemarkTagView'", TextView.class);
		target.mOtherRemarkLl = Utils.findRequiredViewAsType(source, R.id.other_remark_ll, "field 'mOtherRemarkLl'", LinearLayout.class);
		target.mDealNoView = Utils.findRequiredViewAsType(source, R.id.cash_in_trasaction_num, "field 'mDealNoView'", TextView.class);
		target.mOtherDealNoView = Utils.findRequiredViewAsType(source, R.id.other_trasaction_num, "field 'mOtherDealNoView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CashInInfoActivity target = this.target;
		// A null target means unbind already ran, so a repeated call fails loudly instead of doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields so this object no longer holds the activity.
		this.target = null;

		target.mAmountView = null;
		target.mTypeView = null;
		target.mServiceAmountView = null;
		target.mBankNameView = null;
		target.mAccountView = null;
		target.mTimeView = null;
		target.mCashItemView = null;
		target.mOtherItemView = null;
		target.mOtherTypeTagView = null;
		target.mOtherMoneyView = null;
		target.mOtherTimeView = null;
		target.mOtherRemarkView = null;
		target.mOtherRemarkTagView = null;
		target.mOtherRemarkLl = null;
		target.mDealNoView = null;
		target.mOtherDealNoView = null;
	}
}
