/*
 * Loads an existing waybill, lets the user edit it (flag "update") or file a change request for it
 * (flag "change"), recalculates the fee totals as fields change, and saves through
 * WaybillChangePresent, whose results come back through the IWaybillChangeView methods here.
 * onCreate asks for the order detail. getUpdateOrderDetail stores it in mUpdateBean and asks for
 * the organisation. getOrganMeSuc then builds the fee-type lists and calls initView, which fills
 * and locks the form. Delayed Handlers recompute the totals from the text fields. When a save
 * answers WAITPAY, a QR payment dialog opens and the form is rebuilt in its locked state.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeLor.ActiveCallBack;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.ActivityStackManager;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.GetPaymentStatusCallback;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.AddressBean;
import com.vallania.yjwl_inside.bean.BankBean;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.GoodsDetailBean;
import com.vallania.yjwl_inside.bean.OrderUnpaidItemBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.PayTypeBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.TestRouterBean;
import com.vallania.yjwl_inside.bean.TestRouterItemBean;
import com.vallania.yjwl_inside.bean.CityTownBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.bean.WaybillListItemBean;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;
import com.vallania.yjwl_inside.bean.event.UpdateSuccessEvent;
import com.vallania.yjwl_inside.iface.main.IWaybillChangeView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.main.WaybillChangePresent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.adapter.PopMenuListAdapter;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.DecimalEditText;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.MyQrcodeDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view through IWaybillChangeView and also implements ActiveCallBack,
 * whose readProgress, setUserInfo and DeviceOpenFailed do nothing here. Most state lives in fields
 * shared by the callbacks, so the order in which the callbacks arrive decides what the form shows.
 */
public class WaybillChangeActivity extends BaseFragmentActivity implements IWaybillChangeView, ActiveCallBack {

    @BindView(R.id.app_title_txt)
    TextView app_title_txt;

