/*
 * Connects OnlinePayStatisticsFragment's table field to the view with id mytablayout_online_pay
 * found under the given root view, and clears that field again on unbind. The constructor stores
 * the target fragment, and the lookup requires the view to exist with the MyStatisticsTableLayout
 * type. unbind can succeed only once.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class OnlinePayStatisticsFragment_ViewBinding implements Unbinder {
    private OnlinePayStatisticsFragment target;

    @UiThread
    public OnlinePayStatisticsFragment_ViewBinding(OnlinePayStatisticsFragment target, View source) {
        this.target = target;

        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_online_pay, "field 'mTableLayout'", MyStatisticsTableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlinePayStatisticsFragment target = this.target;
        // A second unbind finds the target already nulled and throws instead of clearing the field
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableLayout = null;
    }
}
