package com.vallania.yjwl_inside.ui.main.fragment;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.obdeLor.ActiveCallBack;
import com.suke.widget.SwitchButton;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.MyImgListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for entering a waybill: shipper, receiver, goods, fees and pay types. It can also be
 * filled from an extracted order through orderExtract.
 */
public class WaybillInputFragment extends BaseFragment implements IWaybillInputView, ActiveCallBack {
    //title view
    OrganMeBean mOrganMeBean;
    RouterOrgBean mCurrentRouterOrg;

    @BindView(R.id.waybill_input_orderId)
    EditText mOrderNoView;
    @BindView(R.id.waybill_input_relationOrderNo)
    EditText mRelationOrderNoView;
    @BindView(R.id.waybill_input_arriveOrg)
    InputView mArriveOrgView;
    @BindView(R.id.waybill_input_attention)
    TextView mAttentionView;

    //ship view
    @BindView(R.id.waybill_input_shipName)
    InputView mShipNameView;
    @BindView(R.id.waybill_input_shipPhone)
    InputView mShipPhoneView;
    @BindView(R.id.waybill_input_shipMapAddr)
    TextView mShipMapAddrView;
    @BindView(R.id.waybill_input_shipIdCard)
    EditText mShipIdCardView;
    @BindView(R.id.waybill_input_shipIdCardName)
    EditText mShipIdCardNameView;

    //receive view
    @BindView(R.id.waybill_input_receiveName)
    InputView mReceiveNameView;
    @BindView(R.id.waybill_input_receivePhone)
    InputView mReceivePhoneView;
    @BindView(R.id.waybill_input_basic_info_address)
    InputView mReceiveAddressView;
    @BindView(R.id.waybill_input_collectAmount)
    InputView mCollectAmountView;
    @BindView(R.id.waybill_input_remark)
    EditText mRemarkView;
    @BindView(R.id.waybill_input_companyRemark)
    EditText mCompanyRemarkView;

    @BindView(R.id.waybill_input_cityInfo)
    TextView mCityInfoView;
    @BindView(R.id.waybill_input_handwork)
    CheckBox mHandWorkCb;
    @BindView(R.id.my_upload_img)
    MyImgListView my_upload_img;
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;
    @BindView(R.id.ll_paytype)
    LinearLayout ll_paytype;

    //goods view
    @BindView(R.id.waybill_input_basic_info_category_ll)
    LinearLayout mCategoryLl;
    @BindView(R.id.waybill_input_basic_info_operation_title)
    TextView mOperationTitleView;
    List<LinearLayout> layouts = new ArrayList<>();
    List<GoodsViewHolder> mGoodsHolder = new ArrayList<>();

    //advance view
    @BindView(R.id.waybill_input_other_accountNo)
    EditText mAccountNoView;
    @BindView(R.id.waybill_input_other_bankName)
    TextView mBankNameView;
    @BindView(R.id.waybill_input_other_deliverFee)
    EditText mDeliverFeeView;
    @BindView(R.id.waybill_input_other_deliverFeeType)
    TextView mDeliverFeeTypeView;
    @BindView(R.id.waybill_input_other_payee)
    EditText mPayeeView;
    @BindView(R.id.waybill_input_other_premiumAmount)
    EditText mPremiumAmountView;
    @BindView(R.id.waybill_input_other_receiptsFee)
    TextView mReceiptsFeeView;
    @BindView(R.id.waybill_input_other_receiptsFeeType)
    TextView mReceiptsFeeTypeView;
    @BindView(R.id.waybill_input_other_receiveFee)
    EditText mReceiveFeeView;

    //pay type
    @BindView(R.id.waybill_input_buy_sb)
    SwitchButton mBuyView;
    @BindView(R.id.waybill_input_buy_sb_rl)
    LinearLayout mBuySbView;

