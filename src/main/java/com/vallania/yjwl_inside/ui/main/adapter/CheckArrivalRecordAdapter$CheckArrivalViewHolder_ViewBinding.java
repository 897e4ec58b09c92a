/*
 * Connects the fields of CheckArrivalRecordAdapter.CheckArrivalViewHolder to the views of one
 * record row. The constructor looks up each view in the row by id and stores it in the holder, and
 * unbind releases them again. The calls must come in order: construct once per holder, then unbind
 * at most once.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class CheckArrivalRecordAdapter$CheckArrivalViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It stays non-null while bound, and unbind sets it to null to mark
     * the binding as released.
     */
    private CheckArrivalRecordAdapter.CheckArrivalViewHolder target;

    /**
     * Runs on the UI thread. findRequiredViewAsType throws if an id is missing from source or its
     * view is not of the requested class, and the quoted field name appears in that error. If one
     * lookup fails, the fields before it stay assigned.
     */
    @UiThread
    public CheckArrivalRecordAdapter$CheckArrivalViewHolder_ViewBinding(CheckArrivalRecordAdapter.CheckArrivalViewHolder target, View source) {
        this.target = target;

        target.tv_checkrecord_orderno = Utils.findRequiredViewAsType(source, R.id.tv_checkrecord_orderno, "field 'tv_checkrecord_orderno'", TextView.class);
        target.tv_checkrecord_date = Utils.findRequiredViewAsType(source, R.id.tv_checkrecord_date, "field 'tv_checkrecord_date'", TextView.class);
        target.tv_checkrecord_suborder = Utils.findRequiredViewAsType(source, R.id.tv_checkrecord_suborder, "field 'tv_checkrecord_suborder'", TextView.class);
        target.tv_checkrecord_checkname = Utils.findRequiredViewAsType(source, R.id.tv_checkrecord_checkname, "field 'tv_checkrecord_checkname'", TextView.class);
        target.ll_checkorg = Utils.findRequiredViewAsType(source, R.id.ll_checkorg, "field 'll_checkorg'", LinearLayout.class);
        target.tv_checkrecord_checkorg = Utils.findRequiredViewAsType(source, R.id.tv_checkrecord_checkorg, "field 'tv_checkrecord_checkorg'", TextView.class);
        target.tv_checkrecord_takeorg = Utils.findRequiredViewAsType(source, R.id.tv_checkrecord_takeorg, "field 'tv_checkrecord_takeorg'", TextView.class);
        target.tv_checkrecord_arriveorg = Utils.findRequiredViewAsType(source, R.id.tv_checkrecord_arriveorg, "field 'tv_checkrecord_arriveorg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared before any field is touched, so a second call finds null and
        // throws IllegalStateException instead of repeating the work.
        CheckArrivalRecordAdapter.CheckArrivalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the holder's references to the row's views.
        target.tv_checkrecord_orderno = null;
        target.tv_checkrecord_date = null;
        target.tv_checkrecord_suborder = null;
        target.tv_checkrecord_checkname = null;
        target.ll_checkorg = null;
        target.tv_checkrecord_checkorg = null;
        target.tv_checkrecord_takeorg = null;
        target.tv_checkrecord_arriveorg = null;
    }
}
