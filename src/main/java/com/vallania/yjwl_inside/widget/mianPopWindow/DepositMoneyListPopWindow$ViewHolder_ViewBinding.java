/*
 * Binds the four views of a DepositMoneyListPopWindow.ViewHolder from an inflated layout and
 * clears them again under ButterKnife's Unbinder contract: the constructor looks each view up by
 * id, and unbind nulls the same four fields.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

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

public class DepositMoneyListPopWindow$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Kept so unbind can reach the holder; null afterwards marks the bindings as cleared.
	 */
	private DepositMoneyListPopWindow.ViewHolder target;

	@UiThread
	public DepositMoneyListPopWindow$ViewHolder_ViewBinding(DepositMoneyListPopWindow.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type, and the
		// quoted field name goes into that error message.
		target.mCompanyTypeView = Utils.findRequiredViewAsType(source, R.id.pop_company_type, "field 'mCompanyTypeView'", TextView.class);
		target.organselect_devide = Utils.findRequiredViewAsType(source, R.id.organselect_devide, "field 'organselect_devide'", OrganSelectTextView.class);
		target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
		target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DepositMoneyListPopWindow.ViewHolder target = this.target;
		// A second unbind throws rather than doing nothing, because the first call set target to
		// null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields lets the popup's views be released even while the holder stays
		// reachable.
		target.mCompanyTypeView = null;
		target.organselect_devide = null;
		target.mQueryBtn = null;
		target.rl_outside = null;
	}
}
