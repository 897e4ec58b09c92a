/*
 * Connects the ViewHolder's six view fields to the views in an inflated popup layout by id, and
 * clears them again. The constructor fills every field from the source view at once. unbind()
 * undoes that and may run only once per binding.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

public class BigCoustomerBalanceWaybillPopWindow$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held so that unbind() can reach the fields it set. Nulled on unbind, which also marks the
     * binding as spent.
     */
    private BigCoustomerBalanceWaybillPopWindow.ViewHolder target;

    @UiThread
    public BigCoustomerBalanceWaybillPopWindow$ViewHolder_ViewBinding(BigCoustomerBalanceWaybillPopWindow.ViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. If the view is absent
        // or of another type, the quoted field name labels the error that is thrown.
        target.balance_create_start_date = Utils.findRequiredViewAsType(source, R.id.balance_create_start_date, "field 'balance_create_start_date'", LoginInputView.class);
        target.balance_create_end_date = Utils.findRequiredViewAsType(source, R.id.balance_create_end_date, "field 'balance_create_end_date'", LoginInputView.class);

        target.balance_sign_start_date = Utils.findRequiredViewAsType(source, R.id.balance_sign_start_date, "field 'balance_sign_start_date'", LoginInputView.class);
        target.balance_sign_end_date = Utils.findRequiredViewAsType(source, R.id.balance_sign_end_date, "field 'balance_sign_end_date'", LoginInputView.class);

        target.balance_btn = Utils.findRequiredViewAsType(source, R.id.balance_btn, "field 'balance_btn'", Button.class);
        target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigCoustomerBalanceWaybillPopWindow.ViewHolder target = this.target;
        // A second unbind() call lands here and fails rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the holder and its views are
        // no longer held by this object.
        this.target = null;
        target.balance_create_start_date = null;
        target.balance_create_end_date = null;
        target.balance_sign_start_date = null;
        target.balance_sign_end_date = null;
        target.balance_btn = null;
        target.rl_outside = null;
    }
}
