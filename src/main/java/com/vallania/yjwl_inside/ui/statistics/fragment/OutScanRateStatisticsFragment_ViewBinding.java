/*
 * Connects OutScanRateStatisticsFragment's table field to the view with id mytablayout_online_pay
 * under the given root view, and clears that field on unbind. The constructor keeps the target
 * fragment so that unbind can null the field later. The lookup requires that view to exist as a
 * MyStatisticsTableLayout.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class OutScanRateStatisticsFragment_ViewBinding implements Unbinder {
    private OutScanRateStatisticsFragment target;

    @UiThread
    public OutScanRateStatisticsFragment_ViewBinding(OutScanRateStatisticsFragment target, View source) {
        this.target = target;

        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_online_pay, "field 'mTableLayout'", MyStatisticsTableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutScanRateStatisticsFragment target = this.target;
        // Nulling the stored target means a repeated unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableLayout = null;
    }
}