    /**
     * Request code for ChooseAddressActivity, checked in onActivityResult to read back the
     * shipper's Address. The city picker uses the literal 292 instead.
     */
    private static final int CHOOSE_SHIP_ADDRESS = 102;
    @BindView(R.id.waybill_input_basic_info_address)
    InputView mReceiveAddressView;
    @BindView(R.id.waybill_input_receiveName)
    InputView mReceiveNameView;
    @BindView(R.id.waybill_input_receivePhone)
    InputView mReceivePhoneView;
    @BindView(R.id.ll_waybill_input_receive_address)
    LinearLayout mReceiveAddressLlView;
    @BindView(R.id.waybill_input_city)
    RelativeLayout mCityInfoLlView;
    @BindView(R.id.waybill_input_basic_info_category_ll)
    LinearLayout mCategoryLl;
    @BindView(R.id.waybill_input_arriveOrg)
    InputView mArriveOrgView;
    @BindView(R.id.waybill_input_shipName)
    InputView mShipNameView;
    @BindView(R.id.waybill_input_shipPhone)
    InputView mShipPhoneView;
    @BindView(R.id.waybill_input_shipMapAddr)
    TextView mShipMapAddrView;
    @BindView(R.id.waybill_input_collectAmount)
    InputView mCollectAmountView;
    @BindView(R.id.waybill_input_pay_total)
    TextView mPayTotalView;
    @BindView(R.id.waybill_input_now_pay_total)
    TextView mNowPayTotal;
    @BindView(R.id.waybill_input_adviceFreight)
    TextView mAdviceFreightView;
    @BindView(R.id.waybill_input_receiptFreight)
    EditText mReceiptFreightView;
    @BindView(R.id.waybill_input_prepaidFreight)
    EditText mNowFreightView;
    @BindView(R.id.waybill_input_destinationFreight)
    EditText mDestinationFreightView;
    @BindView(R.id.waybill_input_advanceFreight)
    EditText mAdvanceFreightView;
    @BindView(R.id.waybill_input_orderId)
    EditText mOrderNoView;
    @BindView(R.id.waybill_input_relationOrderNo)
    EditText mRelationOrderNoView;
    @BindView(R.id.waybill_input_shipIdCard)
    EditText mShipIdCardView;
    @BindView(R.id.waybill_input_shipIdCardName)
    EditText mShipIdCardNameView;
    @BindView(R.id.waybill_input_shipIdCard_iv)
    Button waybill_input_shipIdCard_iv;
    @BindView(R.id.waybill_input_monthlyFreight)
    EditText mMonthlyFreightView;
    @BindView(R.id.waybill_input_other_payee)
    EditText mPayeeView;
    @BindView(R.id.waybill_input_other_bankName)
    TextView mBankNameView;
    @BindView(R.id.waybill_input_other_accountNo)
    EditText mAccountNoView;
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
    @BindView(R.id.waybill_input_other_premiumAmount_cb)
    CheckBox mPremiumAmountCb;
    @BindView(R.id.waybill_input_other_premiumAmount_ll)
    LinearLayout mPremiumAmountLl;
    @BindView(R.id.waybill_input_other_premiumAmount)
    EditText mPremiumAmountView;
    @BindView(R.id.waybill_input_other_premiumFeeType)
    TextView mPremiumFeeTypeView;
    @BindView(R.id.waybill_input_other_premiumFee)
    TextView mPremiumFeeView;
    @BindView(R.id.waybill_input_other_deliverFee)
    EditText mDeliverFeeView;
    @BindView(R.id.waybill_input_other_deliverFeeType)
    TextView mDeliverFeeTypeView;
    @BindView(R.id.waybill_input_other_carType)
    TextView waybill_input_other_carType;
    @BindView(R.id.ll_paytype)
    LinearLayout ll_paytype;
    @BindView(R.id.waybill_input_agencyFreight)
    EditText waybill_input_agencyFreight;
    @BindView(R.id.waybill_input_rebateFreight)
    EditText mRebateFreightView;
    @BindView(R.id.waybill_input_rebateFreight_ll)
    LinearLayout mRebateFreightLl;
    @BindView(R.id.waybill_input_remark)
    EditText mRemarkView;
    @BindView(R.id.waybill_input_save)
    Button waybill_input_save;
    @BindView(R.id.waybill_input_basic_info_operation_title)
    TextView mOperationTitleView;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.waybill_input_attention)
    TextView mAttentionView;
    @BindView(R.id.tv_arrive_hint)
    TextView tv_arrive_hint;
    @BindView(R.id.waybill_input_handwork)
    CheckBox mHandWorkCb;
    @BindView(R.id.waybill_input_name)
    TextView mNameView;
    @BindView(R.id.tv_rechange)
    Button tv_rechange;
    @BindView(R.id.btn_repaid)
    Button btn_repaid;
    @BindView(R.id.tv_btn_org_info)
    TextView tv_btn_org_info;
    @BindView(R.id.iv_btn_clean)
    ImageView iv_btn_clean;
    @BindView(R.id.tv_btn_cancel)
    TextView tv_btn_cancel;
    @BindView(R.id.waybill_input_cityInfo)
    TextView mCityInfoView;
    @BindView(R.id.ll_unpaid_layout)
    LinearLayout ll_unpaid_layout;
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;
    @BindView(R.id.waybill_input_companyRemark)
    TextView mCompanyRemarkView;
    @BindView(R.id.waybill_input_city_iv)
    ImageView mCityInfoIv;

    /**
     * The arrival organisation the waybill is going to. Null means none has been chosen: any edit
     * of the arrival field resets it to null, and saving is refused until a list pick, an exact
     * name match on focus loss or the city picker sets it again.
     */
    RouterOrgBean mCurrentRouterOrg;
    /**
     * The waybill as loaded. The save path assigns this same reference to obj and calls setters on
     * it, so every edit, including those of a save the server rejects, stays on this object and is
     * what initView reads if it runs again.
     */
    WaybillInfoBean mUpdateBean;
    /**
     * Either "update" or "change", read from the intent. It picks the title, the initView branch,
     * the payment-status channel ("UPDATE" or "APPLY") and what happens after a save.
     */
    private String mFlag;
    WaybillChangePresent mPresent;
    private Address mShipAddress;
    private Address mReceiveAddress;
    MeunPopWindow mCategoryPop;
    MeunPopWindow mRouterPop;
    MeunPopWindow mGoodNamePop;
    MeunPopWindow mShipperPop;
    MeunPopWindow mReceivePop;
    MeunPopWindow mCayTypePop;
    MeunPopWindow mBankPop;
    MeunPopWindow mDeliverFeeTypePop;
    MeunPopWindow mReceiveFeeTypePop;
    OrganMeBean mOrganMeBean;
    /**
     * Cleared just before the code itself sets a goods-name field, so the goods-name watcher skips
     * its lookup for that one change. The watcher sets it back to true.
     */
    private boolean isGoodNameTextChange = true;
    /**
     * Cleared before the stored premium amount is written, so the premium watcher blanks the fee
     * instead of recomputing it from the organisation's rate. The stored fee is written right
     * afterwards.
     */
    private boolean isPremiumAmountTextChange = true;
    /**
     * Packaging types cached from the first "BZLX" lookup, so later taps on a category field show
     * the menu without another request.
     */
    List<CategoryBean> mCategoryList = new ArrayList<>();
    /**
     * One entry per goods row, kept at the same index as mGoodsHolder. A row's index is also
     * stored as the tag of its add/remove button.
     */
    List<LinearLayout> layouts = new ArrayList<>();
    List<GoodsViewHolder> mGoodsHolder = new ArrayList<>();
    /**
     * Delivery-fee payment types in the order CASH, MONTHLY, PRESENTATION, RETURN_PAYMENT. Each
     * entry is switched on or off instead of being removed, so its position never changes.
     */
    List<PayTypeBean> deliverFeeType = new ArrayList<>();
    List<PayTypeBean> receiveFeeType = new ArrayList<>();
    /**
     * The enabled subset of deliverFeeType, rebuilt each time the menu opens and kept in the same
     * order as the menu's labels, so a tapped position maps straight back to a PayTypeBean.
     */
    List<PayTypeBean> deliverFeeType_select = new ArrayList<>();
    List<PayTypeBean> receiveFeeType_select = new ArrayList<>();
    private String mBankName = "";
    private String mBankAccount = "";
    private String mBankAccountNo = "";
    /**
     * Sent with the save and the bank check, and reset to null by clearUiDate.
     */
    private Long userId;
    String enterInto;
    String applyReason;
    private Long preOrderId;
    private String masterPhone = "";
    private String bigCustomerNo = "";
    private Long masterUserId;
    /**
     * Copied into the waybill as its version on every save, and reset to 0 by clearUiDate.
     */
    private int version = 0;
    /**
     * The configured per-waybill receipts fee, 1 until findReceiptsFeeSuccess or the loaded
     * waybill sets it. Several methods declare a local of the same name for the value shown on
     * screen, which is 0 whenever all four freight fields are 0.
     */
    private int receiptsFee = 1;
    private String routerTypeCode;
    /**
     * Arrival organisations cached from the first getRouterOrgListSuc. Once it holds entries,
     * typing filters it locally instead of asking the presenter again.
     */
    List<RouterOrgBean> mRouterOrgList = new ArrayList<>();
    /**
     * Paths of images passed in for a change request. After a save, each path is uploaded, and
     * imagePathListUpload counts the finished uploads until both sizes match.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> imagePathListUpload = new ArrayList<>();
    private String m_szAppKey = "YOUR_APP_KEY";
    List<String> permissions;

    int index;
    /**
     * Set to false by initInfoView, after which the receipt checkbox is no longer driven by the
     * receipt freight or by the "receipt" permission.
     */
    boolean canChangeReceiptStutas = true;
    /**
     * Set to false when the status rules in initInfoView lock every field except freight.
     * getUpdatePermission then leaves those fields alone.
     */
    boolean canChangeOther = true;
    /**
     * True when the waybill belongs to another taking organisation and carries no delivery fee.
     * The delivery fee type is then fixed to PRESENTATION, and the saved type stays the original
     * one while the fee is still 0 or less.
     */
    boolean isNotTakeorgDriverZero = false;
    /**
     * Text of the freight field that changed last. mHandler reads it: an empty value means a
     * freight was cleared, so every freight field the flags allow is made editable again.
     */
    private String myText;
    private MyQrcodeDialog myQrcodeDialog;
    /**
     * Payment trade number for the open QR dialog. getSwitchPayTypeSuccess replaces it, and every
     * status check compares against the current value.
     */
    private String outTradeNo;
    /**
     * The waybill number from the intent. Repay and cancel use it, and the update branch of
     * paySuccess matches events against it.
     */
    private String orderNo;
    private UserInfo mUserInfo;
    /**
     * Delayed lookup of past shippers. The phone watcher sends message 0 with a one-second delay
     * and removes any pending one first, so only a pause in typing sends a request. Nothing
     * happens if this activity is not on top.
     */
    private Handler mShipPhoneHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Utils.isActivityOnTop(WaybillChangeActivity.this)) {
                return;
            }
            super.handleMessage(msg);
            mPresent.getHistoryShipperList(shipPhoneText);
        }
    };

    private String shipPhoneText;
    /**
     * Runs getAdviceFreight 800 ms after the last weight, volume or count edit in any goods row,
     * because GoodInfoWatcher removes the pending message before sending a new one.
     */
    private Handler mGetAdviceFreightHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getAdviceFreight();
        }
    };
    /**
     * Goods rows rebuilt by verifyGoodInfo just before a save and written into the waybill.
     */
    List<GoodsDetailBean> goods = new ArrayList<>();
    /**
     * Payment modes the user may still edit. Loaded freights and getUpdatePermission only switch
     * them off, and only clearUiDate sets them back to true. mHandler checks them before it
     * enables a freight field again.
     */
    boolean isReceivePay = true;
    boolean isMonthyPay = true;
    boolean isReceiptPay = true;
    boolean isNowPay = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_change;
    }

    @Override
    protected void initBundleData() {
        // "update" and "change" are the only flags handled here. Any other value leaves the title
        // unset, and initView then skips both of its branches.
        mFlag = getIntent().getStringExtra("flag");
        enterInto = getIntent().getStringExtra("enterInto");
        applyReason = getIntent().getStringExtra("applyReason");
        // Position of the waybill in the caller's list, -1 when absent. updateFinish reads it
        // again from the intent and passes it back.
        index = getIntent().getIntExtra("index", -1);
        if ("update".equals(mFlag)) {
            app_title_txt.setText("运单修改");
        } else if ("change".equals(mFlag)) {
            app_title_txt.setText("改单申请");
            // A missing image list becomes an empty list, so the later size checks in the save
            // path never meet null.
            imagePathList = getIntent().getStringArrayListExtra("imageList");
            if (imagePathList == null) {
                imagePathList = new ArrayList<>();
            }
        }
    }

    /**
     * 权限获取
     */
    private void initPermission() {
        // The extra "resources" is a JSON array of ResourcesBean. If any entry's identification
        // matches one of the three codes, the save button is shown. Nothing here hides it, so
        // without a match its visibility is whatever it was before.
        String resources = getIntent().getStringExtra("resources");
        if (!TextUtils.isEmpty(resources)) {
            List<ResourcesBean> list = new Gson().fromJson(resources, new TypeToken<List<ResourcesBean>>() {
            }.getType());
            for (ResourcesBean bean : list) {
                if ("YDLRBC".equals(bean.getIdentification())
                        || "YDGLBC".equals(bean.getIdentification())
                        || "QHDDBC".equals(bean.getIdentification())) {
                    waybill_input_save.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    private void initView() {
        // Length limits on free text: 5 characters for payee, delivery and pick-up fee, 6 for the
        // premium amount, 30 for the remark and 100 for the company remark.
        mPayeeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        mDeliverFeeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        mReceiveFeeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        mPremiumAmountView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mRemarkView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mCompanyRemarkView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // The bank fields start read-only, in hint colour, with no hint and no drop-down icon.
        // getUpdatePermission keeps them disabled, and no code shown here enables them.
        mPayeeView.setEnabled(false);
        mPayeeView.setHint("");
        mBankNameView.setEnabled(false);
        mBankNameView.setHint("");
        mBankNameView.setCompoundDrawables(null, null, null, null);
        mAccountNoView.setEnabled(false);
        mAccountNoView.setHint("");
        mPayeeView.setTextColor(getResources().getColor(R.color.input_hint));
        mBankNameView.setTextColor(getResources().getColor(R.color.input_hint));
        mAccountNoView.setTextColor(getResources().getColor(R.color.input_hint));
        // initView reads mUpdateBean without a null check, so it may run only after
        // getUpdateOrderDetail has stored a waybill. It runs from getOrganMeSuc, and again from
        // saveSuccess and cancleUpdateSuccess after clearUiDate.
        if ("update".equals(mFlag)) {
            initInfoView();
            // WAITPAY means an edit is waiting for payment. The form shows the unpaid bar for
            // repay or cancel, hides save, locks every field including all freights, and clears
            // the four pay flags so that mHandler cannot reopen any freight field.
            if ("WAITPAY".equals(mUpdateBean.getUpdateStatus())) {
                ll_unpaid_layout.setVisibility(View.VISIBLE);
                waybill_input_save.setVisibility(View.GONE);
                setEnableFalseExceptFreight(false);
                setEnabledColor(false, mDestinationFreightView);
                setEnabledColor(false, mNowFreightView);
                setEnabledColor(false, mMonthlyFreightView);
                setEnabledColor(false, mReceiptFreightView);
                setEnabledColor(false, mRebateFreightView);
                setEnabledColor(false, mReceiveFeeView);
                isReceivePay = false;
                isMonthyPay = false;
                isReceiptPay = false;
                isNowPay = false;
                iv_btn_clean.setVisibility(View.GONE);
            } else {
                ll_unpaid_layout.setVisibility(View.GONE);
                // Outside WAITPAY, an update first shows save if the resource codes allow it, then
                // asks which fields may be edited. getUpdatePermission handles the answer.
                initPermission();
                mPresent.getUpdatePermission(mUpdateBean.getOrderNo());
            }
        } else if ("change".equals(mFlag)) {
            initInfoView();
            if ("WAITPAY".equals(mUpdateBean.getUpdateStatus())) {
                ll_unpaid_layout.setVisibility(View.VISIBLE);
                waybill_input_save.setVisibility(View.GONE);
                setEnableFalseExceptFreight(false);
                setEnabledColor(false, mDestinationFreightView);
                setEnabledColor(false, mNowFreightView);
                setEnabledColor(false, mMonthlyFreightView);
                setEnabledColor(false, mReceiptFreightView);
                setEnabledColor(false, mRebateFreightView);
                setEnabledColor(false, mReceiveFeeView);
                isReceivePay = false;
                isMonthyPay = false;
                isReceiptPay = false;
                isNowPay = false;
                iv_btn_clean.setVisibility(View.GONE);
            } else {
                ll_unpaid_layout.setVisibility(View.GONE);
                waybill_input_save.setVisibility(View.VISIBLE);
                // A change request gets the save button directly, without the resource check. The
                // clear icon for the delivery vehicle shows only when the waybill names a vehicle.
                if (!TextUtils.isEmpty(mUpdateBean.getVehiclesStr())) {
                    iv_btn_clean.setVisibility(View.VISIBLE);
                } else {
                    iv_btn_clean.setVisibility(View.GONE);
                }
            }
        }
        // The receiving city row stays disabled, without its arrow, in both flows.
        mCityInfoLlView.setEnabled(false);
        mCityInfoIv.setVisibility(View.GONE);
        mCityInfoView.setTextColor(getResources().getColor(R.color.input_hint));
    }

    private void initInfoView() {
        // Fills every view from mUpdateBean. The delivery and receiving fee-type menus are derived
        // from the stored freights, the fee-type text and tags from the stored types, and both
        // totals are recomputed with the rules mHandler uses. Collect amount and agency freight
        // start read-only, and are opened further down only if the waybill already has payee, bank
        // name and bank code.
        setEnabledColor(false, mOrderNoView, mOrderNoView);
        mCollectAmountView.getContentView().setEnabled(false);
        mCollectAmountView.getContentView().setHint("");
        waybill_input_agencyFreight.setEnabled(false);
        if (mUpdateBean != null) {
            int deliverFee = mUpdateBean.getDeliverFee();
            // The delivery fee is a special case only for a waybill taken by another organisation
            // that has no positive delivery fee, for example a fee of 0 at a take organisation
            // that differs from the user's.
            if (mUpdateBean.getTakeOrgId() != mUserInfo.getOrgId()
                    && deliverFee <= 0) {
                isNotTakeorgDriverZero = true;
            }
            mHandWorkCb.setChecked(mUpdateBean.isManual());
            mHandWorkCb.setEnabled(false);
            mOrderNoView.setText(mUpdateBean.getOrderNo());
            // Rebuilt from the stored arrival fields so that saving works without choosing the
            // organisation again.
            mCurrentRouterOrg = new RouterOrgBean();
            mCurrentRouterOrg.setId(mUpdateBean.getArriveOrgId());
            mCurrentRouterOrg.setName(mUpdateBean.getArriveOrg());
            mCurrentRouterOrg.setOrgCode(mUpdateBean.getArriveOrgNo());
            routerTypeCode = mUpdateBean.getRouterTypeCode();
            mArriveOrgView.setText(mUpdateBean.getArriveOrg(), false);
            mReceiveNameView.setText(mUpdateBean.getReceiveName(), false);
            mReceivePhoneView.setText(mUpdateBean.getReceivePhone(), false);
            mCityInfoView.setText(Utils.judgmentTxtValue(mUpdateBean.getReceiveProvince())
                    + Utils.judgmentTxtValue(mUpdateBean.getReceiveCity())
                    + Utils.judgmentTxtValue(mUpdateBean.getReceiveDistrict())
                    + Utils.judgmentTxtValue(mUpdateBean.getReceiveTownship()));
            mReceiveAddressView.setText(Utils.judgmentTxtValue(mUpdateBean.getReceiveAddr()), false);
            // Receiving address rebuilt from the waybill, so the save's null check passes and the
            // region fields can be copied back unchanged.
            mReceiveAddress = new Address();
            mReceiveAddress.setAdCode(mUpdateBean.getReceiveAdcode());
            mReceiveAddress.setCity(mUpdateBean.getReceiveCity());
            mReceiveAddress.setDistrict(mUpdateBean.getReceiveDistrict());
            mReceiveAddress.setLat(mUpdateBean.getReceiveLatY());
            mReceiveAddress.setLon(mUpdateBean.getReceiveLngX());
            mReceiveAddress.setMapAddress(mUpdateBean.getReceiveMapAddr());
            mReceiveAddress.setSubAddress(mUpdateBean.getReceiveSubAddr());
            mReceiveAddress.setDetailAddress(mUpdateBean.getReceiveAddr());
            mReceiveAddress.setProvince(mUpdateBean.getReceiveProvince());
            mReceiveAddress.setReceiveTownship(mUpdateBean.getReceiveTownship());
            // Collect amount is an int, so concatenating with "" shows 0 instead of an empty field
            // when nothing is collected.
            mCollectAmountView.setText(mUpdateBean.getCollectAmount() + "");
            mShipNameView.setText(mUpdateBean.getShipName());
            mShipPhoneView.setText(mUpdateBean.getShipPhone(), false);
            setEnabledColor(false, mShipNameView, mShipNameView.getContentView());
            setEnabledColor(false, mShipPhoneView, mShipPhoneView.getContentView());
            setEnabledColor(false, mShipIdCardView);
            setEnabledColor(false, mShipIdCardNameView);
            waybill_input_shipIdCard_iv.setVisibility(View.GONE);
            bigCustomerNo = mUpdateBean.getBigCustomerNo();
            mShipAddress = new Address();
            mShipAddress.setAdCode(mUpdateBean.getShipAdcode());
            mShipAddress.setCity(mUpdateBean.getShipCity());
            mShipAddress.setDistrict(mUpdateBean.getShipDistrict());
            mShipAddress.setLat(mUpdateBean.getShipLatY());
            mShipAddress.setLon(mUpdateBean.getShipLngX());
            mShipAddress.setMapAddress(mUpdateBean.getShipMapAddr());
            mShipAddress.setSubAddress(mUpdateBean.getShipSubAddr());
            mShipAddress.setProvince(mUpdateBean.getShipProvince());
            // Stored start price, shown as the advice freight. The save path compares the total
            // freight with it. testRouterSuc overwrites it after a new route check.
            if (mUpdateBean.getStartPrice() != null) {
                mAdviceFreightView.setText(mUpdateBean.getStartPrice().toString());
            }
            mNowFreightView.setText(mUpdateBean.getPrepaidFreight() + "");
            mDestinationFreightView.setText(mUpdateBean.getDestinationFreight() + "");
            mMonthlyFreightView.setText(mUpdateBean.getMonthlyFreight() + "");
            mReceiptFreightView.setText(mUpdateBean.getReceiptFreight() + "");
            // A prepaid or destination freight rules out monthly and receipt payment, so those two
            // fields lock and "提付" becomes available for the pick-up fee. Otherwise that option is
            // switched off.
            if (mUpdateBean.getPrepaidFreight() > 0 || mUpdateBean.getDestinationFreight() > 0) {
                isMonthyPay = false;
                isReceiptPay = false;
                setEnabledColor(false, mMonthlyFreightView);
                setEnabledColor(false, mReceiptFreightView);
                addReceiveFeeType(PayType.PRESENTATION);
            } else {
                removeReceiveFeeType(PayType.PRESENTATION);
            }
            // A monthly freight locks the other three freight fields and enables monthly as a fee
            // type. Monthly is enabled for delivery only if the delivery fee is not fixed by
            // isNotTakeorgDriverZero. The big customer is looked up when its id is positive, and
            // findHistoryShipperListSuc may then narrow the monthly and receipt flags.
            if (mUpdateBean.getMonthlyFreight() > 0) {
                isNowPay = false;
                isReceivePay = false;
                isReceiptPay = false;
                setEnabledColor(false, mNowFreightView);
                setEnabledColor(false, mDestinationFreightView);
                setEnabledColor(false, mReceiptFreightView);
                if (!isNotTakeorgDriverZero) {
                    addDeliverFeeType(PayType.MONTHLY);
                }
                addReceiveFeeType(PayType.MONTHLY);
                if (mUpdateBean.getBigCustomerId() != null && mUpdateBean.getBigCustomerId() > 0) {
                    mPresent.findByBigId(mUpdateBean.getBigCustomerId());
                }
            } else {
                removeDeliverFeeType(PayType.MONTHLY);
                removeReceiveFeeType(PayType.MONTHLY);
            }
            // A receipt freight locks the cash, destination and monthly fields and enables receipt
            // payment as a fee type, with the same big-customer lookup and the same delivery-fee
            // exception as the monthly case.
            if (mUpdateBean.getReceiptFreight() > 0) {
                setEnabledColor(false, mNowFreightView);
                setEnabledColor(false, mDestinationFreightView);
                setEnabledColor(false, mMonthlyFreightView);
                isMonthyPay = false;
                isReceivePay = false;
                isNowPay = false;
                if (mUpdateBean.getBigCustomerId() != null && mUpdateBean.getBigCustomerId() > 0) {
                    mPresent.findByBigId(mUpdateBean.getBigCustomerId());
                }
                if (!isNotTakeorgDriverZero) {
                    addDeliverFeeType(PayType.RETURN_PAYMENT);
                }
                addReceiveFeeType(PayType.RETURN_PAYMENT);
            } else {
                removeDeliverFeeType(PayType.RETURN_PAYMENT);
                removeReceiveFeeType(PayType.RETURN_PAYMENT);
            }
            // Each fee-type view keeps the PayType in its tag and the readable name in its text.
            // The totals and the save read the tag, so both must change together.
            mDeliverFeeTypeView.setText(Utils.getPayTypeStr(mUpdateBean.getDeliverFeeType()));
            mDeliverFeeTypeView.setTag(mUpdateBean.getDeliverFeeType());
            mRelationOrderNoView.setText(mUpdateBean.getRelationOrderNo());
            mShipIdCardView.setText(mUpdateBean.getShipIdCard());
            mShipIdCardNameView.setText(mUpdateBean.getCardName());
            mShipMapAddrView.setText(mUpdateBean.getShipMapAddr());
            mPayeeView.setText(mUpdateBean.getPayee());
            mBankNameView.setText(mUpdateBean.getBankName());
            mAccountNoView.setText(mUpdateBean.getBankCode());
            // Writing the amount with the flag off makes the premium watcher blank the fee instead
            // of recomputing it. The stored fee is written on the next line, so it is what stays
            // on screen.
            isPremiumAmountTextChange = false;
            mPremiumFeeTypeView.setText(Utils.getPayTypeStr(mUpdateBean.getPremiumFeeType()));
            mPremiumFeeTypeView.setTag(mUpdateBean.getPremiumFeeType());
            mPremiumAmountView.setText(mUpdateBean.getPremiumAmount() + "");
            mPremiumFeeView.setText(mUpdateBean.getPremiumFee() + "");
            mDeliverFeeView.setText(mUpdateBean.getDeliverFee() + "");
            mDeliverFeeTypeView.setText(Utils.getPayTypeStr(mUpdateBean.getDeliverFeeType()));
            mDeliverFeeTypeView.setTag(mUpdateBean.getDeliverFeeType());
            mReceiveFeeView.setText(mUpdateBean.getReceiveFee() + "");
            mReceiveFeeTypeView.setText(Utils.getPayTypeStr(mUpdateBean.getVisitFeeType()));
            mReceiveFeeTypeView.setTag(mUpdateBean.getVisitFeeType());
            mReceiptFreightView.setText(mUpdateBean.getReceiptFreight() + "");
            mReceiptsFeeTypeView.setText(Utils.getPayTypeStr(mUpdateBean.getReceiptsFeeType()));
            mReceiptsFeeTypeView.setTag(mUpdateBean.getReceiptsFeeType());
            mAdvanceFreightView.setText(mUpdateBean.getAdvanceFreight() + "");
            mRebateFreightView.setText(mUpdateBean.getRebateFee() + "");
            // A stored receipts fee of 0 or less is fetched again from the presenter.
            // findReceiptsFeeSuccess then sets the field used by later totals.
            receiptsFee = mUpdateBean.getReceiptsFee();
            mReceiptsFeeView.setText(mUpdateBean.getReceiptsFee() + "");
            if (receiptsFee <= 0) {
                mPresent.findReceiptsFee();
            }
            mPremiumAmountCb.setChecked(mUpdateBean.isSpecialPremiumProportion());
            // The organisation's normal or special rate is overwritten with the waybill's own
            // per-mille rate, so the premium is computed with the rate the waybill was created
            // with.
            if (mOrganMeBean != null) {
                if (mUpdateBean.isSpecialPremiumProportion()) {
                    mOrganMeBean.setPremiumProportionSpecial(mUpdateBean.getPremiumProportion());
                } else {
                    mOrganMeBean.setPremiumProportion(mUpdateBean.getPremiumProportion());
                }
            }
            mPremiumAmountCb.setEnabled(false);
            mPremiumAmountLl.setEnabled(false);
            // The rate is per mille. A stored 3 shows as "3‰" and means 3 per 1000 of the declared
            // amount.
            tv_rate.setText(mUpdateBean.getPremiumProportion() + "‰");
            mReceiptView.setChecked(mUpdateBean.isReceipt());
            if (!TextUtils.isEmpty(mUpdateBean.getCreator())) {
                mNameView.setText(mUpdateBean.getCreator());
            }
            mRemarkView.setText(mUpdateBean.getRemark());
            mCompanyRemarkView.setText(mUpdateBean.getCompanyRemark());
            // Focus moves to the receiver name field after the form is filled, so no other field
            // starts focused.
            mArriveOrgView.requestFocus();
            mReceiveNameView.getContentView().setFocusable(true);
            mReceiveNameView.getContentView().requestFocus();
            // One goods row per stored detail. The flag is cleared before each row so its name
            // does not start a lookup. A waybill without details gets a single empty row.
            if (mUpdateBean.getGoodsDetail() != null) {
                for (GoodsDetailBean good : mUpdateBean.getGoodsDetail()) {
                    isGoodNameTextChange = false;
                    addView(good);
                }
            } else {
                addView(null);
            }
            int agencyFreight = mUpdateBean.getAgencyFreight();
            int advanceFreight = mUpdateBean.getAdvanceFreight();
            int nowFreight = mUpdateBean.getPrepaidFreight();
            int destinationFreight = mUpdateBean.getDestinationFreight();
            int monthlyFreight = mUpdateBean.getMonthlyFreight();
            int receipt = mUpdateBean.getReceiptFreight();
            int premiumFee = mUpdateBean.getPremiumFee();
            int receiveFee = mUpdateBean.getReceiveFee();
            int receiptsFee = mUpdateBean.getReceiptsFee();
            // A positive receipt freight forces the receipt box on. The box is then disabled for
            // good, together with canChangeReceiptStutas.
            if (receipt > 0) {
                mReceiptView.setChecked(true);
            }
            canChangeReceiptStutas = false;
            mReceiptView.setEnabled(false);
            // Cash due now is the prepaid freight plus every fee whose type is CASH. The receipts
            // fee counts only if something else is already due. Example: prepaid 100, premium 5
            // CASH, pick-up 10 PRESENTATION, delivery 20 CASH, receipts 1 CASH gives 100+5+20 =
            // 125, then 126.
            int nowPayTotal = nowFreight;
            if (mUpdateBean.getPremiumFeeType() == PayType.CASH) {
                nowPayTotal += premiumFee;
            }
            if (mUpdateBean.getVisitFeeType() == PayType.CASH) {
                nowPayTotal += receiveFee;
            }
            if (mUpdateBean.getDeliverFeeType() == PayType.CASH) {
                nowPayTotal += deliverFee;
            }
            if (mUpdateBean.getReceiptsFeeType() == PayType.CASH && nowPayTotal > 0) {
                nowPayTotal += receiptsFee;
            }
            // The overall total adds every freight, fee, collect amount, agency and advance
            // freight, whatever their type. Its int value is also stored as the tag, which the
            // save reads as the transport charge.
            int payTotal = nowFreight + destinationFreight + monthlyFreight + receipt + premiumFee + deliverFee + receiveFee + receiptsFee + mUpdateBean.getCollectAmount() + agencyFreight + advanceFreight;
            String nowTotalHtml = "现付合计:" + "<font color='#FF4848'>¥" + nowPayTotal + "</font>";
            mNowPayTotal.setText(Html.fromHtml(nowTotalHtml));
            String payTotalHtml = "总费用:" + "<font color='#FF4848'>¥" + payTotal + "</font>";
            mPayTotalView.setText(Html.fromHtml(payTotalHtml));
            mPayTotalView.setTag(payTotal);
            // Collect amount and agency freight can be edited only when the waybill already has
            // payee, bank name and bank code, because the save requires complete bank details
            // whenever either is non-zero.
            if (!TextUtils.isEmpty(mUpdateBean.getBankCode()) && !TextUtils.isEmpty(mUpdateBean.getBankName()) && !TextUtils.isEmpty(mUpdateBean.getPayee())) {
                mCollectAmountView.getContentView().setEnabled(true);
                mCollectAmountView.getContentView().setHint("请输入代收款");
                waybill_input_agencyFreight.setEnabled(true);
            }
            // A cash delivery fee stays editable only at the taking organisation.
            if (mDeliverFeeTypeView.getTag() == PayType.CASH) {
                if (mUpdateBean.getTakeOrgId() == mUserInfo.getOrgId()) {
                    setEnabledColor(true, mDeliverFeeView);
                } else {
                    setEnabledColor(false, mDeliverFeeView);
                }
            }
            // The delivery and pick-up fee types can be changed only while their fee is 0. Once a
            // fee is stored, its payment type is fixed.
            if (deliverFee == 0) {
                mDeliverFeeTypeView.setEnabled(true);
            } else {
                mDeliverFeeTypeView.setEnabled(false);
            }
            if (receiveFee == 0) {
                mReceiveFeeTypeView.setEnabled(true);
            } else {
                mReceiveFeeTypeView.setEnabled(false);
            }
            // For these two status codes, every field except freight is locked: always for the
            // first code, and for the second only when the freight is monthly or receipt.
            // canChangeOther keeps getUpdatePermission from opening them again.
            if ("YDZT_KHTH".equals(mUpdateBean.getStatusCode())
                    || ("YDZT_KHQS".equals(mUpdateBean.getStatusCode())
                    && ((mUpdateBean.getReceiptFreight() > 0) || (mUpdateBean.getMonthlyFreight() > 0)))) {
                canChangeOther = false;
                setEnableFalseExceptFreight(false);
            }
            // Shipper map address, advance freight and the premium inputs are read-only in both
            // flows, whatever the permissions.
            setEnabledColor(false, mShipMapAddrView);
            setEnabledColor(false, mAdvanceFreightView);
            mPremiumAmountView.setEnabled(false);
            mPremiumAmountCb.setEnabled(false);
            mPremiumAmountLl.setEnabled(false);

            // Fixes the delivery fee type to "提付" and switches off the other delivery types, so
            // the menu offers only PRESENTATION.
            if(isNotTakeorgDriverZero){
                mDeliverFeeTypeView.setTag(PayType.PRESENTATION);
                mDeliverFeeTypeView.setText("提付");
                removeDeliverFeeType(PayType.CASH);
                removeDeliverFeeType(PayType.RETURN_PAYMENT);
                removeDeliverFeeType(PayType.MONTHLY);
            }

            // For waybill numbers starting "YF" with a premium, a button is shown that blanks both
            // premium fields. Saving then sends 0 for amount and fee.
            if (mUpdateBean.getOrderNo().startsWith("YF") && mUpdateBean.getPremiumFee() > 0) {
                tv_btn_cancel.setVisibility(View.VISIBLE);
                tv_btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPremiumAmountView.setText("");
                        mPremiumFeeView.setText("");
                    }
                });
            } else {
                tv_btn_cancel.setVisibility(View.GONE);
            }

            // The rebate row is shown only for rebate waybills, and it is editable only when the
            // waybill allows its rebate fee to be changed.
            if(mUpdateBean.isRebate()){
                mRebateFreightLl.setVisibility(View.VISIBLE);
                if(!mUpdateBean.isUpdateRebateFee()){
                    setEnabledColor(false,mRebateFreightView);
                }else{
                    setEnabledColor(true,mRebateFreightView);
                }
            }else{
                mRebateFreightLl.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 设置除运费外的可编辑控件是否可编辑
     *
     * @param isTrue
     */
    private void setEnableFalseExceptFreight(boolean isTrue) {
        // Enables or disables every non-freight input, every goods row's fields and add/remove
        // buttons, the bank and ID fields, and the delivery fee inputs. When enabling, the
        // delivery fee reopens only at the taking organisation for a type other than PRESENTATION,
        // and the type selector only while the stored fee is 0.
        setEnabledColor(isTrue, mArriveOrgView.getContentView());
        setEnabledColor(isTrue, mReceiveNameView.getContentView());
        setEnabledColor(isTrue, mReceivePhoneView.getContentView());
        setEnabledColor(isTrue, mReceiveAddressView.getContentView());
        setEnabledColor(isTrue, mCollectAmountView.getContentView());
        for (GoodsViewHolder holder : mGoodsHolder) {
            setEnabledColor(isTrue, holder.mGoodsNameView);
            setEnabledColor(isTrue, holder.mNumView);
            setEnabledColor(isTrue, holder.mCategoryView);
            setEnabledColor(isTrue, holder.mWeightView);
            setEnabledColor(isTrue, holder.mVolumeView);
            holder.mOperationView.setEnabled(isTrue);
        }
        setEnabledColor(isTrue, mPremiumAmountView);
        setEnabledColor(isTrue, mCompanyRemarkView);
        setEnabledColor(isTrue, mRelationOrderNoView);
        setEnabledColor(isTrue, mShipIdCardView);
        setEnabledColor(isTrue, mShipIdCardNameView);
        waybill_input_shipIdCard_iv.setEnabled(isTrue);
        setEnabledColor(isTrue, waybill_input_agencyFreight);
        setEnabledColor(isTrue, mPayeeView);
        setEnabledColor(isTrue, mBankNameView);
        setEnabledColor(isTrue, mAccountNoView);
        setEnabledColor(isTrue, mDeliverFeeView);
        setEnabledColor(isTrue, mDeliverFeeTypeView);
        if (isTrue) {
            if (mDeliverFeeTypeView.getTag() != PayType.PRESENTATION) {
                if (mUpdateBean.getTakeOrgId() == mUserInfo.getOrgId()) {
                    setEnabledColor(true, mDeliverFeeView);
                } else {
                    setEnabledColor(false, mDeliverFeeView);
                }
            }
            int deliverFee = mUpdateBean.getDeliverFee();
            if (deliverFee == 0) {
                mDeliverFeeTypeView.setEnabled(true);
            } else {
                mDeliverFeeTypeView.setEnabled(false);
            }

        }
    }

    private void listener() {
        // Any edit of the arrival field drops the chosen organisation and routerTypeCode, hides
        // the route notes and closes the old menu. Non-empty text is then matched against the
        // cached list, or sent to the presenter while the cache is empty.
        mArriveOrgView.addTextChangedListener(new InputView.TextChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void afterTextChanged(String text) {
                mCurrentRouterOrg = null;
                routerTypeCode = "";
                if (mAttentionView != null) {
                    mAttentionView.setVisibility(View.GONE);
                } else {
                    // The note view is looked up again if it is null, so the visibility call below
                    // cannot fail.
                    mAttentionView = findViewById(R.id.waybill_input_attention);
                    mAttentionView.setVisibility(View.GONE);
                }
                tv_arrive_hint.setVisibility(View.GONE);
                dismissPop(mRouterPop);
                if (!TextUtils.isEmpty(text)) {
                    if (mRouterOrgList != null && mRouterOrgList.size() > 0) {
                        getRouterOrgListLocalSuc(text);
                    } else {
                        if (mUpdateBean != null) {
                            mPresent.getRouterOrgList(text, false, mUpdateBean);
                        }
                    }
                }
            }
        });
        // Ticking manual entry opens the keyboard and lets the user type a waybill number.
        // Unticking locks the field again, with a hint that the number is generated on save.
        mHandWorkCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    if (isChecked) {
                        KeyBoardUtils.openKeybord(mOrderNoView, mContext);
                        mOrderNoView.setEnabled(true);
                        mOrderNoView.setHint("请输入运单号");
                        mOrderNoView.requestFocus();
                    } else {
                        mOrderNoView.setEnabled(false);
                        mOrderNoView.setHint("保存自动生成");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mShipPhoneView.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    dismissPop(mShipperPop);
                }
            }
        });
        // A number starting with "1" is limited to 11 digits, any other to 12. From 7 characters
        // on, the text is kept and a lookup is scheduled one second after the last keystroke.
        // Shorter text opens the shipper name again. Empty text also clears the name and bank
        // fields.
        mShipPhoneView.addTextChangedListener(text -> {
            dismissPop(mShipperPop);
            if (text.startsWith("1")) {
                mShipPhoneView.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                mShipPhoneView.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            }
            if (mShipPhoneHandler != null) {
                mShipPhoneHandler.removeMessages(0);
            }
            if (text.length() >= 7) {
                shipPhoneText = text;
                if (mShipPhoneHandler != null) {
                    mShipPhoneHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                setEnabledColor(true, mShipNameView.getContentView());
            }
            if (text.length() <= 0) {
                mShipNameView.setText("");
                mPayeeView.setText("");
                mBankNameView.setText("");
                mAccountNoView.setText("");
            }
        });
        mReceiveNameView.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    dismissPop(mReceivePop);
                }
            }
        });

        mReceivePhoneView.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    dismissPop(mReceivePop);
                }
            }
        });
        // Past receivers are requested as soon as the phone has 7 or more characters, with no
        // delay, and the length limit follows the same 11/12 rule as the shipper phone.
        mReceivePhoneView.addTextChangedListener(text -> {
            dismissPop(mReceivePop);
            if (text.startsWith("1")) {
                mReceivePhoneView.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                mReceivePhoneView.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            }
            if (text.length() >= 7) {
                mPresent.getHistoryReceiveList("", text, mReceivePhoneView);
            }
        });
        mPremiumAmountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the premium fee from each new amount while the flag is set, and
                // blanks the fee for empty text or for a write made by the code. The flag is set
                // back afterwards, so only one change is skipped.
                if (!TextUtils.isEmpty(s) && isPremiumAmountTextChange) {
                    setPremiumFee(s.toString());
                } else {
                    mPremiumFeeView.setText("");
                }
                isPremiumAmountTextChange = true;
            }
        });

        // Switching between the normal and special rate recomputes the fee from the current
        // amount, unless the premium fields are being filled by the code.
        mPremiumAmountCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isPremiumAmountTextChange) {
                    setPremiumFee(mPremiumAmountView.getText() + "");
                }
            }
        });
        // Tapping anywhere on the premium row toggles the checkbox, which starts the recalculation
        // above.
        mPremiumAmountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPremiumAmountCb.setChecked(!mPremiumAmountCb.isChecked());
            }
        });
        // Hides the keyboard and asks for the bank list. getBanksSuc opens the menu that fills the
        // bank name.
        mBankNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideSoftInput(mContext);
                dismissPop(mBankPop);
                mPresent.getBanks();
            }
        });
    }

    private void listenerFee() {
        // The four freight fields share MyTextWatcher, which sends their changes through mHandler.
        // The fee fields use MyOtherTextWatcher and mMyOtherHandler instead.
        mNowFreightView.addTextChangedListener(new MyTextWatcher());
        mDestinationFreightView.addTextChangedListener(new MyTextWatcher());
        mMonthlyFreightView.addTextChangedListener(new MyTextWatcher());
        mReceiptFreightView.addTextChangedListener(new MyTextWatcher());
        // When the receipt freight loses focus, a positive value ticks and locks the receipt box,
        // and 0 or empty unlocks it. This applies only while canChangeReceiptStutas is true, and a
        // number that cannot be parsed is printed and ignored.
        mReceiptFreightView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (!hasFocus) {
                        if (canChangeReceiptStutas) {
                            if (toIntForString(mReceiptFreightView.getText() + "") > 0) {
                                mReceiptView.setChecked(true);
                                mReceiptView.setEnabled(false);
                            } else {
                                mReceiptView.setChecked(false);
                                mReceiptView.setEnabled(true);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        mPremiumFeeView.addTextChangedListener(new MyOtherTextWatcher(mPremiumFeeView));
        mDeliverFeeView.addTextChangedListener(new MyOtherTextWatcher(mDeliverFeeView));
        mReceiveFeeView.addTextChangedListener(new MyOtherTextWatcher(mReceiveFeeView));
        mReceiptsFeeView.addTextChangedListener(new MyOtherTextWatcher(mReceiptsFeeView));
        // Advance freight passes null because the watcher only needs the delayed recalculation,
        // not the view.
        mAdvanceFreightView.addTextChangedListener(new MyOtherTextWatcher(null));
        mDeliverFeeTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu lists only the types that are enabled at this moment, and keeps
                // deliverFeeType_select in step with it. Example: with MONTHLY off, the labels are
                // 现付, 提付, 回单付 and position 1 picks PRESENTATION. After a pick, mMyOtherHandler
                // recomputes the totals 300 ms later.
                if (deliverFeeType.size() > 0) {
                    List<String> list = new ArrayList<>();
                    deliverFeeType_select.clear();
                    for (PayTypeBean item : deliverFeeType) {
                        if (item.isEnabled()) {
                            list.add(item.getName());
                            deliverFeeType_select.add(item);
                        }
                    }
                    mDeliverFeeTypePop = new MeunPopWindow(WaybillChangeActivity.this, list).builder();
                    mDeliverFeeTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(String itemData, int position) {
                            PayTypeBean bean = deliverFeeType_select.get(position);
                            mDeliverFeeTypeView.setText(bean.getName());
                            mDeliverFeeTypeView.setTag(bean.getPayType());
                            mMyOtherHandler.sendEmptyMessageDelayed(0, 300);
                        }
                    }).showDown(mDeliverFeeTypeView);
                }
            }
        });
        mReceiveFeeTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scheme as the delivery type menu, built over receiveFeeType and
                // receiveFeeType_select.
                if (receiveFeeType.size() > 0) {
                    List<String> list = new ArrayList<>();
                    receiveFeeType_select.clear();
                    for (PayTypeBean item : receiveFeeType) {
                        if (item.isEnabled()) {
                            list.add(item.getName());
                            receiveFeeType_select.add(item);
                        }
                    }
                    mReceiveFeeTypePop = new MeunPopWindow(WaybillChangeActivity.this, list).builder();
                    mReceiveFeeTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(String itemData, int position) {
                            PayTypeBean bean = receiveFeeType_select.get(position);
                            mReceiveFeeTypeView.setText(bean.getName());
                            mReceiveFeeTypeView.setTag(bean.getPayType());
                            mMyOtherHandler.sendEmptyMessageDelayed(0, 300);
                        }
                    }).showDown(mReceiveFeeTypeView);
                }
            }
        });
    }

    /**
     * Premium fee = amount × rate / 1000, rounded up to a whole unit. Example: amount 1234 at 3‰
     * gives 3.702, shown as 4. In both flows the rate comes from the waybill, but only if
     * mOrganMeBean is already set. Otherwise the rate is 0 and so is the fee.
     */
    private void setPremiumFee(String s) {
        int premiumAmount = toIntForString(s);
        double proportion = 0;
        if ("update".equals(mFlag) || "change".equals(mFlag)) {
            if (mOrganMeBean != null) {
                proportion = mUpdateBean.getPremiumProportion();
            }
        } else {
            if (mOrganMeBean != null) {
                proportion = mOrganMeBean.getPremiumProportion();
                if (mPremiumAmountCb.isChecked()) {
                    proportion = mOrganMeBean.getPremiumProportionSpecial();
                }
            }
        }
        double premiumFeeDouble = premiumAmount * (proportion / 1000);
        int premiumFee = (int) Math.ceil(premiumFeeDouble);
        mPremiumFeeView.setText(premiumFee + "");
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addView(GoodsDetailBean bean) {
        // Inflates one goods row and wires its category menu, name lookup, add/remove button and
        // delivery-fee watchers, then appends it to layouts, mGoodsHolder and the screen at the
        // same index.
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.include_waybill_input_basic_info_item, null);
        GoodsViewHolder holder = new GoodsViewHolder(view);
        ImageView operationView = view.findViewById(R.id.waybill_input_basic_info_operation);
        // Weight takes up to 5 characters, count 3 and goods name 6.
        holder.mWeightView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        holder.mNumView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        holder.mGoodsNameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        holder.mCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop(mCategoryPop);
                // Packaging types come from the cache once they are loaded, and otherwise from the
                // presenter with the tapped view as the target.
                if (mCategoryList.size() > 0) {
                    getCategoryValueSuc("BZLX", mCategoryList, v, null);
                } else {
                    mPresent.getCategoryValue("BZLX", "", v, null);
                }
            }
        });
        holder.mGoodsNameView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the row's inline goods-name list.
                if (hasFocus) {
                    if (TextUtils.isEmpty(holder.mGoodsNameView.getText() + "")) {
                        ((EditText) v).setText("");
                    }
                }
                if (!hasFocus) {
                    holder.mGoodsNamePopView.setVisibility(View.GONE);
                }
            }
        });
        holder.mGoodsNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the name asks for the "HWMC" list, shown inline under the row, unless
                // the code cleared it itself. Any non-empty text hides the list. Both cases set
                // the skip flag back.
                if (TextUtils.isEmpty(s.toString())) {
                    dismissPop(mGoodNamePop);
                    if (isGoodNameTextChange) {
                        mPresent.getCategoryValue("HWMC", s.toString(), holder.mGoodsNameView, holder.mGoodsNamePopView);
                    }
                    isGoodNameTextChange = true;
                } else {
                    dismissPop(mGoodNamePop);
                    holder.mGoodsNamePopView.setVisibility(View.GONE);
                    isGoodNameTextChange = true;
                }

            }
        });
        // Only the first row keeps the add icon. Every later row shows the remove icon.
        if (layouts.size() > 0) {
            operationView.setImageResource(R.mipmap.icon_waybill_reduce);
        }
        operationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop(mCategoryPop);
                // The tag holds the row's current index. Index 0 adds a row while there are fewer
                // than 3, and any other index removes its own row.
                int index = (int) v.getTag();
                if (index == 0) {
                    if (layouts.size() < 3) {
                        addView(null);
                    }
                } else {
                    removeView(index);
                }
            }
        });
        // A row made from stored goods hides its add/remove button and the column title, and locks
        // count, weight and volume. Name and packaging type stay editable, subject to permissions.
        if (bean != null) {
            holder.mGoodsNameView.setText(bean.getGoodsName());
            holder.mGoodsNameView.setTag(bean.getId());
            holder.mNumView.setText(bean.getNum() + "");
            holder.mOperationView.setVisibility(View.GONE);
            mOperationTitleView.setVisibility(View.GONE);
            setEnabledColor(false, holder.mNumView);
            holder.mCategoryView.setText(bean.getPackagingType());
            holder.mCategoryView.setTag(bean.getPackagingTypeCode());
            holder.mWeightView.setText(bean.getWeight() + "");
            holder.mVolumeView.setText(bean.getVolume() + "");
            setEnabledColor(false, holder.mVolumeView);
            setEnabledColor(false, holder.mWeightView);
        }
        holder.mWeightView.addTextChangedListener(new GoodInfoWatcher());
        holder.mVolumeView.addTextChangedListener(new GoodInfoWatcher());
        holder.mNumView.addTextChangedListener(new GoodInfoWatcher());
        layouts.add(view);
        mGoodsHolder.add(holder);
        mCategoryLl.addView(view);
        // The tag is set after the add, so the new row's tag equals its position, for example 2
        // for a third row.
        operationView.setTag(layouts.size() - 1);
    }


    /**
     * Removes the row from the layout and from both parallel lists at the same index, then
     * renumbers the button tags. Example: removing row 1 of rows 0, 1, 2 turns the former row 2
     * into tag 1.
     */
    private void removeView(int index) {
        mCategoryLl.removeView(layouts.get(index));
        layouts.remove(index);
        mGoodsHolder.remove(index);
        for (int i = 0; i < layouts.size(); i++) {
            layouts.get(i).findViewById(R.id.waybill_input_basic_info_operation).setTag(i);
        }
    }

    private void getAdviceFreight() {
        int weight = 0;
        double volume = 0;
        int num = 0;
        for (GoodsViewHolder holder : mGoodsHolder) {
            weight += toIntForString(holder.mWeightView.getText() + "");
            volume += toDoubleForString(holder.mVolumeView.getText() + "");
            num += toIntForString(holder.mNumView.getText() + "");
        }
    }

    /**
     * Rounds half up to a whole number, for example 2.5 gives "3" and 2.4 gives "2".
     */
    public String round(double number) {
        BigDecimal b = new BigDecimal(number);
        return b.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Save, repay and cancel are locked together while a request runs. Every failure path and
     * showToast unlock them again.
     */
    private void setBtnEnabled(boolean enabled) {
        tv_rechange.setEnabled(enabled);
        btn_repaid.setEnabled(enabled);
        waybill_input_save.setEnabled(enabled);
    }

    /**
     * Empties the form, as the entry fragment's clearUiDate does for the fields this screen has,
     * so that initView can fill it again from mUpdateBean as on opening. The waybill's number
     * (orderNo) is kept for 重新支付 and 重新修改.
     */
    private void clearUiDate(){
        // 重置按钮状态
        setBtnEnabled(true);
        mCurrentRouterOrg = null;
        mShipAddress = null;
        mShipPhoneView.setText("", true);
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
        // The monthly and receipt fields start locked, and the matching delivery types are
        // switched off. initView opens them again from the waybill's data.
        mMonthlyFreightView.setEnabled(false);
        removeDeliverFeeType(PayType.MONTHLY);
        mReceiptFreightView.setEnabled(false);
        removeDeliverFeeType(PayType.RETURN_PAYMENT);
        mOrderNoView.setText("");

        // Fee labels go back to their defaults: receipts fee type PRESENTATION with the configured
        // fee, cash due 0 and overall total 1, with the tag set to match the text.
        mReceiptsFeeTypeView.setTag(PayType.PRESENTATION);
        mReceiptsFeeTypeView.setText("提付");
        mReceiptsFeeView.setText(receiptsFee + "");
        mNowPayTotal.setText(Html.fromHtml("现付合计:<font color='#FF4848'>¥0</font>"));
        mPayTotalView.setText(Html.fromHtml("总费用:<font color='#FF4848'>¥1</font>"));
        mPayTotalView.setTag(1);

        mArriveOrgView.setText("", false);
        mReceiveAddress = null;
        mReceiveNameView.setText("");
        mReceivePhoneView.setText("", false);
        mReceiveAddressView.setText("");
        mCollectAmountView.setText("");
        // All goods rows are dropped from the screen and from both lists, so initInfoView's
        // addView calls start again from index 0.
        mCategoryLl.removeAllViews();
        layouts.clear();
        mGoodsHolder.clear();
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
        mHandWorkCb.setChecked(false);
        mBankName = "";
        mBankAccount = "";
        mBankAccountNo = "";
        userId = null;
        preOrderId=null;
        masterPhone = "";
        masterUserId = null;
        version = 0;
        // The pay flags return to true so that initView and getUpdatePermission can narrow them
        // again for the new state.
        isReceivePay = true;
        isMonthyPay = true;
        isReceiptPay = true;
        isNowPay = true;
        ll_paytype.setVisibility(View.GONE);
    }

    @OnClick({R.id.app_title_left_btn, R.id.waybill_input_save, R.id.waybill_input_shipMapAddr
            , R.id.waybill_input_city, R.id.tv_rechange, R.id.iv_btn_clean, R.id.btn_repaid})
    public void onViewClicked(View view) {
        // Dispatches the title back button, save, shipper map address, city picker, repay, cancel
        // and vehicle clear.
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                onBackPressed();
                break;
            case R.id.waybill_input_save:
                // The buttons are locked before validation. Each check that fails shows its
                // message and unlocks them before returning.
                setBtnEnabled(false);
                String receiveName = mReceiveNameView.getText();
                String receivePhone = mReceivePhoneView.getText();
                int collectAmount = toIntForString(mCollectAmountView.getText());
                String shipName = mShipNameView.getText();
                String shipPhone = mShipPhoneView.getText();
                int nowFreight = toIntForString(mNowFreightView.getText().toString());
                int destinationFreight = toIntForString(mDestinationFreightView.getText().toString());
                int monthlyFreight = toIntForString(mMonthlyFreightView.getText().toString());
                int receiptFreight = toIntForString(mReceiptFreightView.getText().toString());
                String relationOrderNo = mRelationOrderNoView.getText().toString();
                String shipIdCard = mShipIdCardView.getText().toString();
                String shipIdCardName = "";
                // The ID-card name is read from the ID field's tag. A missing tag throws here and
                // is caught, leaving the name empty.
                try {
                    shipIdCardName = mShipIdCardView.getTag().toString();
                } catch (Exception e) {
                    setBtnEnabled(true);
                    LogUtils.e(e.getMessage());
                }
                String shipMapAddr = mShipMapAddrView.getText().toString();
                int agencyFreight = toIntForString(waybill_input_agencyFreight.getText().toString());
                String payee = mPayeeView.getText().toString();
                String bankName = mBankNameView.getText().toString();
                String accountNo = mAccountNoView.getText().toString();
                int advanceFreight = toIntForString(mAdvanceFreightView.getText() + "");
                int premiumAmount = toIntForString(mPremiumAmountView.getText() + "");
                int premiumFee = toIntForString(mPremiumFeeView.getText() + "");
                String carType = waybill_input_other_carType.getTag() + "";
                int deliverFee = toIntForString(mDeliverFeeView.getText() + "");
                PayType premiumFeeType = (PayType) mPremiumFeeTypeView.getTag();
                PayType deliverFeeType = (PayType) mDeliverFeeTypeView.getTag();
                int receiveFee = toIntForString(mReceiveFeeView.getText() + "");
                PayType receiveFeeType = (PayType) mReceiveFeeTypeView.getTag();
                int receiptsFee = toIntForString(mReceiptsFeeView.getText() + "");
                int totalFee = toIntForString(mPayTotalView.getTag() + "");
                int adviceFreight = toIntForString(mAdviceFreightView.getText() + "");
                PayType receiptsFeeType = (PayType) mReceiptsFeeTypeView.getTag();
                int rebateFee = toIntForString(mRebateFreightView.getText() + "");
                boolean receipt = mReceiptView.isChecked();
                boolean manual = mHandWorkCb.isChecked();
                String remark = mRemarkView.getText().toString();
                String companyRemark = mCompanyRemarkView.getText().toString();
                // Checks run in this order: receiving address, arrival organisation, ID card
                // length (16 to 18 when given), shipper name and phone (7 to 12 characters),
                // receiver name and phone, rebate limits, goods rows, then bank details whenever
                // anything is collected.
                if (mReceiveAddress == null) {
                    setBtnEnabled(true);
                    Utils.shortToast(this, "运达地不能为空");
                    return;
                }
                if (mCurrentRouterOrg == null) {
                    setBtnEnabled(true);
                    Utils.shortToast(mContext, "运达部门不能为空");
                    return;
                }
                if (!TextUtils.isEmpty(shipIdCard)) {
                    if (shipIdCard.length() < 16 || shipIdCard.length() > 18) {
                        showToast("请输入正确的身份证号");
                        setBtnEnabled(true);
                        return;
                    }
                }
                if (TextUtils.isEmpty(shipName)) {
                    setBtnEnabled(true);
                    Utils.shortToast(mContext, "发货人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(shipPhone)) {
                    setBtnEnabled(true);
                    Utils.shortToast(mContext, "发货人电话不能为空");
                    return;
                }

                if (shipPhone.length() < 7 || shipPhone.length() > 12) {
                    setBtnEnabled(true);
                    Utils.shortToast(mContext, "请输入正确的发货人电话");
                    return;
                } else {
                    if (TextUtils.isEmpty(receiveName)) {
                        setBtnEnabled(true);
                        Utils.shortToast(mContext, "收货人姓名不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(receivePhone)) {
                        setBtnEnabled(true);
                        Utils.shortToast(mContext, "收货人电话不能为空");
                        return;
                    }
                    if (receivePhone.length() < 7 || receivePhone.length() > 12) {
                        setBtnEnabled(true);
                        Utils.shortToast(mContext, "请输入正确的收货人电话");
                        return;
                    }
                    // With both cash and destination freight, the rebate may not exceed the cash
                    // part. In any case it may not exceed the sum of all four freights. Example:
                    // cash 50, destination 30 and rebate 60 is refused.
                    int freight = nowFreight + destinationFreight + monthlyFreight + receiptFreight;
                    if (nowFreight != 0 && destinationFreight != 0
                            && rebateFee > nowFreight) {
                        showToast("运费为双方付时运费回扣不能大于现付运费");
                        return;
                    }
                    if (rebateFee > freight) {
                        showToast("运费回扣不能大于运费");
                        return;
                    }
                    if (!verifyGoodInfo()) {
                        setBtnEnabled(true);
                        return;
                    }
                    // A non-zero collect amount or agency freight needs payee, bank name and
                    // account number all filled in.
                    if (agencyFreight != 0 || collectAmount != 0) {
                        if (TextUtils.isEmpty(payee) || TextUtils.isEmpty(bankName)) {
                            Utils.shortToast(mContext, "有代收款信息的必须填写完整银行信息");
                            setBtnEnabled(true);
                            return;
                        }
                        if (TextUtils.isEmpty(accountNo)) {
                            Utils.shortToast(mContext, "有代收款信息的必须填写完整银行信息");
                            setBtnEnabled(true);
                            return;
                        }
                    }
                    // The receipts fee type follows the freight mode, and later rules override
                    // earlier ones: receipt beats monthly, which beats cash or destination.
                    // Example: cash 50 with receipt 30 saves RETURN_PAYMENT.
                    if (nowFreight > 0 || destinationFreight > 0) {
                        if (nowFreight > 0) {
                            receiptsFeeType = PayType.CASH;
                        } else {
                            receiptsFeeType = PayType.PRESENTATION;
                        }
                    }
                    if (monthlyFreight > 0) {
                        receiptsFeeType = PayType.MONTHLY;
                    }
                    if (receiptFreight > 0) {
                        receiptsFeeType = PayType.RETURN_PAYMENT;
                    }
                    // obj is the loaded waybill itself, not a copy, so every setter below changes
                    // mUpdateBean directly.
                    WaybillInfoBean obj = mUpdateBean;
                    if (mCurrentRouterOrg != null) {
                        obj.setArriveOrg(mCurrentRouterOrg.getName());
                        obj.setArriveOrgId(mCurrentRouterOrg.getId());
                        obj.setArriveOrgNo(mCurrentRouterOrg.getOrgCode());
                    }
                    obj.setVersion(version);
                    if (mReceiveAddress != null) {
                        obj.setReceiveAdcode(mReceiveAddress.getAdCode());
                        obj.setReceiveCity(mReceiveAddress.getCity());
                        obj.setReceiveDistrict(mReceiveAddress.getDistrict());
                        obj.setReceiveProvince(mReceiveAddress.getProvince());
                        obj.setReceiveTownship(mReceiveAddress.getReceiveTownship());
                    }
                    String address = mReceiveAddressView.getText();
                    // An empty detail address is allowed only when the address is marked as one
                    // that must be chosen on the map.
                    if (TextUtils.isEmpty(address)&&!mReceiveAddress.isMastChoiceMap()) {
                        Utils.shortToast(this, "请输入详细地址");
                        setBtnEnabled(true);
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
                    obj.setRelationOrderNo(relationOrderNo);
                    obj.setAgencyFreight(agencyFreight);
                    obj.setPayee(payee);
                    obj.setBankName(bankName);
                    obj.setBankCode(accountNo);
                    obj.setPremiumAmount(premiumAmount);
                    obj.setPremiumFee(premiumFee);
                    obj.setPremiumFeeType(premiumFeeType);
                    obj.setDeliverFee(deliverFee);
                    // When the delivery fee is fixed by isNotTakeorgDriverZero and is still 0 or
                    // less, the type already on mUpdateBean is kept, ignoring the view's tag.
                    if (isNotTakeorgDriverZero && deliverFee <= 0) {
                        obj.setDeliverFeeType(mUpdateBean.getDeliverFeeType());
                    } else {
                        obj.setDeliverFeeType(deliverFeeType);
                    }

                    // The vehicle tag becomes text here, so a missing tag reads as "null". That
                    // case, like an empty tag, clears both vehicle fields.
                    if (!TextUtils.isEmpty(carType) && !"null".equals(carType)) {
                        obj.setDeliveryVehicles(carType);
                    } else {
                        obj.setDeliveryVehicles(null);
                        obj.setVehiclesStr(null);
                    }
                    obj.setReceiveFee(receiveFee);
                    obj.setVisitFeeType(receiveFeeType);
                    // A receipts fee shown as 0 while some freight exists is replaced by the
                    // waybill's stored receipts fee.
                    if (receiptsFee == 0) {
                        int sumFee = nowFreight + destinationFreight + monthlyFreight + receiptFreight;
                        if (sumFee != 0) {
                            receiptsFee = mUpdateBean.getReceiptsFee();
                        }
                    }
                    obj.setReceiptsFee(receiptsFee);
                    obj.setReceiptsFeeType(receiptsFeeType);
                    obj.setReceipt(receipt);
                    obj.setRemark(remark);
                    obj.setCompanyRemark(companyRemark);
                    // The transport charge is the overall total kept in mPayTotalView's tag by the
                    // last recalculation.
                    obj.setTransportCharge(totalFee);
                    obj.setRebateFee(rebateFee);

                    obj.setUserId(userId);
                    obj.setPreOrderId(preOrderId);
                    try {
                        if (masterUserId != null && masterUserId > 0) {
                            obj.setMasterUserId(masterUserId);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                        setBtnEnabled(true);
                    }
                    if (mUpdateBean != null) {
                        obj.setId(mUpdateBean.getId());
                        obj.setOrderNo(mUpdateBean.getOrderNo());
                    }
                    obj.setManual(manual);
                    if (mUpdateBean != null) {
                        obj.setCurrentOrg(mUpdateBean.getCurrentOrg());
                        obj.setCurrentOrgId(mUpdateBean.getCurrentOrgId());
                        obj.setCurrentOrgNo(mUpdateBean.getCurrentOrgNo());
                        obj.setTakeOrg(mUpdateBean.getTakeOrg());
                        obj.setTakeOrgId(mUpdateBean.getTakeOrgId());
                        obj.setTakeOrgNo(mUpdateBean.getTakeOrgNo());
                        obj.setSpecialPremiumProportion(mUpdateBean.isSpecialPremiumProportion());
                        obj.setPremiumProportion(mUpdateBean.getPremiumProportion());
                    }
                    obj.setBigCustomerNo(bigCustomerNo);
                    obj.setBigCustomerPhone(shipPhone);
                    // A change request carries the reason passed in the intent.
                    if ("change".equals(mFlag)) {
                        String applyReason = getIntent().getStringExtra("applyReason");
                        obj.setApplyReason(applyReason);
                    }
                    // Tells the server whether images will follow. saveSuc uploads them after the
                    // save succeeds.
                    if (imagePathList != null && imagePathList.size() > 0) {
                        obj.setUploadImage(true);
                    } else {
                        obj.setUploadImage(false);
                    }
                    int totalFreight = nowFreight + destinationFreight + monthlyFreight + receiptFreight;
                    // A total freight of 0 needs a confirmation, and "是" saves straight away. The
                    // buttons unlock while the dialog waits, and this path ends here.
                    if (totalFreight == 0) {
                        new AlertDialog(mContext).builder()
                                .setMsg("是否修改运费为0？")
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresent.save(obj, mFlag);
                                    }
                                }).setNegativeButton("否").show();
                        setBtnEnabled(true);
                        return;
                    }
                    // A freight below the start price needs confirmation as well. Confirming goes
                    // through the bank check when anything is collected, and saves directly
                    // otherwise.
                    if (totalFreight < adviceFreight) {
                        new AlertDialog(this).builder()
                                .setMsg("运费低于起步价，是否确认提交？")
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (agencyFreight != 0 || collectAmount != 0) {
                                            mPresent.checkBank(userId, obj, view, payee, bankName, accountNo);
                                        } else {
                                            mPresent.save(obj, mFlag);
                                        }
                                    }
                                }).setNegativeButton("取消").show();
                        setBtnEnabled(true);
                        return;
                    }
                    // The normal path: the bank check first when there is a collection, and its
                    // result arrives in checkSuccess.
                    if (agencyFreight != 0 || collectAmount != 0) {
                        mPresent.checkBank(userId, obj, view, payee, bankName, accountNo);
                    } else {
                        mPresent.save(obj, mFlag);
                    }
                }
                break;
            case R.id.waybill_input_city:
                // Opens the city picker with the current address and the taking organisation.
                // Request code 292 is handled in onActivityResult.
                Intent intent = new Intent(mContext, ltsCityListActivity.class);
                intent.putExtra("address", mReceiveAddress);
                if (mUpdateBean != null) {
                    intent.putExtra("takeOrgId", mUpdateBean.getTakeOrgId());
                }
                startActivityForResult(intent, 292);
                break;

            case R.id.waybill_input_shipMapAddr:
                intent = new Intent(mContext, ChooseAddressActivity.class);
                intent.putExtra("address", mShipAddress);
                startActivityForResult(intent, CHOOSE_SHIP_ADDRESS);
                break;
            case R.id.btn_repaid:
                setBtnEnabled(false);
                // Repay and cancel act on the pending edit identified by orderNo and the waybill's
                // applyId. The view callbacks unlock the buttons again.
                mPresent.getUpdatePay(orderNo, mFlag, mUpdateBean.getApplyId());
                break;
            case R.id.tv_rechange:
                setBtnEnabled(false);
                mPresent.cancleUpdate(orderNo, mFlag, mUpdateBean.getApplyId());
                break;
            case R.id.iv_btn_clean:
                // Clears the delivery vehicle and the delivery fee, and hides the clear icon. On
                // save, the empty tag clears the vehicle fields.
                waybill_input_other_carType.setText("");
                waybill_input_other_carType.setTag("");
                mDeliverFeeView.setText("");
                iv_btn_clean.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving always reports RESULT_OK with no data.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void checkSuccess(WaybillInfoBean info, View view, boolean isSuccess) {
        // A failed bank check does not stop the save: the user may confirm and save anyway.
        loadingDialog.dismiss();
        if (isSuccess) {
            mPresent.save(info, mFlag);
        } else {
            new AlertDialog(mContext).builder()
                    .setTitle("暂时无法效验银行卡，是否继续下单?")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresent.save(info, mFlag);
                        }
                    }).setNegativeButton("取消").show();
            setBtnEnabled(true);
        }
    }

    @Override
    public void findReceiptsFeeSuccess(String fee) {
        try {
            if (TextUtils.isEmpty(fee)) {
                // An empty or unparsable fee falls back to 1. Fractions are cut off, so "2.8"
                // gives 2.
                receiptsFee = 1;
            } else {
                double feeDouble = Double.parseDouble(fee);
                receiptsFee = (int) feeDouble;
            }
        } catch (Exception e) {
            receiptsFee = 1;
        }
    }

    @Override
    public void calculateFreightSuccess(String freight) {
        try {
            if (!TextUtils.isEmpty(freight)) {
                double feeDouble = Double.parseDouble(freight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean verifyGoodInfo() {
        // Rebuilds goods from every row: name, name tag as id, count, packaging type and code,
        // weight and volume. It stops at the first row whose count is 0 or empty and returns
        // false. Rows already added stay in goods.
        goods = new ArrayList<>();
        boolean isGoods = true;
        for (GoodsViewHolder holder : mGoodsHolder) {
            GoodsDetailBean bean = new GoodsDetailBean();
            String goodName = holder.mGoodsNameView.getText().toString();
            bean.setGoodsName(goodName);
            try {
                // Only rows loaded from the waybill carry an Integer id tag. For new rows the cast
                // fails, is caught, and the id stays unset.
                bean.setId((int) holder.mGoodsNameView.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int num = toIntForString(holder.mNumView.getText().toString());
            bean.setNum(num);
            if (num <= 0) {
                Utils.shortToast(mContext, "货物数量不能为空");
                isGoods = false;
                break;
            }
            bean.setPackagingType(holder.mCategoryView.getText().toString());
            if (holder.mCategoryView.getTag() != null) {
                bean.setPackagingTypeCode(holder.mCategoryView.getTag().toString());
            }
            int weight = toIntForString(holder.mWeightView.getText().toString());
            double volume = toDoubleForString(holder.mVolumeView.getText().toString());
            bean.setWeight(weight);
            bean.setVolume(volume);
            goods.add(bean);
        }
        return isGoods;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results are ignored. Code 102 replaces the shipper address. Code 292
        // returns a new receiving address and, possibly, an arrival organisation.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_SHIP_ADDRESS) {
                mShipAddress = (Address) data.getSerializableExtra("address");
                mShipMapAddrView.setText(mShipAddress.getMapAddress());
            } else if (requestCode == 292) {
                RouterOrgBean routerOrgBean = (RouterOrgBean) data.getSerializableExtra("routerOrgBean");
                RouterOrgBean lastAddrInfo = mCurrentRouterOrg;
                mReceiveAddress = (Address) data.getSerializableExtra("address");
                boolean isClear = data.getBooleanExtra("isClear", true);
                // When a previous organisation exists, isClear is true (the default) and the new
                // address's destination differs from that organisation's name, the street, map and
                // sub-address are cleared, so no old street stays on a new destination.
                if (lastAddrInfo != null && !TextUtils.isEmpty(lastAddrInfo.getName())
                        && isClear && !lastAddrInfo.getName().equals(mReceiveAddress.getDestination())) {
                    mReceiveAddress.setDetailAddress("");
                    mReceiveAddress.setMapAddress("");
                    mReceiveAddress.setSubAddress("");
                }
                if (mReceiveAddress != null) {
                    mCityInfoView.setText(Utils.judgmentTxtValue(mReceiveAddress.getProvince())
                            + Utils.judgmentTxtValue(mReceiveAddress.getCity())
                            + Utils.judgmentTxtValue(mReceiveAddress.getDistrict())
                            + Utils.judgmentTxtValue(mReceiveAddress.getTown()));
                    mReceiveAddressView.setText(Utils.judgmentTxtValue(mReceiveAddress.getDetailAddress()), false);
                }
                // A returned organisation becomes the arrival organisation, and the route is
                // checked with the last argument false. The list pick and the focus match pass
                // true.
                if (routerOrgBean != null) {
                    mCurrentRouterOrg = routerOrgBean;
                    mArriveOrgView.setText(mCurrentRouterOrg.getName(), false);
                    if (mCurrentRouterOrg != null && mOrganMeBean != null) {
                        mPresent.testRouter(mCurrentRouterOrg.getId() + "", mCurrentRouterOrg.getOrgCode(), mOrganMeBean.getId() + "", false);
                    }
                }
            }
        }
    }

    /**
     * Null-tolerant helper, used before opening a new menu or when a field loses focus.
     */
    public void dismissPop(MeunPopWindow popWindow) {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    @Override
    public void findHistoryReceiveListSuc(List<AddressBean> responses, InputView view) {
        // Each entry shows "name   phone". Picking one fills only the receiver name, and an empty
        // answer shows nothing.
        if (responses.size() > 0) {
            List<String> list = new ArrayList<>();
            for (AddressBean item : responses) {
                list.add(item.getName() + "   " + item.getPhone());
            }
            mReceivePop = new MeunPopWindow(this, list).builder();
            mReceivePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    AddressBean bean = responses.get(position);
                    mReceiveNameView.setText(bean.getName(), false);
                }
            }).show(view);
        }
    }

    @Override
    public void findHistoryShipperListSuc(BigCustomerBean bean, boolean isUpdate) {
        try {
            if (!Utils.isActivityOnTop(this)) {
                return;
            }
            if (isUpdate) {
                if (!bean.isMonthly()) {
                    isMonthyPay = false;
                    setEnabledColor(false, mMonthlyFreightView);
                }
                if (!bean.isReceiptPay()) {
                    isReceiptPay = false;
                    setEnabledColor(false, mReceiptFreightView);
                }
            } else {
                mShipAddress = new Address();
                mShipAddress.setAdCode(bean.getAdcode());
                mShipAddress.setCity(bean.getCityName());
                mShipAddress.setProvince(bean.getProvince());
                mShipAddress.setDistrict(bean.getDistrict());
                mShipAddress.setMapAddress(bean.getMapAddress());
                mShipAddress.setSubAddress(bean.getSubAddress());
                mShipAddress.setLat(bean.getLatY());
                mShipAddress.setLon(bean.getLngX());
                mShipNameView.setText(Utils.judgmentTxtValue(bean.getName()), false);
                if (!TextUtils.isEmpty(Utils.judgmentTxtValue(bean.getIdCard()))) {
                    mShipIdCardView.setText(Utils.judgmentTxtValue(bean.getIdCard()));
                }
                mShipMapAddrView.setText(Utils.judgmentTxtValue(bean.getMapAddress()));
                masterPhone = bean.getMasterPhone();
                masterUserId = bean.getMasterUserId();
                // Monthly is offered only if the organisation allows it. The customer's setting
                // then decides, and turning it off also clears the monthly freight.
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These four helpers switch the first entry with the given type on or off and leave the list
     * order unchanged. A type not in the list, or an empty list before getOrganMeSuc, changes
     * nothing.
     */
    private void removeDeliverFeeType(PayType payType) {
        for (PayTypeBean item : deliverFeeType) {
            if (item.getPayType().equals(payType)) {
                item.setEnabled(false);
                break;
            }
        }
    }

    private void addDeliverFeeType(PayType payType) {
        for (PayTypeBean item : deliverFeeType) {
            if (item.getPayType().equals(payType)) {
                item.setEnabled(true);
                break;
            }
        }
    }

    private void removeReceiveFeeType(PayType payType) {
        for (PayTypeBean item : receiveFeeType) {
            if (item.getPayType().equals(payType)) {
                item.setEnabled(false);
                break;
            }
        }
    }

    private void addReceiveFeeType(PayType payType) {
        for (PayTypeBean item : receiveFeeType) {
            if (item.getPayType().equals(payType)) {
                item.setEnabled(true);
                break;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void getRouterOrgListSuc(List<RouterOrgBean> responses, boolean isOne, String text) {
        if (responses.size() > 0) {
            mRouterOrgList = responses;
            if (!isOne) {
                getRouterOrgListLocalSuc(text);
            } else {
                mArriveOrgView.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // When focus leaves with typed text but no chosen organisation, the field
                        // is cleared, then refilled only if a cached name matches exactly. That
                        // match becomes the organisation and is route-checked. Without a match,
                        // the field stays empty.
                        if (!hasFocus && mArriveOrgView != null) {
                            dismissPop(mRouterPop);
                            String arriveOrg = mArriveOrgView.getText();
                            if (mCurrentRouterOrg == null && !TextUtils.isEmpty(arriveOrg)) {
                                mArriveOrgView.setText("", false);
                                mAttentionView.setVisibility(View.GONE);
                                for (RouterOrgBean item : mRouterOrgList) {
                                    if (item.getName().equals(arriveOrg)) {
                                        mCurrentRouterOrg = item;
                                        Utils.hideKeyboard(WaybillChangeActivity.this);
                                        mArriveOrgView.setText(item.getName(), false);
                                    }
                                }
                                if (mCurrentRouterOrg != null && mOrganMeBean != null) {
                                    mPresent.testRouter(mCurrentRouterOrg.getId() + "", mCurrentRouterOrg.getOrgCode(), mOrganMeBean.getId() + "", true);
                                }
                            }
                        }
                    }
                });
            }


        }
    }

    /**
     * Filters the cached organisations: text whose first character is Chinese must occur in the
     * name, any other text must occur in the initials, compared in upper case. Example: "bj"
     * matches initials containing "BJ". Streams are used from API 24 on, with an equivalent loop
     * below that.
     */
    public void getRouterOrgListLocalSuc(String text) {
        List<RouterOrgBean> result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = mRouterOrgList.stream().filter(new Predicate<RouterOrgBean>() {
                @Override
                public boolean test(RouterOrgBean bean) {
                    //输入中文按中文搜索，输入英文按首拼搜索
                    if (startsWithChinese(text)) {
                        //中文模糊查询
                        return bean.getName().contains(text);
                    } else {
                        //首拼模糊查询
                        return bean.getJianpin().contains(text.toUpperCase());
                    }
                }
            }).collect(Collectors.toList());
        } else {
            result = new ArrayList<>();
            for (RouterOrgBean routerOrgBean : mRouterOrgList) {
                if (startsWithChinese(text)) {
                    if (routerOrgBean.getName().contains(text)) {
                        result.add(routerOrgBean);
                    }
                } else if (routerOrgBean.getJianpin().contains(text.toUpperCase())) {
                    result.add(routerOrgBean);
                }
            }

        }
        // Only a non-empty result opens a menu. A pick stores the organisation before writing its
        // name, then asks for a route check.
        if (result != null && result.size() > 0) {
            List<String> list = new ArrayList<>();
            for (RouterOrgBean item : result) {
                list.add(item.getName());
            }
            mRouterPop = new MeunPopWindow(this, list).builder();
            List<RouterOrgBean> finalResult = result;
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    RouterOrgBean bean = finalResult.get(position);
                    mCurrentRouterOrg = bean;
                    Utils.hideKeyboard(WaybillChangeActivity.this);
                    mArriveOrgView.setText(bean.getName(), false);
                    if (mCurrentRouterOrg != null && mOrganMeBean != null) {
                        mPresent.testRouter(mCurrentRouterOrg.getId() + "", mCurrentRouterOrg.getOrgCode(), mOrganMeBean.getId() + "", true);
                    }
                }
            }).showDown(mArriveOrgView.getContentFlagView(), false);
        }
    }

    /**
     * 判断首字符是否为中文
     */
    public boolean startsWithChinese(String txt) {
        // Tests only the first character against the CJK range U+4E00 to U+9FA5. Example: "北京"
        // gives true, "bj" false. Empty text gives false, because the empty string does not match
        // one character.
        String s;
        if (txt.length() > 1) {
            s = txt.substring(0, 1);
        } else {
            s = txt;
        }
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(s);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getCategoryValueSuc(String identification, List<CategoryBean> responses, View view, LinearLayout goodLl) {
        if (responses.size() > 0) {
            List<String> list = new ArrayList<>();
            for (CategoryBean item : responses) {
                list.add(item.getName());
            }
            if ("BZLX".equals(identification)) {
                mCategoryList = responses;
                mCategoryPop = new MeunPopWindow(this, list).builder();
                mCategoryPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(WaybillChangeActivity.this);
                        ((TextView) view).setText(bean.getName());
                        view.setTag(bean.getIdentification());
                    }
                }).showRight(view, true);
            } else {
                goodLl.setVisibility(View.VISIBLE);
                goodLl.removeAllViews();
                goodLl.addView(getRightTopMenu(responses, list, view, goodLl));
            }
        }
    }

    @Override
    public void getBanksSuc(List<BankBean> beans) {
        if (beans.size() > 0) {
            List<String> list = new ArrayList<>();
            for (BankBean item : beans) {
                list.add(item.getBankName());
            }
            mBankPop = new MeunPopWindow(this, list).builder();
            mBankPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    BankBean bean = beans.get(position);
                    mBankNameView.setText(bean.getBankName());
                }
            }).showRight(mBankNameView, true);
        }
    }

    @Override
    public void getUpdatePermission(List<String> permissions) {
        this.permissions = permissions;
        if (canChangeOther) {
            setEnabledColor(isUpdatePermission(permissions, "arriveOrgNo"), mArriveOrgView, mArriveOrgView.getContentView());
            setEnabledColor(isUpdatePermission(permissions, "consignee"), mReceiveNameView, mReceiveNameView.getContentView());
            setEnabledColor(isUpdatePermission(permissions, "consigneePhone"), mReceivePhoneView, mReceivePhoneView.getContentView());
            setEnabledColor(isUpdatePermission(permissions, "consigneeMapAddr"), mReceiveAddressView.getContentView());
            // Collect amount and agency freight follow their permissions only when the waybill
            // already has complete bank details. Otherwise they stay read-only.
            if (!TextUtils.isEmpty(mUpdateBean.getBankCode()) && !TextUtils.isEmpty(mUpdateBean.getBankName()) && !TextUtils.isEmpty(mUpdateBean.getPayee())) {
                setEnabledColor(isUpdatePermission(permissions, "collectAmount"), mCollectAmountView, mCollectAmountView.getContentView());
                setEnabledColor(isUpdatePermission(permissions, "agencyFreight"), waybill_input_agencyFreight);
            }
            for (GoodsViewHolder holder : mGoodsHolder) {
                setEnabledColor(isUpdatePermission(permissions, "goodsName"), holder.mGoodsNameView);
                setEnabledColor(isUpdatePermission(permissions, "packagingType"), holder.mCategoryView);
            }
        }
        if (isReceivePay) {
            isReceivePay = isUpdatePermission(permissions, "receivePay");
            setEnabledColor(isUpdatePermission(permissions, "receivePay"), mDestinationFreightView);
        }
        if (isMonthyPay) {
            isMonthyPay = isUpdatePermission(permissions, "monthyPay");
            setEnabledColor(isUpdatePermission(permissions, "monthyPay"), mMonthlyFreightView);
        }
        if (isReceiptPay) {
            isReceiptPay = isUpdatePermission(permissions, "receiptPay");
            setEnabledColor(isUpdatePermission(permissions, "receiptPay"), mReceiptFreightView);
        }
        if (isNowPay) {
            isNowPay = isUpdatePermission(permissions, "nowPay");
            setEnabledColor(isUpdatePermission(permissions, "nowPay"), mNowFreightView);
        }
        // For outside waybills, "transportCharge" controls the vehicle field and its clear icon.
        // Otherwise it controls the delivery fee. In both cases a type other than PRESENTATION
        // leaves the field editable only at the taking organisation.
        if (mUpdateBean.isOutSide()) {
            setEnabledColor(isUpdatePermission(permissions, "transportCharge"), waybill_input_other_carType);
            if (isUpdatePermission(permissions, "transportCharge") && !TextUtils.isEmpty(mUpdateBean.getVehiclesStr())) {
                iv_btn_clean.setVisibility(View.VISIBLE);
            } else {
                iv_btn_clean.setVisibility(View.GONE);
            }
            if (mUpdateBean != null && mDeliverFeeTypeView.getTag() != PayType.PRESENTATION) {
                if (mUpdateBean.getTakeOrgId() == mUserInfo.getOrgId()) {
                    setEnabledColor(isUpdatePermission(permissions, "transportCharge"), waybill_input_other_carType);
                    if (isUpdatePermission(permissions, "transportCharge") && !TextUtils.isEmpty(mUpdateBean.getVehiclesStr())) {
                        iv_btn_clean.setVisibility(View.VISIBLE);
                    } else {
                        iv_btn_clean.setVisibility(View.GONE);
                    }
                } else {
                    setEnabledColor(false, waybill_input_other_carType);
                    iv_btn_clean.setVisibility(View.GONE);
                }
            }
        } else {
            setEnabledColor(isUpdatePermission(permissions, "transportCharge"), mDeliverFeeView);
            if (mUpdateBean != null && mDeliverFeeTypeView.getTag() != PayType.PRESENTATION) {
                if (mUpdateBean.getTakeOrgId() == mUserInfo.getOrgId()){
                    setEnabledColor(isUpdatePermission(permissions, "transportCharge"), mDeliverFeeView);
                }else{
                    setEnabledColor(false, mDeliverFeeView);
                }
            }
        }
        // Without "deliveryCharge", the delivery type cannot be changed and loses its drop-down
        // icon.
        if (!isUpdatePermission(permissions, "deliveryCharge")) {
            mDeliverFeeTypeView.setEnabled(false);
            mDeliverFeeTypeView.setCompoundDrawables(null, null, null, null);
        }
        setEnabledColor(isUpdatePermission(permissions, "receiveCharge"), mReceiveFeeView);
        // ID card and bank fields stay read-only whatever the permissions. The premium inputs lock
        // only when "premiumCharge" is missing, because this code never opens them.
        if(canChangeOther) {
            setEnabledColor(isUpdatePermission(permissions, "relationOrderNo"), mRelationOrderNoView);
            setEnabledColor(false, mShipIdCardView);
            setEnabledColor(false, mShipIdCardNameView);
            waybill_input_shipIdCard_iv.setVisibility(View.GONE);
            setEnabledColor(false, mPayeeView);
            setEnabledColor(false, mBankNameView);
            setEnabledColor(false, mAccountNoView);
            if (!isUpdatePermission(permissions, "premiumCharge")) {
                setEnabledColor(false, mPremiumAmountView);
                setEnabledColor(false, mPremiumFeeView);
                mPremiumAmountCb.setEnabled(false);
                mPremiumAmountLl.setEnabled(false);
            }
            setEnabledColor(isUpdatePermission(permissions, "companyRemark"), mCompanyRemarkView);
        }
        if (canChangeReceiptStutas){
            mReceiptView.setEnabled(isUpdatePermission(permissions, "receipt"));
        }
    }

    @Override
    public void saveSuc(WaybillPrint bean, String response, WaybillInfoBean info) {
        WaybillInfoBean waybillInfoBean = gson.fromJson(response, WaybillInfoBean.class);
        setBtnEnabled(true);
        if (waybillInfoBean != null) {
            if (waybillInfoBean.isWarning()) {
                loadingDialog.dismiss();
                new AlertDialog(mContext).builder()
                        .setMsg(waybillInfoBean.getWarningMsg())
                        .setPositiveButton("好的").show();
                return;
            }
            if ("REFUND".equals(waybillInfoBean.getUpdateStatus())) {
                loadingDialog.dismiss();
                new AlertDialog(mContext).builder()
                        .setMsg("客户已通过线上支付的多余费用将自动退款至客户的付款账户中（微信/支付宝）。确认是否保存？")
                        .setNegativeButton("取消")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                info.setOptionVersion(waybillInfoBean.getOptionVersion());
                                info.setSaveOrder(true);
                                mPresent.save(info, mFlag);
                            }
                        }).show();
            } else {
                // One upload per image, numbered from 1. uploadHeadImgSuccess calls saveSuccess
                // once the number of finished uploads reaches the number of images.
                if(imagePathList.size()>0&&bean.oss!=null){
                    for(int i=0;i<imagePathList.size();i++){
                        mPresent.uploadTest(imagePathList.get(i),i+1,bean,response,waybillInfoBean);
                    }
                }else{
                    saveSuccess(bean,response,waybillInfoBean);
                }
            }
        }
    }

    @Override
    public void uploadHeadImgSuccess(String imagePath, WaybillPrint uploadBean,String response, WaybillInfoBean waybillInfoBean) {
        imagePathListUpload.add(imagePath);
        if(imagePathListUpload.size()>=imagePathList.size()){
            saveSuccess(uploadBean, response, waybillInfoBean);
            imagePathList.clear();
            imagePathListUpload.clear();
        }
    }

    /**
     * A WAITPAY answer with a payment view opens the QR dialog for the extra amount and reloads
     * the form in its locked unpaid state. A WAITPAY answer without one only closes the loading
     * dialog. Any other answer finishes: a change request closes this screen and
     * WaybillChangeAddActivity, and an update hands the result back through updateFinish.
     */
    public void saveSuccess(WaybillPrint bean, String response, WaybillInfoBean waybillInfoBean) {
        loadingDialog.dismiss();
        if ("WAITPAY".equals(waybillInfoBean.getUpdateStatus())) {
            if (bean.view != null) {
                outTradeNo = bean.view.getOutTradeNo();
                // The dialog is built once and reused, so repeated saves only replace its amount,
                // QR code and listeners.
                if (myQrcodeDialog == null) {
                    myQrcodeDialog = new MyQrcodeDialog(this).builder().setHintTextGone().setTitleText("新增费用").setOnClickCancel();
                }
                myQrcodeDialog.setTitle(bean.view.getAmount() + "");
                myQrcodeDialog.setQrCode(bean.view.getQrCode());
                // Refresh checks the payment status on the "APPLY" channel for a change request
                // and on "UPDATE" for an update. The result is accepted only if its trade number
                // equals the current outTradeNo. An update then returns the first print record.
                myQrcodeDialog.setRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingDialog.dismiss();
                        if ("change".equals(mFlag)) {
                            mPresent.getPaymentV2Status("APPLY", outTradeNo, new GetPaymentStatusCallback() {
                                @Override
                                public void callback(PaymentStatusBean bean) {
                                    loadingDialog.dismiss();
                                    if (bean != null && bean.isSuccess()) {
                                        if (outTradeNo.equals(bean.getOutTradeNo())) {
                                            if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                                                myQrcodeDialog.paySuccess();
                                            }
                                            showToast("保存成功");
                                            ActivityStackManager.getManager().finishOneActivity(WaybillChangeAddActivity.class);
                                            finish();
                                        }
                                    } else {
                                        showToast("请支付后操作");
                                    }
                                }
                            }, true);

                        } else if ("update".equals(mFlag)) {
                            mPresent.getPaymentV2Status("UPDATE", outTradeNo, new GetPaymentStatusCallback() {
                                @Override
                                public void callback(PaymentStatusBean bean) {
                                    loadingDialog.dismiss();
                                    if (bean != null && bean.isSuccess()) {
                                        if (outTradeNo.equals(bean.getOutTradeNo())) {
                                            if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                                                myQrcodeDialog.paySuccess();
                                            }
                                            List<WaybillPrint> printDatas = bean.getPrintDatas();
                                            if (printDatas != null && printDatas.size() > 0) {
                                                WaybillPrint waybillPrint = printDatas.get(0);
                                                updateFinish(waybillPrint, gson.toJson(waybillPrint));
                                            }
                                        }
                                    } else {
                                        showToast("请支付后操作");
                                    }
                                }
                            }, true);
                        }
                    }
                });
                // The last argument is false when the payment view reports switch and true
                // otherwise. Advance and balance are passed on unchanged, and a QR code switches
                // the dialog into QR mode.
                if (bean.view.isSwitch()) {
                    myQrcodeDialog.setEnable(false, bean.view.isAdvance(), bean.view.getBalance(), false);
                } else {
                    myQrcodeDialog.setEnable(false, bean.view.isAdvance(), bean.view.getBalance(), true);
                }
                if (!TextUtils.isEmpty(bean.view.getQrCode())) {
                    myQrcodeDialog.setIsQrcodePay(true);
                } else {
                    myQrcodeDialog.setIsQrcodePay(false);
                }
                // Switching the payment mode asks for a new trade. getSwitchPayTypeSuccess then
                // stores the new trade number.
                myQrcodeDialog.setTypeChangeListener(new MyQrcodeDialog.OnTypeChangeListener() {
                    @Override
                    public void onTypeChange(boolean isQrcodePay, String mQrcodeStr) {
                        if (isQrcodePay) {
                            mPresent.switchPayType(outTradeNo, "ADVANCE", mFlag);
                        } else {
                            mPresent.switchPayType(outTradeNo, "ONLINE", mFlag);
                        }
                    }
                });
                myQrcodeDialog.setAdvancePayListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresent.submitAdvancePay(outTradeNo, mFlag);
                    }
                });
                // The dialog's poller uses the same channel and the same outcome as the refresh
                // button.
                if ("change".equals(mFlag)) {
                    myQrcodeDialog.setCreatePollListener(new MyQrcodeDialog.OnPollListener() {
                        @Override
                        public void getStatusSuccess(PaymentStatusBean bean) {
                            if (bean != null && bean.isSuccess()) {
                                if (outTradeNo.equals(bean.getOutTradeNo())) {
                                    if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                                        myQrcodeDialog.paySuccess();
                                    }
                                    showToast("保存成功");
                                    ActivityStackManager.getManager().finishOneActivity(WaybillChangeAddActivity.class);
                                    finish();
                                }
                            }
                        }
                    }, "APPLY", outTradeNo);

                } else if ("update".equals(mFlag)) {
                    myQrcodeDialog.setCreatePollListener(new MyQrcodeDialog.OnPollListener() {
                        @Override
                        public void getStatusSuccess(PaymentStatusBean bean) {
                            if (bean != null && bean.isSuccess()) {
                                if (bean != null && bean.isSuccess()) {
                                    if (outTradeNo.equals(bean.getOutTradeNo())) {
                                        if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                                            myQrcodeDialog.paySuccess();
                                        }
                                        List<WaybillPrint> printDatas = bean.getPrintDatas();
                                        if (printDatas != null && printDatas.size() > 0) {
                                            WaybillPrint waybillPrint = printDatas.get(0);
                                            updateFinish(waybillPrint, gson.toJson(waybillPrint));
                                        }
                                    }
                                }
                            }
                        }
                    }, "UPDATE", outTradeNo);

                }
                myQrcodeDialog.show();
                // The new applyId and the status are stored before clearUiDate and initView, so
                // initView sees WAITPAY, shows the repay and cancel bar and locks the form.
                if (waybillInfoBean.getApplyId() != null) {
                    mUpdateBean.setApplyId(waybillInfoBean.getApplyId());
                }
                mUpdateBean.setUpdateStatus(waybillInfoBean.getUpdateStatus());
                clearUiDate();
                initView();
            }
        } else {
            if ("change".equals(mFlag)) {
                Utils.shortToast(mContext, "保存成功");
                ActivityStackManager.getManager().finishOneActivity(WaybillChangeAddActivity.class);
                finish();
            } else if ("update".equals(mFlag)) {
                updateFinish(bean, response);
            }
        }
    }

    @Override
    public void submitAdvancePaySuccess(WaybillPrint waybillPrint) {
        loadingDialog.dismiss();
        if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
            myQrcodeDialog.paySuccess();
        }
        if ("change".equals(mFlag)) {
            Utils.shortToast(mContext, "保存成功");
            ActivityStackManager.getManager().finishOneActivity(WaybillChangeAddActivity.class);
            finish();
        } else if ("update".equals(mFlag)) {
            updateFinish(waybillPrint, gson.toJson(waybillPrint));
        }
    }

    @Override
    public void getSwitchPayTypeSuccess(PaymentBaseView paymentBaseView, String type) {
        loadingDialog.dismiss();
        if (paymentBaseView != null && myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
            outTradeNo = paymentBaseView.getOutTradeNo();
            myQrcodeDialog.setCreatePollOutTradeNo(outTradeNo);
            if ("ADVANCE".equals(type)) {
                myQrcodeDialog.setEnable(false, paymentBaseView.isAdvance(), paymentBaseView.getBalance(), false);
                myQrcodeDialog.setIsQrcodePay(false);
            } else {
                if (!TextUtils.isEmpty(paymentBaseView.getQrCode())) {
                    myQrcodeDialog.setQrCode(paymentBaseView.getQrCode());
                    myQrcodeDialog.setIsQrcodePay(true);
                }
            }

        }
    }

    @Override
    public void cancleUpdateSuccess() {
        loadingDialog.dismiss();
        setBtnEnabled(true);
        if ("change".equals(mFlag)) {
            Intent intent = new Intent();
            intent.putExtra("isCancel", false);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            mUpdateBean.setUpdateStatus("");
            clearUiDate();
            initView();
        }
    }

    /**
     * Returns the result in the shape the caller asked for through "enterInto": the raw JSON for
     * "waybillInfo", a WaybillListItemBean or an OrderUnpaidItemBean plus the list index for the
     * two list callers, and nothing extra for any other value. A null "enterInto" throws, because
     * switch on a null String throws NullPointerException.
     */
    private void updateFinish(WaybillPrint bean, String response) {
        Utils.shortToast(mContext, "保存成功");
        Intent intent = new Intent();
        switch (getIntent().getStringExtra("enterInto")) {
            case "waybillInfo":
                intent.putExtra("waybillInfoBean", response);
                break;
            case "waybillList":
                // The list item takes its id and number from mUpdateBean and everything else from
                // the print record. A positive receipt freight sets the settlement label "回单付".
                int index = getIntent().getIntExtra("index", -1);
                WaybillListItemBean listItemBean = new WaybillListItemBean();
                if (mUpdateBean != null) {
                    listItemBean.setId(mUpdateBean.getId());
                    listItemBean.setOrderNo(mUpdateBean.getOrderNo());
                    listItemBean.setStatusCode(bean.statusCode);
                    listItemBean.setStatus(bean.status);
                    listItemBean.setArriveOrg(bean.arriveOrg);
                    listItemBean.setBigCustomerNo(bean.bigCustomerNo);
                    listItemBean.setTransportCharge(bean.transportCharge);
                    listItemBean.setCollectAmount(bean.collectAmount);
                    listItemBean.setGoodsName(bean.goodsNameTotal);
                    listItemBean.setWeight(bean.weightTotal);
                    listItemBean.setVolume(bean.volumeTotal);
                    listItemBean.setNum(bean.numTotal);
                    listItemBean.setShipName(bean.shipName);
                    listItemBean.setShipPhone(bean.shipPhone);
                    listItemBean.setReceiveName(bean.receiveName);
                    listItemBean.setReceivePhone(bean.receivePhone);


                    listItemBean.setShipProvince(bean.shipProvince);
                    listItemBean.setShipCity(bean.shipCity);
                    listItemBean.setShipDistrict(bean.shipDistrict);
                    listItemBean.setShipSubAddress(bean.shipSubAddress);
                    listItemBean.setShipMapAddress(bean.shipMapAddress);
                    listItemBean.setShipDetailAddress(bean.shipDetailAddress);
                    listItemBean.setReceiveProvince(bean.receiveProvince);
                    listItemBean.setReceiveCity(bean.receiveCity);
                    listItemBean.setReceiveDistrict(bean.receiveDistrict);
                    listItemBean.setReceiveSubAddress(bean.receiveSubAddress);
                    listItemBean.setReceiveMapAddress(bean.receiveMapAddress);
                    listItemBean.setReceiveDetailAddress(bean.receiveDetailAddress);

                    if (bean.receiptFreight > 0) {
                        listItemBean.setFreightSettlementMethod("回单付");
                    }
                }
                intent.putExtra("index", index);
                intent.putExtra("waybillPrint", listItemBean);
                break;
            case "haveBillingList":
                // The unpaid-list item takes everything from the print record. Weight and count
                // are cast to int.
                index = getIntent().getIntExtra("index", -1);
                OrderUnpaidItemBean orderUnpaidItemBean = new OrderUnpaidItemBean();
                orderUnpaidItemBean.setId(bean.id);
                orderUnpaidItemBean.setOrderNo(bean.orderNo);
                orderUnpaidItemBean.setShipName(bean.shipName);
                orderUnpaidItemBean.setShipPhone(bean.shipPhone);
                orderUnpaidItemBean.setShipProvince(bean.shipProvince);
                orderUnpaidItemBean.setShipCity(bean.shipCity);
                orderUnpaidItemBean.setShipDistrict(bean.shipDistrict);
                orderUnpaidItemBean.setShipSubAddress(bean.shipSubAddress);
                orderUnpaidItemBean.setShipMapAddress(bean.shipMapAddress);
                orderUnpaidItemBean.setShipDetailAddress(bean.shipDetailAddress);
                orderUnpaidItemBean.setReceiveName(bean.receiveName);
                orderUnpaidItemBean.setReceivePhone(bean.receivePhone);
                orderUnpaidItemBean.setReceiveProvince(bean.receiveProvince);
                orderUnpaidItemBean.setReceiveCity(bean.receiveCity);
                orderUnpaidItemBean.setReceiveDistrict(bean.receiveDistrict);
                orderUnpaidItemBean.setReceiveSubAddress(bean.receiveSubAddress);
                orderUnpaidItemBean.setReceiveMapAddress(bean.receiveMapAddress);
                orderUnpaidItemBean.setReceiveDetailAddress(bean.receiveDetailAddress);

                orderUnpaidItemBean.setTransportCharge(bean.transportCharge);
                orderUnpaidItemBean.setGoodsName(bean.goodsNameTotal);
                orderUnpaidItemBean.setWeight((int) bean.weightTotal);
                orderUnpaidItemBean.setVolume(bean.volumeTotal);
                orderUnpaidItemBean.setNum((int) bean.numTotal);
                orderUnpaidItemBean.setArriveOrg(bean.arriveOrg);
                orderUnpaidItemBean.setStatusCode(bean.statusCode);
                orderUnpaidItemBean.setStatus(bean.status);
                orderUnpaidItemBean.setCollectAmount(bean.collectAmount);

                intent.putExtra("index", index);
                intent.putExtra("orderUnpaidItemBean", orderUnpaidItemBean);
                break;

        }
        setResult(RESULT_OK, intent);
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(UpdateSuccessEvent event) {
        if ("change".equals(mFlag)) {
            if (event != null && event.getOutTradeNo().equals(outTradeNo)) {
                if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                    myQrcodeDialog.paySuccess();
                }
                showToast("保存成功");
                ActivityStackManager.getManager().finishOneActivity(WaybillChangeAddActivity.class);
                finish();
            }
        } else if ("update".equals(mFlag)) {
            if (event != null && event.getWaybillPrint().orderNo.equals(orderNo)) {
                if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                    myQrcodeDialog.paySuccess();
                }
                WaybillPrint waybillPrint = event.getWaybillPrint();
                updateFinish(waybillPrint, gson.toJson(waybillPrint));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketGetData(SocketGetDataEvent event) {
        if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
            if ("change".equals(mFlag)) {
                mPresent.getPaymentV2Status("APPLY", outTradeNo, new GetPaymentStatusCallback() {
                    @Override
                    public void callback(PaymentStatusBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            if (outTradeNo.equals(bean.getOutTradeNo())) {
                                if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                                    myQrcodeDialog.paySuccess();
                                }
                                showToast("保存成功");
                                ActivityStackManager.getManager().finishOneActivity(WaybillChangeAddActivity.class);
                                finish();
                            }
                        }
                    }
                }, false);
            } else if ("update".equals(mFlag)) {
                mPresent.getPaymentV2Status("UPDATE", outTradeNo, new GetPaymentStatusCallback() {
                    @Override
                    public void callback(PaymentStatusBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            if (outTradeNo.equals(bean.getOutTradeNo())) {
                                if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                                    myQrcodeDialog.paySuccess();
                                }
                                List<WaybillPrint> printDatas = bean.getPrintDatas();
                                if (printDatas != null && printDatas.size() > 0) {
                                    WaybillPrint waybillPrint = printDatas.get(0);
                                    updateFinish(waybillPrint, gson.toJson(waybillPrint));
                                }
                            }
                        }
                    }
                }, false);
            }
        }
    }

    @Override
    public void saveError(ApiException e) {
        loadingDialog.dismiss();
        setBtnEnabled(true);
        Utils.shortToast(mContext, e.getMsg());
        if ("order002".equals(e.getCode())) {
            finish();
        }
    }

    @Override
    public void testRouterSuc(TestRouterBean list) {
        loadingDialog.dismiss();
        int minFreights = 0;
        int distance = 0;
        boolean creditLimit = false;
        String creditBalance = "";
        String creditLine = "";
        String depotNo = "";
        String arrivalReminder = null;
        for (TestRouterItemBean bean : list.getRouterViews()) {
            depotNo = bean.getDepotNo();
            creditBalance = bean.getCreditBalanceStr();
            creditLine = bean.getCreditLineStr();
            routerTypeCode = bean.getRouterTypeCode();
            if (mCurrentRouterOrg.getId() == 0) {
                mCurrentRouterOrg.setId(bean.getArriveOrgId());
            }
            creditLimit = bean.isCreditLimit();
            arrivalReminder = bean.getArrivalReminder();
        }
        // The start price comes from the route list and becomes the new advice freight. The save
        // compares the freight with it.
        minFreights += list.getMinFreight();
        mAdviceFreightView.setText(minFreights + "");
        distance = list.getDistance();
        if (!TextUtils.isEmpty(arrivalReminder)) {
            tv_arrive_hint.setVisibility(View.VISIBLE);
            tv_arrive_hint.setText("• 到货提示：" + arrivalReminder);
        } else {
            tv_arrive_hint.setVisibility(View.GONE);
        }
        // Builds a note from credit, depot, distance in whole kilometres (distance / 1000, for
        // example 2500 gives 2 and 800 is left out) and start price. Each part ends with "，", and
        // the last comma becomes "。", for example "注：库区：A1，起步价：30元。".
        if (!TextUtils.isEmpty(creditBalance) || !TextUtils.isEmpty(depotNo)) {
            StringBuilder text = new StringBuilder();
            text.append("注：");
            if (creditLimit) {
                text.append("运达部门保证金剩余额度：" + Utils.judgmentTxtValue(creditBalance) + "元，");
            } else {
                text.append("运达部门保证金额度：" + Utils.judgmentTxtValue(creditLine) + "，");
            }
            if (!TextUtils.isEmpty(depotNo)) {
                text.append("库区：" + depotNo + "，");
            }
            if (distance / 1000 > 0) {
                text.append("距离：" + toStringForInt(distance / 1000) + "公里，");
            }
            if (minFreights > 0) {
                text.append("起步价：" + toStringForInt(minFreights) + "元，");
            }
            if (text.length() > 2) {
                text.replace(text.length() - 1, text.length(), "。");
            }
            mAttentionView.setVisibility(View.VISIBLE);
            mAttentionView.setText(text);
        }
        getAdviceFreight();

        // The region level follows which names are filled: no city name means the region is a
        // city, no district name means it is a district, and otherwise it is a township under that
        // district. Coordinates and the must-pick-on-map flag come from the region. The typed
        // detail address is kept.
        if (list.getTmsRegionBean() != null) {
            CityTownBean tmsRegionBean = list.getTmsRegionBean();
            mReceiveAddress.setAdCode(tmsRegionBean.getAdcode());
            mReceiveAddress.setProvince(tmsRegionBean.getProvName());
            if(TextUtils.isEmpty(tmsRegionBean.getCityName())){
                mReceiveAddress.setCity(tmsRegionBean.getName());
                mReceiveAddress.setDistrict("");
                mReceiveAddress.setTown("");
            }else{
                mReceiveAddress.setCity(tmsRegionBean.getCityName());
                if(TextUtils.isEmpty(tmsRegionBean.getDistrictName())){
                    mReceiveAddress.setDistrict(tmsRegionBean.getName());
                    mReceiveAddress.setTown("");
                }else{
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
            String address = mReceiveAddressView.getText();
            mReceiveAddress.setDetailAddress(address);
            if (mReceiveAddress != null) {
                mCityInfoView.setText(Utils.judgmentTxtValue(mReceiveAddress.getProvince())
                        + Utils.judgmentTxtValue(mReceiveAddress.getCity())
                        + Utils.judgmentTxtValue(mReceiveAddress.getDistrict())
                        + Utils.judgmentTxtValue(mReceiveAddress.getTown()));
                mReceiveAddressView.setText(Utils.judgmentTxtValue(mReceiveAddress.getDetailAddress()), false);
            }
        } else if (list.isRefreshDestination()) {
            mReceiveAddress = new Address();
            String address = mReceiveAddressView.getText();
            mReceiveAddress.setDetailAddress(address);
            mCityInfoView.setText("");
        }
    }

    @Override
    public void testRouterShowLoading() {
        loadingDialog.show();
    }

    @Override
    public void showTestRouterToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    @Override
    public void checkInFencing(boolean response) {
    }

    @Override
    public void getOrganMeSuc(OrganMeBean bean) {
        mOrganMeBean = bean;
        if (mUpdateBean != null) {
            if (mUpdateBean.isSpecialPremiumProportion()) {
                mOrganMeBean.setPremiumProportionSpecial(mUpdateBean.getPremiumProportion());
            } else {
                mOrganMeBean.setPremiumProportion(mUpdateBean.getPremiumProportion());
            }
        }
        deliverFeeType.add(new PayTypeBean(PayType.CASH, "现付"));
        deliverFeeType.add(new PayTypeBean(PayType.MONTHLY, "月结"));
        deliverFeeType.add(new PayTypeBean(PayType.PRESENTATION, "提付"));
        deliverFeeType.add(new PayTypeBean(PayType.RETURN_PAYMENT, "回单付"));
        receiveFeeType.add(new PayTypeBean(PayType.CASH, "现付"));
        receiveFeeType.add(new PayTypeBean(PayType.MONTHLY, "月结"));
        receiveFeeType.add(new PayTypeBean(PayType.PRESENTATION, "提付"));
        receiveFeeType.add(new PayTypeBean(PayType.RETURN_PAYMENT, "回单付"));
        initView();
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        setBtnEnabled(true);
        Utils.shortToast(mContext, msg);
    }

    /**
     * Disabling also greys the text and clears the hint. Enabling restores black text but not the
     * hint.
     */
    public void setEnabledColor(boolean enable, TextView view) {
        view.setEnabled(enable);
        if (!enable) {
            view.setTextColor(getResources().getColor(R.color.input_hint));
            view.setHint("");
        } else {
            view.setTextColor(getResources().getColor(R.color.colorBlack));
        }

    }

    /**
     * Changes only the text view, and keeps its hint when disabling.
     */
    public void setEnabledColor(boolean enable, View parentView, TextView view) {
        view.setEnabled(enable);
        if (!enable) {
            view.setTextColor(getResources().getColor(R.color.input_hint));
        } else {
            view.setTextColor(getResources().getColor(R.color.colorBlack));
        }

    }

    /**
     * Exact, case-sensitive match of a field name in the permission list. A name missing from the
     * list means the field is not editable.
     */
    private boolean isUpdatePermission(List<String> permissions, String fieldName) {
        boolean isEnabled = false;
        for (String item : permissions) {
            if (item.equals(fieldName)) {
                isEnabled = true;
                break;
            }
        }
        return isEnabled;
    }

    /**
     * Empty gives 0. Any text that is not an integer, such as "1.5", makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int toIntForString(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        } else {
            return Integer.parseInt(text);
        }
    }

    /**
     * Empty gives 0. Otherwise Double.valueOf parses the text and throws on anything that is not a
     * number.
     */
    private double toDoubleForString(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        } else {
            return Double.valueOf(text);
        }
    }

    /**
     * 0 becomes "", so the route note leaves out zero distances and prices.
     */
    private String toStringForInt(int text) {
        if (text == 0) {
            return "";
        } else {
            return text + "";
        }
    }

    private String toStringForDouble(double text) {
        if (text == 0) {
            return "";
        } else {
            return text + "";
        }
    }

    /**
     * Views of one goods row, bound by ButterKnife to the inflated row, not to the activity.
     */
    class GoodsViewHolder {
        @BindView(R.id.waybill_input_basic_info_category)
        TextView mCategoryView;
        @BindView(R.id.waybill_input_weight)
        EditText mWeightView;
        @BindView(R.id.waybill_input_volume)
        DecimalEditText mVolumeView;
        @BindView(R.id.waybill_input_num)
        EditText mNumView;
        @BindView(R.id.waybill_input_basic_info_operation)
        ImageView mOperationView;
        @BindView(R.id.waybill_input_goodsName)
        EditText mGoodsNameView;
        @BindView(R.id.waybill_input_goodsName_pop)
        LinearLayout mGoodsNamePopView;

        GoodsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Any fee change locks save and restarts a 500 ms timer. mMyOtherHandler recomputes the totals
     * and unlocks save when it runs.
     */
    private class MyOtherTextWatcher implements TextWatcher {
        TextView view;

        public MyOtherTextWatcher(TextView view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mMyOtherHandler != null) {
                waybill_input_save.setEnabled(false);
                mMyOtherHandler.removeMessages(0);
                mMyOtherHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
    }

    /**
     * The four freight fields share this watcher. It locks save, keeps the latest text in myText
     * and restarts mHandler's 300 ms timer. mHandler is assigned when the activity is constructed,
     * before any text can change.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            waybill_input_save.setEnabled(false);
            if (mHandler != null) {
                mHandler.removeMessages(0);
            }
            myText = s.toString();
            mHandler.sendEmptyMessageDelayed(0, 300);
        }

    }

    /**
     * Inline goods-name list inside the row, limited in height by setMaxHeight. A pick hides the
     * list and writes the name with the lookup flag cleared, so the name watcher does not search
     * again.
     */
    private View getRightTopMenu(List<CategoryBean> responses, List<String> list, View view, LinearLayout goodLl) {
        View conentView = getLayoutInflater().inflate(R.layout.pop_menu_popwindow, null);
        RecyclerView pop_recycler = conentView.findViewById(R.id.pop_recycler);
        pop_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        PopMenuListAdapter adapter = new PopMenuListAdapter(mContext, "暂无数据");
        pop_recycler.setAdapter(adapter);
        adapter.update(list);
        setMaxHeight(pop_recycler);
        adapter.setClickItemListener(new PopMenuListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(String itemData, int position) {
                goodLl.setVisibility(View.GONE);
                CategoryBean bean = responses.get(position);
                Utils.hideKeyboard(WaybillChangeActivity.this);
                isGoodNameTextChange = false;
                ((TextView) view).setText(bean.getName());
            }
        });
        return conentView;
    }

    /**
     * Runs once, on the first layout pass, and then removes itself. The list keeps its own height
     * up to 216 dp and is cut off above that.
     */
    public void setMaxHeight(RecyclerView recyclerView) {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        int maxHeight = Utils.dp2px(mContext, 216);
                        if (recyclerView.getHeight() > maxHeight) {
                            layoutParams.height = maxHeight;
                        } else {
                            layoutParams.height = recyclerView.getHeight();
                        }
                        recyclerView.setLayoutParams(layoutParams);
                    }
                });
    }

    /**
     * Restarts the 800 ms timer of mGetAdviceFreightHandler on every weight, volume or count edit.
     */
    public class GoodInfoWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mGetAdviceFreightHandler != null) {
                mGetAdviceFreightHandler.removeMessages(0);
                mGetAdviceFreightHandler.sendEmptyMessageDelayed(0, 800);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Utils.isActivityOnTop(WaybillChangeActivity.this)) {
                return;
            }
            super.handleMessage(msg);
            // A cleared freight reopens every freight field its pay flag still allows. The rules
            // below then lock them again according to the values that are left.
            if (TextUtils.isEmpty(myText)) {
                if (isNowPay) {
                    setEnabledColor(true, mNowFreightView);
                }
                if (isReceivePay) {
                    setEnabledColor(true, mDestinationFreightView);
                }
                if (isMonthyPay) {
                    setEnabledColor(true, mMonthlyFreightView);
                }
                if (isReceiptPay) {
                    setEnabledColor(true, mReceiptFreightView);
                }
            }
            int nowFreight = toIntForString(mNowFreightView.getText() + "");
            int destinationFreight = toIntForString(mDestinationFreightView.getText() + "");
            int monthlyFreight = toIntForString(mMonthlyFreightView.getText() + "");
            int receipt = toIntForString(mReceiptFreightView.getText() + "");
            int premiumFee = toIntForString(mPremiumFeeView.getText() + "");
            int deliverFee = toIntForString(mDeliverFeeView.getText() + "");
            int receiveFee = toIntForString(mReceiveFeeView.getText() + "");
            int sumFee = nowFreight + destinationFreight + monthlyFreight + receipt;
            // The receipts fee shows 0 when no freight is entered, and the configured fee
            // otherwise. The total below uses the displayed value.
            if (sumFee == 0) {
                mReceiptsFeeView.setText("0");
            } else {
                mReceiptsFeeView.setText(receiptsFee + "");
            }
            int receiptsFee = toIntForString(mReceiptsFeeView.getText() + "");
            if (canChangeReceiptStutas){
                if (receipt > 0) {
                    mReceiptView.setChecked(true);
                    mReceiptView.setEnabled(false);
                } else {
                    mReceiptView.setEnabled(true);
                }
            }

            // Cash or destination freight means a receipts fee of CASH (cash wins) or
            // PRESENTATION, and locks monthly and receipt. Monthly locks the other three and sets
            // MONTHLY. Receipt locks the other three and sets RETURN_PAYMENT. The delivery types
            // follow the same modes.
            if (nowFreight > 0 || destinationFreight > 0) {
                if (nowFreight > 0) {
                    mReceiptsFeeTypeView.setTag(PayType.CASH);
                    mReceiptsFeeTypeView.setText("现付");
                } else {
                    mReceiptsFeeTypeView.setTag(PayType.PRESENTATION);
                    mReceiptsFeeTypeView.setText("提付");
                }
                if (isNowPay) {
                    setEnabledColor(true, mNowFreightView);
                }
                if (isReceivePay) {
                    setEnabledColor(true, mDestinationFreightView);
                }
                setEnabledColor(false, mMonthlyFreightView);
                setEnabledColor(false, mReceiptFreightView);
            }
            nowFreight = toIntForString(mNowFreightView.getText() + "");
            destinationFreight = toIntForString(mDestinationFreightView.getText() + "");
            monthlyFreight = toIntForString(mMonthlyFreightView.getText() + "");
            receipt = toIntForString(mReceiptFreightView.getText() + "");
            if (nowFreight > 0 || destinationFreight > 0) {
                if (!isNotTakeorgDriverZero) {
                    addDeliverFeeType(PayType.CASH);
                }
                addDeliverFeeType(PayType.PRESENTATION);
            }
            if (monthlyFreight > 0) {
                if (isMonthyPay) {
                    mMonthlyFreightView.setEnabled(true);
                }
                mNowFreightView.setEnabled(false);
                mDestinationFreightView.setEnabled(false);
                mReceiptFreightView.setEnabled(false);
                mReceiptsFeeTypeView.setTag(PayType.MONTHLY);
                mReceiptsFeeTypeView.setText("月结");
                if (!isNotTakeorgDriverZero) {
                    addDeliverFeeType(PayType.MONTHLY);
                }
            } else {
                removeDeliverFeeType(PayType.MONTHLY);
            }
            if (receipt > 0) {
                mMonthlyFreightView.setEnabled(false);
                mNowFreightView.setEnabled(false);
                mDestinationFreightView.setEnabled(false);
                if (isReceiptPay) {
                    mReceiptFreightView.setEnabled(true);
                }
                mReceiptsFeeTypeView.setTag(PayType.RETURN_PAYMENT);
                mReceiptsFeeTypeView.setText("回单付");
                if (!isNotTakeorgDriverZero) {
                    addDeliverFeeType(PayType.RETURN_PAYMENT);
                }
            } else {
                removeDeliverFeeType(PayType.RETURN_PAYMENT);
            }
            PayType premiumFeeType = (PayType) mPremiumFeeTypeView.getTag();
            PayType deliverFeeType = (PayType) mDeliverFeeTypeView.getTag();
            PayType receiptsFeeType = (PayType) mReceiptsFeeTypeView.getTag();
            PayType rceiveFeeType = (PayType) mReceiveFeeTypeView.getTag();
            int nowFreight1 = toIntForString(mNowFreightView.getText() + "");
            int destinationFreight1 = toIntForString(mDestinationFreightView.getText() + "");
            int monthlyFreight1 = toIntForString(mMonthlyFreightView.getText() + "");
            int receipt1 = toIntForString(mReceiptFreightView.getText() + "");
            int collectAmount = toIntForString(mCollectAmountView.getText() + "");
            int agencyFreight = toIntForString(waybill_input_agencyFreight.getText() + "");
            int advanceFreight = toIntForString(mAdvanceFreightView.getText() + "");
            // Same rule as initInfoView: cash freight plus CASH-type fees, with the receipts fee
            // only once something is due. Example: cash 0, delivery 20 CASH, receipts 1 CASH gives
            // 20 + 1 = 21.
            int nowPayTotal = nowFreight1;
            if (premiumFeeType == PayType.CASH) {
                nowPayTotal += premiumFee;
            }
            if (rceiveFeeType == PayType.CASH) {
                nowPayTotal += receiveFee;
            }
            if (deliverFeeType == PayType.CASH) {
                nowPayTotal += deliverFee;
            }
            if (receiptsFeeType == PayType.CASH && nowPayTotal > 0) {
                nowPayTotal += receiptsFee;
            }
            // The total includes collect amount, agency and advance freight. Its int value goes
            // into the tag the save reads.
            int payTotal = nowFreight1 + destinationFreight1 + monthlyFreight1 + receipt1 + premiumFee + deliverFee + receiveFee + receiptsFee + collectAmount + agencyFreight + advanceFreight;
            String nowTotalHtml = "现付合计:" + "<font color='#FF4848'>¥" + nowPayTotal + "</font>";
            mNowPayTotal.setText(Html.fromHtml(nowTotalHtml));
            String payTotalHtml = "总费用:" + "<font color='#FF4848'>¥" + payTotal + "</font>";
            mPayTotalView.setText(Html.fromHtml(payTotalHtml));
            mPayTotalView.setTag(payTotal);
            waybill_input_save.setEnabled(true);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mMyOtherHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (!Utils.isActivityOnTop(WaybillChangeActivity.this)) {
                    return;
                }
                super.handleMessage(msg);
                waybill_input_save.setEnabled(false);
                int deliverFee = toIntForString(mDeliverFeeView.getText() + "");
                int nowFreight = toIntForString(mNowFreightView.getText() + "");
                int destinationFreight = toIntForString(mDestinationFreightView.getText() + "");
                int monthlyFreight = toIntForString(mMonthlyFreightView.getText() + "");
                int receipt = toIntForString(mReceiptFreightView.getText() + "");
                int premiumFee = toIntForString(mPremiumFeeView.getText() + "");
                PayType deliverFeeType = (PayType) mDeliverFeeTypeView.getTag();
                PayType premiumFeeType = (PayType) mPremiumFeeTypeView.getTag();
                PayType rceiveFeeType = (PayType) mReceiveFeeTypeView.getTag();
                int receiveFee = toIntForString(mReceiveFeeView.getText() + "");
                PayType receiptsFeeType = (PayType) mReceiptsFeeTypeView.getTag();
                int collectAmount = toIntForString(mCollectAmountView.getText() + "");
                int advanceFreight = toIntForString(mAdvanceFreightView.getText() + "");
                int sumFee = nowFreight + destinationFreight + monthlyFreight + receipt;
                if (sumFee == 0) {
                    mReceiptsFeeView.setText("0");
                } else {
                    mReceiptsFeeView.setText(receiptsFee + "");
                }
                int receiptsFee = toIntForString(mReceiptsFeeView.getText() + "");
                // Here the receipts fee is added whenever its type is CASH. Example: cash 0,
                // receipts 1 CASH, other fees not CASH gives 1. The total below leaves out agency
                // freight.
                int nowPayTotal = nowFreight;
                if (premiumFeeType == PayType.CASH) {
                    nowPayTotal += premiumFee;
                }
                if (rceiveFeeType == PayType.CASH) {
                    nowPayTotal += receiveFee;
                }
                if (deliverFeeType == PayType.CASH) {
                    nowPayTotal += deliverFee;
                }
                if (receiptsFeeType == PayType.CASH) {
                    nowPayTotal += receiptsFee;
                }
                int payTotal = nowFreight + destinationFreight + monthlyFreight + receipt + premiumFee + deliverFee + receiveFee + receiptsFee + collectAmount + advanceFreight;
                String nowTotalHtml = "现付合计:" + "<font color='#FF4848'>¥" + nowPayTotal + "</font>";
                mNowPayTotal.setText(Html.fromHtml(nowTotalHtml));
                String payTotalHtml = "总费用:" + "<font color='#FF4848'>¥" + payTotal + "</font>";
                mPayTotalView.setText(Html.fromHtml(payTotalHtml));
                mPayTotalView.setTag(payTotal);
                waybill_input_save.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new WaybillChangePresent(this, this);
        mUserInfo = preferencesService.getUserInfo();
        if (mUserInfo != null && mUserInfo.getOrgId() != 0) {
            listenerFee();
            orderNo = getIntent().getStringExtra("orderNo");
            mPresent.orderUpdateDetail(orderNo, mFlag);
            setEnabledColor(false, mRemarkView);
            tv_btn_org_info.setVisibility(View.GONE);
        } else {
            Utils.shortToast(mContext, "登录信息错误，请重新登录");
        }
    }

    @Override
    public void getUpdateOrderDetail(WaybillInfoBean waybillInfoBean) {
        mUpdateBean = waybillInfoBean;
        if (mUpdateBean != null) {
            if (waybillInfoBean.isWarning()) {
                loadingDialog.dismiss();
                new AlertDialog(mContext).builder()
                        .setMsg(waybillInfoBean.getWarningMsg())
                        .setPositiveButton("好的", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
                return;
            }

            waybill_input_other_carType.setTag(mUpdateBean.getDeliveryVehicles());
            waybill_input_other_carType.setText(mUpdateBean.getVehiclesStr());
            mPresent.getOrganMe(mUpdateBean.getTakeOrgId());
            mPresent.getRouterOrgList("", true, mUpdateBean);
        }
        listener();
    }

    @Override
    public void readProgress(int i) {
    }

    @Override
    public void setUserInfo(String s) {
    }

    @Override
    public void DeviceOpenFailed(boolean isUsb, boolean isHid) {
    }
}
