/*
 * Finds the single table view of CollectionBatchInfoStatisticsActivity in the source view and
 * assigns it to mTableLayout; unbind nulls it again and attaches no click listeners.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class CollectionBatchInfoStatisticsActivity_ViewBinding implements Unbinder {
    private CollectionBatchInfoStatisticsActivity target;

    @UiThread
    public CollectionBatchInfoStatisticsActivity_ViewBinding(CollectionBatchInfoStatisticsActivity target) {
        // With no source given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionBatchInfoStatisticsActivity_ViewBinding(CollectionBatchInfoStatisticsActivity target, View source) {
        this.target = target;

        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_not_takedelivery, "field 'mTableLayout'", MyStatisticsTableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionBatchInfoStatisticsActivity target = this.target;
        // target is cleared first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableLayout = null;
    }
}
