/*
 * Binds the seventeen views of a return-request row into a
 * WaybillReturnListAdapter.DetailViewHolder and clears them again on unbind. The constructor looks
 * up each view by id inside the row view, and any missing or mistyped view makes it throw. unbind
 * can run once; after that the stored target is null and a further call throws.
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

public class WaybillReturnListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
    private WaybillReturnListAdapter.DetailViewHolder target;

    @UiThread
    public WaybillReturnListAdapter$DetailViewHolder_ViewBinding(WaybillReturnListAdapter.DetailViewHolder target,
            View source) {
        this.target = target;

        // These five are the request header texts: order number, status, applying org, apply time
        // and reason.
        target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.return_item_orderNo, "field 'mOrderNoView'", TextView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.return_item_status, "field 'mStatusView'", TextView.class);
        target.mApplyOrgView = Utils.findRequiredViewAsType(source, R.id.return_item_applyOrg, "field 'mApplyOrgView'", TextView.class);
        target.mApplyTimeView = Utils.findRequiredViewAsType(source, R.id.return_item_applyTime, "field 'mApplyTimeView'", TextView.class);
        target.mReasonView = Utils.findRequiredViewAsType(source, R.id.return_item_reason, "field 'mReasonView'", TextView.class);
        // mAnotherTagView and mAnotherView form a label and value pair that the adapter relabels
        // by status.
        target.mAnotherView = Utils.findRequiredViewAsType(source, R.id.return_item_another, "field 'mAnotherView'", TextView.class);
        target.mAnotherTagView = Utils.findRequiredViewAsType(source, R.id.tv_time_another_tag, "field 'mAnotherTagView'", TextView.class);
        // The cancel, turn-down and check buttons are TextViews inside the mBtnLl container bound
        // below.
        target.mCancelView = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancel, "field 'mCancelView'", TextView.class);
        target.mTurndownView = Utils.findRequiredViewAsType(source, R.id.tv_btn_turndown, "field 'mTurndownView'", TextView.class);
        target.mCheckView = Utils.findRequiredViewAsType(source, R.id.tv_btn_check, "field 'mCheckView'", TextView.class);
        target.mBtnLl = Utils.findRequiredViewAsType(source, R.id.return_item_btn_ll, "field 'mBtnLl'", LinearLayout.class);
        // These fields keep their layout-id names. They hold the customer-name and customer-phone
        // tags and values.
        target.tv_linkup_tag = Utils.findRequiredViewAsType(source, R.id.tv_linkup_tag, "field 'tv_linkup_tag'", TextView.class);
        target.return_item_linkup = Utils.findRequiredViewAsType(source, R.id.return_item_linkup, "field 'return_item_linkup'", TextView.class);
        target.tv_linkup_phone_tag = Utils.findRequiredViewAsType(source, R.id.tv_linkup_phone_tag, "field 'tv_linkup_phone_tag'", TextView.class);
        target.return_item_linkup_phone = Utils.findRequiredViewAsType(source, R.id.return_item_linkup_phone, "field 'return_item_linkup_phone'", TextView.class);
        // This reject tag and value pair is shown by the adapter only for NOT_PASS rows.
        target.tv_time_reject_tag = Utils.findRequiredViewAsType(source, R.id.tv_time_reject_tag, "field 'tv_time_reject_tag'", TextView.class);
        target.return_item_reject = Utils.findRequiredViewAsType(source, R.id.return_item_reject, "field 'return_item_reject'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillReturnListAdapter.DetailViewHolder target = this.target;
        // Nulling the target before the fields makes a repeated unbind fail here instead of
        // clearing the holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderNoView = null;
        target.mStatusView = null;
        target.mApplyOrgView = null;
        target.mApplyTimeView = null;
        target.mReasonView = null;
        target.mAnotherView = null;
        target.mAnotherTagView = null;
        target.mCancelView = null;
        target.mTurndownView = null;
        target.mCheckView = null;
        target.mBtnLl = null;
        target.tv_linkup_tag = null;
        target.return_item_linkup = null;
        target.tv_linkup_phone_tag = null;
        target.return_item_linkup_phone = null;
        target.tv_time_reject_tag = null;
        target.return_item_reject = null;
    }
}
