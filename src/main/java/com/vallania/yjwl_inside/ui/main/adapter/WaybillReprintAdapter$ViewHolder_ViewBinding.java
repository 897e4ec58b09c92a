/*
 * Binds the checkbox, label and container layout of a reprint row into a
 * WaybillReprintAdapter.ViewHolder and clears them on unbind. A missing or mistyped view makes the
 * constructor throw. A second unbind throws because the stored target is already null.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class WaybillReprintAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WaybillReprintAdapter.ViewHolder target;

    @UiThread
    public WaybillReprintAdapter$ViewHolder_ViewBinding(WaybillReprintAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mCk = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_ck, "field 'mCk'", CheckBox.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_label, "field 'mLabel'", TextView.class);
        // mRl is bound even though the adapter shown here never reads it.
        target.mRl = Utils.findRequiredViewAsType(source, R.id.waybill_reprint_check_rl, "field 'mRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillReprintAdapter.ViewHolder target = this.target;
        // The target is nulled first, which turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCk = null;
        target.mLabel = null;
        target.mRl = null;
    }
}
