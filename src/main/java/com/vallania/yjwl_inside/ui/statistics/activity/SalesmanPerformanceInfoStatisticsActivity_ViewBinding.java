/*
 * Connects the activity's mTableLayout field to its view from the layout and sets that field back
 * to null on unbind.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class SalesmanPerformanceInfoStatisticsActivity_ViewBinding implements Unbinder {
    private SalesmanPerformanceInfoStatisticsActivity target;

    @UiThread
    public SalesmanPerformanceInfoStatisticsActivity_ViewBinding(SalesmanPerformanceInfoStatisticsActivity target) {
        // The one-argument form searches the window's decor view, so the layout must already be
        // set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesmanPerformanceInfoStatisticsActivity_ViewBinding(SalesmanPerformanceInfoStatisticsActivity target, View source) {
        this.target = target;

        // The view with this id must exist in source and be a MyStatisticsTableLayout; the quoted
        // field name is used in the error otherwise.
        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_not_takedelivery, "field 'mTableLayout'", MyStatisticsTableLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SalesmanPerformanceInfoStatisticsActivity target = this.target;
        // target is nulled after the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableLayout = null;
    }
}
