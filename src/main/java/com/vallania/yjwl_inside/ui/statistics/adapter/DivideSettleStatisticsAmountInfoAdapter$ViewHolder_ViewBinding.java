/*
 * Wires the view holder's eight row fields to views found by id in an inflated statistics row, and
 * clears them again on unbind. The constructor stores the holder, then fills each field with the
 * matching view, failing at once if an id is missing or a text column is not a TextView. unbind
 * must run at most once: it clears the holder reference before nulling the fields, so a second
 * call finds no holder and throws.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class DivideSettleStatisticsAmountInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private DivideSettleStatisticsAmountInfoAdapter.ViewHolder target;

    @UiThread
    public DivideSettleStatisticsAmountInfoAdapter$ViewHolder_ViewBinding(DivideSettleStatisticsAmountInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mContent1View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_info_content1, "field 'mContent1View'", TextView.class);
        target.mContent2View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_info_content2, "field 'mContent2View'", TextView.class);
        target.mContent3View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_info_content3, "field 'mContent3View'", TextView.class);
        // The divider beside column three is fetched as a plain View, so only its presence is
        // checked, not its type.
        target.mContent3LineView = Utils.findRequiredView(source, R.id.item_divide_settle_info_content3_line, "field 'mContent3LineView'");
        target.mContent4View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_info_content4, "field 'mContent4View'", TextView.class);
        target.mContent5View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_info_content5, "field 'mContent5View'", TextView.class);
        target.mContent6View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_info_content6, "field 'mContent6View'", TextView.class);
        target.mContent7View = Utils.findRequiredViewAsType(source, R.id.item_divide_settle_info_content7, "field 'mContent7View'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DivideSettleStatisticsAmountInfoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call fails at the check above
        // instead of running twice.
        this.target = null;

        target.mContent1View = null;
        target.mContent2View = null;
        target.mContent3View = null;
        target.mContent3LineView = null;
        target.mContent4View = null;
        target.mContent5View = null;
        target.mContent6View = null;
        target.mContent7View = null;
    }
}
