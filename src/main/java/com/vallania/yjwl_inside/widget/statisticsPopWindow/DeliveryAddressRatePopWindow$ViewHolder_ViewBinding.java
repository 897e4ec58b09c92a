/*
 * Binds the five views of the rate filter popup's ViewHolder from an inflated layout, then
 * releases them. The constructor looks up each view by ID, casts it and stores it in the target's
 * field, and unbind() nulls those same fields. The target is cleared on the first unbind(), so a
 * second call throws IllegalStateException.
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

public class DeliveryAddressRatePopWindow$ViewHolder_ViewBinding implements Unbinder {
    private DeliveryAddressRatePopWindow.ViewHolder target;

    @UiThread
    public DeliveryAddressRatePopWindow$ViewHolder_ViewBinding(DeliveryAddressRatePopWindow.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the ID is missing from the source layout
        // or the view is not of the requested class, and the quoted field name appears in that
        // error message.
        target.mCompanyTakeView = Utils.findRequiredViewAsType(source, R.id.pop_sign_rate_company_take, "field 'mCompanyTakeView'", TextView.class);
        target.mBillTimeView = Utils.findRequiredViewAsType(source, R.id.pop_sign_rate_billTime, "field 'mBillTimeView'", TextView.class);
        target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
        target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_sign_rate_btn, "field 'mQueryBtn'", Button.class);
        target.rlOutside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryAddressRatePopWindow.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCompanyTakeView = null;
        target.mBillTimeView = null;
        target.organ_select_arrive = null;
        target.mQueryBtn = null;
        target.rlOutside = null;
    }
}
