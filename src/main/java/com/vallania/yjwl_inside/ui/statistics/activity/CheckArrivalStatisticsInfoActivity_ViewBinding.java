/*
 * Looks up the views of CheckArrivalStatisticsInfoActivity inside a source view and assigns them
 * to the activity's fields. It also wires the two date inputs, pop_start_time and pop_end_time, to
 * the activity's onClick through debounced listeners. The one-argument constructor uses the
 * activity window's decor view as the source. unbind reverses everything: it nulls every field it
 * set, detaches both click listeners and works only once for each binding.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

public class CheckArrivalStatisticsInfoActivity_ViewBinding implements Unbinder {
    private CheckArrivalStatisticsInfoActivity target;
    /**
     * Holds the pop_start_time view itself, so unbind can still reach it to remove its listener
     * after the target field has been nulled.
     */
    private View view2131297852;
    private View view2131297782;

    @UiThread
    public CheckArrivalStatisticsInfoActivity_ViewBinding(CheckArrivalStatisticsInfoActivity target) {
        // Searching from the decor view covers the whole window, so views anywhere in the
        // activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckArrivalStatisticsInfoActivity_ViewBinding(final CheckArrivalStatisticsInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws at construction if the id is missing from source or the view has
        // another class; the quoted text names the field in that error.
        target.refreshlayout_carnumlist = Utils.findRequiredViewAsType(source, R.id.refreshlayout_carnumlist, "field 'refreshlayout_carnumlist'", SmartRefreshLayout.class);
        target.check_info_recycler = Utils.findRequiredViewAsType(source, R.id.check_info_recycler, "field 'check_info_recycler'", RecyclerView.class);
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        target.tv_order_thys = Utils.findRequiredViewAsType(source, R.id.tv_order_thys, "field 'tv_order_thys'", TextView.class);
        target.tv_order_dsk = Utils.findRequiredViewAsType(source, R.id.tv_order_dsk, "field 'tv_order_dsk'", TextView.class);
        target.tv_check_tf = Utils.findRequiredViewAsType(source, R.id.tv_check_tf, "field 'tv_check_tf'", TextView.class);
        target.tv_check_ds = Utils.findRequiredViewAsType(source, R.id.tv_check_ds, "field 'tv_check_ds'", TextView.class);
        target.tv_check_order_receipts = Utils.findRequiredViewAsType(source, R.id.tv_check_order_receipts, "field 'tv_check_order_receipts'", TextView.class);
        target.tv_check_account = Utils.findRequiredViewAsType(source, R.id.tv_check_account, "field 'tv_check_account'", TextView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.ll_select_date = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'll_select_date'", LinearLayout.class);
        View view;
        // The view is found once and then used three ways: it is cast for the field, kept for
        // unbind and given the listener, so all three refer to the same instance.
        view = Utils.findRequiredView(source, R.id.pop_start_time, "field 'pop_start_time' and method 'onClick'");
        target.pop_start_time = Utils.castView(view, R.id.pop_start_time, "field 'pop_start_time'", LoginInputView.class);
        view2131297852 = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a fast
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both date inputs call the same target.onClick, which has to tell them apart by
                // the clicked view.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pop_end_time, "field 'pop_end_time' and method 'onClick'");
        target.pop_end_time = Utils.castView(view, R.id.pop_end_time, "field 'pop_end_time'", LoginInputView.class);
        view2131297782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckArrivalStatisticsInfoActivity target = this.target;
        // target is cleared before anything else, so a second unbind hits this check and throws
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshlayout_carnumlist = null;
        target.check_info_recycler = null;
        target.edit_search = null;
        target.tv_order_thys = null;
        target.tv_order_dsk = null;
        target.tv_check_tf = null;
        target.tv_check_ds = null;
        target.tv_check_order_receipts = null;
        target.tv_check_account = null;
        target.ll_search = null;
        target.ll_select_date = null;
        target.pop_start_time = null;
        target.pop_end_time = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        view2131297852.setOnClickListener(null);
        view2131297852 = null;
        view2131297782.setOnClickListener(null);
        view2131297782 = null;
    }
}
