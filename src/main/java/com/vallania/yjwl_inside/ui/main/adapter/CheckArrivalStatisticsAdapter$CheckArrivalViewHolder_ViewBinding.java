/*
 * Connects the fifteen view fields of CheckArrivalStatisticsAdapter.CheckArrivalViewHolder to one
 * statistics row. These are text views for the name, date, counts and rates, the LinearLayout
 * blocks the adapter makes clickable, and the info ImageView. The constructor looks up each view
 * by id and assigns it to the holder, and unbind reverses that once.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CheckArrivalStatisticsAdapter$CheckArrivalViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null.
     */
    private CheckArrivalStatisticsAdapter.CheckArrivalViewHolder target;

    /**
     * Runs on the UI thread. Each findRequiredViewAsType call throws if the id is missing from
     * source or the view is not the requested class, naming the field in the message. Fields
     * assigned before a failing lookup remain set.
     */
    @UiThread
    public CheckArrivalStatisticsAdapter$CheckArrivalViewHolder_ViewBinding(CheckArrivalStatisticsAdapter.CheckArrivalViewHolder target, View source) {
        this.target = target;

        target.tv_item_orderno = Utils.findRequiredViewAsType(source, R.id.tv_item_orderno, "field 'tv_item_orderno'", TextView.class);
        target.tv_item_date = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tv_item_date'", TextView.class);
        target.tv_item_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_num, "field 'tv_item_goods_num'", TextView.class);
        target.tv_item_arrival_num = Utils.findRequiredViewAsType(source, R.id.tv_item_arrival_num, "field 'tv_item_arrival_num'", TextView.class);
        target.tv_item_check_num = Utils.findRequiredViewAsType(source, R.id.tv_item_check_num, "field 'tv_item_check_num'", TextView.class);
        // ll_statistics_arrival, ll_statistics_repair, ll_statistics_uncheck and
        // ll_statistics_unarrival are the blocks the adapter wires to STOCK, REPLENISHMENT_POINTS,
        // NO_POINTS and NOT_ARRIVE respectively.
        target.ll_statistics_arrival = Utils.findRequiredViewAsType(source, R.id.ll_statistics_arrival, "field 'll_statistics_arrival'", LinearLayout.class);
        target.ll_statistics_repair = Utils.findRequiredViewAsType(source, R.id.ll_statistics_repair, "field 'll_statistics_repair'", LinearLayout.class);
        target.ll_statistics_uncheck = Utils.findRequiredViewAsType(source, R.id.ll_statistics_uncheck, "field 'll_statistics_uncheck'", LinearLayout.class);
        target.ll_statistics_unarrival = Utils.findRequiredViewAsType(source, R.id.ll_statistics_unarrival, "field 'll_statistics_unarrival'", LinearLayout.class);
        target.tv_item_goods_unarrival_num = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_unarrival_num, "field 'tv_item_goods_unarrival_num'", TextView.class);
        target.tv_item_rate_unxtract = Utils.findRequiredViewAsType(source, R.id.tv_item_rate_unxtract, "field 'tv_item_rate_unxtract'", TextView.class);
        target.tv_item_rate_arrival = Utils.findRequiredViewAsType(source, R.id.tv_item_rate_arrival, "field 'tv_item_rate_arrival'", TextView.class);
        // iv_info opens the adapter's popup. ll_btn_scan_num reports SCAN_ORDER_NUM, and
        // tv_btn_scan_num shows that count.
        target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
        target.ll_btn_scan_num = Utils.findRequiredViewAsType(source, R.id.ll_btn_scan_num, "field 'll_btn_scan_num'", LinearLayout.class);
        target.tv_btn_scan_num = Utils.findRequiredViewAsType(source, R.id.tv_btn_scan_num, "field 'tv_btn_scan_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied locally and then set to null, so a second unbind finds null and
        // throws IllegalStateException.
        CheckArrivalStatisticsAdapter.CheckArrivalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fifteen fields are cleared, so the holder no longer holds the row's views.
        target.tv_item_orderno = null;
        target.tv_item_date = null;
        target.tv_item_goods_num = null;
        target.tv_item_arrival_num = null;
        target.tv_item_check_num = null;
        target.ll_statistics_arrival = null;
        target.ll_statistics_repair = null;
        target.ll_statistics_uncheck = null;
        target.ll_statistics_unarrival = null;
        target.tv_item_goods_unarrival_num = null;
        target.tv_item_rate_unxtract = null;
        target.tv_item_rate_arrival = null;
        target.iv_info = null;
        target.ll_btn_scan_num = null;
        target.tv_btn_scan_num = null;
    }
}
