/*
 * Finds the table view with id online_detail_onderno under a root view and stores it in the
 * activity's mTableLayout field. The one-argument constructor searches the activity's whole
 * window. unbind clears the field and can succeed only once per binding.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class OnlineOrderNoDetailStatisticsActivity_ViewBinding implements Unbinder {
    private OnlineOrderNoDetailStatisticsActivity target;

    @UiThread
    public OnlineOrderNoDetailStatisticsActivity_ViewBinding(OnlineOrderNoDetailStatisticsActivity target) {
        // The window's decor view is used as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineOrderNoDetailStatisticsActivity_ViewBinding(OnlineOrderNoDetailStatisticsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // or the view is not a MyStatisticsTableLayout.
        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.online_detail_onderno, "field 'mTableLayout'", MyStatisticsTableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineOrderNoDetailStatisticsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableLayout = null;
    }
}
