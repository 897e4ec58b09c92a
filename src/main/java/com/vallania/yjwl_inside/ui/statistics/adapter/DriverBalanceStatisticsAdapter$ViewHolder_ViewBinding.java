/*
 * Fills the seven text columns of a driver balance row by looking up each TextView by id in the
 * inflated row, and nulls them again on unbind. The constructor stores the holder first and then
 * assigns every field, so a missing id or a view that is not a TextView stops binding at that
 * field with an error. unbind clears the holder reference before nulling the fields, so it can run
 * only once; a second call throws because the reference is already null.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DriverBalanceStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind, which marks the bindings as cleared.
     */
    private DriverBalanceStatisticsAdapter.ViewHolder target;

    @UiThread
    public DriverBalanceStatisticsAdapter$ViewHolder_ViewBinding(DriverBalanceStatisticsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup names the field it fills, so a missing or mistyped view fails with an error
        // that names that field.
        target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_driver_balance_content1, "field 'mContent1View'", TextView.class);
        target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_driver_balance_content2, "field 'mContent2View'", TextView.class);
        target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_driver_balance_content3, "field 'mContent3View'", TextView.class);
        target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_driver_balance_content4, "field 'mContent4View'", TextView.class);
        target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_driver_balance_content5, "field 'mContent5View'", TextView.class);
        target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_driver_balance_content6, "field 'mContent6View'", TextView.class);
        target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_driver_balance_content7, "field 'mContent7View'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DriverBalanceStatisticsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind hits the check above instead of running
        // again.
        this.target = null;

        target.mContent1View = null;
        target.mContent2View = null;
        target.mContent3View = null;
        target.mContent4View = null;
        target.mContent5View = null;
        target.mContent6View = null;
        target.mContent7View = null;
    }
}
