/*
 * Fills the four text columns of a balance detail row by looking up each TextView by id, and nulls
 * them again on unbind. A missing id or a view of the wrong type fails during binding, and a
 * second unbind throws because the holder reference is already gone.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DriverBalanceInfoStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private DriverBalanceInfoStatisticsAdapter.ViewHolder target;

    @UiThread
    public DriverBalanceInfoStatisticsAdapter$ViewHolder_ViewBinding(DriverBalanceInfoStatisticsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_balance_info_content1, "field 'mContent1View'", TextView.class);
        target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_balance_info_content2, "field 'mContent2View'", TextView.class);
        target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_balance_info_content3, "field 'mContent3View'", TextView.class);
        target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_balance_info_content4, "field 'mContent4View'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DriverBalanceInfoStatisticsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call fails at the check above instead of nulling
        // twice.
        this.target = null;

        target.mContent1View = null;
        target.mContent2View = null;
        target.mContent3View = null;
        target.mContent4View = null;
    }
}
