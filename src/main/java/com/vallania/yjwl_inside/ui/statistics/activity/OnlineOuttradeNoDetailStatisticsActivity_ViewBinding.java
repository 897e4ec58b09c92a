/*
 * Binds the activity's mTableLayout to the MyStatisticsTableLayout with id online_detail_onderno,
 * found under the window's decor view or a given root. unbind sets the field back to null and
 * refuses to run a second time.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class OnlineOuttradeNoDetailStatisticsActivity_ViewBinding implements Unbinder {
    private OnlineOuttradeNoDetailStatisticsActivity target;

    @UiThread
    public OnlineOuttradeNoDetailStatisticsActivity_ViewBinding(OnlineOuttradeNoDetailStatisticsActivity target) {
        // Passes the decor view, so the lookup covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineOuttradeNoDetailStatisticsActivity_ViewBinding(OnlineOuttradeNoDetailStatisticsActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view has a different type, and the message
        // names mTableLayout.
        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.online_detail_onderno, "field 'mTableLayout'", MyStatisticsTableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineOuttradeNoDetailStatisticsActivity target = this.target;
        // Clearing target on the first unbind makes any second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableLayout = null;
    }
}
