/*
 * Connects the six TextView fields of CheckArrivalScanNumStatisticsAdapter.CheckArrivalViewHolder
 * to one scan-count row. The constructor finds each view by id in the row and assigns it, and
 * unbind clears them once.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CheckArrivalScanNumStatisticsAdapter$CheckArrivalViewHolder_ViewBinding implements Unbinder {
    private CheckArrivalScanNumStatisticsAdapter.CheckArrivalViewHolder target;

    /**
     * Runs on the UI thread. findRequiredViewAsType throws when an id is absent or its view is not
     * a TextView, naming the field in the message.
     */
    @UiThread
    public CheckArrivalScanNumStatisticsAdapter$CheckArrivalViewHolder_ViewBinding(CheckArrivalScanNumStatisticsAdapter.CheckArrivalViewHolder target, View source) {
        this.target = target;

        target.tv_item_orderno = Utils.findRequiredViewAsType(source, R.id.tv_item_orderno, "field 'tv_item_orderno'", TextView.class);
        target.tv_item_date = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tv_item_date'", TextView.class);
        target.tv_billing_time = Utils.findRequiredViewAsType(source, R.id.tv_billing_time, "field 'tv_billing_time'", TextView.class);
        target.tv_takeorg = Utils.findRequiredViewAsType(source, R.id.tv_takeorg, "field 'tv_takeorg'", TextView.class);
        target.tv_arriveorg = Utils.findRequiredViewAsType(source, R.id.tv_arriveorg, "field 'tv_arriveorg'", TextView.class);
        target.tv_currentorg = Utils.findRequiredViewAsType(source, R.id.tv_currentorg, "field 'tv_currentorg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and set to null first, so a repeated unbind throws IllegalStateException.
        CheckArrivalScanNumStatisticsAdapter.CheckArrivalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the holder from referencing the row's views.
        target.tv_item_orderno = null;
        target.tv_item_date = null;
        target.tv_billing_time = null;
        target.tv_takeorg = null;
        target.tv_arriveorg = null;
        target.tv_currentorg = null;
    }
}
