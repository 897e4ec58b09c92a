/*
 * Connects CollectionServiceStatisticsActivity's annotated fields and click handler to the views
 * of its layout, in the way ButterKnife does. The constructor looks up each view by id under the
 * given root and stores it in the activity's field. It also sets a debouncing click listener on
 * the two tab rows and on the title back button, and each listener forwards to onViewClicked. The
 * clicked views are kept in this object's own fields so that unbind can detach those listeners and
 * clear every field it set, after which the object cannot be used again.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CollectionServiceStatisticsActivity_ViewBinding implements Unbinder {
    private CollectionServiceStatisticsActivity target;

    private View view2131297408;
    private View view2131297409;
    private View view2131296356;

    @UiThread
    public CollectionServiceStatisticsActivity_ViewBinding(CollectionServiceStatisticsActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionServiceStatisticsActivity_ViewBinding(final CollectionServiceStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is missing, naming the field
        // in the message, so a layout that drops one of these ids fails at bind time rather than
        // later.
        target.tv_advancefreight_statistice = Utils.findRequiredViewAsType(source, R.id.tv_advancefreight_statistice, "field 'tv_advancefreight_statistice'", TextView.class);
        target.v_advancefreight_statistice = Utils.findRequiredView(source, R.id.v_advancefreight_statistice, "field 'v_advancefreight_statistice'");
        target.tv_advancefreight_statistice_batch = Utils.findRequiredViewAsType(source, R.id.tv_advancefreight_statistice_batch, "field 'tv_advancefreight_statistice_batch'", TextView.class);
        target.v_advancefreight_statistice_batch = Utils.findRequiredView(source, R.id.v_advancefreight_statistice_batch, "field 'v_advancefreight_statistice_batch'");
        target.tv_btn_advancefreight_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_btn_advancefreight_filtrate, "field 'tv_btn_advancefreight_filtrate'", TextView.class);
        target.tv_btn_advancefreight_filtrate_batch = Utils.findRequiredViewAsType(source, R.id.tv_btn_advancefreight_filtrate_batch, "field 'tv_btn_advancefreight_filtrate_batch'", TextView.class);
        target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
        view = Utils.findRequiredView(source, R.id.ll_advancefreight_statistice, "method 'onViewClicked'");
        view2131297408 = view;
        // The debouncing listener drops further clicks on any such listener until the main thread
        // has finished handling the first one, so a fast double tap does not run onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_advancefreight_statistice_batch, "method 'onViewClicked'");
        view2131297409 = view;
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
        CollectionServiceStatisticsActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_advancefreight_statistice = null;
        target.v_advancefreight_statistice = null;
        target.tv_advancefreight_statistice_batch = null;
        target.v_advancefreight_statistice_batch = null;
        target.tv_btn_advancefreight_filtrate = null;
        target.tv_btn_advancefreight_filtrate_batch = null;
        target.v_top = null;

        // Removing the listeners drops the reference each anonymous listener holds to the
        // activity, so the views no longer keep it reachable.
        view2131297408.setOnClickListener(null);
        view2131297408 = null;
        view2131297409.setOnClickListener(null);
        view2131297409 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
    }
}
