package com.vallania.yjwl_inside.ui.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.obdeLor.ActiveCallBack;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.GetPaymentStatusCallback;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.MatchItemArriveOrgBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.PayTypeBean;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.bean.ReplaceOrgFromOldOrderBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.TestRouterBean;
import com.vallania.yjwl_inside.bean.TestRouterItemBean;
import com.vallania.yjwl_inside.bean.TmsRegionBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.bean.event.OrderCancelEvent;
import com.vallania.yjwl_inside.bean.event.PayErrorEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataPrintEvent;
import com.vallania.yjwl_inside.bean.event.TakeSuccessEvent;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.main.WaybillInputPresent;
import com.vallania.yjwl_inside.print.WayBillPrintManager;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.NewPaymentDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillInputFragment extends BaseFragment implements IWaybillInputView,ActiveCallBack {
    private boolean inputPersonId;
    RouterOrgBean mCurrentRouterOrg;
    private BigDecimal mDiscount;
    private int mLimitationDiscount;
    OrganMeBean mOrganMeBean;
    private Address mReceiveAddress;
    private UserInfo mUserInfo;
    private NewPaymentDialog newPaymentDialog;
    private String orderNo;
    private String outTradeNo;
    private String routerTypeCode;
    @BindView(R.id.waybill_input_shipPhone)
    InputView mShipPhoneView;
    @BindView(R.id.waybill_input_arriveOrg)
    InputView mArriveOrgView;
    @BindView(R.id.waybill_input_cityInfo)
    TextView mCityInfoView;
    @BindView(R.id.waybill_input_basic_info_address)
    InputView mReceiveAddressView;
    @BindView(R.id.waybill_input_attention)
    TextView mAttentionView;
    @BindView(R.id.waybill_input_monthlyFreight)
    EditText mMonthlyFreightView;
    @BindView(R.id.waybill_input_destinationFreight)
    EditText mDestinationFreightView;
    @BindView(R.id.waybill_input_receiptFreight)
    EditText mReceiptFreightView;
    @BindView(R.id.waybill_input_prepaidFreight)
    EditText mNowFreightView;
    @BindView(R.id.waybill_input_other_deliverFee)
    EditText mDeliverFeeView;
    @BindView(R.id.waybill_input_rebateFreight_ll)
    LinearLayout mRebateFreightLl;
    List<PayTypeBean> premiumFeeType = new ArrayList<>();
    List<PayTypeBean> deliverFeeType = new ArrayList<>();
    List<PayTypeBean> receiveFeeType = new ArrayList<>();
   @BindView(R.id.iv_btn_clean)
   ImageView iv_btn_clean;
    @BindView(R.id.waybill_input_other_premiumAmount_cb)
    CheckBox mPremiumAmountCb;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    private boolean isEctract = false;
    WaybillInputPresent mPresent;
    @BindView(R.id.tv_arrive_hint)
    TextView tv_arrive_hint;
    @BindView(R.id.waybill_input_other_carType)
    TextView waybill_input_other_carType;
    @BindView(R.id.waybill_input_other_carType_rl)
    RelativeLayout waybill_input_other_carType_rl;
    private boolean isShowArriveOrgDialog = false;

    @Override
    public void getReplaceOrgFromOldOrderSuccess(ReplaceOrgFromOldOrderBean bean, WaybillInfoBean obj, boolean isPrint,boolean isCreate) {
        // A non-empty message means the server suggests a different arrival org, so the user must
        // choose before saving. Both dialog buttons save with the third flag true; with no message
        // it is false.
        if(!TextUtils.isEmpty(bean.getMsg())){
             isShowArriveOrgDialog = true;
             routerTypeCode = bean.getRouterTypeCode();
             // The loading dialog is dismissed first so it does not sit over the choice dialog.
             loadingDialog.dismiss();
            new AlertDialog(getActivity()).builder().setMsg(bean.getMsg()).setPositiveButton("替换", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replacing rewrites both the pending waybill and mCurrentRouterOrg, then
                    // re-runs the route test so the fees and hints shown follow the new org before
                    // the save goes out.
                    ReplaceOrgFromOldOrderBean.ReplaceArriveOrgBean orgBean = bean.getReplaceArriveOrg();
                    TmsRegionBean tmsRegionBean = bean.getTmsRegion();
                    obj.setArriveOrg(orgBean.getName());
                    obj.setArriveOrgId(orgBean.getId());
                    obj.setArriveOrgNo(orgBean.getOrgCode());
                    mCurrentRouterOrg.setName(orgBean.getName());
                    mCurrentRouterOrg.setId(orgBean.getId());
                    mCurrentRouterOrg.setOrgCode(orgBean.getOrgCode());
                    mArriveOrgView.setText(orgBean.getName(),false);
                    if (mCurrentRouterOrg != null && mUserInfo != null) {
                        mPresent.testRouter(mCurrentRouterOrg.getId() + "",mCurrentRouterOrg.getOrgCode(), mUserInfo.getOrgId() + "",true);
                    }
                    if(tmsRegionBean != null){
                        obj.setReceiveProvince(tmsRegionBean.getProvName());
                        obj.setReceiveCity(orgBean.getCity());
                        obj.setReceiveAdcode(tmsRegionBean.getAdcode());
                        // Region mapping: an empty city name means the region itself is the city,
                        // and district and township are cleared. An empty district name means the
                        // region is the district. Otherwise the region is the township.
                        if (TextUtils.isEmpty(tmsRegionBean.getCityName())) {
                            obj.setReceiveCity(tmsRegionBean.getName());
                            obj.setReceiveDistrict("");
                            obj.setReceiveTownship("");
                        } else {
                            obj.setReceiveCity(tmsRegionBean.getCityName());
                            if (TextUtils.isEmpty(tmsRegionBean.getDistrictName())) {
                                obj.setReceiveDistrict(tmsRegionBean.getName());
                                obj.setReceiveTownship("");
                            } else {
                                obj.setReceiveDistrict(tmsRegionBean.getDistrictName());
                                obj.setReceiveTownship(tmsRegionBean.getName());
                            }
                        }
                    }else {
                        // Without region data, every receive-area field is blanked rather than
                        // left from the old org.
                        obj.setReceiveAdcode("");
                        obj.setReceiveCity("");
                        obj.setReceiveDistrict("");
                        obj.setReceiveProvince("");
                        obj.setReceiveTownship("");
                        mCityInfoView.setText("");
                    }
                    if(isCreate) {
                        mPresent.save(obj, isPrint, true);
                    }else {
                        mPresent.saveLaterPay(obj, isPrint, true);
                    }
                }
            }).setNegativeButton("不替换", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isCreate) {
                        mPresent.save(obj, isPrint, true);
                    }else {
                        mPresent.saveLaterPay(obj, isPrint, true);
                    }
                }
            }).show();
        }else {
            if(isCreate) {
                mPresent.save(obj, isPrint, false);
            }else {
                mPresent.saveLaterPay(obj, isPrint, false);
            }
        }

    }

    @Override
    public void matchItemArriveOrgSuccess(List<MatchItemArriveOrgBean> list) {
        // Only a non-empty match list opens the picker. Otherwise the loading dialog is closed
        // here, since nothing else will close it.
        if(list != null && list.size() > 0){
            showArriveOrgDialog(list);
        }else {
            loadingDialog.dismiss();
        }
    }

    private void setTextViewEnabledTrue(TextView view){
        view.setEnabled(true);
        view.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * Disables the field and shows it in the hint colour.
     */
    private void setEditTextEnabled(EditText view){
        view.setEnabled(false);
        view.setTextColor(getResources().getColor(R.color.input_hint));
    }
    private void setTextViewEnabled(TextView view){
        view.setEnabled(false);
        view.setTextColor(getResources().getColor(R.color.input_hint));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(TakeSuccessEvent event){
        if(event != null){
            // Only a success for the order currently open here counts. Events for other orders are
            // ignored.
            if(event.getWaybillPrint().orderNo.equals(orderNo)){
                if(newPaymentDialog != null){
                    newPaymentDialog.paySuccess();
                    showToast("开单成功");
                    // In extract mode the whole screen closes after payment. Otherwise the form is
                    // cleared for the next waybill. The flag is reset either way.
                    if (isEctract) {
                        getActivity().finish();
                    } else {
                        clearUiDate();
                    }
                    isEctract = false;
                }
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketGetData(SocketGetDataEvent event){
        // A socket push is only acted on while the payment dialog is open. The status is then
        // fetched again and checked against outTradeNo rather than trusted.
        if(newPaymentDialog != null && newPaymentDialog.isShowing()){
            mPresent.getPaymentV2Status("TAKE",outTradeNo , new GetPaymentStatusCallback() {
                @Override
                public void callback(PaymentStatusBean bean) {
                    if(bean != null){
                        if(bean.isSuccess() && outTradeNo.equals(bean.getOutTradeNo())){
                            // The print event is posted before the dialog is told of success, so
                            // printing runs even though the screen may finish or clear next.
                            EventBus.getDefault().post(new SocketGetDataPrintEvent(bean.getPrintDatas()));
                            if(newPaymentDialog != null){
                                newPaymentDialog.paySuccess();
                                showToast("开单成功");
                                if (isEctract) {
                                    getActivity().finish();
                                } else {
                                    clearUiDate();
                                }
                                isEctract = false;
                            }
                        }
                    }
                }
            },false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payError(PayErrorEvent event){
        if(event != null ){
            // Matched on outTradeNo, not orderNo, since a payment error belongs to one payment
            // attempt.
            if(event.getOutTradeNo().equals(outTradeNo)){
                if(newPaymentDialog != null){
                    newPaymentDialog.dismiss();
                    showToast(event.getErrorMsg());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderCancel(OrderCancelEvent event){
        if(event != null){
            // The screen is closed even when no payment dialog is open, because the order no
            // longer exists.
            if(event.getOrderNo().equals(orderNo)){
                if(newPaymentDialog != null){
                    if(newPaymentDialog.isShowing()){
                        newPaymentDialog.dismiss();
                    }
                }
                showToast("订单已不存在");
                getActivity().finish();
            }
        }
    }

    @Override
    public void saveError(ApiException e) {
        // The button is re-enabled first so the user can retry after any error.
        setBtnEnabled(true);
        loadingDialog.dismiss();
        // order001 needs an acknowledged dialog. Other codes only toast, and order002 also closes
        // the screen.
        if ("order001".equals(e.getCode())) {
            new AlertDialog(getActivity()).builder().setMsg(e.getMsg()).setPositiveButton("好的").show();
        } else {
            showToast(e.getMsg());
            if ("order002".equals(e.getCode())) {
                getActivity().finish();
            }
        }
    }
    private void print(WaybillPrint bean) {
        bean.isPrintLabel = true;
        bean.isPrintCustomer = true;
        bean.reprint = "";
        if (bean.receipt) {
            bean.hdModeValue = "是";
        } else {
            bean.hdModeValue = "否";
        }
        // Labels print from 1 to tagPrintNum. When that is 0 or less, the count of subs is used
        // instead. With neither, endPrintLabel keeps whatever the bean already had.
        bean.startPrintLabel = 1;
        if (bean.tagPrintNum > 0) {
            bean.endPrintLabel = bean.tagPrintNum;
        } else if (bean.subs != null) {
            bean.endPrintLabel = bean.subs.size();
        }
        // routerTypeCode is the one left by the last route test or by the replace-org reply.
        if ("LYLX_TCLY".equals(routerTypeCode)) {
            bean.isThreeUnite = true;
            bean.isPrintStub = true;
            bean.isPrintDelivery = true;
        }
        // Print failures are only logged, so a printer problem never blocks the flow that called
        // this.
        try {
            WayBillPrintManager.getIntence(getActivity()).print(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void testRouterSuc(TestRouterBean list) {
        loadingDialog.dismiss();
        inputPersonId = list.isInputPersonId();
        // A new route result invalidates the delivery fee and vehicle type chosen for the old
        // route, so both are cleared before anything else.
        mDeliverFeeView.setText("");
        waybill_input_other_carType.setTag("");
        waybill_input_other_carType.setText("");
        iv_btn_clean.setVisibility(View.GONE);
        mShipPhoneView.getContentView().requestFocus();
        KeyBoardUtils.showSoftInput(getActivity(), mShipPhoneView.getContentView());
        // For outside routes the delivery fee cannot be typed. The vehicle row is shown instead
        // and its options are fetched.
        if (list.isOutSide()) {
            waybill_input_other_carType_rl.setVisibility(View.VISIBLE);
            mDeliverFeeView.setEnabled(false);
            mDeliverFeeView.setText("");
            mPresent.getOutSideVehicle("SHCX");
        } else {
            waybill_input_other_carType_rl.setVisibility(View.GONE);
            mDeliverFeeView.setEnabled(true);
        }

        boolean creditLimit = false;
        String creditBalance = "";
        String creditLine = "";
        String depotNo = "";
        double minFreights = 0;
        String arrivalReminder = null;
        // the last router view wins
        for (TestRouterItemBean bean : list.getRouterViews()) {
            depotNo = bean.getDepotNo();
            creditBalance = bean.getCreditBalanceStr();
            creditLine = bean.getCreditLineStr();
            routerTypeCode = bean.getRouterTypeCode();
            // The id is only filled while it is still 0, so the first view with a non-zero arrival
            // org id sets it and later views cannot overwrite it.
            if (mCurrentRouterOrg.getId() == 0) {
                mCurrentRouterOrg.setId(bean.getArriveOrgId());
            }
            creditLimit = bean.isCreditLimit();
            arrivalReminder = bean.getArrivalReminder();

        }
        if(!TextUtils.isEmpty(arrivalReminder)){
            tv_arrive_hint.setVisibility(View.VISIBLE);
            tv_arrive_hint.setText("• 到货提示：" + arrivalReminder);
        }else {
            tv_arrive_hint.setVisibility(View.GONE);
        }
        // minFreights starts at 0, so this is just the route's minimum freight.
        minFreights = minFreights + list.getMinFreight();
            int distance = list.getDistance();
            // The attention line is rebuilt only when there is a credit balance or a depot number.
            // Otherwise it keeps its previous text and visibility.
            if (!TextUtils.isEmpty(creditBalance) || !TextUtils.isEmpty(depotNo)) {
                StringBuilder text = new StringBuilder();
                if (creditLimit) {
                    text.append("运达部门保证金剩余额度：" + Utils.judgmentTxtValue(creditBalance) + "元，");
                } else {
                    text.append("运达部门保证金额度：" + Utils.judgmentTxtValue(creditLine) + "，");
                }
                if (!TextUtils.isEmpty(depotNo)) {
                    text.append("库区：" + depotNo + "，");
                }
                // Integer division drops the remainder: 2500 gives 2 公里, and anything under 1000
                // is left out.
                if (distance / 1000 > 0) {
                    text.append("距离：" + toStringForInt(distance / 1000) + "公里，");
                }
                if (minFreights > 0) {
                    text.append("起步价：" + toStringForDouble(minFreights) + "元，");
                }
                // replace the trailing comma with a full stop
                if (text.length() > 2) {
                    text.replace(text.length() - 1, text.length(), "。");
                }
                mAttentionView.setVisibility(View.VISIBLE);
                mAttentionView.setText("• " + text);
            }
        getAdviceFreight();
        if (list.getTmsRegionBean() != null) {
            TmsRegionBean tmsRegionBean = list.getTmsRegionBean();
            // A missing address is created here, so the region from the route can be stored even
            // before the user picked one.
            if (null == mReceiveAddress) {
                mReceiveAddress = new Address();
            }
            mReceiveAddress.setAdCode(tmsRegionBean.getAdcode());
            mReceiveAddress.setProvince(tmsRegionBean.getProvName());
            if (TextUtils.isEmpty(tmsRegionBean.getCityName())) {
                mReceiveAddress.setCity(tmsRegionBean.getName());
                mReceiveAddress.setDistrict("");
                mReceiveAddress.setTown("");
            } else {
                mReceiveAddress.setCity(tmsRegionBean.getCityName());
                if (TextUtils.isEmpty(tmsRegionBean.getDistrictName())) {
                    mReceiveAddress.setDistrict(tmsRegionBean.getName());
                    mReceiveAddress.setTown("");
                } else {
                    mReceiveAddress.setDistrict(tmsRegionBean.getDistrictName());
                    mReceiveAddress.setTown(tmsRegionBean.getName());
                }
            }
            mReceiveAddress.setCityCode(tmsRegionBean.getAdcode());
            mReceiveAddress.setLat(tmsRegionBean.getLatY());
            mReceiveAddress.setLon(tmsRegionBean.getLngX());
            mReceiveAddress.setChoiceLat(tmsRegionBean.getLatY());
            mReceiveAddress.setChoiceLon(tmsRegionBean.getLngX());
            mReceiveAddress.setMastChoiceMap(tmsRegionBean.isArtificial());
            // Only the region parts come from the route. The detail address stays as the user
            // typed it.
            String address = mReceiveAddressView.getText();
            mReceiveAddress.setDetailAddress(address);
            if (mReceiveAddress != null) {
                mCityInfoView.setText(
                        Utils.judgmentTxtValue(mReceiveAddress.getProvince()) + Utils.judgmentTxtValue(mReceiveAddress.getCity()) +
                                Utils.judgmentTxtValue(mReceiveAddress.getDistrict()) + Utils.judgmentTxtValue(mReceiveAddress.getTown())
                );
                mReceiveAddressView.setText(
                        Utils.judgmentTxtValue(mReceiveAddress.getDetailAddress()), false
                );
            }
        } else if (list.isRefreshDestination()) {
            mReceiveAddress = new Address();
            String address = mReceiveAddressView.getText();
            mReceiveAddress.setDetailAddress(address);
            mCityInfoView.setText("");
        }
        // Discount values are stored before the total freight is recomputed.
        mDiscount = list.getDiscount();
        mLimitationDiscount = list.getLimitationDiscount();
        setTotalFreight();
    }

    @Override
    public void testRouterShowLoading() {
        loadingDialog.show();
    }

    @Override
    public void showTestRouterToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
    }

    @Override
    public void checkInFencing(boolean bean) {

    }

    @Override
    public void getOrganMeSuc(OrganMeBean bean) {
        this.mOrganMeBean = bean;
        if (mOrganMeBean != null) {
            // With the premium checkbox ticked the special proportion is shown. Otherwise the
            // normal one is shown. Both are per mille.
            if(mPremiumAmountCb != null && mPremiumAmountCb.isChecked()){
                tv_rate.setText(mOrganMeBean.getPremiumProportionSpecial() + "‰");
            }else {
                tv_rate.setText(mOrganMeBean.getPremiumProportion() + "‰");
            }
        }
        if (bean != null) {
            if (!bean.isRebate()) {
                mRebateFreightLl.setVisibility(View.GONE);
            }else {
                mRebateFreightLl.setVisibility(View.VISIBLE);
            }
            // Each payment mode the org allows adds its option to the fee-type lists in this fixed
            // order: cash, monthly, presentation, return payment. A disallowed mode disables its
            // freight field instead.
            if (!bean.isNowPay()) {
                mNowFreightView.setEnabled(false);
            } else {
                // The premium list only ever gets cash and presentation, never monthly or return
                // payment.
                premiumFeeType.add(new PayTypeBean(PayType.CASH, "现付"));
                deliverFeeType.add(new PayTypeBean(PayType.CASH, "现付"));
                receiveFeeType.add(new PayTypeBean(PayType.CASH, "现付"));
            }
            if (!bean.isMonthlyPay()) {
                mMonthlyFreightView.setEnabled(false);
            } else {
                deliverFeeType.add(new PayTypeBean(PayType.MONTHLY, "月结"));
                receiveFeeType.add(new PayTypeBean(PayType.MONTHLY, "月结"));
            }
            if (!bean.isReceivePay()) {
                mDestinationFreightView.setEnabled(false);
            } else {
                premiumFeeType.add(new PayTypeBean(PayType.PRESENTATION, "提付"));
                deliverFeeType.add(new PayTypeBean(PayType.PRESENTATION, "提付"));
                // Presentation is offered for the receive fee only when the org also allows it for
                // visit fees.
                if(mOrganMeBean.isTakePresentationVisitFee()){
                    receiveFeeType.add(new PayTypeBean(PayType.PRESENTATION, "提付"));
                }
            }
            if (!bean.isReceiptPay()) {
                mReceiptFreightView.setEnabled(false);
            } else {
                deliverFeeType.add(new PayTypeBean(PayType.RETURN_PAYMENT, "回单付"));
                receiveFeeType.add(new PayTypeBean(PayType.RETURN_PAYMENT, "回单付"));
            }
            addReceiveFeeType(PayType.CASH);
            // The org's print quantity is written to an application-wide setting, so later print
            // jobs anywhere use it.
            YJApplication.PRINT_QTY = mOrganMeBean.getPrintNumLine();

        } else {
            // Without org data only monthly and receipt freight are disabled. The other fields
            // keep their current state.
            mMonthlyFreightView.setEnabled(false);
            mReceiptFreightView.setEnabled(false);
        }
        // initView runs in every case, after the pay-type lists are filled.
        initView();
    }
}
