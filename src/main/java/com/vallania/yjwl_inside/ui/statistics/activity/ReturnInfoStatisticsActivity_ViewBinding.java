/*
 * Connects the views and click handler of ReturnInfoStatisticsActivity to its layout. The
 * constructor looks up each view by id and writes it into the activity's fields. It also sends
 * clicks on the two tab rows and the back button to onViewClicked, and unbind undoes all of this.
 * Each lookup fails with the given description if its id is missing from the layout.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class ReturnInfoStatisticsActivity_ViewBinding implements Unbinder {
    private ReturnInfoStatisticsActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view2131297499;
    private View view2131297500;
    private View view2131296356;

    @UiThread
    public ReturnInfoStatisticsActivity_ViewBinding(ReturnInfoStatisticsActivity target) {
        // Searching from the window's decor view lets ids anywhere in the activity's content be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnInfoStatisticsActivity_ViewBinding(final ReturnInfoStatisticsActivity target, View source) {
        this.target = target;

        target.tv_return_statistice_info = Utils.findRequiredViewAsType(source, R.id.tv_return_statistice_info, "field 'tv_return_statistice_info'", TextView.class);
        target.v_return_statistice_info = Utils.findRequiredView(source, R.id.v_return_statistice_info, "field 'v_return_statistice_info'");
        target.tv_return_statistice_info_order = Utils.findRequiredViewAsType(source, R.id.tv_return_statistice_info_order, "field 'tv_return_statistice_info_order'", TextView.class);
        target.v_return_statistice_info_order = Utils.findRequiredView(source, R.id.v_return_statistice_info_order, "field 'v_return_statistice_info_order'");
        target.tv_btn_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate, "field 'tv_btn_filtrate'", TextView.class);
        target.tv_btn_filtrate_group = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_group, "field 'tv_btn_filtrate_group'", TextView.class);
        target.app_title_txt = Utils.findRequiredViewAsType(source, R.id.app_title_txt, "field 'app_title_txt'", TextView.class);
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
        view2131297499 = Utils.findRequiredView(source, R.id.ll_return_statistice_info, "method 'onViewClicked'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not switch tabs or finish twice.
        view2131297499.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297500 = Utils.findRequiredView(source, R.id.ll_return_statistice_info_order, "method 'onViewClicked'");
        view2131297500.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296356 = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
        view2131296356.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second call fail with the exception above instead of
        // running again.
        ReturnInfoStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners drops the references between the views and the activity
        // after unbinding.
        target.tv_return_statistice_info = null;
        target.v_return_statistice_info = null;
        target.tv_return_statistice_info_order = null;
        target.v_return_statistice_info_order = null;
        target.tv_btn_filtrate = null;
        target.tv_btn_filtrate_group = null;
        target.app_title_txt = null;
        target.ll_tab = null;

        view2131297499.setOnClickListener(null);
        view2131297499 = null;
        view2131297500.setOnClickListener(null);
        view2131297500 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
    }
}
