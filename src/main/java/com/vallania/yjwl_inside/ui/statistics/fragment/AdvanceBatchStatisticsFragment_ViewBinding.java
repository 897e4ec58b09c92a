/*
 * Connects AdvanceBatchStatisticsFragment's table field to the view with id mytablayout_arrival on
 * construction, and sets that field back to null on unbind.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class AdvanceBatchStatisticsFragment_ViewBinding implements Unbinder {
    private AdvanceBatchStatisticsFragment target;

    @UiThread
    public AdvanceBatchStatisticsFragment_ViewBinding(AdvanceBatchStatisticsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, naming the
        // field in the message.
        target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvanceBatchStatisticsFragment target = this.target;
        // A second unbind throws, because target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mytablayout_arrival = null;
    }
}
