/*
 * Fills SubOrderActivity's recycler_suborder from its layout and clears it in unbind, which throws
 * if it is called a second time.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class SubOrderActivity_ViewBinding implements Unbinder {
    private SubOrderActivity target;

    @UiThread
    public SubOrderActivity_ViewBinding(SubOrderActivity target) {
        // The window's decor view is the search root, so the RecyclerView may sit anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubOrderActivity_ViewBinding(SubOrderActivity target, View source) {
        this.target = target;

        target.recycler_suborder = Utils.findRequiredViewAsType(source, R.id.recycler_suborder, "field 'recycler_suborder'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field so that a second unbind call fails at the null check
        // above.
        this.target = null;

        target.recycler_suborder = null;
    }
}