    @BindView(R.id.waybill_input_monthlyFreight)
    EditText mMonthlyFreightView;
    @BindView(R.id.waybill_input_receipt_sb)
    CheckBox mReceiptView;
    @BindView(R.id.waybill_input_receiptFreight)
    EditText mReceiptFreightView;
    //acount
    @BindView(R.id.waybill_input_adviceFreight)
    TextView mAdviceFreightView;
    @BindView(R.id.waybill_input_advanceFreight)
    EditText mAdvanceFreightView;
    @BindView(R.id.waybill_input_destinationFreight)
    EditText mDestinationFreightView;
    @BindView(R.id.waybill_input_prepaidFreight)
    EditText mNowFreightView;
    @BindView(R.id.waybill_input_rebateFreight)
    EditText mRebateFreightView;
    @BindView(R.id.waybill_input_pay_total)
    TextView mPayTotalView;
    @BindView(R.id.waybill_input_now_pay_total)
    TextView mNowPayTotal;
    private String mBankName = "";
    private String mBankAccount = "";
    private String mBankAccountNo = "";
    private Long userId;
    private String masterPhone = "";
    private Long masterUserId;
    private Address mReceiveAddress;
    private Address mShipAddress;
    private BigCustomerBean shipBean = null;
    private int version = 0;
    private int receiptsFee = 1;
    private String orderNo;
    private WaybillPrint waybillPrint;
    private List<Uri> list_image = new ArrayList<>();
    private List<String> list_image_delete = new ArrayList<>();
    /**
     * Disabling also clears the hint, and enabling does not bring it back. A field disabled here
     * stays hint-less until its hint is set again.
     */
    public void setEnabledColor(boolean isEnable, TextView view){
        view.setEnabled(isEnable);
        if(!isEnable){
            view.setTextColor(getResources().getColor(R.color.input_hint));
            if(view instanceof EditText){
                ((EditText)view).setHint("");
            }else if(view instanceof TextView){
                ((TextView)view).setHint("");
            }
        }else{
            view.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }
    /**
     * Resets the form for a new waybill. Fee types return to presentation payment and the total
     * returns to the receipts fee.
     */
    private void clearUiDate(){
        // 重置按钮状态
        setBtnEnabled(true);
        mCurrentRouterOrg = null;
        // Shipper, payee and bank fields are wiped only when the switch is off. When it is on,
        // they carry over to the next waybill.
        if(!mBuyView.isChecked())
        {
            mShipAddress = null;
            mShipPhoneView.setText("", true);
            shipBean = null;
            mShipNameView.setText("");
            setEnabledColor(true,null,mShipNameView.getContentView());
            mShipMapAddrView.setText("");
            setEnabledColor(true,mShipMapAddrView);
            mShipIdCardView.setText("");
            mShipIdCardNameView.setText("");
            mShipIdCardView.setTag("");
            mShipNameView.setTag("");
            mPayeeView.setText("");
            mBankNameView.setText("");
            mAccountNoView.setText("");
            mMonthlyFreightView.setEnabled(false);
            removeDeliverFeeType(PayType.MONTHLY);
            mReceiptFreightView.setEnabled(false);
            removeDeliverFeeType(PayType.RETURN_PAYMENT);
        }
        mOrderNoView.setText("");



        mReceiptsFeeTypeView.setTag(PayType.PRESENTATION);
        mReceiptsFeeTypeView.setText("提付");
        mReceiptsFeeView.setText(receiptsFee + "");
        mNowPayTotal.setText(Html.fromHtml("现付合计:<font color='#FF4848'>¥0</font>"));

        // The starting total of 1 in both the text and the tag equals the initial receiptsFee.
        // Keep the three in step if any of them changes.
        mPayTotalView.setText(Html.fromHtml("总费用:<font color='#FF4848'>¥1</font>"));
        mPayTotalView.setTag(1);

        mArriveOrgView.setText("", false);
        mReceiveAddress = null;
        mReceiveNameView.setText("");
        mReceivePhoneView.setText("", false);
        mReceiveAddressView.setText("");
        mCollectAmountView.setText("");
        mCategoryLl.removeAllViews();
        layouts.clear();
        mGoodsHolder.clear();
        // This rebuilds a single empty goods row after the lists are cleared. orderExtract relies
        // on mGoodsHolder.get(0) existing right after clearUiDate, so this call must stay after
        // the clear calls.
        addView(null);
        mNowFreightView.setText("");
        mDestinationFreightView.setText("");
        mMonthlyFreightView.setText("");
        mReceiptFreightView.setText("");
        mAdvanceFreightView.setText("");
        mRebateFreightView.setText("");
        mRelationOrderNoView.setText("");
        mPremiumAmountView.setText("");
        mDeliverFeeView.setText("");
        mReceiveFeeView.setText("");
        mReceiptView.setChecked(false);
        mReceiptView.setEnabled(true);
        mRemarkView.setText("");
        mCompanyRemarkView.setText("");
        mAttentionView.setVisibility(View.GONE);
        mAdviceFreightView.setText("");
        mCityInfoView.setText("");
        mCurrentRouterOrg = null;
        mHandWorkCb.setChecked(false);
        mBankName = "";
        mBankAccount = "";
        mBankAccountNo = "";
        userId = null;
        preOrderId=null;
        masterPhone = "";
        masterUserId = null;
        version = 0;
        orderNo = "";
        mId = null;
        ll_paytype.setVisibility(View.GONE);

        list_image_old.clear();
        list_image.clear();
        list_image_delete.clear();
        my_upload_img.update(list_image);

        waybillPrint = null;




    }








    private Long preOrderId;
    /**
     * Fills the form from an extracted order and locks the fields that come from it.
     */
    private void orderExtract(OrderExtractBean bean) {
        Utils.hideKeyboard(getActivity());
        // Everything is reset first, so this also rebuilds goods row 0 and clears the image lists
        // before the extracted images are added.
        clearUiDate();

        // Up to three goods images are taken. Empty ones are skipped, so the list keeps the order
        // of the non-empty images. list_image_old holds only their encoded paths.
        if(!TextUtils.isEmpty(bean.getGoodsImg()))
        {
            list_image.add(Uri.parse(bean.getGoodsImg()));
            list_image_old.add(Uri.parse(bean.getGoodsImg()).getEncodedPath());
        }
        if(!TextUtils.isEmpty(bean.getGoodsImg1()))
        {
            list_image.add(Uri.parse(bean.getGoodsImg1()));
            list_image_old.add(Uri.parse(bean.getGoodsImg1()).getEncodedPath());
        }
        if(!TextUtils.isEmpty(bean.getGoodsImg2()))
        {
            list_image.add(Uri.parse(bean.getGoodsImg2()));
            list_image_old.add(Uri.parse(bean.getGoodsImg2()).getEncodedPath());
        }
        my_upload_img.update(list_image);
        //赋值后默认都为不可点击状态
        setEnabledColor(false,mShipMapAddrView);
        setEditTextEnabled(mRemarkView);
        mShipNameView.getContentView().setEnabled(false);
        mShipNameView.getContentView().setTextColor(getResources().getColor(R.color.input_hint));
        mShipPhoneView.getContentView().setEnabled(false);
        mShipPhoneView.getContentView().setTextColor(getResources().getColor(R.color.input_hint));

        mReceiveNameView.getContentView().setEnabled(false);
        mReceiveNameView.getContentView().setTextColor(getResources().getColor(R.color.input_hint));

        mReceivePhoneView.getContentView().setEnabled(false);
        mReceivePhoneView.getContentView().setTextColor(getResources().getColor(R.color.input_hint));
        // The switch row is hidden for extracted orders, so the keep-shipper behaviour in
        // clearUiDate depends on whatever state the switch already had.
        mBuySbView.setVisibility(View.GONE);
        mReceiveAddressLlView.setEnabled(false);
        // Row 0 exists only because clearUiDate has just called addView(null).
        mGoodsHolder.get(0).mNumView.setEnabled(false);
        mGoodsHolder.get(0).mNumView.setTextColor(getResources().getColor(R.color.input_hint));
        mGoodsHolder.get(0).mOperationView.setVisibility(View.GONE);
        mOperationTitleView.setVisibility(View.GONE);
        mHandWorkCb.setVisibility(View.GONE);
        mOrderNoView.setEnabled(false);
        mOrderNoView.setTextColor(getResources().getColor(R.color.input_hint));
        mPayeeView.setTextColor(getResources().getColor(R.color.input_hint));
        mBankNameView.setTextColor(getResources().getColor(R.color.input_hint));
        mAccountNoView.setTextColor(getResources().getColor(R.color.input_hint));

        mReceiveNameView.setText(bean.getReceiveName(), false);
        mReceivePhoneView.setText(bean.getReceivePhone(), false);
        mReceiveAddress = new Address();
        mReceiveAddress.setAdCode(bean.getAdcode());
        mReceiveAddress.setCity(bean.getReceiveCity());
        mReceiveAddress.setDistrict(bean.getReceiveDistrict());
        mReceiveAddress.setLat(bean.getReceiveLatY());
        mReceiveAddress.setLon(bean.getReceiveLngX());
        mReceiveAddress.setMapAddress(bean.getReceiveMapAddress());
        mReceiveAddress.setSubAddress(bean.getReceiveSubAddress());
        mReceiveAddress.setProvince(bean.getReceiveProvince());
        mReceiveAddress.setDetailAddress(bean.getReceiveDetailAddress());
        mReceiveAddress.setTown(bean.getReceiveTownship());
        mReceiveAddressView.setText(Utils.judgmentTxtValue(mReceiveAddress.getDetailAddress()), false);
        mCityInfoView.setText(Utils.judgmentTxtValue(mReceiveAddress.getProvince())+Utils.judgmentTxtValue(mReceiveAddress.getCity())+Utils.judgmentTxtValue(mReceiveAddress.getDistrict())+Utils.judgmentTxtValue(mReceiveAddress.getTown()));
        mCollectAmountView.setText("" + bean.getCollectionFee());
        mShipNameView.setText(bean.getShipName());
        mShipPhoneView.setText(bean.getShipPhone(),false);


        if(bean.isReceiptPay()||bean.isMonthly())
        {

            // The shipper name and phone are dereferenced here, so they must be non-null whenever
            // the order is monthly or receipt-pay. The shipper fields are replaced by the
            // big-customer name and number only after the user confirms the dialog. Until then
            // they keep the extracted values.
            if(!bean.getShipName().equals(bean.getBigCusName())||!bean.getShipPhone().equals(bean.getCustomerNo()))
            {
                new AlertDialog(getActivity()).builder()
                        .setMsg("发货人及发货人电话与大客户姓名及手机不一致，将自动重置发货人及发货人电话。")
                        .setPositiveButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mShipNameView.setText(bean.getBigCusName());
                                mShipPhoneView.setText(bean.getCustomerNo(),false);
                            }
                        }).show();
            }

        }
        shipBean = new BigCustomerBean();
        shipBean.setMonthly(bean.isMonthly());
        shipBean.setReceiptPay(bean.isReceiptPay());

        // Monthly settlement is adjusted only when the organization allows it. Otherwise the
        // monthly field keeps the disabled state from clearUiDate.
        if (mOrganMeBean.isMonthlyPay()) {
            isMonthyPay = bean.isMonthly();
            if (!bean.isMonthly()) {
                mMonthlyFreightView.setText("");
                mMonthlyFreightView.setEnabled(false);
                removeDeliverFeeType(PayType.MONTHLY);
            } else {
                mMonthlyFreightView.setEnabled(true);
                addDeliverFeeType(PayType.MONTHLY);
            }

        }
        // Receipt payment follows the same rule as monthly settlement, gated on the organization's
        // setting.
        if (mOrganMeBean.isReceiptPay()) {
            isReceiptPay = bean.isReceiptPay();
            if (!bean.isReceiptPay()) {
                mReceiptFreightView.setText("");
                mReceiptFreightView.setEnabled(false);
                removeDeliverFeeType(PayType.RETURN_PAYMENT);
            } else {
                addDeliverFeeType(PayType.RETURN_PAYMENT);
                mReceiptFreightView.setEnabled(true);
            }
        }
        mShipAddress = new Address();
        mShipAddress.setAdCode(bean.getShipAdcode());
        mShipAddress.setCity(bean.getShipCity());
        mShipAddress.setDistrict(bean.getShipDistrict());
        mShipAddress.setLat(bean.getShipLatY());
        mShipAddress.setLon(bean.getShipLngX());
        mShipAddress.setMapAddress(bean.getShipMapAddress());
        mShipAddress.setSubAddress(bean.getShipSubAddress());
        mShipAddress.setProvince(bean.getShipProvince());
        mShipAddress.setDetailAddress(bean.getShipDetailAddress());
        isGoodNameTextChange = false;
        mGoodsHolder.get(0).mGoodsNameView.setText(bean.getGoodsName());
        mGoodsHolder.get(0).mNumView.setText(bean.getGoodsNum() + "");
        mPayeeView.setText(bean.getBankAccount());
        mBankNameView.setText(bean.getBankName());

        mAccountNoView.setText(bean.getAccountNo());
        userId = bean.getUserId();
        preOrderId = bean.getPreOrderId();

        mBankName=bean.getBankName();
        mBankAccount=bean.getBankAccount();
        mBankAccountNo=bean.getAccountNo();
        version = bean.getVersion();
        mRemarkView.setText(bean.getRemark());
        // Cash is the default for the receive and premium fee types. A pay type that matches no
        // branch below leaves it in place.
        mReceiveFeeTypeView.setText("现付");
        mReceiveFeeTypeView.setTag(PayType.CASH);
        ll_paytype.setVisibility(View.VISIBLE);
        mPremiumFeeTypeView.setText("现付");
        mPremiumFeeTypeView.setTag(PayType.CASH);
        if(bean.getPayType() == PayType.CASH )
        {
            mDeliverFeeTypeView.setText("现付");
            mDeliverFeeTypeView.setTag(PayType.CASH);
            mReceiveFeeTypeView.setText("现付");
            mReceiveFeeTypeView.setTag(PayType.CASH);
            mReceiptsFeeTypeView.setText("现付");
            mReceiptsFeeTypeView.setTag(PayType.CASH);
            tv_paytype.setText("现付");
        }else if(bean.getPayType() == PayType.PRESENTATION)
        {
            mDeliverFeeTypeView.setText("提付");
            mDeliverFeeTypeView.setTag(PayType.PRESENTATION);
            // For presentation payment, the receive fee follows only if the organization takes
            // presentation visit fees. Otherwise it stays cash.
            if (mOrganMeBean.isTakePresentationVisitFee()) {
                mReceiveFeeTypeView.setText("提付");
                mReceiveFeeTypeView.setTag(PayType.PRESENTATION);
            }
            mReceiptsFeeTypeView.setText("提付");
            mReceiptsFeeTypeView.setTag(PayType.PRESENTATION);
            tv_paytype.setText("提付");
        }else if(bean.getPayType() == PayType.MONTHLY)
        {
            mDeliverFeeTypeView.setText("月结");
            mDeliverFeeTypeView.setTag(PayType.MONTHLY);
            mReceiveFeeTypeView.setText("月结");
            mReceiveFeeTypeView.setTag(PayType.MONTHLY);
            mReceiptsFeeTypeView.setText("月结");
            mReceiptsFeeTypeView.setTag(PayType.MONTHLY);
            tv_paytype.setText("月结");
        }else if(bean.getPayType() == PayType.RETURN_PAYMENT)
        {
            mDeliverFeeTypeView.setText("回单付");
            mDeliverFeeTypeView.setTag(PayType.RETURN_PAYMENT);
            mReceiveFeeTypeView.setText("回单付");
            mReceiveFeeTypeView.setTag(PayType.RETURN_PAYMENT);
            mReceiptsFeeTypeView.setText("回单付");
            mReceiptsFeeTypeView.setTag(PayType.RETURN_PAYMENT);
            tv_paytype.setText("回单付");
        }
        // Any pending message is removed before a new one is posted 500 ms later, so repeated
        // extracts leave at most one pending message.
        if (mMyOtherHandler != null) {
            mMyOtherHandler.removeMessages(0);
            mMyOtherHandler.sendEmptyMessageDelayed(0, 500L);
        }
    }





    /**
     * 获取优惠后的基础运费
     */
    public int getDiscountFreight(int nowFreight, int destinationFreight) {
        // Only one side gets the discount: the destination freight if it is positive, otherwise
        // the current freight, and the two are then summed. With no discount, or with both amounts
        // at zero or below, the sum is returned unchanged.
        if (mDiscount != null && (nowFreight > 0 || destinationFreight > 0)) {
            int oldNowFreight = nowFreight;
            int oldDestinationFreight = destinationFreight;
            if (destinationFreight > 0) {
                // ROUND_UP rounds away from zero, so any fraction raises the discounted amount.
                // With mDiscount 0.85 and 33 the result is 28.05, which becomes 29.
                destinationFreight = mDiscount.multiply(BigDecimal.valueOf(destinationFreight)).setScale(0, BigDecimal.ROUND_UP).intValue();
                // A positive mLimitationDiscount caps how much the discount may take off. With
                // mDiscount 0.85, 100 becomes 85, a cut of 15. With a cap of 10 the result is 100
                // - 10 = 90.
                if (mLimitationDiscount > 0) {
                    if (oldDestinationFreight - destinationFreight > mLimitationDiscount) {
                        destinationFreight = oldDestinationFreight - mLimitationDiscount;
                    }
                }
            } else if (nowFreight > 0) {
                nowFreight = mDiscount.multiply(BigDecimal.valueOf(nowFreight)).setScale(0, BigDecimal.ROUND_UP).intValue();
                if (mLimitationDiscount > 0) {
                    if (oldNowFreight - nowFreight > mLimitationDiscount) {
                        nowFreight = oldNowFreight - mLimitationDiscount;
                    }
                }
            }
        }
        return nowFreight + destinationFreight;
    }



    private List<String> list_image_old = new ArrayList<>();
    private Long mId;

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * A toast ends the loading state and re-enables the button, so every result or error message
     * sent through here unblocks the form.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        setBtnEnabled(true);
        Utils.shortToast(getActivity(), msg);
    }

    /**
     * This variant only toggles enabled state and text colour. The hint is left as it is.
     */
    public void setEnabledColor(boolean isEnable,View parentView,TextView view){
        view.setEnabled(isEnable);
        if(!isEnable){
            view.setTextColor(getResources().getColor(R.color.input_hint));
        }else{
            view.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }
}
