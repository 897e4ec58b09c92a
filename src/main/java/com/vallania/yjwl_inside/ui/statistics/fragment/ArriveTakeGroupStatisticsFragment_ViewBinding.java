/*
 * Finds the table view by id in the source view and stores it on the fragment, then on unbind
 * clears both the fragment reference and that field; construction binds once and unbind may run
 * only once.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class ArriveTakeGroupStatisticsFragment_ViewBinding implements Unbinder {
    private ArriveTakeGroupStatisticsFragment target;

    @UiThread
    public ArriveTakeGroupStatisticsFragment_ViewBinding(ArriveTakeGroupStatisticsFragment target, View source) {
        this.target = target;

        target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArriveTakeGroupStatisticsFragment target = this.target;
        // The target is set to null just below, so a repeat unbind reaches this check and throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mytablayout_arrival = null;
    }
}
