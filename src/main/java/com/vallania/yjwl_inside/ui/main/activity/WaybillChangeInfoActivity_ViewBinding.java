package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;

public class WaybillChangeInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private WaybillChangeInfoActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners after the activity's
     * own fields have been cleared.
     */
    private View view2131299278;
    private View view2131299280;
    private View view2131299275;

    @UiThread
    public WaybillChangeInfoActivity_ViewBinding(WaybillChangeInfoActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillChangeInfoActivity_ViewBinding(final WaybillChangeInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.waybill_change_info_orderNo,
                "field 'mOrderNoView'", TextView.class);
        target.mUpdateContentLl = Utils.findRequiredViewAsType(source, R.id.waybill_change_info_updateContent,
                "field 'mUpdateContentLl'", LinearLayout.class);
        target.mApplyReasonView = Utils.findRequiredViewAsType(source, R.id.waybill_change_info_applyReason,
                "field 'mApplyReasonView'", TextView.class);
        // Image, reject and agree are the only views that both fill a field and route clicks.
        // findRequiredView fails when the id is absent, naming the field and method in the
        // message, and castView then checks the type.
        view = Utils.findRequiredView(source, R.id.waybill_change_info_image, "field 'mImageView' and method 'onViewClicked'");
        target.mImageView = Utils.castView(view, R.id.waybill_change_info_image, "field 'mImageView'", ImageView.class);
        view2131299278 = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
        // on agree or reject reaches onViewClicked, and through it the presenter, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mApproveCommentView = Utils.findRequiredViewAsType(source, R.id.waybill_change_info_approveComment,
                "field 'mApproveCommentView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.waybill_change_info_reject, "field 'mRejectView' and method 'onViewClicked'");
        target.mRejectView = Utils.castView(view, R.id.waybill_change_info_reject, "field 'mRejectView'", Button.class);
        view2131299280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.waybill_change_info_agree, "field 'mAgreeView' and method 'onViewClicked'");
        target.mAgreeView = Utils.castView(view, R.id.waybill_change_info_agree, "field 'mAgreeView'", Button.class);
        view2131299275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The start-price row and its text are plain fields with no click handling; initBundleData
        // shows or hides them.
        target.ll_startprice = Utils.findRequiredViewAsType(source, R.id.ll_startprice,"field 'll_startprice'", LinearLayout.class);
        target.tv_startprice = Utils.findRequiredViewAsType(source, R.id.tv_startprice,"field 'tv_startprice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillChangeInfoActivity target = this.target;
        // Guards against double unbinding, because the fields below would otherwise be cleared on
        // a target that is already detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderNoView = null;
        target.mUpdateContentLl = null;
        target.mApplyReasonView = null;
        target.mImageView = null;
        target.mApproveCommentView = null;
        target.mRejectView = null;
        target.mAgreeView = null;
        target.ll_startprice = null;
        target.tv_startprice = null;

        // Listeners are detached so the views no longer hold the anonymous listeners that refer
        // back to the activity.
        view2131299278.setOnClickListener(null);
        view2131299278 = null;
        view2131299280.setOnClickListener(null);
        view2131299280 = null;
        view2131299275.setOnClickListener(null);
        view2131299275 = null;
    }
}
