/*
 * Binds the four views of an organization row into a WaybillInputOrgAdapter.ViewHolder and
 * releases them again. The constructor looks up each view by id inside the row view and stores it
 * in the matching holder field. unbind clears those fields, and it can succeed only once per
 * binding.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class WaybillInputOrgAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WaybillInputOrgAdapter.ViewHolder target;

    @UiThread
    public WaybillInputOrgAdapter$ViewHolder_ViewBinding(WaybillInputOrgAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent from
        // the row layout or the view is not of the given class.
        target.mCk = Utils.findRequiredViewAsType(source, R.id.waybill_input_org_item, "field 'mCk'", CheckBox.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_org_name, "field 'mNameView'", TextView.class);
        target.mLastView = Utils.findRequiredViewAsType(source, R.id.waybill_input_org_last, "field 'mLastView'", TextView.class);
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.waybill_input_org_address, "field 'mAddressView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillInputOrgAdapter.ViewHolder target = this.target;
        // The target is nulled before its fields, so a second unbind call finds null here and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCk = null;
        target.mNameView = null;
        target.mLastView = null;
        target.mAddressView = null;
    }
}
