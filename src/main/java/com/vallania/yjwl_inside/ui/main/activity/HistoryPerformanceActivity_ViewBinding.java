/*
 * Attaches HistoryPerformanceActivity's @BindView fields and its onViewClicked handler to views in
 * its layout, and later releases them. The one-argument constructor binds against the activity
 * window's decor view. The two-argument constructor looks up each view by id and fails when a
 * required view is missing. It also keeps the four clickable views so that unbind can detach their
 * listeners. unbind clears the activity's fields and those listeners, and it can succeed only
 * once.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;

public class HistoryPerformanceActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this back to null, which is how a second unbind is detected.
     */
    private HistoryPerformanceActivity target;

    /**
     * These four clicked views are kept only so that unbind can remove their listeners.
     */
    private View view2131296356;
    private View view2131296359;
    private View view2131298029;
    private View view2131298031;

    @UiThread
    public HistoryPerformanceActivity_ViewBinding(HistoryPerformanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryPerformanceActivity_ViewBinding(final HistoryPerformanceActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is missing from the
        // layout.
        target.history_performance_refresh = Utils.findRequiredViewAsType(source, R.id.history_performance_refresh, "field 'history_performance_refresh'", SmartRefreshLayout.class);
        target.recycler_performance = Utils.findRequiredViewAsType(source, R.id.recycler_performance, "field 'recycler_performance'", RecyclerView.class);
        target.history_performance_refresh_sign = Utils.findRequiredViewAsType(source, R.id.history_performance_refresh_sign, "field 'history_performance_refresh_sign'", SmartRefreshLayout.class);
        target.recycler_performance_sign = Utils.findRequiredViewAsType(source, R.id.recycler_performance_sign, "field 'recycler_performance_sign'", RecyclerView.class);
        target.tv_tag_billing = Utils.findRequiredViewAsType(source, R.id.tv_tag_billing, "field 'tv_tag_billing'", TextView.class);
        target.v_tag_billing = Utils.findRequiredView(source, R.id.v_tag_billing, "field 'v_tag_billing'");
        target.tv_tag_sign = Utils.findRequiredViewAsType(source, R.id.tv_tag_sign, "field 'tv_tag_sign'", TextView.class);
        target.v_tag_sign = Utils.findRequiredView(source, R.id.v_tag_sign, "field 'v_tag_sign'");
        view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
        view2131296356 = view;
        // All four clickable views send their clicks into the same onViewClicked, which switches
        // on the view id. The debouncing listener drops a click that comes right after another
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_title_right_txt, "method 'onViewClicked'");
        view2131296359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_performance_billing, "method 'onViewClicked'");
        view2131298029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_performance_sign, "method 'onViewClicked'");
        view2131298031 = view;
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
        HistoryPerformanceActivity target = this.target;
        // A second unbind throws here instead of failing on null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.history_performance_refresh = null;
        target.recycler_performance = null;
        target.history_performance_refresh_sign = null;
        target.recycler_performance_sign = null;
        target.tv_tag_billing = null;
        target.v_tag_billing = null;
        target.tv_tag_sign = null;
        target.v_tag_sign = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity, which each
        // of them reaches through target.
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131298029.setOnClickListener(null);
        view2131298029 = null;
        view2131298031.setOnClickListener(null);
        view2131298031 = null;
    }
}
