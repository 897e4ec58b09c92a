package com.vallania.yjwl_inside.ui.main.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.obdeLor.ActiveCallBack;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.GoodsDetailBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.presenter.main.WaybillInputPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.InputView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WaybillInputFragment extends BaseFragment implements IWaybillInputView, ActiveCallBack {
    /**
     * 是否录入发货人身份证
     */
    private boolean inputPersonId;
    private BigDecimal mDiscount;
    @BindView(R.id.waybill_input_rebateFreight)
    EditText mRebateFreightView;
    @BindView(R.id.waybill_input_shipName)
    InputView mShipNameView;
    @BindView(R.id.waybill_input_shipPhone)
    InputView mShipPhoneView;
    @BindView(R.id.waybill_input_shipMapAddr)
    TextView mShipMapAddrView;
    @BindView(R.id.waybill_input_receiveName)
    InputView mReceiveNameView;
    @BindView(R.id.waybill_input_receivePhone)
    InputView mReceivePhoneView;
    @BindView(R.id.waybill_input_basic_info_address)
    InputView mReceiveAddressView;
    @BindView(R.id.waybill_input_collectAmount)
    InputView mCollectAmountView;
    @BindView(R.id.waybill_input_monthlyFreight)
    EditText mMonthlyFreightView;
    @BindView(R.id.waybill_input_prepaidFreight)
    EditText mNowFreightView;
    @BindView(R.id.waybill_input_relationOrderNo)
    EditText mRelationOrderNoView;
    @BindView(R.id.waybill_input_advanceFreight)
    EditText mAdvanceFreightView;
    @BindView(R.id.waybill_input_receiptFreight)
    EditText mReceiptFreightView;
    @BindView(R.id.waybill_input_orderId)
    EditText mOrderNoView;
    @BindView(R.id.waybill_input_handwork)
    CheckBox mHandWorkCb;
    @BindView(R.id.waybill_input_agencyFreight)
    EditText waybill_input_agencyFreight;
    @BindView(R.id.waybill_input_other_carType)
    TextView waybill_input_other_carType;
    @BindView(R.id.waybill_input_other_payee)
    EditText mPayeeView;
    @BindView(R.id.waybill_input_other_bankName)
    TextView mBankNameView;
    @BindView(R.id.waybill_input_other_accountNo)
    EditText mAccountNoView;
    @BindView(R.id.waybill_input_destinationFreight)
    EditText mDestinationFreightView;
    @BindView(R.id.waybill_input_other_premiumAmount)
    EditText mPremiumAmountView;
    @BindView(R.id.waybill_input_other_premiumAmount_cb)
    CheckBox mPremiumAmountCb;
    @BindView(R.id.waybill_input_other_premiumFee)
    TextView mPremiumFeeView;

    @BindView(R.id.waybill_input_other_premiumFeeType)
    TextView mPremiumFeeTypeView;
    @BindView(R.id.waybill_input_other_deliverFee)
    EditText mDeliverFeeView;
    @BindView(R.id.waybill_input_other_deliverFeeType)
    TextView mDeliverFeeTypeView;
    @BindView(R.id.waybill_input_other_receiveFee)
    EditText mReceiveFeeView;
    @BindView(R.id.waybill_input_other_receiveFeeType)
    TextView mReceiveFeeTypeView;

    @BindView(R.id.waybill_input_other_receiptsFee)
    TextView mReceiptsFeeView;
    @BindView(R.id.waybill_input_other_receiptsFeeType)
    TextView mReceiptsFeeTypeView;
    @BindView(R.id.waybill_input_receipt_sb)
    CheckBox mReceiptView;
    @BindView(R.id.waybill_input_remark)
    EditText mRemarkView;
    @BindView(R.id.waybill_input_companyRemark)
    EditText mCompanyRemarkView;
    @BindView(R.id.waybill_input_pay_total)
    TextView mPayTotalView;
    @BindView(R.id.waybill_input_shipIdCard)
    EditText mShipIdCardView;
    @BindView(R.id.waybill_input_shipIdCardName)
    EditText mShipIdCardNameView;
    @BindView(R.id.waybill_input_adviceFreight)
    TextView mAdviceFreightView;
    private Long mId;
    OrganMeBean mOrganMeBean;
    private String orderNo;
    private Long userId;
    private Long masterUserId;
    private Long preOrderId;
    private String routerTypeCode;
    private Address mShipAddress;
    private Address mReceiveAddress;
    /**
     * These are the image Uris currently shown, including ones already stored.
     */
    private List<Uri> list_image = new ArrayList<>();
    /**
     * These are the stored image paths; their order decides which delete flag applies.
     */
    private List<String> list_image_old = new ArrayList<>();
    /**
     * These are the stored paths the user removed; each one is matched against list_image_old.
     */
    private List<String> list_image_delete = new ArrayList<>();
    private List<Uri> imageList_new = new ArrayList<>();
    /**
     * This is sent unchanged with every save.
     */
    private int version = 0;
    /**
     * When true, monthly or receipt freight is accepted without a big customer.
     */
    private boolean isEctract = false;

    /**
     * Validates the form top to bottom and stops at the first failing rule with a toast. It then
     * builds a WaybillInfoBean and either saves it directly or, when agency freight or collect
     * amount is non-zero, has the presenter check the bank details first.
     */
    private void saveAndPrint(View view, boolean isPrint) {
        String shipName = mShipNameView.getText();
        String shipPhone = mShipPhoneView.getText();
        String receiveName = mReceiveNameView.getText();
        String receivePhone = mReceivePhoneView.getText();
        int collectAmount = toIntForString(mCollectAmountView.getText());
        int nowFreight = toIntForString(mNowFreightView.getText().toString());
        int destinationFreight = toIntForString(mDestinationFreightView.getText().toString());
        int monthlyFreight = toIntForString(mMonthlyFreightView.getText().toString());
        int receiptFreight = toIntForString(mReceiptFreightView.getText().toString());
        String relationOrderNo = mRelationOrderNoView.getText().toString();
        String shipIdCardStr = mShipIdCardView.getText().toString();
        String shipIdCard;
        try {
            // The tag value is preferred over the visible text. If the tag is not a String or is
            // empty, the typed text is used instead.
            shipIdCard = (String) mShipIdCardView.getTag();
        } catch (Exception e) {
            shipIdCard = shipIdCardStr;
        }
        if (TextUtils.isEmpty(shipIdCard)) {
            shipIdCard = shipIdCardStr;
        }
        String shipIdCardName = "";
        try {
            shipIdCardName = mShipIdCardNameView.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mShipMapAddrView.getText().toString();
        int agencyFreight = toIntForString(waybill_input_agencyFreight.getText().toString());
        String payee = mPayeeView.getText().toString();
        String bankName = mBankNameView.getText().toString();
        String accountNo = mAccountNoView.getText().toString();
        int advanceFreight = toIntForString("" + mAdvanceFreightView.getText());
        int premiumAmount = toIntForString("" + mPremiumAmountView.getText());
        int premiumFee = toIntForString("" + mPremiumFeeView.getText());
        int deliverFee = toIntForString("" + mDeliverFeeView.getText());
        String carType = "" + waybill_input_other_carType.getTag();
        PayType premiumFeeType = (PayType) mPremiumFeeTypeView.getTag();
        PayType deliverFeeType = (PayType) mDeliverFeeTypeView.getTag();
        PayType receiveFeeType = (PayType) mReceiveFeeTypeView.getTag();
        int receiveFee = toIntForString("" + mReceiveFeeView.getText());
        int receiptsFee = toIntForString("" + mReceiptsFeeView.getText());
        int rebateFee = toIntForString("" + mRebateFreightView.getText());
        // The total is read from the view's tag, not from its displayed text.
        int totalFee = toIntForString("" + mPayTotalView.getTag());

        int adviceFreight = toIntForString("" + mAdviceFreightView.getText());
        PayType receiptsFeeType = (PayType) mReceiptsFeeTypeView.getTag();
        boolean receipt = mReceiptView.isChecked();
        boolean manual = mHandWorkCb.isChecked();
        String remark = mRemarkView.getText().toString();
        String companyRemark = mCompanyRemarkView.getText().toString();


        if (mCurrentRouterOrg == null) {
            showToast("运达网点不能为空");
            return;
        }

        if (inputPersonId && TextUtils.isEmpty(shipIdCard)) {
            showToast("请录入发货身份证");
            return;
        }
        if (inputPersonId && TextUtils.isEmpty(shipIdCardName)) {
            showToast("请输入身份证姓名");
            return;
        }
        // Any ID number that is entered must pass Utils.isIDNumber, even when inputPersonId does
        // not require one.
        if (!TextUtils.isEmpty(shipIdCard)) {
            if (!Utils.isIDNumber(shipIdCard)) {
                showToast("请录入正确的发货身份证");
                return;
            }
        }

        if (TextUtils.isEmpty(shipName)) {
            showToast("发货人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(shipPhone)) {
            showToast("发货人电话不能为空");
            return;
        }
        // Only the length is checked, 7 to 12 characters inclusive; the content is not checked for
        // digits.
        if (shipPhone.length() < 7 || shipPhone.length() > 12) {
            showToast("请输入正确的发货人电话");
            return;
        }
        if (TextUtils.isEmpty(receiveName)) {
            showToast("收货人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(receivePhone)) {
            showToast("收货人电话不能为空");
            return;
        }
        if (receivePhone.length() < 7 || receivePhone.length() > 12) {
            showToast("请输入正确的收货人电话");
            return;
        }

        // The cap is applied to the discounted prepaid and destination freight plus the monthly
        // and receipt freight.
        if ((getDiscountFreight(nowFreight, destinationFreight) + monthlyFreight + receiptFreight) > 10000) {
            showToast("运费不能超过10000元");
            return;
        }

        // With a discount and some prepaid or destination freight, the rebate is capped by the
        // discounted freight alone. Otherwise, when both prepaid and destination freight are set,
        // it is capped by the prepaid part, and in every case by the whole freight.
        if (mDiscount != null && (nowFreight > 0 || destinationFreight > 0)) {
            if (rebateFee > getDiscountFreight(nowFreight, destinationFreight)) {
                showToast("运费回扣不能大于折后运费");
                return;
            }
        } else {
            if (nowFreight != 0 && destinationFreight != 0 && rebateFee > nowFreight) {
                showToast("运费为双方付时运费回扣不能大于现付运费");
                return;
            }
            if (rebateFee > (getDiscountFreight(nowFreight, destinationFreight) + monthlyFreight + receiptFreight)) {
                showToast("运费回扣不能大于运费");
                return;
            }
        }
        if (!verifyGoodInfo()) {
            setBtnEnabled(true);
            return;
        }

        // Bank details are required as soon as either agency freight or collect amount is
        // non-zero.
        if (!(agencyFreight == 0 && collectAmount == 0) && (TextUtils.isEmpty(payee) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(accountNo))) {
            showToast("有代收款信息的必须填写完整银行信息");
            return;
        }


        // Later checks overwrite earlier ones, so receipt beats monthly, which beats cash or
        // presentation. For example, monthly 50 with receipt 20 gives RETURN_PAYMENT. When every
        // freight is 0, the type picked in the view is kept.
        if (nowFreight > 0 || destinationFreight > 0) {//现付或对方付
            if (nowFreight > 0) { //现付
                receiptsFeeType = PayType.CASH;
            } else {//对方付
                receiptsFeeType = PayType.PRESENTATION;
            }
        }
        if (monthlyFreight > 0) {//月结
            receiptsFeeType = PayType.MONTHLY;
        }
        if (receiptFreight > 0) {//回付
            receiptsFeeType = PayType.RETURN_PAYMENT;
        }

        // Monthly or receipt freight needs a big customer whose account allows monthly or receipt
        // pay. This check is skipped when isEctract is set.
        if (!isEctract && (((monthlyFreight > 0 || receiptFreight > 0)) && (shipBean == null || (!shipBean.isMonthly() && !shipBean.isReceiptPay())))) {
            showToast("请输入正确的大客户账号");
            return;
        }

        WaybillInfoBean obj = new WaybillInfoBean();
        if (mCurrentRouterOrg != null) {
            obj.setArriveOrg(mCurrentRouterOrg.getName());
            obj.setArriveOrgId(mCurrentRouterOrg.getId());
            obj.setArriveOrgNo(mCurrentRouterOrg.getOrgCode());
        }
        obj.setSuggestFreight(adviceFreight);
        obj.setVersion(version);
        if (mReceiveAddress != null) {
            obj.setReceiveAdcode(mReceiveAddress.getAdCode());
            obj.setReceiveCity(mReceiveAddress.getCity());
            obj.setReceiveDistrict(mReceiveAddress.getDistrict());
            obj.setReceiveProvince(mReceiveAddress.getProvince());
            obj.setReceiveTownship(mReceiveAddress.getReceiveTownship());
        }
        String address = mReceiveAddressView.getText();
        // An empty detail address passes only when no receive address is chosen or the chosen one
        // reports isMastChoiceMap.
        if (TextUtils.isEmpty(address) && mReceiveAddress != null && !mReceiveAddress.isMastChoiceMap()) {
            showToast("请输入详细地址");
            return;
        }
        obj.setReceiveDetailAddress(address);
        obj.setReceiveName(receiveName);
        obj.setReceivePhone(receivePhone);
        obj.setCollectAmount(collectAmount);
        if (mShipAddress != null) {
            obj.setShipAdcode(mShipAddress.getAdCode());
            obj.setShipCity(mShipAddress.getCity());
            obj.setShipDistrict(mShipAddress.getDistrict());
            obj.setShipLatY(mShipAddress.getLat());
            obj.setShipLngX(mShipAddress.getLon());
            obj.setShipMapAddr(mShipAddress.getMapAddress());
            obj.setShipProvince(mShipAddress.getProvince());
            obj.setShipSubAddr(mShipAddress.getSubAddress());
        }

        obj.setShipName(shipName);
        obj.setShipPhone(shipPhone);

        obj.setShipIdCard(shipIdCard);
        obj.setCardName(shipIdCardName);

        obj.setGoodsDetail(goods);
        obj.setPrepaidFreight(nowFreight);
        obj.setDestinationFreight(destinationFreight);
        obj.setMonthlyFreight(monthlyFreight);
        obj.setReceiptFreight(receiptFreight);
        obj.setAdvanceFreight(advanceFreight);
        obj.setRebateFee(rebateFee);
        obj.setRelationOrderNo(relationOrderNo);
        obj.setAgencyFreight(agencyFreight);
        obj.setPayee(payee);
        obj.setBankName(bankName);
        obj.setBankCode(accountNo);
        obj.setPremiumAmount(premiumAmount);
        obj.setPremiumFee(premiumFee);
        obj.setPremiumFeeType(premiumFeeType);
        obj.setDeliverFee(deliverFee);
        obj.setDeliverFeeType(deliverFeeType);
        if (!TextUtils.isEmpty(carType)) {
            obj.setDeliveryVehicles(carType);
        }
        obj.setReceiveFee(receiveFee);
        obj.setVisitFeeType(receiveFeeType);
        obj.setReceiptsFee(receiptsFee);
        obj.setReceiptsFeeType(receiptsFeeType);
        obj.setReceipt(receipt);
        // Any receipt freight forces the receipt flag on, whatever the checkbox says.
        if (receiptFreight > 0) {
            obj.setReceipt(true);
        }
        obj.setRemark(remark);
        obj.setCompanyRemark(companyRemark);
        obj.setTransportCharge(totalFee);
        obj.setUserId(userId);
        obj.setPreOrderId(preOrderId);
        if (!TextUtils.isEmpty(orderNo)) {
            obj.setOrderNo(orderNo);
        }
        if (mId != null) {
            obj.setId(mId);
        }

        try {
            if (masterUserId != null && masterUserId > 0) {
                obj.setMasterUserId(masterUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        obj.setManual(manual);
        // This is checked after the bean is built, but it still returns before anything is saved.
        if (TextUtils.isEmpty(routerTypeCode)) {
            showToast("路由信息未获取到，请重新选择运达部门");
            return;
        }
        // Manual entry needs a typed waybill number. It overwrites orderNo further down.
        if (manual && TextUtils.isEmpty("" + mOrderNoView.getText())) {
            showToast("请输入运单号");
            return;
        }
        // The shipper phone is sent as both the big customer number and the big customer phone.
        obj.setBigCustomerNo(shipPhone);
        obj.setBigCustomerPhone(shipPhone);
        // getArguments() must not be null here, or this throws.
        boolean isPickUp = getArguments().getBoolean("isPickUp");
        if (isPickUp) {
            obj.setPickupType("PICKUP");
        }
        // The special proportion replaces the normal one only while the checkbox is ticked.
        double proportion = mOrganMeBean.getPremiumProportion();//保费比例
        if (mPremiumAmountCb.isChecked()) {
            obj.setSpecialPremiumProportion(true);
            proportion = mOrganMeBean.getPremiumProportionSpecial();//特惠保费比例
        } else {
            obj.setSpecialPremiumProportion(false);

        }
        obj.setPremiumProportion(proportion);
        obj.setCurrentOrg(mOrganMeBean.getName());
        obj.setCurrentOrgId(mOrganMeBean.getId());
        obj.setCurrentOrgNo(mOrganMeBean.getOrgCode());
        obj.setTakeOrg(mOrganMeBean.getName());
        obj.setTakeOrgId(mOrganMeBean.getId());
        obj.setTakeOrgNo(mOrganMeBean.getOrgCode());

        // This is rebuilt on every save. A Uri counts as new only if its encoded path is not among
        // the stored images and it does not start with "http".
        imageList_new.clear();
        for (Uri u : list_image) {
            if (!list_image_old.contains(u.getEncodedPath()) && !u.toString().startsWith("http")) {
                imageList_new.add(u);
            }
        }
        if (imageList_new != null && imageList_new.size() > 0) {
            obj.setUploadImage(true);
        } else {
            obj.setUploadImage(false);
        }
        // Deletion flags exist only for the first three stored images, by index: 0, 1 and 2 map to
        // flags 1, 2 and 3.
        for (int i = 0; i < list_image_old.size(); i++) {
            for (String u : list_image_delete) {
                if (u.equals(list_image_old.get(i))) {
                    if (i == 0) {
                        obj.setDeleteImag1(true);
                    } else if (i == 1) {
                        obj.setDeleteImag2(true);
                    } else if (i == 2) {
                        obj.setDeleteImag3(true);
                    }
                }
            }
        }

        if (manual) {
            // A manual number overrides the orderNo set earlier.
            obj.setOrderNo(mOrderNoView.getText() + "");
        }

        // This sum is undiscounted, unlike the 10000 check. For example, 30 prepaid plus 20
        // monthly gives 50, which is below an advice of 60 and so asks for confirmation.
        int allFreight = nowFreight + destinationFreight + monthlyFreight + receiptFreight;

        // Confirming takes the same save or bank-check path as the branch below. Cancelling only
        // re-enables the button.
        if (allFreight < adviceFreight) {
            new AlertDialog(getActivity()).builder().setMsg("低于建议运费是否确定保存").setPositiveButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (agencyFreight == 0 && collectAmount == 0) {
                        save(obj, view, isPrint);
                    } else {
                        mPresent.checkBank(userId, obj, view, payee, bankName, accountNo, isPrint);
                    }
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBtnEnabled(true);
                }
            }).show();
        } else {
            if (agencyFreight == 0 && collectAmount == 0) {
                save(obj, view, isPrint);
            } else {
                mPresent.checkBank(userId, obj, view, payee, bankName, accountNo, isPrint);
            }
        }
    }

    RouterOrgBean mCurrentRouterOrg;
    WaybillInputPresent mPresent;
    List<GoodsDetailBean> goods = new ArrayList<>();

    /**
     * Null means no big customer is set, and then monthly or receipt freight is rejected unless
     * isEctract is true.
     */
    private BigCustomerBean shipBean = null;

    boolean isReceiptPay = false;
}
