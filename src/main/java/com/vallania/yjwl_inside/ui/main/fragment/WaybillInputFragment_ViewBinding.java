/*
 * Connects a WaybillInputFragment to the widgets of its already inflated layout, and later
 * disconnects them. The constructor looks up each widget in the given root view by resource id,
 * casts it to the field's widget type and stores it in the fragment's field. Ten of these widgets
 * also get a click listener that forwards to the fragment's single onViewClicked method, and the
 * binding keeps its own reference to each of them. unbind() reverses this: it clears the
 * fragment's fields, detaches the ten listeners and can run only once per binding instance.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.MyImgListView;

/**
 * Unbinder is the Butter Knife interface whose unbind() the fragment calls when its views are
 * being torn down, so the binding object must be kept from construction until then.
 */
public class WaybillInputFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; non-null from construction until unbind(), and its null value is what
   * marks this binding as already cleared.
   */
  private WaybillInputFragment target;

  /**
   * This and the next nine fields hold the views that got click listeners, kept apart from the
   * fragment's own fields so unbind() can still reach them to remove listeners after it has nulled
   * the fragment's fields.
   */
  private View mReceiveAddressLlClickView;

  private View mCityInfoLlClickView;

  private View mShipMapAddrClickView;

  private View mSaveClickView;

  private View mSavePrintClickView;

  private View mCleanClickView;

  private View mShipIdCardIvClickView;

  private View mCarTypeClickView;

  private View mBtnCleanClickView;

  private View mBtnOrgInfoClickView;

  /**
   * Must run on the main thread because it touches views and sets listeners; source is the root
   * that contains every id looked up below, typically the fragment's inflated layout.
   */
  @UiThread
  public WaybillInputFragment_ViewBinding(final WaybillInputFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance is both cast into the
    // fragment field and given the listener.
    View view;
    // findRequiredViewAsType looks up the id under source, checks the type and assigns it; if the
    // id is absent from the layout or the widget has another class, it throws an
    // IllegalStateException whose message uses the quoted field description, so a renamed layout
    // id fails here at bind time, not later as a null field.
    target.mTotalCv = Utils.findRequiredViewAsType(source, R.id.waybill_input_total_cv, "field 'mTotalCv'", CardView.class);
    target.mOrderNoView = Utils.findRequiredViewAsType(source, R.id.waybill_input_orderId, "field 'mOrderNoView'", EditText.class);
    target.mReceiveAddressView = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info_address, "field 'mReceiveAddressView'", InputView.class);
    // Clickable views use two steps: findRequiredView fetches the plain View (failing if missing),
    // then castView checks and converts it for the field, keeping the uncast reference for the
    // listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.ll_waybill_input_receive_address, "field 'mReceiveAddressLlView' and method 'onViewClicked'");
    target.mReceiveAddressLlView = Utils.castView(view, R.id.ll_waybill_input_receive_address, "field 'mReceiveAddressLlView'", LinearLayout.class);
    // Remembered so unbind() can detach this listener even after the fragment field is nulled.
    mReceiveAddressLlClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap triggers the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the ten listeners calls the same fragment method with the clicked view, so
        // onViewClicked has to tell the sources apart from that argument; adding a new clickable
        // id means handling it there too.
        target.onViewClicked(p0);
      }
    });
    // From here on plain fields are bound in layout order; none of these get listeners, so the
    // fragment reads or changes them directly.
    target.mArriveOrgView = Utils.findRequiredViewAsType(source, R.id.waybill_input_arriveOrg, "field 'mArriveOrgView'", InputView.class);
    target.mCityInfoView = Utils.findRequiredViewAsType(source, R.id.waybill_input_cityInfo, "field 'mCityInfoView'", TextView.class);
    target.mCityInfoIv = Utils.findRequiredViewAsType(source, R.id.waybill_input_city_iv, "field 'mCityInfoIv'", ImageView.class);
    // The city row is a RelativeLayout; clicks anywhere in the row go to onViewClicked, while the
    // text and icon bound just above are separate fields the fragment can update.
    view = Utils.findRequiredView(source, R.id.waybill_input_city, "field 'mCityInfoLlView' and method 'onViewClicked'");
    target.mCityInfoLlView = Utils.castView(view, R.id.waybill_input_city, "field 'mCityInfoLlView'", RelativeLayout.class);
    mCityInfoLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReceiveNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_receiveName, "field 'mReceiveNameView'", InputView.class);
    target.mReceivePhoneView = Utils.findRequiredViewAsType(source, R.id.waybill_input_receivePhone, "field 'mReceivePhoneView'", InputView.class);
    // mBuySbView is the LinearLayout container, distinct from the SwitchButton bound further down
    // as mBuyView.
    target.mBuySbView = Utils.findRequiredViewAsType(source, R.id.waybill_input_buy_sb_rl, "field 'mBuySbView'", LinearLayout.class);
    target.mShipNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_shipName, "field 'mShipNameView'", InputView.class);
    target.mShipPhoneView = Utils.findRequiredViewAsType(source, R.id.waybill_input_shipPhone, "field 'mShipPhoneView'", InputView.class);
    target.mPayeeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_payee, "field 'mPayeeView'", EditText.class);
    target.mBankNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_bankName, "field 'mBankNameView'", TextView.class);
    target.mAccountNoView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_accountNo, "field 'mAccountNoView'", EditText.class);
    target.mCategoryLl = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info_category_ll, "field 'mCategoryLl'", LinearLayout.class);
    target.mRebateFreightLl = Utils.findRequiredViewAsType(source, R.id.waybill_input_rebateFreight_ll, "field 'mRebateFreightLl'", LinearLayout.class);
    target.mRebateFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_rebateFreight, "field 'mRebateFreightView'", EditText.class);
    target.mAdviceFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_adviceFreight, "field 'mAdviceFreightView'", TextView.class);
    // The freight and fee inputs below are EditText when the user types a value and TextView when
    // the screen only displays one, so code writing to a TextView field cannot expect user edits
    // from it.
    target.mNowFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_prepaidFreight, "field 'mNowFreightView'", EditText.class);
    target.mDestinationFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_destinationFreight, "field 'mDestinationFreightView'", EditText.class);
    target.mMonthlyFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_monthlyFreight, "field 'mMonthlyFreightView'", EditText.class);
    target.mReceiptFreightView = Utils.findRequiredViewAsType(source, R.id.waybill_input_receiptFreight, "field 'mReceiptFreightView'", EditText.class);
    target.mNowPayTotal = Utils.findRequiredViewAsType(source, R.id.waybill_input_now_pay_total, "field 'mNowPayTotal'", TextView.class);
    target.mPayTotalView = Utils.findRequiredViewAsType(source, R.id.waybill_input_pay_total, "field 'mPayTotalView'", TextView.class);
    target.mOperationTitleView = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info_operation_title, "field 'mOperationTitleView'", TextView.class);
    target.mCollectAmountView = Utils.findRequiredViewAsType(source, R.id.waybill_input_collectAmount, "field 'mCollectAmountView'", InputView.class);
    // Field names here are taken exactly as they appear; the quoted string must match the
    // fragment's field name, since it appears in the bind-failure message.
    target.waybill_input_agencyFreight = Utils.findRequiredViewAsType(source, R.id.waybill_input_agencyFreight, "field 'waybill_input_agencyFreight'", EditText.class);
    // SwitchButton comes from the com.suke.widget library, so the layout must declare that exact
    // class for the type check to pass.
    target.mBuyView = Utils.findRequiredViewAsType(source, R.id.waybill_input_buy_sb, "field 'mBuyView'", SwitchButton.class);
    target.mRelationOrderNoView = Utils.findRequiredViewAsType(source, R.id.waybill_input_relationOrderNo, "field 'mRelationOrderNoView'", EditText.class);
    target.mShipIdCardView = Utils.findRequiredViewAsType(source, R.id.waybill_input_shipIdCard, "field 'mShipIdCardView'", EditText.class);
    target.mShipIdCardNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_shipIdCardName, "field 'mShipIdCardNameView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.waybill_input_shipMapAddr, "field 'mShipMapAddrView' and method 'onViewClicked'");
    target.mShipMapAddrView = Utils.castView(view, R.id.waybill_input_shipMapAddr, "field 'mShipMapAddrView'", TextView.class);
    mShipMapAddrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mReceiptView and mHandWorkCb below are CheckBox widgets, so their state is read as checked
    // or unchecked.
    target.mReceiptView = Utils.findRequiredViewAsType(source, R.id.waybill_input_receipt_sb, "field 'mReceiptView'", CheckBox.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.waybill_input_name, "field 'mNameView'", TextView.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.waybill_input_remark, "field 'mRemarkView'", EditText.class);
    target.mCompanyRemarkView = Utils.findRequiredViewAsType(source, R.id.waybill_input_companyRemark, "field 'mCompanyRemarkView'", EditText.class);
    target.mAttentionView = Utils.findRequiredViewAsType(source, R.id.waybill_input_attention, "field 'mAttentionView'", TextView.class);
    target.tv_arrive_hint = Utils.findRequiredViewAsType(source, R.id.tv_arrive_hint, "field 'tv_arrive_hint'", TextView.class);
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
    // The save button; like the nine other listener views, the clicked view passed to
    // onViewClicked identifies it.
    view = Utils.findRequiredView(source, R.id.waybill_input_save, "field 'mSaveView' and method 'onViewClicked'");
    target.mSaveView = Utils.castView(view, R.id.waybill_input_save, "field 'mSaveView'", Button.class);
    mSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save-and-print has its own id and listener, distinct from plain save above, so onViewClicked
    // receives a different view for each.
    view = Utils.findRequiredView(source, R.id.waybill_input_save_print, "field 'mSavePrintView' and method 'onViewClicked'");
    target.mSavePrintView = Utils.castView(view, R.id.waybill_input_save_print, "field 'mSavePrintView'", Button.class);
    mSavePrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the quoted field text here are both waybill_input_clean; the description
    // is what appears if the lookup fails.
    view = Utils.findRequiredView(source, R.id.waybill_input_clean, "field 'waybill_input_clean' and method 'onViewClicked'");
    target.waybill_input_clean = Utils.castView(view, R.id.waybill_input_clean, "field 'waybill_input_clean'", Button.class);
    mCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReceiptsFeeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_receiptsFee, "field 'mReceiptsFeeView'", TextView.class);
    target.mReceiptsFeeTypeView = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_receiptsFeeType, "field 'mReceiptsFeeTypeView'", TextView.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.waybill_input_parent_view, "field 'mParentView'", LinearLayout.class);
    target.mBasicView = Utils.findRequiredViewAsType(source, R.id.waybill_input_basic_info, "field 'mBasicView'", ScrollView.class);
    // Despite the suffix in its id, this view is cast to Button, so the layout must declare a
    // Button (or subclass) at that id or castView throws.
    view = Utils.findRequiredView(source, R.id.waybill_input_shipIdCard_iv, "field 'waybill_input_shipIdCard_iv' and method 'onViewClicked'");
    target.waybill_input_shipIdCard_iv = Utils.castView(view, R.id.waybill_input_shipIdCard_iv, "field 'waybill_input_shipIdCard_iv'", Button.class);
    mShipIdCardIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    // Bound with findRequiredView and no type argument, so the field is a plain View and any
    // widget class at that id is accepted.
    target.v_image_line = Utils.findRequiredView(source, R.id.v_image_line, "field 'v_image_line'");
    // MyImgListView is this app's own widget, bound like the rest by id and class.
    target.my_upload_img = Utils.findRequiredViewAsType(source, R.id.my_upload_img, "field 'my_upload_img'", MyImgListView.class);
    target.app_title_txt_imit = Utils.findRequiredViewAsType(source, R.id.app_title_txt_imit, "field 'app_title_txt_imit'", TextView.class);
    target.waybill_input_other_carType_rl = Utils.findRequiredViewAsType(source, R.id.waybill_input_other_carType_rl, "field 'waybill_input_other_carType_rl'", RelativeLayout.class);
    // The car type text is clickable while its RelativeLayout parent bound just above is not, so
    // taps on the parent outside the text reach no handler.
    view = Utils.findRequiredView(source, R.id.waybill_input_other_carType, "field 'waybill_input_other_carType' and method 'onViewClicked'");
    target.waybill_input_other_carType = Utils.castView(view, R.id.waybill_input_other_carType, "field 'waybill_input_other_carType'", TextView.class);
    mCarTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_btn_clean is an ImageView with a click listener, separate from the waybill_input_clean
    // button bound earlier.
    view = Utils.findRequiredView(source, R.id.iv_btn_clean, "field 'iv_btn_clean' and method 'onViewClicked'");
    target.iv_btn_clean = Utils.castView(view, R.id.iv_btn_clean, "field 'iv_btn_clean'", ImageView.class);
    mBtnCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the ten clickable views; its listener forwards to the same onViewClicked as the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_btn_org_info, "field 'tv_btn_org_info' and method 'onViewClicked'");
    target.tv_btn_org_info = Utils.castView(view, R.id.tv_btn_org_info, "field 'tv_btn_org_info'", TextView.class);
    mBtnOrgInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final two plain lookups; once the constructor returns, the fragment's bound fields are
    // non-null until unbind().
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_discount_txt = Utils.findRequiredViewAsType(source, R.id.tv_discount_txt, "field 'tv_discount_txt'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this implementation, or the fragment keeps its widget
   * references and the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment can still be cleared after the field is set to null below.
    WaybillInputFragment target = this.target;
    // A second unbind() on the same binding finds target null and throws, so callers must unbind
    // exactly once; for example, binding once and unbinding twice fails on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing so that, once past the check, this binding counts as spent
    // even if a later step throws.
    this.target = null;

    // Each field bound in the constructor is reset to null, so fragment code that runs after
    // unbind must check for null before touching a widget.
    target.mTotalCv = null;
    target.mOrderNoView = null;
    target.mReceiveAddressView = null;
    target.mReceiveAddressLlView = null;
    target.mArriveOrgView = null;
    target.mCityInfoView = null;
    target.mCityInfoIv = null;
    target.mCityInfoLlView = null;
    target.mReceiveNameView = null;
    target.mReceivePhoneView = null;
    target.mBuySbView = null;
    target.mShipNameView = null;
    target.mShipPhoneView = null;
    target.mPayeeView = null;
    target.mBankNameView = null;
    target.mAccountNoView = null;
    target.mCategoryLl = null;
    target.mRebateFreightLl = null;
    target.mRebateFreightView = null;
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
    target.mBuyView = null;
    target.mRelationOrderNoView = null;
    target.mShipIdCardView = null;
    target.mShipIdCardNameView = null;
    target.mShipMapAddrView = null;
    target.mReceiptView = null;
    target.mNameView = null;
    target.mRemarkView = null;
    target.mCompanyRemarkView = null;
    target.mAttentionView = null;
    target.tv_arrive_hint = null;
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
    target.mSaveView = null;
    target.mSavePrintView = null;
    target.waybill_input_clean = null;
    target.mReceiptsFeeView = null;
    target.mReceiptsFeeTypeView = null;
    target.mParentView = null;
    target.mBasicView = null;
    target.waybill_input_shipIdCard_iv = null;
    target.ll_image = null;
    target.v_image_line = null;
    target.my_upload_img = null;
    target.app_title_txt_imit = null;
    target.waybill_input_other_carType_rl = null;
    target.waybill_input_other_carType = null;
    target.iv_btn_clean = null;
    target.tv_btn_org_info = null;
    target.tv_hint = null;
    target.tv_discount_txt = null;

    // Removing the listeners matters because each anonymous listener captures the fragment;
    // without this, a view that outlives the fragment would keep it reachable and could still call
    // onViewClicked on a fragment whose fields are null.
    mReceiveAddressLlClickView.setOnClickListener(null);
    // Dropping the saved view afterwards leaves the binding with no view references; calling
    // setOnClickListener on these fields again would throw a NullPointerException, which the
    // target check above prevents.
    mReceiveAddressLlClickView = null;
    mCityInfoLlClickView.setOnClickListener(null);
    mCityInfoLlClickView = null;
    mShipMapAddrClickView.setOnClickListener(null);
    mShipMapAddrClickView = null;
    mSaveClickView.setOnClickListener(null);
    mSaveClickView = null;
    mSavePrintClickView.setOnClickListener(null);
    mSavePrintClickView = null;
    mCleanClickView.setOnClickListener(null);
    mCleanClickView = null;
    mShipIdCardIvClickView.setOnClickListener(null);
    mShipIdCardIvClickView = null;
    mCarTypeClickView.setOnClickListener(null);
    mCarTypeClickView = null;
    mBtnCleanClickView.setOnClickListener(null);
    mBtnCleanClickView = null;
    mBtnOrgInfoClickView.setOnClickListener(null);
    mBtnOrgInfoClickView = null;
  }
}
