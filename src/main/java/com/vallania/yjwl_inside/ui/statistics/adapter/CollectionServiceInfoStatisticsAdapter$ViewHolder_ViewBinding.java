/*
 * Binds the six text cells of a CollectionServiceInfoStatisticsAdapter row to their views, and
 * later releases them. The constructor looks up each view by id inside the row view with
 * Utils.findRequiredViewAsType and stores it on the holder. That call throws if a view is missing
 * or has the wrong type. unbind clears the same six fields and can run only once per binding.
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
 * CollectionServiceInfoStatisticsAdapter 的ViewHolder 注入器
 */

public class CollectionServiceInfoStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private CollectionServiceInfoStatisticsAdapter.ViewHolder target;

    @UiThread
    public CollectionServiceInfoStatisticsAdapter$ViewHolder_ViewBinding(CollectionServiceInfoStatisticsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when the id is not found or
        // is not a TextView.
        target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_collection_service_content1, "field 'mContent1View'", TextView.class);
        target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_collection_service_content2, "field 'mContent2View'", TextView.class);
        target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_collection_service_content3, "field 'mContent3View'", TextView.class);
        target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_collection_service_content4, "field 'mContent4View'", TextView.class);
        target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_collection_service_content5, "field 'mContent5View'", TextView.class);
        target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_collection_service_content6, "field 'mContent6View'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads into a local and nulls the field before clearing, so any later unbind call fails
        // at the check below instead of touching the holder again.
        CollectionServiceInfoStatisticsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent1View = null;
        target.mContent2View = null;
        target.mContent3View = null;
        target.mContent4View = null;
        target.mContent5View = null;
        target.mContent6View = null;
    }
}
