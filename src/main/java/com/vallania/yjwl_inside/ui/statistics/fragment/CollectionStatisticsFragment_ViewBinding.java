/*
 * Finds the fragment's statistics table by its id when the fragment is bound and sets that field
 * back to null on unbind.
 */
package com.vallania.yjwl_inside.ui.statistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

public class CollectionStatisticsFragment_ViewBinding implements Unbinder {
    private CollectionStatisticsFragment target;

    @UiThread
    public CollectionStatisticsFragment_ViewBinding(CollectionStatisticsFragment target, View source) {
        this.target = target;

        target.mytablayout_arrival = Utils.findRequiredViewAsType(source, R.id.mytablayout_arrival, "field 'mytablayout_arrival'", MyStatisticsTableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionStatisticsFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field drops the fragment's reference to the view after unbind.
        target.mytablayout_arrival = null;
    }
}
