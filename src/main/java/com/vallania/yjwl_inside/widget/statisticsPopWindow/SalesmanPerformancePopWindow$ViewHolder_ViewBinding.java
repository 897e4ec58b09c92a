/*
 * Wires the popup's ViewHolder fields to views in the inflated layout and releases them again. The
 * constructor looks up each id under the given root and casts it to the field's type, and unbind
 * nulls the same fields so the holder stops referencing those views. The constructor must run
 * before any field is read, and unbind may run only once per binding.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

/**
 * Implements ButterKnife's Unbinder, so ButterKnife.bind(this, view) in ViewHolder yields an
 * instance whose unbind() can be called when the layout is discarded.
 */
public class SalesmanPerformancePopWindow$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being populated. It is null after unbind, which is how a second unbind call is
     * detected.
     */
    private SalesmanPerformancePopWindow.ViewHolder target;

    @UiThread
    public SalesmanPerformancePopWindow$ViewHolder_ViewBinding(SalesmanPerformancePopWindow.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is absent under source or the view has a
        // different type. The quoted text names the field in that error message.
        target.rl_outside = Utils.findRequiredViewAsType(source, R.id.rl_outside, "field 'rl_outside'", RelativeLayout.class);
        target.waybill_query_btn = Utils.findRequiredViewAsType(source, R.id.waybill_query_btn, "field 'waybill_query_btn'", Button.class);
        target.input_arrivetime_start = Utils.findRequiredViewAsType(source, R.id.input_arrivetime_start, "field 'input_arrivetime_start'", LoginInputView.class);
        target.input_arrivetime_end = Utils.findRequiredViewAsType(source, R.id.input_arrivetime_end, "field 'input_arrivetime_end'", LoginInputView.class);
        target.input_signtime_start = Utils.findRequiredViewAsType(source, R.id.input_signtime_start, "field 'input_signtime_start'", LoginInputView.class);
        target.input_signtime_end = Utils.findRequiredViewAsType(source, R.id.input_signtime_end, "field 'input_signtime_end'", LoginInputView.class);
        target.tv_waybill_type = Utils.findRequiredViewAsType(source, R.id.tv_waybill_type, "field 'tv_waybill_type'", TextView.class);
        target.tv_select_route_type = Utils.findRequiredViewAsType(source, R.id.tv_select_route_type, "field 'tv_select_route_type'", TextView.class);
        target.tv_company_arrive = Utils.findRequiredViewAsType(source, R.id.tv_company_arrive, "field 'tv_company_arrive'", TextView.class);
        target.tv_issign = Utils.findRequiredViewAsType(source, R.id.tv_issign, "field 'tv_issign'", TextView.class);
        target.tv_select_signpay_type = Utils.findRequiredViewAsType(source, R.id.tv_select_signpay_type, "field 'tv_select_signpay_type'", TextView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
        target.tv_deliverer_tag = Utils.findRequiredViewAsType(source, R.id.tv_deliverer_tag, "field 'tv_deliverer_tag'", TextView.class);
        // tv_deliverer is bound as an EditText, unlike the other tv_ fields, because the popup
        // reads typed text from it.
        target.tv_deliverer = Utils.findRequiredViewAsType(source, R.id.tv_deliverer, "field 'tv_deliverer'", EditText.class);
        target.organ_select_arrive = Utils.findRequiredViewAsType(source, R.id.organ_select_arrive, "field 'organ_select_arrive'", OrganSelectTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesmanPerformancePopWindow.ViewHolder target = this.target;
        // The first call clears target, so a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so a later access through the holder fails at
        // once rather than touching a detached view.
        target.rl_outside = null;
        target.waybill_query_btn = null;
        target.input_arrivetime_start = null;
        target.input_arrivetime_end = null;
        target.input_signtime_start = null;
        target.input_signtime_end = null;
        target.tv_waybill_type = null;
        target.tv_select_route_type = null;
        target.tv_company_arrive = null;
        target.tv_issign = null;
        target.tv_select_signpay_type = null;
        target.ll_parent = null;
        target.ll_more = null;
        target.tv_deliverer_tag = null;
        target.tv_deliverer = null;
        target.organ_select_arrive = null;
    }
}
