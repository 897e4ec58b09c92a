/*
 * Binds the fragment's table view: the constructor finds the view by id and stores it in the
 * fragment's mTableLayout, and unbind clears that field.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

/**
 * Des: 在线支付报表-单号查询Fragment注解类
 */
public class OnlinePayByOrderNoStatisticsFragment_ViewBinding implements Unbinder {
    private OnlinePayByOrderNoStatisticsFragment target;

    @UiThread
    public OnlinePayByOrderNoStatisticsFragment_ViewBinding(OnlinePayByOrderNoStatisticsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a
        // MyStatisticsTableLayout.
        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mytablayout_online_pay, "field 'mTableLayout'", MyStatisticsTableLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OnlinePayByOrderNoStatisticsFragment target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableLayout = null;
    }
}
