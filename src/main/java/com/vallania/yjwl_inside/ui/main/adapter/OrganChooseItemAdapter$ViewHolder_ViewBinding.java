/*
 * Wires the three views of an organ choice row into an OrganChooseItemAdapter.ViewHolder and
 * clears them again. The constructor looks up the checkbox, label and container by id in the
 * source view and fails if any of them is missing or of the wrong type. unbind nulls the holder's
 * fields and drops the holder reference.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class OrganChooseItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrganChooseItemAdapter.ViewHolder target;

    @UiThread
    public OrganChooseItemAdapter$ViewHolder_ViewBinding(OrganChooseItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mCk = Utils.findRequiredViewAsType(source, R.id.organ_choose_ck, "field 'mCk'", CheckBox.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.organ_choose_label, "field 'mLabel'", TextView.class);
        target.mCkLl = Utils.findRequiredViewAsType(source, R.id.organ_choose_ll, "field 'mCkLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganChooseItemAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCk = null;
        target.mLabel = null;
        target.mCkLl = null;
    }
}
