/*
 * Binds the views of WaybillChangeActivity's waybill-editing layout to the activity's fields, and
 * routes clicks from seven of those views to the activity's single onViewClicked method. The
 * two-argument constructor does all the lookup work. It searches the given root view by resource
 * id, casts each match to the field's declared type and assigns it straight into the activity. The
 * seven clickable views are also kept in this object's own fields. unbind() must be called at most
 * once, after construction; it nulls the activity's view fields and detaches the seven click
 * listeners.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.InputView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release every
 * binding through the single unbind() call.
 */
public class WaybillChangeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind(); a null value means the bindings were
     * already cleared, which is the condition unbind() checks.
     */
    private WaybillChangeActivity target;

    /**
     * The click views are stored here apart from the activity's fields because unbind() must reach
     * them to remove their listeners, and the left title button has no activity field at all.
     */
    private View mCityInfoLlClickView;
    private View mShipMapAddrClickView;
    private View mSaveClickView;
    private View mRechangeClickView;
    private View mRepaidClickView;
    private View mCleanClickView;
    private View mLeftBtnClickView;

    /**
     * Convenience entry for an activity: it searches the whole window, so the activity's content
     * view must already be set when this runs, otherwise the required lookups below fail.
     */
    @UiThread
    public WaybillChangeActivity_ViewBinding(WaybillChangeActivity target) {
        // The decor view is the top of the window's hierarchy, so every id in the activity's
        // layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillChangeActivity_ViewBinding(WaybillChangeActivity target, View source) {
        // Saved before any lookup so that unbind() can later reach the same activity instance and
        // clear its fields.
        this.target = target;

        // findRequiredViewAsType searches below source for the id and casts the result;
        // ButterKnife throws IllegalStateException if the view is absent or of another type, and
        // the quoted text names the field in that message.
        target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.waybill_input_orderId, "field 'mOrderNoView'", EditText.class);
        target.mReceiveAddressView = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info_address, "field 'mReceiveAddressView'", InputView.class);
        target.mReceiveAddressLlView = Utils.findRequiredViewAsType(source, R.id.ll_waybill_input_receive_address, "field 'mReceiveAddressLlView'", LinearLayout.class);
        target.mArriveOrgView = Utils.findRequiredViewAsType(source, R.id.waybill_input_arriveOrg, "field 'mArriveOrgView'", InputView.class);
        target.mCityInfoView = Utils.findRequiredViewAsType(source, R.id.waybill_input_cityInfo, "field 'mCityInfoView'", TextView.class);
        target.mCityInfoIv = Utils.findRequiredViewAsType(source, R.id.waybill_input_city_iv, "field 'mCityInfoIv'", ImageView.class);
        // Shared local reused for each view that needs both a field assignment and a click
        // listener, so the raw View can be stored and listened to after the cast.
        View view;
        // Two-step form for clickable fields: find the view untyped, cast it for the field,
        // remember the raw view, then attach the listener; the message text names both the field
        // and the method it feeds.
        view = Utils.findRequiredView(source, R.id.waybill_input_city, "field 'mCityInfoLlView' and method 'onViewClicked'");
        target.mCityInfoLlView = Utils.castView(view, R.id.waybill_input_city, "field 'mCityInfoLlView'", RelativeLayout.class);
        mCityInfoLlClickView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks across bound views, so a fast
        // double tap reaches onViewClicked only once; the anonymous class captures target, which
        // is why unbind() later removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor passes the clicked view to this same method,
                // so onViewClicked receives clicks from all seven sources and gets the clicked
                // view as its argument.
                target.onViewClicked(p0);
            }
        });
        target.mReceiveNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_receiveName, "field 'mReceiveNameView'", InputView.class);
        target.mReceivePhoneView = Utils.findRequiredViewAsType(source, R.id.waybill_input_receivePhone, "field 'mReceivePhoneView'", InputView.class);
        target.mShipNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_shipName, "field 'mShipNameView'", InputView.class);
        target.mShipPhoneView = Utils.findRequiredViewAsType(source, R.id.waybill_input_shipPhone, "field 'mShipPhoneView'", InputView.class);
        target.mPayeeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_payee, "field 'mPayeeView'", EditText.class);
        target.mBankNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_bankName, "field 'mBankNameView'", TextView.class);
        target.mAccountNoView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_accountNo, "field 'mAccountNoView'", EditText.class);
        target.mCategoryLl = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info_category_ll, "field 'mCategoryLl'", LinearLayout.class);
        target.mAdviceFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_adviceFreight, "field 'mAdviceFreightView'", TextView.class);
        target.mNowFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_prepaidFreight, "field 'mNowFreightView'", EditText.class);
        target.mDestinationFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_destinationFreight, "field 'mDestinationFreightView'", EditText.class);
        target.mMonthlyFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_monthlyFreight, "field 'mMonthlyFreightView'", EditText.class);
        target.mReceiptFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_receiptFreight, "field 'mReceiptFreightView'", EditText.class);
        target.mNowPayTotal = Utils.findRequiredViewAsType(source, R.id.waybill_input_now_pay_total, "field 'mNowPayTotal'", TextView.class);
        target.mPayTotalView = Utils.findRequiredViewAsType(source, R.id.waybill_input_pay_total, "field 'mPayTotalView'", TextView.class);
        target.mOperationTitleView = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info_operation_title, "field 'mOperationTitleView'", TextView.class);
        target.mCollectAmountView = Utils.findRequiredViewAsType(source, R.id.waybill_input_collectAmount, "field 'mCollectAmountView'", InputView.class);
        target.waybill_input_agencyFreight = Utils.findRequiredViewAsType(source, R.id.waybill_input_agencyFreight, "field 'waybill_input_agencyFreight'", EditText.class);
        target.mRelationOrderNoView = Utils.findRequiredViewAsType(source, R.id.waybill_input_relationOrderNo, "field 'mRelationOrderNoView'", EditText.class);
        target.mShipIdCardView = Utils.findRequiredViewAsType(source, R.id.waybill_input_shipIdCard, "field 'mShipIdCardView'", EditText.class);
        target.mShipIdCardNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_shipIdCardName, "field 'mShipIdCardNameView'", EditText.class);
        // Ship map address text, clickable through the same debounced path to onViewClicked.
        view = Utils.findRequiredView(source, R.id.waybill_input_shipMapAddr, "field 'mShipMapAddrView' and method 'onViewClicked'");
        target.mShipMapAddrView = Utils.castView(view, R.id.waybill_input_shipMapAddr, "field 'mShipMapAddrView'", TextView.class);
        mShipMapAddrClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as CheckBox, so the layout entry under this id must be a CheckBox or a subclass,
        // or the cast check throws.
        target.mReceiptView = Utils.findRequiredViewAsType(source, R.id.waybill_input_receipt_sb, "field 'mReceiptView'", CheckBox.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_name, "field 'mNameView'", TextView.class);
        target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.waybill_input_remark, "field 'mRemarkView'", EditText.class);
        target.mCompanyRemarkView = Utils.findRequiredViewAsType(source, R.id.waybill_input_companyRemark, "field 'mCompanyRemarkView'", TextView.class);
        target.mAttentionView = Utils.findRequiredViewAsType(source, R.id.waybill_input_attention, "field 'mAttentionView'", TextView.class);
        target.mAdvanceFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_advanceFreight, "field 'mAdvanceFreightView'", EditText.class);
        target.ll_paytype = Utils.findRequiredViewAsType(source, R.id.ll_paytype, "field 'll_paytype'", LinearLayout.class);
        target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
        target.mHandWorkCb = Utils.findRequiredViewAsType(source, R.id.waybill_input_handwork, "field 'mHandWorkCb'", CheckBox.class);
        target.mPremiumAmountView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_premiumAmount, "field 'mPremiumAmountView'", EditText.class);
        target.mPremiumAmountCb = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_premiumAmount_cb, "field 'mPremiumAmountCb'", CheckBox.class);
        target.mPremiumAmountLl = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_premiumAmount_ll, "field 'mPremiumAmountLl'", LinearLayout.class);
        target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        target.mPremiumFeeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_premiumFee, "field 'mPremiumFeeView'", TextView.class);
        target.mPremiumFeeTypeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_premiumFeeType, "field 'mPremiumFeeTypeView'", TextView.class);
        target.mDeliverFeeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_deliverFee, "field 'mDeliverFeeView'", EditText.class);
        target.mDeliverFeeTypeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_deliverFeeType, "field 'mDeliverFeeTypeView'", TextView.class);
        target.mReceiveFeeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_receiveFee, "field 'mReceiveFeeView'", EditText.class);
        target.mReceiveFeeTypeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_receiveFeeType, "field 'mReceiveFeeTypeView'", TextView.class);
        // Save button: kept both as an activity field and as a click source; the cast requires a
        // Button in the layout.
        view = Utils.findRequiredView(source, R.id.waybill_input_save, "field 'waybill_input_save' and method 'onViewClicked'");
        target.waybill_input_save = Utils.castView(view, R.id.waybill_input_save, "field 'waybill_input_save'", Button.class);
        mSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Despite its text-view style name, this is cast to Button, so the layout must declare a
        // Button (or subclass) under tv_rechange.
        view = Utils.findRequiredView(source, R.id.tv_rechange, "field 'tv_rechange' and method 'onViewClicked'");
        target.tv_rechange = Utils.castView(view, R.id.tv_rechange, "field 'tv_rechange'", Button.class);
        mRechangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Third button routed to onViewClicked, stored in mRepaidClickView so unbind() can detach
        // it.
        view = Utils.findRequiredView(source, R.id.btn_repaid, "field 'btn_repaid' and method 'onViewClicked'");
        target.btn_repaid = Utils.castView(view, R.id.btn_repaid, "field 'btn_repaid'", Button.class);
        mRepaidClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mReceiptsFeeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_receiptsFee, "field 'mReceiptsFeeView'", TextView.class);
        target.mReceiptsFeeTypeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_receiptsFeeType, "field 'mReceiptsFeeTypeView'", TextView.class);
        // Cast to Button but only assigned as a field; no listener is attached to it here, so this
        // class routes none of its clicks.
        target.waybill_input_shipIdCard_iv = Utils.findRequiredViewAsType(source, R.id.waybill_input_shipIdCard_iv, "field 'waybill_input_shipIdCard_iv'", Button.class);
        target.ll_unpaid_layout = Utils.findRequiredViewAsType(source, R.id.ll_unpaid_layout, "field 'll_unpaid_layout'", LinearLayout.class);
        target.waybill_input_other_carType = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_carType, "field 'waybill_input_other_carType'", TextView.class);
        // An ImageView made clickable: clicks on it reach onViewClicked like the buttons above.
        view = Utils.findRequiredView(source, R.id.iv_btn_clean, "field 'iv_btn_clean' and method 'onViewClicked'");
        target.iv_btn_clean = Utils.castView(view, R.id.iv_btn_clean, "field 'iv_btn_clean'", ImageView.class);
        mCleanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_btn_org_info and tv_btn_cancel are bound as plain fields only; this class sets no
        // click listener on either.
        target.tv_btn_org_info = Utils.findRequiredViewAsType(source, R.id.tv_btn_org_info, "field 'tv_btn_org_info'", TextView.class);
        target.app_title_txt = Utils.findRequiredViewAsType(source, R.id.app_title_txt, "field 'app_title_txt'", TextView.class);
        target.tv_btn_cancel = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancel, "field 'tv_btn_cancel'", TextView.class);
        target.mRebateFreightLl = Utils.findRequiredViewAsType(source, R.id.waybill_input_rebateFreight_ll, "field 'mRebateFreightLl'", LinearLayout.class);
        target.mRebateFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_rebateFreight, "field 'mRebateFreightView'", EditText.class);
        target.tv_arrive_hint = Utils.findRequiredViewAsType(source, R.id.tv_arrive_hint, "field 'tv_arrive_hint'", TextView.class);
        // The left title button gets a listener but no activity field, so the message mentions
        // only the method; the raw view is the sole reference this binding keeps.
        view = Utils.findRequiredView(source, R.id.app_title_left_btn, "method 'onViewClicked'");
        mLeftBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillChangeActivity target = this.target;
        // A second unbind() finds target already null and throws here, so the clearing below runs
        // at most once per binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so that the repeat-call guard above holds even if a later
        // step throws.
        this.target = null;

        // Nulling each field lets the view hierarchy be garbage-collected even if the activity
        // object stays referenced elsewhere; any activity code touching these fields after
        // unbind() will see null.
        target.mOrderNoView = null;
        target.mReceiveAddressView = null;
        target.mReceiveAddressLlView = null;
        target.mArriveOrgView = null;
        target.mCityInfoView = null;
        target.mCityInfoIv = null;
        target.mCityInfoLlView = null;
        target.mReceiveNameView = null;
        target.mReceivePhoneView = null;
        target.mShipNameView = null;
        target.mShipPhoneView = null;
        target.mPayeeView = null;
        target.mBankNameView = null;
        target.mAccountNoView = null;
        target.mCategoryLl = null;
        target.mAdviceFreightView = null;
        target.mNowFreightView = null;
        target.mDestinationFreightView = null;
        target.mMonthlyFreightView = null;
        target.mReceiptFreightView = null;
        target.mNowPayTotal = null;
        target.mPayTotalView = null;
        target.mOperationTitleView = null;
        target.mCollectAmountView = null;
        target.waybill_input_agencyFreight = null;
        target.mRelationOrderNoView = null;
        target.mShipIdCardView = null;
        target.mShipIdCardNameView = null;
        target.mShipMapAddrView = null;
        target.mReceiptView = null;
        target.mNameView = null;
        target.mRemarkView = null;
        target.mCompanyRemarkView = null;
        target.mAttentionView = null;
        target.mAdvanceFreightView = null;
        target.ll_paytype = null;
        target.tv_paytype = null;
        target.mHandWorkCb = null;
        target.mPremiumAmountView = null;
        target.mPremiumAmountCb = null;
        target.mPremiumAmountLl = null;
        target.tv_rate = null;
        target.mPremiumFeeView = null;
        target.mPremiumFeeTypeView = null;
        target.mDeliverFeeView = null;
        target.mDeliverFeeTypeView = null;
        target.mReceiveFeeView = null;
        target.mReceiveFeeTypeView = null;
        // The clickable views' activity fields are nulled here too, but their listeners stay
        // attached until the block below runs.
        target.waybill_input_save = null;
        target.tv_rechange = null;
        target.btn_repaid = null;
        target.mReceiptsFeeView = null;
        target.mReceiptsFeeTypeView = null;
        target.waybill_input_shipIdCard_iv = null;
        target.ll_unpaid_layout = null;
        target.waybill_input_other_carType = null;
        target.iv_btn_clean = null;
        target.tv_btn_org_info = null;
        target.app_title_txt = null;
        target.tv_btn_cancel = null;
        target.mRebateFreightLl = null;
        target.mRebateFreightView = null;
        target.tv_arrive_hint = null;

        // Each listener is an anonymous class holding the activity, so a view could keep the
        // activity reachable; setting the listener to null breaks that chain before the local
        // reference is dropped.
        mCityInfoLlClickView.setOnClickListener(null);
        mCityInfoLlClickView = null;
        mShipMapAddrClickView.setOnClickListener(null);
        mShipMapAddrClickView = null;
        mSaveClickView.setOnClickListener(null);
        mSaveClickView = null;
        mRechangeClickView.setOnClickListener(null);
        mRechangeClickView = null;
        mRepaidClickView.setOnClickListener(null);
        mRepaidClickView = null;
        mCleanClickView.setOnClickListener(null);
        mCleanClickView = null;
        // The left title button's listener is removed only here, because no activity field points
        // to that view.
        mLeftBtnClickView.setOnClickListener(null);
        mLeftBtnClickView = null;
    }
}
