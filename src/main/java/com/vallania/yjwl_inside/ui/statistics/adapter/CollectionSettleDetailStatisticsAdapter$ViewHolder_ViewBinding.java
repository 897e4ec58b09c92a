/*
 * Binds the eight text cells of a CollectionSettleDetailStatisticsAdapter row to their views and
 * releases them. The constructor finds each view by id inside the row view with
 * Utils.findRequiredViewAsType and stores it on the holder. That lookup throws when an id is
 * absent or names a view that is not a TextView. unbind clears all eight fields and allows only
 * one call per binding.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

/**
 * CollectionSettleDetailStatisticsAdapter 的ViewHolder 注入器
 */

public class CollectionSettleDetailStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind to mark the binding as used.
     */
    private CollectionSettleDetailStatisticsAdapter.ViewHolder target;

    @UiThread
    public CollectionSettleDetailStatisticsAdapter$ViewHolder_ViewBinding(CollectionSettleDetailStatisticsAdapter.ViewHolder target, View source) {
        this.target = target;

        // These ids belong to the divide-settle row layout, not the collection-service one, so a
        // layout change must keep all eight ids.
        target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content1, "field 'mContent1View'", TextView.class);
        target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content2, "field 'mContent2View'", TextView.class);
        target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content3, "field 'mContent3View'", TextView.class);
        target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content4, "field 'mContent4View'", TextView.class);
        target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content5, "field 'mContent5View'", TextView.class);
        target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content6, "field 'mContent6View'", TextView.class);
        target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content7, "field 'mContent7View'", TextView.class);
        target.mContent8View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_content8, "field 'mContent8View'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the holder to a local and nulls the field first, so a second call throws at the
        // next check rather than clearing twice.
        CollectionSettleDetailStatisticsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent1View = null;
        target.mContent2View = null;
        target.mContent3View = null;
        target.mContent4View = null;
        target.mContent5View = null;
        target.mContent6View = null;
        target.mContent7View = null;
        target.mContent8View = null;
    }
}
