/*
 * Connects SalesmanPerformanceStatisticsActivity to its layout. The constructor finds, under the
 * source view, each view that the activity's annotated fields name and stores it in that field. It
 * also gives the two tab headers and the title back button click listeners, all of which call the
 * activity's onViewClicked. unbind undoes both, clearing the fields and detaching the listeners,
 * and can succeed only once per binding.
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

public class SalesmanPerformanceStatisticsActivity_ViewBinding implements Unbinder {
    private SalesmanPerformanceStatisticsActivity target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View view2131297444;
    private View view2131297445;
    private View view2131296356;

    @UiThread
    public SalesmanPerformanceStatisticsActivity_ViewBinding(SalesmanPerformanceStatisticsActivity target) {
        // With no explicit source, views are searched from the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesmanPerformanceStatisticsActivity_ViewBinding(final SalesmanPerformanceStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent under the source view or the view is not of
        // the given type; the quoted text names the field or method in that error.
        target.tv_btn_filtrate_deliverer = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_deliverer, "field 'tv_btn_filtrate_deliverer'", TextView.class);
        target.tv_freightchange_statistice_deliverer = Utils.findRequiredViewAsType(source, R.id.tv_freightchange_statistice_deliverer, "field 'tv_freightchange_statistice_deliverer'", TextView.class);
        target.v_freightchange_statistice_deliverer = Utils.findRequiredView(source, R.id.v_freightchange_statistice_deliverer, "field 'v_freightchange_statistice_deliverer'");
        target.tv_btn_filtrate_signer = Utils.findRequiredViewAsType(source, R.id.tv_btn_filtrate_signer, "field 'tv_btn_filtrate_signer'", TextView.class);
        target.tv_freightchange_statistice_signer = Utils.findRequiredViewAsType(source, R.id.tv_freightchange_statistice_signer, "field 'tv_freightchange_statistice_signer'", TextView.class);
        target.v_freightchange_statistice_signer = Utils.findRequiredView(source, R.id.v_freightchange_statistice_signer, "field 'v_freightchange_statistice_signer'");
        // The signer header is both a bound field and a click target. It is found once, cast to
        // LinearLayout for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_freightchange_statistice_signer, "field 'll_freightchange_statistice_signer' and method 'onViewClicked'");
        target.ll_freightchange_statistice_signer = Utils.castView(view, R.id.ll_freightchange_statistice_signer, "field 'll_freightchange_statistice_signer'", LinearLayout.class);
        view2131297445 = view;
        // Debouncing listeners ignore further clicks on bound views until the current click has
        // been handled and the main thread moves on, so a quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
        view = Utils.findRequiredView(source, R.id.ll_freightchange_statistice_deliverer, "method 'onViewClicked'");
        view2131297444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesmanPerformanceStatisticsActivity target = this.target;
        // A second call fails here because the first one cleared target. Because target is nulled
        // before the fields, a repeat call cannot touch the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_btn_filtrate_deliverer = null;
        target.tv_freightchange_statistice_deliverer = null;
        target.v_freightchange_statistice_deliverer = null;
        target.tv_btn_filtrate_signer = null;
        target.tv_freightchange_statistice_signer = null;
        target.v_freightchange_statistice_signer = null;
        target.ll_freightchange_statistice_signer = null;
        target.v_top = null;

        // Detaching the listeners stops the views from holding references back to the activity
        // through them.
        view2131297445.setOnClickListener(null);
        view2131297445 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
    }
}
