/*
 * Looks up the statistics table view by id in the source view and assigns it to the big-customer
 * fragment's field, then on unbind drops both the fragment reference and that field; it supports a
 * single bind followed by at most one unbind.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class BigCustomerAccountStatisticsFragment_ViewBinding implements Unbinder {
    private BigCustomerAccountStatisticsFragment target;

    @UiThread
    public BigCustomerAccountStatisticsFragment_ViewBinding(BigCustomerAccountStatisticsFragment target, View source) {
        this.target = target;

        target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigCustomerAccountStatisticsFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mytablayout_arrival = null;
    }
}
