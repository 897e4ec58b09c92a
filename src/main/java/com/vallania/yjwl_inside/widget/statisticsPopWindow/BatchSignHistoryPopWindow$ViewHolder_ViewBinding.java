/*
 * Looks up six views in an inflated layout by resource id and writes them into a ViewHolder's
 * fields, then clears them again on unbind. The constructor finds each id under source and casts
 * it to the field's type. Unbind drops its own target reference before nulling the fields, so a
 * second unbind fails.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

public class BatchSignHistoryPopWindow$ViewHolder_ViewBinding implements Unbinder {
    private BatchSignHistoryPopWindow.ViewHolder target;

    @UiThread
    public BatchSignHistoryPopWindow$ViewHolder_ViewBinding(BatchSignHistoryPopWindow.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field from the description string.
        target.mOrgan2View = Utils.findRequiredViewAsType(source, R.id.pop_arriveorg, "field 'mOrgan2View'", EditText.class);
        target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
        target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
        target.iv_click = Utils.findRequiredViewAsType(source, R.id.iv_click, "field 'iv_click'", ImageView.class);
        target.pop_start_time = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'pop_start_time'", LoginInputView.class);
        target.pop_end_time = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'pop_end_time'", LoginInputView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchSignHistoryPopWindow.ViewHolder target = this.target;
        // The reference is nulled on the first unbind, so any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrgan2View = null;
        target.rl_outside = null;
        target.mQueryBtn = null;
        target.iv_click = null;
        target.pop_start_time = null;
        target.pop_end_time = null;
    }
}
