/*
 * Connects each field of BigCustomerBalancePopWindow.ViewHolder to its view in an inflated layout
 * and releases those references afterwards. The constructor finds every view by its resource id
 * and stores it in the matching holder field; unbind() sets each field back to null. The
 * constructor runs once per holder, and unbind() may run only once after it.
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
import com.vallania.yjwl_inside.widget.LoginInputView;

public class BigCustomerBalancePopWindow$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder being filled. unbind() sets it to null, so a second unbind() call can be
     * detected.
     */
    private BigCustomerBalancePopWindow.ViewHolder target;

    @UiThread
    public BigCustomerBalancePopWindow$ViewHolder_ViewBinding(BigCustomerBalancePopWindow.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from the layout or the view is not of
        // the given class. A layout without any one of these views therefore stops the binding
        // here, not later at first use.
        target.balance_create_start_date = Utils.findRequiredViewAsType(source, R.id.balance_create_start_date, "field 'balance_create_start_date'", LoginInputView.class);
        target.balance_create_end_date = Utils.findRequiredViewAsType(source, R.id.balance_create_end_date, "field 'balance_create_end_date'", LoginInputView.class);
        target.balance_settle_start_date = Utils.findRequiredViewAsType(source, R.id.balance_settle_start_date, "field 'balance_settle_start_date'", LoginInputView.class);
        target.balance_settle_end_date = Utils.findRequiredViewAsType(source, R.id.balance_settle_end_date, "field 'balance_settle_end_date'", LoginInputView.class);
        target.balance_customer_account = Utils.findRequiredViewAsType(source, R.id.balance_customer_account, "field 'balance_customer_account'", EditText.class);
        target.balance_customer_name = Utils.findRequiredViewAsType(source, R.id.balance_customer_name, "field 'balance_customer_name'", EditText.class);
        target.balance_status = Utils.findRequiredViewAsType(source, R.id.balance_status, "field 'balance_status'", TextView.class);
        // Unlike the other fields, this field's name differs from its id: pop_take_company_type is
        // stored in mTakeCompanyView.
        target.mTakeCompanyView = Utils.findRequiredViewAsType(source, R.id.pop_take_company_type, "field 'mTakeCompanyView'", TextView.class);
        target.balance_status_rl = Utils.findRequiredViewAsType(source, R.id.balance_status_rl, "field 'balance_status_rl'", RelativeLayout.class);
        target.balance_btn = Utils.findRequiredViewAsType(source, R.id.balance_btn, "field 'balance_btn'", Button.class);
        target.balance_btn_ll = Utils.findRequiredViewAsType(source, R.id.balance_btn_ll, "field 'balance_btn_ll'", LinearLayout.class);
        target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
        target.tv_company_take = Utils.findRequiredViewAsType(source, R.id.tv_company_take, "field 'tv_company_take'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigCustomerBalancePopWindow.ViewHolder target = this.target;
        // Calling unbind twice throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a repeated call throws even if this
        // call fails part-way.
        this.target = null;

        target.balance_create_start_date = null;
        target.balance_create_end_date = null;
        target.balance_settle_start_date = null;
        target.balance_settle_end_date = null;
        target.balance_customer_account = null;
        target.balance_customer_name = null;
        target.balance_status = null;
        target.mTakeCompanyView = null;
        target.balance_status_rl = null;
        target.balance_btn = null;
        target.balance_btn_ll = null;
        target.rl_outside = null;
        target.tv_company_take = null;
    }
}
