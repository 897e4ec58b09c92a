/*
 * Binds the popup's view holder fields to the views with matching ids in an inflated layout, then
 * clears them again on unbind.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;

public class BigCustomerInfoPopWindow$ViewHolder_ViewBinding implements Unbinder {
    private BigCustomerInfoPopWindow.ViewHolder target;

    @UiThread
    public BigCustomerInfoPopWindow$ViewHolder_ViewBinding(BigCustomerInfoPopWindow.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class, and the quoted field name goes into that error.
        target.ed_big_orderno = Utils.findRequiredViewAsType(source, R.id.ed_big_orderno, "field 'ed_big_orderno'", EditText.class);
        target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.pop_start_time, "field 'mStartTimeView'", LoginInputView.class);
        target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.pop_end_time, "field 'mEndTimeView'", LoginInputView.class);
        target.mQueryBtn = Utils.findRequiredViewAsType(source, R.id.pop_query_btn, "field 'mQueryBtn'", Button.class);
        target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BigCustomerInfoPopWindow.ViewHolder target = this.target;
        // Clearing target before the fields makes unbind one-shot, so a second call throws instead
        // of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_big_orderno = null;
        target.mStartTimeView = null;
        target.mEndTimeView = null;
        target.mQueryBtn = null;
        target.rl_outside = null;


    }
}
