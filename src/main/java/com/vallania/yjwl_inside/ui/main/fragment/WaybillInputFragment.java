/*
 * Drives the waybill entry form and the ID-card readers that fill its shipper fields. Loading
 * starts in initAllMembersView: the org reply (getOrganMeSuc) builds the pay-type option lists and
 * then calls initView, and the first non-empty router list reply attaches the fee watchers. Fee,
 * goods and phone edits post delayed Handler messages that recompute pay types, totals, the
 * freight estimate and the shipper lookup, and several of these read mOrganMeBean, so the org
 * reply must come first. Choosing a destination runs testRouter, whose reply sets routerTypeCode,
 * the discount and the receive region. Saving validates the form in saveAndPrint, builds a
 * WaybillInfoBean and routes it through save, the replace-org check and the presenter; the
 * presenter's callbacks upload new photos, show the payment dialog or print, then reset the form
 * with clearUiDate or close the screen for an extracted order.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.milatro.bluetooth.HSBlueApi;
import com.milatro.bluetooth.IDCardInfo;
import com.obdeLor.ActiveCallBack;
import com.obdeLor.OTGReadCardAPI;
import com.obdeLor.Serverinfo;
import com.obdeLor.eCardType;
import com.suke.widget.SwitchButton;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.CommonParamsCallback;
import com.vallania.yjwl_inside.base.GetPaymentStatusCallback;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.AddressBean;
import com.vallania.yjwl_inside.bean.BankBean;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CreditBean;
import com.vallania.yjwl_inside.bean.GoodsDetailBean;
import com.vallania.yjwl_inside.bean.IDConnectEvent;
import com.vallania.yjwl_inside.bean.MatchItemArriveOrgBean;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.PayTypeBean;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.bean.PaymentWayType;
import com.vallania.yjwl_inside.bean.ReplaceOrgFromOldOrderBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.TestRouterBean;
import com.vallania.yjwl_inside.bean.TestRouterItemBean;
import com.vallania.yjwl_inside.bean.CityTownBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.bean.event.OrderCancelEvent;
import com.vallania.yjwl_inside.bean.event.PayErrorEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataPrintEvent;
import com.vallania.yjwl_inside.bean.event.TakeSuccessEvent;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.main.WaybillInputPresent;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.print.WayBillPrintManager;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.activity.ChooseAddressActivity;
import com.vallania.yjwl_inside.ui.main.activity.OrgInfoActivity;
import com.vallania.yjwl_inside.ui.main.activity.ltsCityListActivity;
import com.vallania.yjwl_inside.ui.main.adapter.PopMenuListAdapter;
import com.vallania.yjwl_inside.ui.main.adapter.WaybillInputOrgAdapter;
import com.vallania.yjwl_inside.ui.set.activity.SetPrintActivity;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.DecimalEditText;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.MyImgListView;
import com.vallania.yjwl_inside.widget.NewPaymentDialog;
import com.vallania.yjwl_inside.widget.WaybillHintPopWindow;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Waybill entry screen. It also serves as the ActiveCallBack for the OTG ID-card reader.
 * <p>
 * Fragment for entering a waybill: shipper, receiver, goods, fees and pay types. It can also be
 * filled from an extracted order through orderExtract.
 * <p>
 * Waybill entry screen: up to three goods rows, fee fields and pay-type pickers. Freight and
 * premium are recomputed after a short pause once input stops.
 * <p>
 * Waybill entry screen: collects receiver, goods rows and fees, validates them, and hands the
 * waybill to WaybillInputPresent to save with or without printing.
 */
public class WaybillInputFragment extends BaseFragment implements IWaybillInputView, ActiveCallBack {


    //货物信息item
    class GoodsViewHolder {
        @BindView(R.id.waybill_input_basic_info_category)
        TextView mCategoryView;//物品品类
        @BindView(R.id.waybill_input_goodsName_pop)
        LinearLayout mGoodsNamePopView;
        @BindView(R.id.waybill_input_goodsName)
        EditText mGoodsNameView;
        @BindView(R.id.waybill_input_num)
        EditText mNumView;
        @BindView(R.id.waybill_input_basic_info_operation)//添加、删减货物信息
        ImageView mOperationView;
        @BindView(R.id.waybill_input_volume)
        DecimalEditText mVolumeView;
        @BindView(R.id.waybill_input_weight)
        EditText mWeightView;

        /**
         * Binds one inflated goods row. addView creates one holder per row and keeps it in
         * mGoodsHolder at the same index as the row's layout in layouts, so the two lists always
         * describe the same rows.
         */
        GoodsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Clear button for the chosen delivery vehicle. It is shown only after a vehicle is picked,
     * and hidden again by its own click and by testRouterSuc.
     */
    @BindView(R.id.iv_btn_clean)
    ImageView iv_btn_clean;

    /**
     * Pay-type summary row. orderExtract makes it visible and clearUiDate hides it, so it appears
     * only while the form holds an extracted order.
     */
    @BindView(R.id.ll_paytype)
    LinearLayout ll_paytype;

    /**
     * Shows the extracted order's pay type, as written by orderExtract.
     */
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;


    /**
     * Photo strip bound to list_image. initView caps it at three entries, which matches the three
     * delete flags that saveAndPrint can set.
     */
    @BindView(R.id.my_upload_img)
    MyImgListView my_upload_img;


    @BindView(R.id.ll_image)
    LinearLayout ll_image;


    @BindView(R.id.v_image_line)
    View v_image_line;


    /**
     * Result of the last HSBlueApi init run by connectHs. A value of -1 makes the next connect
     * attempt run init again, and if that also returns -1 no connection is made.
     */
    int ret = 0;


    /**
     * Built on the first save that returns a payment view and reused afterwards, so its later-pay
     * handler is attached only once. The amount, QR code, advance-pay listener and poll listener
     * are set again on every save.
     */
    private NewPaymentDialog newPaymentDialog;


    /**
     * NFC/OTG reader, created in initSFZ only when the stored device name is empty or lacks "CVR".
     * startReadCard and MyHandler read through it.
     */
    private OTGReadCardAPI ReadCardAPI;//读取器


    /**
     * Trade number of the payment being shown. Poll results, socket status checks and
     * PayErrorEvent are acted on only when their trade number equals this one.
     */
    private String outTradeNo;


    /**
     * Text of the freight field edited last through MyTextWatcher. When it is empty, mHandler
     * re-enables each freight field whose pay-mode flag allows it.
     */
    private String myText;


    /**
     * Passed as the key to NfcReadCard. startReadCard starts no read thread when it is empty.
     */
    private String m_szAppKey = "YOUR_APP_KEY";


    /**
     * Save result held while new photos upload, so uploadHeadImgSuccess can finish the flow after
     * the last upload. clearUiDate sets it back to null.
     */
    private WaybillPrint waybillPrint;


    /**
     * Same activity as the base class context, set in initAllMembersView. myReadHandler uses it
     * for its failure toast.
     */
    protected Context mContext;

    //title view
    OrganMeBean mOrganMeBean;


    /**
     * Credit line label. getOrgLimitSuccess fills it with either the remaining balance or the
     * amount used.
     */
    @BindView(R.id.app_title_txt_imit)
    TextView app_title_txt_imit;


    @BindView(R.id.waybill_input_basic_info)
    ScrollView mBasicView;//基本信息

    /**
     * Asked to take focus before each pay-type popup opens.
     */
    @BindView(R.id.waybill_input_parent_view)
    LinearLayout mParentView;//总布局


    @BindView(R.id.waybill_input_name)
    TextView mNameView;//业务员名

    @BindView(R.id.waybill_input_city)
    RelativeLayout mCityInfoLlView;//城市信息layout

    @BindView(R.id.waybill_input_city_iv)
    ImageView mCityInfoIv;//切换城市图标

    @BindView(R.id.waybill_input_cityInfo)
    TextView mCityInfoView;//城市信息

    @BindView(R.id.waybill_input_orderId)
    EditText mOrderNoView;//单号


    /**
     * Any text change here clears mCurrentRouterOrg and routerTypeCode. Only a popup pick, an
     * exact name match on focus loss, the matched-org dialog or the replace prompt sets a
     * destination again.
     */
    @BindView(R.id.waybill_input_arriveOrg)
    InputView mArriveOrgView;//目的网点

    //goods view
    @BindView(R.id.waybill_input_basic_info_category_ll)
    LinearLayout mCategoryLl;//物品品类

    /**
     * Vehicle row. testRouterSuc shows it only when the route reports an outside destination.
     */
    @BindView(R.id.waybill_input_other_carType_rl)
    RelativeLayout waybill_input_other_carType_rl;

    @BindView(R.id.waybill_input_other_carType)
    TextView waybill_input_other_carType;//车型

    /**
     * Clear button. It is hidden for extracted orders, so their prefilled data can't be wiped.
     */
    @BindView(R.id.waybill_input_clean)
    Button waybill_input_clean;//清空

    @BindView(R.id.waybill_input_basic_info_operation_title)
    TextView mOperationTitleView;//操作项Title


    //ship view
    @BindView(R.id.waybill_input_shipName)
    InputView mShipNameView;//发货人姓名

    @BindView(R.id.waybill_input_shipPhone)
    InputView mShipPhoneView;//发货人手机号

    /**
     * Row holding the mBuyView switch. While that switch is checked, clearUiDate keeps the
     * shipper's phone, name, address, ID card and bank details for the next waybill. orderExtract
     * hides the row.
     */
    @BindView(R.id.waybill_input_buy_sb_rl)
    LinearLayout mBuySbView;//是否保险view

    //pay type
    @BindView(R.id.waybill_input_buy_sb)
    SwitchButton mBuyView;//是否保险

    /**
     * Starts an ID-card read. onViewClicked picks either the Bluetooth reader or the NFC reader.
     */
    @BindView(R.id.waybill_input_shipIdCard_iv)
    Button waybill_input_shipIdCard_iv;//扫描身份证号

    /**
     * Shows the masked ID number, while the tag keeps the full number. The text watcher blanks the
     * tag on manual edits, and saveAndPrint then falls back to the typed text.
     */
    @BindView(R.id.waybill_input_shipIdCard)
    EditText mShipIdCardView;//发货人身份证号

    /**
     * Name read from the ID card. findHistoryShipperListSuc keeps a shipper name equal to this
     * value, and saveAndPrint sends it as the card name.
     */
    @BindView(R.id.waybill_input_shipIdCardName)
    EditText mShipIdCardNameView;//发货人身份证号姓名


    /**
     * Opens ChooseAddressActivity with the current ship address. The chosen address comes back
     * through onActivityResult.
     */
    @BindView(R.id.waybill_input_shipMapAddr)
    TextView mShipMapAddrView;//发货地址

    /**
     * Receive address block, disabled by orderExtract.
     */
    @BindView(R.id.ll_waybill_input_receive_address)
    LinearLayout mReceiveAddressLlView;


    //收货人信息
    //receive view
    @BindView(R.id.waybill_input_receiveName)
    InputView mReceiveNameView;//收货人姓名

    @BindView(R.id.waybill_input_receivePhone)
    InputView mReceivePhoneView;//收货人手机号

    /**
     * Detail part of the receive address. saveAndPrint requires it when a receive region exists
     * and that region isn't flagged as map-chosen.
     */
    @BindView(R.id.waybill_input_basic_info_address)
    InputView mReceiveAddressView;//收货地址


    //收货地址页面中的更多信息
    @BindView(R.id.waybill_input_monthlyFreight)
    EditText mMonthlyFreightView;//月结运费

    /**
     * Freight rebate amount. saveAndPrint checks it against the discounted freight or the raw
     * freight, depending on whether a discount applies.
     */
    @BindView(R.id.waybill_input_rebateFreight)
    EditText mRebateFreightView;//返点运费

    /**
     * Shown only when the org allows rebates, as set in getOrganMeSuc.
     */
    @BindView(R.id.waybill_input_rebateFreight_ll)
    LinearLayout mRebateFreightLl;//返点运费layout

    /**
     * Freight the shipper pays now in cash. Any positive value makes mHandler switch the pickup,
     * delivery and receipt fee types to cash.
     */
    @BindView(R.id.waybill_input_prepaidFreight)
    EditText mNowFreightView;//现付运费

    /**
     * Receipt-pay freight. While canChangeReceiptStutas is true, a positive value checks the
     * receipt checkbox and locks it.
     */
    @BindView(R.id.waybill_input_receiptFreight)
    EditText mReceiptFreightView;//回单付运费

    /**
     * Agency freight. initView disables it, but it still counts in every total, and a non-zero
     * value requires full bank details before saving.
     */
    @BindView(R.id.waybill_input_agencyFreight)
    EditText waybill_input_agencyFreight;//代收货款

    /**
     * Advance freight. It is added to the grand total, and its watcher only refreshes totals.
     */
    @BindView(R.id.waybill_input_advanceFreight)
    EditText mAdvanceFreightView;//提前付运费

    /**
     * Freight collected at the destination. When a discount applies, this side is discounted
     * first.
     */
    @BindView(R.id.waybill_input_destinationFreight)
    EditText mDestinationFreightView;//目的站付运费

    /**
     * Collection amount. Its input is disabled in initView, so only orderExtract and clearUiDate
     * change it. A non-zero value requires bank details and sends the save through checkBank.
     */
    @BindView(R.id.waybill_input_collectAmount)
    InputView mCollectAmountView;//代收货款金额

    @BindView(R.id.waybill_input_companyRemark)
    EditText mCompanyRemarkView;//公司备注

    /**
     * Related order number, sent unchanged with the waybill.
     */
    @BindView(R.id.waybill_input_relationOrderNo)
    EditText mRelationOrderNoView;//关联单号


    /**
     * When checked, the order number becomes editable and saveAndPrint requires it. Otherwise the
     * number is generated on save.
     */
    @BindView(R.id.waybill_input_handwork)
    CheckBox mHandWorkCb;//预下单

    /**
     * Receipt flag sent with the waybill. Receipt freight above zero forces it on, and
     * showPrintNum counts one extra label for it.
     */
    @BindView(R.id.waybill_input_receipt_sb)
    CheckBox mReceiptView;//回单

    //费用
    //acount
    @BindView(R.id.waybill_input_adviceFreight)
    TextView mAdviceFreightView;//参考运费


    /**
     * Remark, limited to 30 characters and locked for extracted orders.
     */
    @BindView(R.id.waybill_input_remark)
    EditText mRemarkView;//备注

    /**
     * Route notice built by testRouterSuc. It is hidden whenever the destination text changes.
     */
    @BindView(R.id.waybill_input_attention)
    TextView mAttentionView;//注意事项


    @BindView(R.id.waybill_input_total_cv)
    CardView mTotalCv;//总计

    /**
     * Shows the grand total. Its tag holds the same integer, which saveAndPrint sends as the
     * transport charge.
     */
    @BindView(R.id.waybill_input_pay_total)
    TextView mPayTotalView;//总计

    @BindView(R.id.waybill_input_now_pay_total)
    TextView mNowPayTotal;//当前总计

    /**
     * Plain save button, visible only while the common params report the online switch as on.
     */
    @BindView(R.id.waybill_input_save)
    Button mSaveView;//保存

    /**
     * Save-and-print button. initPermission makes it visible when the granted resources include
     * one of three identifications.
     */
    @BindView(R.id.waybill_input_save_print)
    Button mSavePrintView;//保存并打印


    //收货人代收费相关
    @BindView(R.id.waybill_input_other_payee)
    EditText mPayeeView;//收款人姓名

    /**
     * Bank name, filled from the bank popup or an extracted order. saveAndPrint requires it when
     * there is agency or collection money.
     */
    @BindView(R.id.waybill_input_other_bankName)
    TextView mBankNameView;//银行名称

    //advance view
    @BindView(R.id.waybill_input_other_accountNo)
    EditText mAccountNoView;//银行账号

    /**
     * Declared value, up to six digits. Each change recomputes the premium fee through
     * setPremiumFee.
     */
    @BindView(R.id.waybill_input_other_premiumAmount)
    EditText mPremiumAmountView;//保险金额

    @BindView(R.id.waybill_input_other_premiumAmount_ll)
    LinearLayout mPremiumAmountLl;//保险金额

    /**
     * When checked, the special premium proportion applies, both to the fee and to the proportion
     * sent with the waybill.
     */
    @BindView(R.id.waybill_input_other_premiumAmount_cb)
    CheckBox mPremiumAmountCb;//保险金额CheckBox

    /**
     * Premium fee pay type, with the PayType kept in the tag. Only cash counts toward the amount
     * due now.
     */
    @BindView(R.id.waybill_input_other_premiumFeeType)
    TextView mPremiumFeeTypeView;//保险费支付方式

    /**
     * Premium fee computed by setPremiumFee. Its watcher refreshes totals.
     */
    @BindView(R.id.waybill_input_other_premiumFee)
    TextView mPremiumFeeView;//保险费金额

    /**
     * Delivery fee pay type. It is picked from the enabled entries of deliverFeeType, or set by
     * mHandler from the freight split.
     */
    @BindView(R.id.waybill_input_other_deliverFeeType)
    TextView mDeliverFeeTypeView;//代收提付款支付方式

    /**
     * Delivery fee. Picking a vehicle fills it with that vehicle's fee, and outside routes lock
     * it.
     */
    @BindView(R.id.waybill_input_other_deliverFee)
    EditText mDeliverFeeView;//代收提付款金额

    /**
     * Pickup fee pay type. Its tag is sent as the visit fee type.
     */
    @BindView(R.id.waybill_input_other_receiveFeeType)
    TextView mReceiveFeeTypeView;//接货费支付方式

    @BindView(R.id.waybill_input_other_receiveFee)
    EditText mReceiveFeeView;//接货费金额

    /**
     * Receipt fee pay type. saveAndPrint overrides it according to which freight field holds
     * money.
     */
    @BindView(R.id.waybill_input_other_receiptsFeeType)
    TextView mReceiptsFeeTypeView;//回单费支付方式

    /**
     * Receipt fee. findReceiptsFeeSuccess fills it, and clearUiDate restores it from receiptsFee.
     */
    @BindView(R.id.waybill_input_other_receiptsFee)
    TextView mReceiptsFeeView;//回单费金额


    /**
     * Shows the raw and discounted grand totals. It is visible only while a discount applies to
     * cash or destination freight.
     */
    @BindView(R.id.tv_discount_txt)
    TextView tv_discount_txt;


    /**
     * Premium rate label in per mille. It switches between the normal and the special proportion.
     */
    @BindView(R.id.tv_rate)
    TextView tv_rate;


    /**
     * Arrival reminder taken from the last router view in testRouterSuc.
     */
    @BindView(R.id.tv_arrive_hint)
    TextView tv_arrive_hint;


    /**
     * Discount explanation with a tappable info icon that opens the WaybillHintPopWindow.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;


    /**
     * Opens OrgInfoActivity for the selected destination.
     */
    @BindView(R.id.tv_btn_org_info)
    TextView tv_btn_org_info;


    /**
     * Pre-order id from an extracted order. It is sent with the waybill and cleared by
     * clearUiDate.
     */
    private Long preOrderId;


    /**
     * Request code for a receive-address result. onActivityResult stores the address with an empty
     * town.
     */
    private static final int CHOOSE_RECEIVE_ADDRESS = 101;

    /**
     * Request code for ChooseAddressActivity, started from the ship address view.
     */
    private static final int CHOOSE_SHIP_ADDRESS = 102;

    /**
     * Request code whose result carries an OrderExtractBean, which refills the form through
     * orderExtract.
     */
    private static final int CHOOSE_ORDER = 103;


    //主线程Handler
    private final Handler readCardHandler = new MyHandler();


    /**
     * Receives Bluetooth reader results posted from worker threads in connectHs and getIdCard, and
     * applies them on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler myReadHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {

            // 10000 is the success code getIdCard sends with the IDCardInfo. Every other code,
            // including -1 from a failed connect or read, shows the rescan toast.
            if (message.what == 10000) {
                IDCardInfo idCardInfo = (IDCardInfo) message.obj;

                // Replace the shipper name with the ID card name unless it is a nickname such as "X总", "X师" or "X老板"
                if (shipBean==null||(!shipBean.isMonthly()&&!shipBean.isReceiptPay())){
                    String shipName = mShipNameView.getText();
                    if (TextUtils.isEmpty(shipName)){
                        mShipNameView.setText(idCardInfo.getPeopleName());
                    }

                    if (!TextUtils.isEmpty(shipName)) {

                        // Example: "王" (one character) is replaced. "王总" has suffix "总" and is
                        // replaced. "王老板" has "老板" and is replaced. "王小明" is kept.
                        if (shipName.length() == 1) {
                            mShipNameView.setText(idCardInfo.getPeopleName());
                        } else if (shipName.length() == 2) {
                            String name = shipName.substring(1, shipName.length());

                            if ("总".equals(name) || "师".equals(name)) {
                                mShipNameView.setText(idCardInfo.getPeopleName());
                            }
                        } else if(shipName.length()==3) {
                            String name = shipName.substring(1, shipName.length());
                            if ("老板".equals(name)) {
                                mShipNameView.setText(idCardInfo.getPeopleName());
                            }
                        }
                    }
                }


                // Makes the watcher skip its tag reset for the programmatic setText below; the
                // watcher then sets the flag back to true.
                isShipIdCardTextChange = false;
                // The field shows the masked form from constructIdCardNew, and the tag set next
                // keeps the full number that saveAndPrint sends.
                mShipIdCardView.setText(constructIdCardNew(idCardInfo.getIDCard()));
                mShipIdCardView.setTag(idCardInfo.getIDCard());
                mShipIdCardNameView.setText(idCardInfo.getPeopleName());
            } else {
                Utils.shortToast(mContext, "扫描失败，请再次点击扫描");
            }
        }
    };


    /**
     * Debounced shipper lookup. The phone watcher drops any pending message 0 and posts a new one
     * due in 1000 ms, so only the number typed last within a second is queried. The query runs
     * only while the activity is on top.
     */
    private Handler mShipPhoneHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            if (Utils.isActivityOnTop(getActivity())) {

                super.handleMessage(msg);
                mPresent.getHistoryShipperList(shipPhoneText);
            }

        }
    };


    /**
     * Trigger for the freight estimate. GoodInfoWatcher replaces any pending message with one due
     * in 800 ms, so getAdviceFreight runs once after goods edits stop.
     */
    private Handler mGetAdviceFreightHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            getAdviceFreight();
        }

    };


    /**
     * Discount multiplier from testRouter, for example 0.85. Null means freight is not discounted
     * and the discount notes stay hidden.
     */
    private BigDecimal mDiscount;


    /**
     * Destination org for this waybill. While it is null, saving is refused and no freight
     * estimate is requested.
     */
    RouterOrgBean mCurrentRouterOrg;


    /**
     * Id of the waybill saved last. It is sent with the next save of the same form and cleared by
     * clearUiDate.
     */
    private Long mId;


    private AlertView alertView;

    /**
     * Camera and gallery picker with cropping on, so results arrive through callback.onCropImage.
     */
    private ImagePicker imagePicker;

    /**
     * 是否录入发货人身份证
     */
    private boolean inputPersonId;

    /**
     * Popup of bank names, rebuilt from each getBanksSuc reply.
     */
    MeunPopWindow mBankPop;

    MeunPopWindow mCategoryPop;

    MeunPopWindow mCayTypePop;

    MeunPopWindow mDeliverFeeTypePop;

    MeunPopWindow mGoodNamePop;

    /**
     * Upper limit, in whole currency units, on how much the discount may take off. A value of 0
     * means there is no limit.
     */
    private int mLimitationDiscount;

    MeunPopWindow mPremiumFeeTypePop;

    /**
     * Presenter that makes every server call. Its replies come back through the IWaybillInputView
     * methods below.
     */
    WaybillInputPresent mPresent;

    /**
     * Receive region, set by the city picker, testRouterSuc, the replace prompt or orderExtract.
     * While it is null, the receive region fields are left off the waybill.
     */
    private Address mReceiveAddress;

    MeunPopWindow mReceiveFeeTypePop;

    MeunPopWindow mReceivePop;

    MeunPopWindow mRouterPop;

    /**
     * Ship address from the address picker, the shipper lookup or an extracted order. While it is
     * null, the ship location fields stay unset.
     */
    private Address mShipAddress;

    MeunPopWindow mShipperPop;

    /**
     * Logged-in user from preferences. Without an org id, initAllMembersView loads nothing.
     */
    private UserInfo mUserInfo;

    /**
     * Master user id from the shipper lookup. It is sent only when above 0.
     */
    private Long masterUserId;

    /**
     * Total pieces counted by verifyGoodInfo. save compares it with the org's print line to decide
     * whether to ask for a label count.
     */
    private int nums;

    /**
     * Order number of the last save. Payment and cancel events are matched against it.
     */
    private String orderNo;

    WaybillHintPopWindow popWindow;

    /**
     * Route type from testRouter. While it is empty, no freight estimate is requested and saving
     * is refused; "LYLX_TCLY" adds the stub and delivery sections when printing.
     */
    private String routerTypeCode;

    /**
     * Phone number captured when the lookup message is posted. mShipPhoneHandler queries with this
     * value.
     */
    private String shipPhoneText;

    /**
     * User id from an extracted order, passed to checkBank.
     */
    private Long userId;

    /**
     * Current photos in slot order. Entries are either loaded from an order (paths or http URLs)
     * or local crop results added on this screen.
     */
    private List<Uri> list_image = new ArrayList<>();

    /**
     * Image paths that were loaded with an existing waybill.
     *
     * These are the stored image paths; their order decides which delete flag applies.
     */
    private List<String> list_image_old = new ArrayList<>();

    /**
     * Paths of previously loaded images removed by the user.
     *
     * These are the stored paths the user removed; each one is matched against list_image_old.
     */
    private List<String> list_image_delete = new ArrayList<>();

    /**
     * Photos still to upload. saveAndPrint rebuilds it from the list_image entries that are
     * neither stored paths nor http URLs, and its size is how many uploads uploadHeadImgSuccess
     * waits for.
     */
    private List<Uri> imageList_new = new ArrayList<>();

    /**
     * Paths of uploads reported as done. The save flow finishes once its size reaches that of
     * imageList_new.
     */
    private List<String> imageList_load = new ArrayList<>();

    /**
     * 1-based position of the image to replace on the next crop result.
     *
     * 1-based image slot chosen for the next photo picked.
     */
    private int mUpdateIndex = 1;

    /**
     * When false, the next goods-name change skips the suggestion lookup; every change sets it
     * back to true. orderExtract and a suggestion pick clear it before writing the name.
     */
    private boolean isGoodNameTextChange = true;

    /**
     * Premium recomputation runs only while this is true. The watcher sets it back to true after
     * each change.
     */
    private boolean isPremiumAmountTextChange = true;

    private List<Uri> imgList = new ArrayList<>();

    /**
     * Cached packaging types. Once filled, tapping a category view shows them without another
     * request.
     */
    List<CategoryBean> mCategoryList = new ArrayList<>();

    /**
     * Delivery vehicle types from getOutSideVehicleSuc. The vehicle popup opens only when this
     * list has entries.
     */
    List<CategoryBean> mCayTypeList = new ArrayList<>();

    /**
     * Goods row layouts in screen order. Index i here and in mGoodsHolder is the same row, and
     * removeView removes both.
     */
    List<LinearLayout> layouts = new ArrayList<>();

    List<GoodsViewHolder> mGoodsHolder = new ArrayList<>();

    /**
     * Pay-type options that getOrganMeSuc builds from the org's allowed modes. The deliver and
     * receive lists are narrowed at run time by toggling each entry's enabled flag.
     */
    List<PayTypeBean> premiumFeeType = new ArrayList<>();

    List<PayTypeBean> deliverFeeType = new ArrayList<>();

    List<PayTypeBean> receiveFeeType = new ArrayList<>();

    /**
     * Popup position maps, refilled each time a popup opens. The deliver and receive popups leave
     * out disabled entries, so a popup position can differ from the index in the full list.
     */
    List<PayTypeBean> premiumFeeType_select = new ArrayList<>();

    List<PayTypeBean> deliverFeeType_select = new ArrayList<>();

    List<PayTypeBean> receiveFeeType_select = new ArrayList<>();

    /**
     * Bank values copied from an extracted order and cleared by clearUiDate.
     */
    private String mBankName = "";

    private String mBankAccount = "";

    private String mBankAccountNo = "";

    /**
     * Master phone from the shipper lookup, cleared by clearUiDate.
     */
    private String masterPhone = "";

    private String bigCustomerNo = "";

    /**
     * Record version from an extracted order, sent with the waybill. clearUiDate resets it to 0.
     */
    private int version = 0;

    /**
     * Set once an order passed in the arguments has been pre-filled.
     *
     * When true, monthly or receipt freight is accepted without a big customer.
     */
    private boolean isEctract = false;

    /**
     * Default receipt fee from findReceiptsFeeSuccess. clearUiDate writes it back into the receipt
     * fee view.
     */
    private int receiptsFee = 1;

    /**
     * Set once the replace-org prompt has been shown. Later saves then skip
     * getReplaceOrgFromOldOrder and call the presenter's save directly, until clearUiDate resets
     * the flag.
     */
    private boolean isShowArriveOrgDialog = false;

    /**
     * While true, receipt freight above zero checks and locks the receipt checkbox, and a zero
     * value unlocks it.
     */
    boolean canChangeReceiptStutas = true;

    /**
     * 是否改变了发货人身份证
     *
     * Starts true and is cleared by the ID-card handler just before it fills the ID-card field.
     */
    boolean isShipIdCardTextChange = true;

    /*效验货物*/
    List<GoodsDetailBean> goods = new ArrayList<>();

    /**
     * Null means no big customer is set, and then monthly or receipt freight is rejected unless
     * isEctract is true.
     *
     * Null means no customer record is attached. The ID-card handler treats null the same as a
     * customer that is neither monthly nor receipt-pay.
     */
    private BigCustomerBean shipBean = null;

    /**
     * Full destination list from the first router request. Later typing filters it locally through
     * getRouterOrgListLocalSuc.
     */
    List<RouterOrgBean> mRouterOrgList = new ArrayList<>();

    /**
     * These four flags decide which freight fields mHandler may re-enable when the edited text is
     * empty. isMonthyPay and isReceiptPay follow the shipper lookup or the extracted order.
     */
    boolean isReceivePay = true;

    boolean isMonthyPay = false;

    boolean isReceiptPay = false;

    boolean isNowPay = true;


    /**
     * Creates the presenter before initSFZ, then stops with a toast if there is no user or org id.
     * Otherwise it sends the common-params, org, account and router-list requests. The org reply
     * runs getOrganMeSuc, which calls initView, and the first non-empty router reply attaches the
     * fee watchers.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        imagePicker = new ImagePicker();
        imagePicker.setCropImage(true);
        mPresent = new WaybillInputPresent(this, (BaseFragmentActivity) getActivity());
        context = getActivity();
        mContext = context;
        initSFZ();
        mUserInfo = preferencesService.getUserInfo();
        if (mUserInfo == null || mUserInfo.getOrgId() == 0) {
            Utils.shortToast(getActivity(), "登录信息错误，请重新登录");
        } else {
            mPresent.getCommonParams(new CommonParamsCallback() {
                @Override
                public void callback(CommonParamsBean commonParamsBean) {
                    // The online switch decides whether the plain save button is offered.
                    // listener() sends the same request again.
                    if (commonParamsBean.isOnlineSwitch()) {
                        mSaveView.setVisibility(View.VISIBLE);
                    } else {
                        mSaveView.setVisibility(View.GONE);
                    }
                }
            }, false);
            mPresent.getOrganMe(mUserInfo.getOrgId());
            if (mUserInfo != null) {
                mPresent.getOrgAccountByEmployeeId(mUserInfo.getId());
            }
            // Empty text with the flag true marks the first load, which stores the full list and
            // attaches the focus and fee listeners in getRouterOrgListSuc.
            mPresent.getRouterOrgList("", true);
            listener();

            mArriveOrgView.addTextChangedListener(new InputView.TextChangedListener() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void afterTextChanged(String text) {
                    // Any edit drops the chosen org and route type, so text that no longer names
                    // the picked org can't be saved with it.
                    mCurrentRouterOrg = null;
                    routerTypeCode = "";
                    if (mAttentionView != null) {
                        mAttentionView.setVisibility(View.GONE);
                    } else {
                        // The view is looked up again when the bound field is null.
                        mAttentionView = (TextView) getView().findViewById(R.id.waybill_input_attention);
                        mAttentionView.setVisibility(View.GONE);
                    }
                    tv_arrive_hint.setVisibility(View.GONE);
                    dismissPop(mRouterPop);
                    // Filters locally once the list is loaded. Otherwise it asks the server with
                    // isOne false, and the reply is filtered with this text.
                    if (!TextUtils.isEmpty(text)) {
                        if (mRouterOrgList != null && mRouterOrgList.size() > 0) {
                            getRouterOrgListLocalSuc(text);
                        } else {
                            mPresent.getRouterOrgList(text, false);
                        }
                    }
                }
            });
        }
    }


    /**
     * Full factory. "order" is stored only for a non-null bean, and initView reads it to choose
     * between a fresh form and an extracted order. saveAndPrint reads "isPickUp".
     */
    public static WaybillInputFragment newInstance(String enterInto, OrderExtractBean bean, String flag, String resources, String response, String applyReason, int index,
                                                   boolean isPickUp) {
        WaybillInputFragment fragment = new WaybillInputFragment();
        Bundle args = new Bundle();
        if (bean != null) {
            args.putSerializable("order", bean);
        }
        args.putString("flag", flag);
        args.putString("resources", resources);
        args.putString("response", response);
        args.putString("enterInto", enterInto);
        args.putString("applyReason", applyReason);
        args.putInt("index", index);
        args.putBoolean("isPickUp", isPickUp);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Shorter factory without the response, reason and index arguments; "isPickUp" is still
     * stored.
     */
    public static WaybillInputFragment newInstance(OrderExtractBean bean, String flag, String resources, boolean isPickUp) {
        WaybillInputFragment fragment = new WaybillInputFragment();
        Bundle args = new Bundle();
        if (bean != null) {
            args.putSerializable("order", bean);
        }
        args.putString("flag", flag);
        args.putString("resources", resources);
        args.putBoolean("isPickUp", isPickUp);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Factory without "isPickUp", so getBoolean in saveAndPrint returns false and no pickup type
     * is set.
     */
    public static WaybillInputFragment newInstance(OrderExtractBean bean, String flag, String resources, String response, String applyReason) {
        WaybillInputFragment fragment = new WaybillInputFragment();
        Bundle args = new Bundle();
        if (bean != null) {
            args.putSerializable("order", bean);
        }
        args.putString("flag", flag);
        args.putString("resources", resources);
        args.putString("response", response);
        args.putString("applyReason", applyReason);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_waybill_input;
    }


    /**
     * Parses the resources JSON into ResourcesBean entries and shows the save-and-print button
     * when any entry has one of the three listed identifications. It never hides the button, and
     * empty or missing text skips parsing.
     */
    private void initPermission() {
        String resources = getArguments().getString("resources");
        if (!TextUtils.isEmpty(resources)) {
            Gson gson = new Gson();
            List<ResourcesBean> list = gson.fromJson(resources.toString(), new TypeToken<List<ResourcesBean>>() {
            }.getType());
            for (ResourcesBean bean : list) {
                if ("YDLRBCDY".equals(bean.getIdentification()) || "YDGLBCDY".equals(bean.getIdentification()) || "QHDDBCDY".equals(bean.getIdentification())) {
                    mSavePrintView.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    /**
     * Debounced fee-mode logic that runs 300 ms after the last freight edit. It derives the
     * delivery, pickup and receipt fee types from which freight field holds money, enables only
     * the matching freight fields and pay options, then recomputes totals. It reads mOrganMeBean,
     * so the org reply must have arrived.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Utils.isActivityOnTop(WaybillInputFragment.this.getActivity())) {
                return;
            }
            super.handleMessage(msg);
            // Buttons stay disabled while the fields are rewritten, so a save can't read a
            // half-updated state.
            setBtnEnabled(false);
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
            // Whole-number parse; a freight field holding anything else makes toIntForString throw
            // out of this handler.
            int nowFreight = toIntForString("" + mNowFreightView.getText());
            int destinationFreight = toIntForString("" + mDestinationFreightView.getText());
            int monthlyFreight = toIntForString("" + mMonthlyFreightView.getText());
            int receipt = toIntForString("" + mReceiptFreightView.getText());
            // Receipt freight locks the receipt checkbox on. A zero value only unlocks it, leaving
            // it checked or unchecked as it was.
            if (canChangeReceiptStutas) {
                if (receipt > 0) {
                    mReceiptView.setChecked(true);
                    mReceiptView.setEnabled(false);
                } else {
                    mReceiptView.setEnabled(true);
                }
            }
            // Example: cash 50 and destination 0 give cash for the pickup, delivery and receipt
            // fees. Cash 0 and destination 80 give cash pickup but presentation delivery and
            // receipt. Cash 50 and destination 80 give cash receipt but presentation delivery. In
            // each case the monthly and receipt fields are then greyed out.
            if (nowFreight > 0 || destinationFreight > 0) {
                mReceiveFeeTypeView.setTag(PayType.CASH);
                mReceiveFeeTypeView.setText("现付");
                if (nowFreight > 0) {
                    mDeliverFeeTypeView.setTag(PayType.CASH);
                    mDeliverFeeTypeView.setText("现付");
                    mReceiptsFeeTypeView.setTag(PayType.CASH);
                    mReceiptsFeeTypeView.setText("现付");
                } else {
                    mDeliverFeeTypeView.setTag(PayType.PRESENTATION);
                    mDeliverFeeTypeView.setText("提付");
                    mReceiptsFeeTypeView.setTag(PayType.PRESENTATION);
                    mReceiptsFeeTypeView.setText("提付");
                }
                if (nowFreight > 0 && destinationFreight > 0) {
                    mDeliverFeeTypeView.setTag(PayType.PRESENTATION);
                    mDeliverFeeTypeView.setText("提付");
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
            // Values are read again after the field states above change.
            nowFreight = toIntForString("" + mNowFreightView.getText());
            destinationFreight = toIntForString("" + mDestinationFreightView.getText());
            monthlyFreight = toIntForString("" + mMonthlyFreightView.getText());
            receipt = toIntForString("" + mReceiptFreightView.getText());
            // Cash delivery is offered whenever cash or destination freight exists. Presentation
            // delivery is offered only if the org takes presentation visit fees.
            if (nowFreight > 0 || destinationFreight > 0) {
                addDeliverFeeType(PayType.CASH);
                if (mOrganMeBean.isTakePresentationVisitFee()) {
                    addDeliverFeeType(PayType.PRESENTATION);
                }
            }
            // Monthly or receipt freight removes the presentation pickup option. Otherwise the
            // option returns when the org allows it.
            if (monthlyFreight > 0 || receipt > 0) {
                removeReceiveFeeType(PayType.PRESENTATION);
            } else {
                if (mOrganMeBean.isTakePresentationVisitFee()) {
                    addReceiveFeeType(PayType.PRESENTATION);
                }
            }
            // Monthly freight forces monthly pay on all three fee types and locks the other
            // freight fields. Monthly delivery replaces cash delivery.
            if (monthlyFreight > 0) {
                mReceiveFeeTypeView.setTag(PayType.MONTHLY);
                mReceiveFeeTypeView.setText("月结");
                if (isMonthyPay) {
                    mMonthlyFreightView.setEnabled(true);
                }
                mNowFreightView.setEnabled(false);
                mDestinationFreightView.setEnabled(false);
                mReceiptFreightView.setEnabled(false);

                mDeliverFeeTypeView.setTag(PayType.MONTHLY);
                mDeliverFeeTypeView.setText("月结");
                mReceiptsFeeTypeView.setTag(PayType.MONTHLY);
                mReceiptsFeeTypeView.setText("月结");

                addDeliverFeeType(PayType.MONTHLY);
                removeDeliverFeeType(PayType.CASH);
                addReceiveFeeType(PayType.MONTHLY);
            } else {
                removeDeliverFeeType(PayType.MONTHLY);
                removeReceiveFeeType(PayType.MONTHLY);
            }
            // Runs after the monthly block, so if both monthly and receipt freight hold money, the
            // fee types end up as receipt payment.
            if (receipt > 0) {
                mReceiveFeeTypeView.setTag(PayType.RETURN_PAYMENT);
                mReceiveFeeTypeView.setText("回单付");
                mMonthlyFreightView.setEnabled(false);
                mNowFreightView.setEnabled(false);
                mDestinationFreightView.setEnabled(false);
                if (isReceiptPay) {
                    mReceiptFreightView.setEnabled(true);
                }

                mDeliverFeeTypeView.setTag(PayType.RETURN_PAYMENT);
                mDeliverFeeTypeView.setText("回单付");
                mReceiptsFeeTypeView.setTag(PayType.RETURN_PAYMENT);
                mReceiptsFeeTypeView.setText("回单付");

                addDeliverFeeType(PayType.RETURN_PAYMENT);
                removeDeliverFeeType(PayType.CASH);
                addReceiveFeeType(PayType.RETURN_PAYMENT);
            } else {
                removeDeliverFeeType(PayType.RETURN_PAYMENT);
                removeReceiveFeeType(PayType.RETURN_PAYMENT);
            }
            // Totals are recomputed last, so they use the pay types just chosen.
            setTotalFreight();
            setBtnEnabled(true);
        }
    };

    /**
     * Handler for the info icon inside tv_hint. The popup is built once, and its text mentions the
     * discount limit only when mLimitationDiscount is above 0.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (popWindow == null) {
                popWindow = new WaybillHintPopWindow(getActivity()).builder();
            }
            if (mLimitationDiscount > 0) {
                popWindow.setShowText("运费打折后的最大优惠金额不能超过打折优惠限额。双方付只针对提付运费打折。");
            } else {
                popWindow.setShowText("双方付只针对提付运费打折。");
            }
            popWindow.show(widget);
        }
    };

    /**
     * Debounced total refresh for the extra fee fields and pay-type picks. Unlike mHandler it
     * changes no pay types, and any exception is printed and swallowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mMyOtherHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (!Utils.isActivityOnTop(WaybillInputFragment.this.getActivity())) {
                    return;
                }
                super.handleMessage(msg);
                setBtnEnabled(false);
                setTotalFreight();
                setBtnEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Image result handler. Only crop results are used, because cropping is on.
     */
    private ImagePicker.Callback callback = new ImagePicker.Callback() {
        @Override
        public void onPickImage(Uri imageUri) {
        }

        @Override
        public void onCropImage(Uri imageUri) {
            // mUpdateIndex is 1-based. Example: with two photos, index 1 replaces the first and
            // index 3 appends a third.
            if (list_image.size() >= mUpdateIndex) {
                list_image.set(mUpdateIndex - 1, imageUri);
            } else {
                list_image.add(imageUri);
            }
            my_upload_img.update(list_image);
        }

        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            // Crop uses a single-touch rectangle with guidelines shown.
            builder.setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE);
        }
    };

    /**
     * Name filter for the shipper and receiver fields. An inserted chunk is kept only if every
     * character is a letter, a CJK ideograph or '|'. Example: "王" is kept, "1" is dropped, and
     * pasting "ab1" drops the whole paste. For a deletion the empty source returns "", which is
     * the same empty replacement, so deleting still works.
     */
    InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The '|' inside the brackets is a literal character, not an alternative.
            Pattern p = Pattern.compile("[a-zA-Z|\u4E00-\u9FA5]+");
            Matcher m = p.matcher(source.toString());
            if (!m.matches()) {
                return "";
            } else {
                return null;
            }

        }
    };


    //初始化控件
    private void initView() {

        // 设置控件最大长度
        mPayeeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        // Length limits: fee fields five digits, declared value six, remark 30 characters and
        // company remark 100.
        mDeliverFeeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        mReceiveFeeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        mPremiumAmountView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mRemarkView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mCompanyRemarkView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        // 恢复银行账号等信息控件状态
        mPayeeView.setEnabled(false);
        // Payee, bank and account start disabled and grey. orderExtract fills them from an
        // extracted order.
        mPayeeView.setHint("");
        mBankNameView.setEnabled(false);
        mBankNameView.setHint("");
        mBankNameView.setCompoundDrawables(null, null, null, null);
        mAccountNoView.setEnabled(false);
        mAccountNoView.setHint("");
        mPayeeView.setTextColor(getResources().getColor(R.color.input_hint));
        mBankNameView.setTextColor(getResources().getColor(R.color.input_hint));
        mAccountNoView.setTextColor(getResources().getColor(R.color.input_hint));


        // 读取登录人员信息
        UserInfo userInfo = new Gson().fromJson(preferencesService.getInfoByKey(preferencesService.userInfo), UserInfo.class);
        ll_image.setVisibility(View.VISIBLE);
        v_image_line.setVisibility(View.VISIBLE);
        // At most three photo slots, matching the three delete flags in saveAndPrint.
        my_upload_img.setMaxSize(3);
        my_upload_img.setTitle("货物照片");
        my_upload_img.update(list_image);
        my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {
            @Override
            public void onShowMoreClick() {

            }

            @Override
            public void onItemClick(Uri itemData, int index) {
                // 增加图片或查看大图
                KeyBoardUtils.hideSoftInput(getActivity());
                // index is 1-based here. An index past the end of the list, or an empty entry,
                // opens the camera/gallery choice for that slot.
                if (list_image.size() < index) {
                    mUpdateIndex = index;
                    showDialog();
                } else if (TextUtils.isEmpty(list_image.get(index - 1).toString())) {
                    mUpdateIndex = index;
                    showDialog();
                } else {
                    // A filled slot opens the photo full-screen by its URI string.
                    Intent intent = new Intent(getActivity(), ShowBigImgActivity.class);
                    intent.putExtra("url", list_image.get(index - 1).toString());
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onRemoveClick(Uri itemData, int position) {
                // position is 0-based here. A stored path or an http URL is recorded for deletion,
                // so saveAndPrint can set the matching delete flag; a fresh local photo is just
                // dropped.
                if (list_image.size() > position) {
                    // 删除
                    if (list_image_old.contains(itemData.getEncodedPath()) || list_image.get(position).toString().startsWith("http")) {
                        list_image_delete.add(itemData.getEncodedPath());
                    }
                    list_image.remove(position);
                    my_upload_img.update(list_image);
                }
            }
        });

        // Requests the default receipt fee. The reply arrives in findReceiptsFeeSuccess.
        mPresent.findReceiptsFee();//回单费用

        // 设置登录人员的名字
        if (userInfo != null) {
            mNameView.setText(userInfo.getName());
        }
        // 到付金额禁用
        mCollectAmountView.getContentView().setEnabled(false);
        mCollectAmountView.getContentView().setHint("");
        // 代理运费禁用
        waybill_input_agencyFreight.setEnabled(false);
        // initPermission runs here, after the views are bound.
        initPermission();

        // An extracted order first asks for matching destinations, which come back in
        // matchItemArriveOrgSuccess, then fills the form. isEctract is set after orderExtract,
        // whose clearUiDate call leaves it alone.
        OrderExtractBean bean = (OrderExtractBean) (getArguments().getSerializable("order"));
        if (bean != null) {
            mPresent.matchItemArriveOrg(bean, userInfo);
            orderExtract(bean);
            isEctract = true;
            waybill_input_clean.setVisibility(View.GONE);
            mShipPhoneView.getContentView().requestFocus();
            KeyBoardUtils.showSoftInput(getActivity(), mShipPhoneView.getContentView());
        } else {
            // Fresh form: the name filters apply, all four fee types start as cash, the order
            // number is generated on save, totals start at 1 with tag 1, and one empty goods row
            // is added. The name filters are set only on this path, not for extracted orders.
            waybill_input_clean.setVisibility(View.VISIBLE);
            mShipNameView.getContentView().setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(6)});
            mReceiveNameView.getContentView().setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(6)});
            mPremiumFeeTypeView.setTag(PayType.CASH);
            mReceiptsFeeTypeView.setTag(PayType.CASH);
            mDeliverFeeTypeView.setTag(PayType.CASH);
            mReceiveFeeTypeView.setTag(PayType.CASH);
            //运单号禁用
            mOrderNoView.setEnabled(false);
            String nowTotal = "现付合计:<font color='#FF4848'>¥1</font>";
            mNowPayTotal.setText(Html.fromHtml(nowTotal));
            String payTotal = "总费用:<font color='#FF4848'>¥1</font>";
            mPayTotalView.setText(Html.fromHtml(payTotal));
            mPayTotalView.setTag(1);
            // First goods row; its operation icon adds more rows.
            WaybillInputFragment.this.addView(null);//货物明细
        }
    }


    //控制中心
    private void listener() {
        // 线上线下标记
        mPresent.getCommonParams(new CommonParamsCallback() {
            // The online switch decides whether the plain save button shows, as in
            // initAllMembersView.
            @Override
            public void callback(CommonParamsBean bean) {
                if (bean.isOnlineSwitch()) {
                    // 开启
                    mSaveView.setVisibility(View.VISIBLE);
                } else {
                    // 关闭
                    mSaveView.setVisibility(View.GONE);
                }
            }
        }, false);

        // 手动输入单号CheckBox控制事件
        mHandWorkCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // Checked opens the keyboard on the order number field. Unchecked locks the
                    // field and shows the auto-generate hint.
                    if (isChecked) {
                        //勾选手动输入单号,输入框呼出键盘
                        KeyBoardUtils.openKeybord(mOrderNoView, getActivity());
                        mOrderNoView.setEnabled(true);
                        mOrderNoView.setHint("请输入运单号");
                        mOrderNoView.requestFocus();
                    } else {
                        //不勾选手动输入单号,禁用输入框
                        mOrderNoView.setEnabled(false);
                        mOrderNoView.setHint("保存自动生成");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 发货人手机焦点
        mShipPhoneView.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    dismissPop(mShipperPop);
                }
            }
        });
        // 发货人手机输入框监听
        mShipPhoneView.addTextChangedListener(text -> {
            dismissPop(mShipperPop);
            if (text.toString().startsWith("1")) {
                mShipPhoneView.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                mShipPhoneView.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            }
            if (mShipPhoneHandler != null) {
                mShipPhoneHandler.removeMessages(0);
            }
            // Each phone edit forgets the last shipper record and its monthly and receipt rights,
            // so they can't carry over to another number before the lookup answers.
            shipBean = null;
            mMonthlyFreightView.setEnabled(false);
            mReceiptFreightView.setEnabled(false);
            isMonthyPay=false;
            isReceiptPay=false;
            // Seven or more characters start the delayed lookup. Shorter input re-enables the name
            // field and clears the bank details and the monthly and receipt freight.
            if (text.length() >= 7) {
                // 延迟查询发货人信息
                shipPhoneText = text;
                if (mShipPhoneHandler != null) {
                    mShipPhoneHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                setEnabledColor(true, mShipNameView.getContentView());
                mPayeeView.setText("");
                mBankNameView.setText("");
                mAccountNoView.setText("");
                mMonthlyFreightView.setText("");//月结帐号
                mReceiptFreightView.setText("");//代收货款帐号
            }
        });
        // 发货人身份证号码输入框监听
        mShipIdCardView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A false flag marks a programmatic fill: the watcher consumes it and keeps the
                // tag. Any other edit blanks the tag, so saveAndPrint uses the typed text.
                if (!isShipIdCardTextChange) {
                    isShipIdCardTextChange = true;
                    return;
                }
                if (isShipIdCardTextChange) {
                    mShipIdCardView.setTag("");
                }
            }
        });
        // 收货人姓名焦点
        mReceiveNameView.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    dismissPop(mReceivePop);
                }
            }
        });

        // 收货人手机输入框焦点
        mReceivePhoneView.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    dismissPop(mReceivePop);
                }
            }
        });
        // 收货人手机输入框
        mReceivePhoneView.addTextChangedListener(text -> {
            dismissPop(mReceivePop);
            if (text.startsWith("1")) {
                mReceivePhoneView.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                mReceivePhoneView.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            }
            if (text.length() >= 7) {
                // 如果手机号码输入超过7位查询历史数据
                mPresent.getHistoryReceiveList("", text, mReceivePhoneView);
            }
        });

        // 保价金额输入框监听
        mPremiumAmountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty value clears the premium fee.
                if (!TextUtils.isEmpty(s) && isPremiumAmountTextChange) {
                    setPremiumFee(s.toString());
                } else {
                    mPremiumFeeView.setText("");
                }
                isPremiumAmountTextChange = true;
            }
        });
        // 保价复选框监听
        mPremiumAmountCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Recomputes the premium at the newly applicable rate and updates the rate label. It
            // reads mOrganMeBean without a null check.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isPremiumAmountTextChange) {
                    setPremiumFee(mPremiumAmountView.getText() + "");
                }

                if (isChecked) {
                    tv_rate.setText(mOrganMeBean.getPremiumProportionSpecial() + "‰");
                } else {
                    tv_rate.setText(mOrganMeBean.getPremiumProportion() + "‰");
                }
            }
        });
        //保价点击事件
        mPremiumAmountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPremiumAmountCb.setChecked(!mPremiumAmountCb.isChecked());
            }
        });
        // 开户行点击事件
        mBankNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.hideSoftInput(getActivity());
                dismissPop(mBankPop);
                mPresent.getBanks();
            }
        });
    }


    /**
     * Debounces the total refresh: each change replaces any pending message with one due 500 ms
     * later on mMyOtherHandler.
     */
    private class MyOtherTextWatcher implements TextWatcher {
        TextView view;
        public MyOtherTextWatcher(TextView view) {
            this.view = view;
        }
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(mMyOtherHandler!=null){
                mMyOtherHandler.removeMessages(0);
                mMyOtherHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
    }


    /**
     * Shared by all four freight fields. Each change records the text in myText and reposts the
     * mHandler message 300 ms later, so one pass runs after typing stops.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(mHandler!=null){
                mHandler.removeMessages(0);
            }
            myText = s.toString();
            mHandler.sendEmptyMessageDelayed(0, 300);
        }
    }

    /**
     * Attached from getRouterOrgListSuc on the first non-empty router list, so fee reactions start
     * only after that reply.
     */
    private void listenerFee() {
        mNowFreightView.addTextChangedListener(new MyTextWatcher());
        mDestinationFreightView.addTextChangedListener(new MyTextWatcher());
        mMonthlyFreightView.addTextChangedListener(new MyTextWatcher());
        mReceiptFreightView.addTextChangedListener(new MyTextWatcher());
        // On focus loss the receipt checkbox follows the receipt freight: checked and locked above
        // zero, unchecked and unlocked otherwise.
        mReceiptFreightView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (!hasFocus && canChangeReceiptStutas) {
                        if (toIntForString("" + mReceiptFreightView.getText()) > 0) { mReceiptView.setChecked(true);mReceiptView.setEnabled(false); }
                        else { mReceiptView.setChecked(false);mReceiptView.setEnabled(true); }
                    }
                }catch (Exception e){ e.printStackTrace();}
            }
        });
        // The fee fields and the advance freight only refresh totals, through mMyOtherHandler.
        mPremiumFeeView.addTextChangedListener(new MyOtherTextWatcher(mPremiumFeeView));
        mDeliverFeeView.addTextChangedListener(new MyOtherTextWatcher(mDeliverFeeView));
        mReceiveFeeView.addTextChangedListener(new MyOtherTextWatcher(mReceiveFeeView));
        mReceiptsFeeView.addTextChangedListener(new MyOtherTextWatcher(mReceiptsFeeView));
        mAdvanceFreightView.addTextChangedListener(new MyOtherTextWatcher(null));

        // The premium popup lists every premium option. The delivery and pickup popups below list
        // only enabled ones.
        mPremiumFeeTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideSoftInput(getActivity());
                mParentView.requestFocus();
                if(premiumFeeType.size()>0){
                    List<String> list = new ArrayList<>();
                    // The _select list records which bean each popup position stands for.
                    premiumFeeType_select.clear();
                    for(PayTypeBean payTypeBean: premiumFeeType){
                        list.add(payTypeBean.getName());
                        premiumFeeType_select.add(payTypeBean);
                    }
                    mPremiumFeeTypePop = new MeunPopWindow(getActivity(), list).builder();
                    mPremiumFeeTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override public void onItemClick(String itemData, int position) {
                            PayTypeBean bean = premiumFeeType_select.get(position);
                            mPremiumFeeTypeView.setText(bean.getName());
                            mPremiumFeeTypeView.setTag(bean.getPayType());
                            // A pick schedules a total refresh 300 ms later, without removing
                            // pending ones.
                            mMyOtherHandler.sendEmptyMessageDelayed(0,300);
                        }
                    }).showDown(mPremiumFeeTypeView);
                }
            }
        });
        mDeliverFeeTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideSoftInput(getActivity());
                mParentView.requestFocus();
                if(deliverFeeType.size()>0){
                    List<String> list = new ArrayList<>();
                    deliverFeeType_select.clear();
                    for(PayTypeBean payTypeBean: deliverFeeType){
                        // Disabled entries are skipped, so the popup offers only modes that match
                        // the current freight split.
                        if(payTypeBean.isEnabled()) {
                            list.add(payTypeBean.getName());
                            deliverFeeType_select.add(payTypeBean);
                        }
                    }
                    mDeliverFeeTypePop = new MeunPopWindow(getActivity(),list).builder();
                    mDeliverFeeTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override public void onItemClick(String itemData, int position) {
                            PayTypeBean bean = deliverFeeType_select.get(position);
                            mDeliverFeeTypeView.setText(bean.getName());
                            mDeliverFeeTypeView.setTag(bean.getPayType());
                            mMyOtherHandler.sendEmptyMessageDelayed(0,300);
                        }
                    }).showDown(mDeliverFeeTypeView);
                }
            }
        });
        mReceiveFeeTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideSoftInput(getActivity());
                mParentView.requestFocus();
                if(receiveFeeType.size()>0){
                    List<String> list = new ArrayList<>();
                    receiveFeeType_select.clear();
                    for(PayTypeBean payTypeBean: receiveFeeType){
                        if(payTypeBean.isEnabled()) {
                            list.add(payTypeBean.getName());
                            receiveFeeType_select.add(payTypeBean);
                        }
                    }
                    mReceiveFeeTypePop = new MeunPopWindow(getActivity(), list).builder();
                    mReceiveFeeTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override public void onItemClick(String itemData, int position) {
                            PayTypeBean bean = receiveFeeType_select.get(position);
                            mReceiveFeeTypeView.setText(bean.getName());
                            mReceiveFeeTypeView.setTag(bean.getPayType());
                            mMyOtherHandler.sendEmptyMessageDelayed(0,300);
                        }
                    }).showDown(mReceiveFeeTypeView);
                }
            }
        });
    }


    /**
     * Premium fee = ceil(value × proportion ÷ 1000). The special proportion is used when the
     * checkbox is checked, and the proportion is 0 while the org isn't loaded.
     */
    private void setPremiumFee(String value){
        int num = toIntForString(value);
        double premiumProportion = 0;
        if(mOrganMeBean!=null){
            premiumProportion = mOrganMeBean.getPremiumProportion();
            if(mPremiumAmountCb.isChecked()){
                premiumProportion = mOrganMeBean.getPremiumProportionSpecial();
            }
        }
        // proportion is per mille
        double mangnitude = 1000.0;
        // Example: value 1500 at 3 per mille gives 4.5, shown as 5; value 2000 gives exactly 6.
        int premiumFee = (int)(Math.ceil(premiumProportion/mangnitude * num));
        mPremiumFeeView.setText(premiumFee + "");
    }


    /**
     * Adds one goods row. The first row (layouts empty) keeps the add icon and later rows get the
     * remove icon, and each row's icon tag holds its index. A non-null bean fills the row and
     * locks its count, weight and volume.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addView(GoodsDetailBean mGoodsBean) {
        // Inflated without a parent and added to mCategoryLl at the end.
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.include_waybill_input_basic_info_item, null);
        final GoodsViewHolder holder = new GoodsViewHolder(view);
        final ImageView operationView = (ImageView) view.findViewById(R.id.waybill_input_basic_info_operation);
        holder.mWeightView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        holder.mNumView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        holder.mGoodsNameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        //包装类型
        holder.mCategoryView.setOnClickListener(new View.OnClickListener() {
            // Packaging types are fetched once and then shown from mCategoryList. The chosen code
            // goes into the view's tag.
            @Override
            public void onClick(View v) {
                dismissPop(mCategoryPop);
                if (mCategoryList.size() > 0) getCategoryValueSuc("BZLX", mCategoryList,v,null);
                else mPresent.getCategoryValue("BZLX", "", v,null);
            }
        });
        holder.mGoodsNameView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                // Writing "" into an empty field runs the text watcher with empty text, which
                // loads the goods-name suggestions when the field gains focus.
                if (b && TextUtils.isEmpty(holder.mGoodsNameView.getText() + "")) {
                    ((EditText) v).setText("");
                }
                // Focus loss hides the inline suggestion list.
                if (!b) holder.mGoodsNamePopView.setVisibility(View.GONE);
            }
        });
        holder.mGoodsNameView.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text requests the full name list for this row's inline list, and any other
                // text hides that list. A cleared flag skips the request once.
                if (TextUtils.isEmpty(s.toString())) {
                    dismissPop(mGoodNamePop);
                    if (isGoodNameTextChange) mPresent.getCategoryValue("HWMC", s.toString(), holder.mGoodsNameView,holder.mGoodsNamePopView);
                    isGoodNameTextChange = true;
                } else {
                    dismissPop(mGoodNamePop);
                    holder.mGoodsNamePopView.setVisibility(View.GONE);
                    isGoodNameTextChange = true;
                }
            }
        });
        // Rows after the first show the remove icon.
        if (layouts.size() > 0) operationView.setImageResource(R.mipmap.icon_waybill_reduce);
        operationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop(mCategoryPop);
                int index = (int) v.getTag();
                // Tag 0 is the first row, which adds rows up to three in total. Any other row
                // removes itself.
                if (index == 0) {
                    if (layouts.size() < 3) {
                        addView(null);
                    }
                } else {
                    removeView(index);
                }
            }
        });
        if(mGoodsBean!=null){
            holder.mGoodsNameView.setText(mGoodsBean.getGoodsName());
            holder.mGoodsNameView.setTag(Integer.valueOf(mGoodsBean.getId()));
            holder.mNumView.setText(mGoodsBean.getNum()+"");
            // A prefilled row can't be removed, and the add/remove column header is hidden.
            holder.mOperationView.setVisibility(View.GONE);
            mOperationTitleView.setVisibility(View.GONE);
            setEnabledColor(false,holder.mNumView);

            holder.mCategoryView.setText(mGoodsBean.getPackagingType());
            holder.mCategoryView.setTag(mGoodsBean.getPackagingTypeCode());
            holder.mWeightView.setText(mGoodsBean.getWeight()+"");
            holder.mVolumeView.setText(mGoodsBean.getVolume()+"");

            setEnabledColor(false,holder.mVolumeView);
            setEnabledColor(false,holder.mWeightView);
        }
        // Changes to weight, volume or count schedule the freight estimate.
        holder.mWeightView.addTextChangedListener(new GoodInfoWatcher());
        holder.mVolumeView.addTextChangedListener(new GoodInfoWatcher());
        holder.mNumView.addTextChangedListener(new GoodInfoWatcher());

        layouts.add(view);
        mGoodsHolder.add(holder);
        mCategoryLl.addView(view);
        // The tag is set after adding, so it equals the row's index in layouts and mGoodsHolder.
        operationView.setTag(layouts.size()-1);
    }


    /**
     * Removes row index from the screen and from both parallel lists, then renumbers the icon tags
     * to match the new positions. Example: removing row 1 of rows 0, 1, 2 gives the former row 2
     * tag 1.
     */
    private void removeView(int index) {
        mCategoryLl.removeView(layouts.get(index));
        layouts.remove(index);
        mGoodsHolder.remove(index);
        for(int i=0;i<layouts.size();i++){
            ImageView iv = (ImageView)layouts.get(i).findViewById(R.id.waybill_input_basic_info_operation);
            iv.setTag(i);
        }
    }


    /**
     * Sums weight, volume and count across rows. It asks the server for an estimate only with a
     * destination, a route type, and some weight, some volume or more than one piece; otherwise it
     * clears the estimate. Example: one row with count 1 and nothing else clears it, while count 2
     * sends a request.
     */
    private void getAdviceFreight() {
        int goodsWeight = 0;
        double goodsVolume = 0;
        int goodsNum = 0;
        for (GoodsViewHolder GoodsViewHolder: mGoodsHolder) {
            goodsWeight += toIntForString(""+GoodsViewHolder.mWeightView.getText());
            goodsVolume += toDoubleForString(""+GoodsViewHolder.mVolumeView.getText());
            goodsNum += toIntForString(""+GoodsViewHolder.mNumView.getText());
        }
        // Reads mOrganMeBean's id, so the org reply is needed before an estimate.
        if ((goodsWeight>0||goodsVolume>0||goodsNum>1) && !TextUtils.isEmpty(routerTypeCode) && mCurrentRouterOrg != null ){
            mPresent.calculateFreight(mCurrentRouterOrg.getId(),
                    goodsNum,//数量
                    routerTypeCode,
                    mOrganMeBean.getId(),
                    goodsVolume,//体积
                    goodsWeight);//重量
        }else {
            mAdviceFreightView.setText("");
        }
    }


    /**
     * Rounds half up to a whole-number string: 2.5 gives "3" and 2.4 gives "2".
     */
    public String round(double d){
        BigDecimal big = new BigDecimal(d);
        return big.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * ActiveCallBack hooks for the NFC reader; progress, open failures and user info are ignored.
     */
    @Override
    public void readProgress(int progress) {
    }


    @Override
    public void DeviceOpenFailed(boolean bConnectSuc, boolean bCameraOpen) {
    }

    @Override
    public void setUserInfo(String info){

    }


    /**
     * 点击事件
     */
    @OnClick({R.id.waybill_input_other_carType, R.id.iv_btn_clean, R.id.waybill_input_save_print, R.id.waybill_input_save,
            2131297529, R.id.waybill_input_clean, R.id.waybill_input_shipMapAddr, R.id.waybill_input_shipIdCard_iv,
            R.id.waybill_input_city, R.id.tv_btn_org_info})
    public void onViewClicked(View view) {
        Intent intent  = null;
        switch (view.getId()) {
            case R.id.tv_btn_org_info:
                // Ignores a quick second tap.
                if (Utils.isDoubleClick())
                    return;

                // Org details need a chosen destination.
                if(mCurrentRouterOrg == null) {
                    showToast("请先选择运达网点");
                    return;
                }

                intent = new Intent(getActivity(), OrgInfoActivity.class);
                intent.putExtra("orgName", mCurrentRouterOrg.getName());
                intent.putExtra("orgCode", mCurrentRouterOrg.getOrgCode());
                startActivity(intent);
                break;


            case R.id.waybill_input_shipMapAddr:    // 发货地址
                intent = new Intent(getActivity(), ChooseAddressActivity.class);
                intent.putExtra("address", mShipAddress);
                // Each chooser gets the current address so it can start from it. Request codes
                // CHOOSE_SHIP_ADDRESS and 292 tell the two results apart.
                startActivityForResult(intent, CHOOSE_SHIP_ADDRESS);
                break;

            // The city picker uses request code 292. Its result sets the region text and the
            // detail address and requests the destination for that region.
            case R.id.waybill_input_city:
                intent = new Intent(getActivity(), ltsCityListActivity.class);
                intent.putExtra("address", mReceiveAddress);
                startActivityForResult(intent, 292);
                break;

            // Clearing the vehicle also clears the delivery fee it filled in.
            case R.id.iv_btn_clean:
                waybill_input_other_carType.setText("");
                waybill_input_other_carType.setTag("");
                mDeliverFeeView.setText("");
                iv_btn_clean.setVisibility(View.GONE);
                break;
            // Nothing opens until testRouterSuc has loaded vehicle types for an outside route.
            case R.id.waybill_input_other_carType:
                if (mCayTypeList != null && mCayTypeList.size() > 0) {
                    List<String> typeStr = new ArrayList<>();
                    for (CategoryBean typeBean : mCayTypeList) {
                        typeStr.add(typeBean.getName());
                    }
                    mCayTypePop = new MeunPopWindow(getActivity(), typeStr).builder();
                    mCayTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(String item, int position) {
                            CategoryBean selected = mCayTypeList.get(position);
                            Utils.hideKeyboard(getActivity());
                            waybill_input_other_carType.setText(selected.getName());
                            waybill_input_other_carType.setTag(selected.getIdentification());
                            // The vehicle's delivery fee replaces the fee field.
                            mDeliverFeeView.setText("" + selected.getDeliverFee());
                            iv_btn_clean.setVisibility(View.VISIBLE);
                        }
                    }).showRight(waybill_input_other_carType, true);
                }
                break;
            // Both save buttons share this path. The clicked view is passed through saveAndPrint
            // and save, which branch on its id.
            case R.id.waybill_input_save:
            case R.id.waybill_input_save_print:     //保存打印用户信息
                if (Utils.isDoubleClick())
                    return;
                // The buttons stay disabled until a validation toast, a cancel, a save error or a
                // result handler enables them again.
                setBtnEnabled(false);

                SharedPreferencesPrint sp = new SharedPreferencesPrint();
                final Print print = sp.getPrint(YJApplication.getContext());
                // Any configured printer address, Bluetooth or Wi-Fi, means Bluetooth must be
                // present and on before saving.
                if (print != null && (!TextUtils.isEmpty(print.printBlueLabelAddr) || !TextUtils.isEmpty(print.printWifiLabelAddr)
                        || !TextUtils.isEmpty(print.printBlueOrderAddr) || !TextUtils.isEmpty(print.printWifiOrderAddr))) {
                    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    // showToast also enables the buttons again.
                    if (mBluetoothAdapter == null) {
                        showToast("没有找到蓝牙适配器");
                        return;
                    }
                    if (!mBluetoothAdapter.isEnabled()) {
                        //没打开蓝牙
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // Asks the system to turn Bluetooth on. Nothing is saved, and the user
                        // taps again afterwards; onActivityResult has no branch for code 2.
                        startActivityForResult(enableBtIntent, 2);
                        setBtnEnabled(true);
                    } else {
                        // Printer set up: save with printing.
                        saveAndPrint(view, true);
                    }
                } else {
                    //打开提示打印机
                    new AlertDialog(getActivity()).builder().setMsg("您还没有设置打印机，请先设置打印机再打印。").setPositiveButton("去设置", new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), SetPrintActivity.class));
                            setBtnEnabled(true);
                        }
                    }).setNegativeButton("暂不设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveAndPrint(view, false);
                        }
                    }).show();
                }
                break;
            // Resets the form through clearUiDate.
            case R.id.waybill_input_clean:
                clearUiDate();
                break;

            case R.id.waybill_input_shipIdCard_iv:

                if (Utils.isDoubleClick()) {
                    return;
                }
                // The reader is chosen from the stored device name and address; with no name, the
                // NFC reader is used.
                String id_name = preferencesService.getInfoByKey("ID_NAME");
                final String id_addr = preferencesService.getInfoByKey("ID_ADDR");
                if (TextUtils.isEmpty(id_name)){
                    startReadCard(null);
                    return;
                }
                // Bluetooth readers need the adapter present and switched on.
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Utils.shortToast(getActivity(), "没有找到蓝牙适配器");
                    return;
                }
                if (!mBluetoothAdapter.isEnabled()) {
                    //没打开蓝牙
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 2);
                    return;
                }

                // A name containing "CVR" uses the shared HSBlueApi. State 0 reads at once;
                // otherwise it connects and then reads.
                if (id_name.contains("CVR")) {
                    if (YJApplication.api != null && YJApplication.api.GetBlueState() == 0) {
                        Utils.shortToast(getActivity(), "扫描中，请稍等...");
                        getIdCard();
                    } else {
                        Utils.shortToast(getActivity(), "连接中，请稍等...");
                        connectHs(new IDConnectEvent(id_addr, id_name), true);
                    }
                }else{
                    // Any other device name uses the NFC reader.
                    startReadCard(null);
                }

                break;
        }
    }


    /**
     * Chooses the reader from the stored device name. Without "CVR", the NFC reader is built here
     * with its server list. With "CVR", a background thread connects the Bluetooth reader unless
     * it is already connected, without reading a card.
     */
    @SuppressLint("HandlerLeak")
    private void initSFZ() {
        final String id_name = preferencesService.getInfoByKey("ID_NAME");
        final String id_addr = preferencesService.getInfoByKey("ID_ADDR");

        if (TextUtils.isEmpty(id_name) || !id_name.contains("CVR")) {
            // Registers this fragment as the ActiveCallBack for the NFC reader.
            ReadCardAPI = new OTGReadCardAPI(getActivity(), this, false);
            //设置认证服务器
            ArrayList<Serverinfo> twoCardServerlist = new ArrayList<Serverinfo>();
            twoCardServerlist.add(new Serverinfo("id.yzfuture.cn", 8848));
            ReadCardAPI.setServerInfo(twoCardServerlist, null, false);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A GetBlueState of 0 is taken to mean already connected, so no reconnect is
                    // made. The api is read once, as a teardown may clear the shared one meanwhile.
                    HSBlueApi api = YJApplication.api;
                    if (api != null && api.GetBlueState() == 0) {
                        return;
                    }
                    connectHs(new IDConnectEvent(id_addr, id_name), false);
                }
            }).start();
        }
    }


    private void connectHs(final IDConnectEvent result, final boolean isGet) {
        // Runs off the main thread because init and connect block. Failures go back through
        // myReadHandler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The HSBlueApi instance lives in YJApplication and is built only when missing, but ret is
                // a field of this fragment that starts at 0. If the api already exists, init is
                // not re-run here unless an earlier init in this instance returned -1. The api is
                // held locally, as onDestroy may clear the shared one while this thread connects.
                final HSBlueApi api;
                synchronized (YJApplication.class) {
                    if (YJApplication.api == null) {
                        YJApplication.api = new HSBlueApi(getActivity(), "/mnt/sdcard/wltlib");
                        ret = YJApplication.api.init();
                    }
                    //“wltlib”目录需自行下载到SDCARD上
                    if (ret == -1) {
                        ret = YJApplication.api.init();
                    }
                    api = YJApplication.api;
                }

                // A connect result of 0 counts as connected. Get_SAM is then called and, if isGet
                // is true, a card read follows.
                if (ret != -1) {
                    int connect = api.connect(result.getMac());
                    if (connect == 0) {
                        api.Get_SAM(500L);
                        if (isGet) {
                            getIdCard();
                        }
                    } else {
                        // Init and connect failures both post -1, which myReadHandler shows as the
                        // rescan toast.
                        myReadHandler.sendEmptyMessage(-1);
                    }
                } else {
                    myReadHandler.sendEmptyMessage(-1);
                }
            }
        }).start();
    }


    /**
     * idcard
     */
    private void getIdCard() {
        // Reads on a worker thread and posts the result to myReadHandler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                IDCardInfo idInfo = new IDCardInfo();
                // A screen destroyed since the read began has cleared the api: nothing is read.
                HSBlueApi api = YJApplication.api;
                if (api == null) {
                    return;
                }
                api.Authenticate(500L);
                // Read_Card returns 1 on success. Any other result is retried once after 500 ms.
                int iRet = api.Read_Card(idInfo, 2000L);
                if (iRet != 1) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    iRet = api.Read_Card(idInfo, 2000L);
                }

                if (iRet == 1) {
                    idInfo.getFpDate();
                    // A success is posted only when getcertType() is a single space. Other card
                    // types post nothing, so no toast appears.
                    if (" ".equals(idInfo.getcertType())) {
                        Message m = Message.obtain();
                        m.obj = idInfo;
                        m.what = 10000;
                        myReadHandler.sendMessage(m);
                    }
                } else {
                    // A failed second read posts -1 for the rescan toast.
                    myReadHandler.sendEmptyMessage(-1);
                }
            }
        }).start();
    }


    /**
     * 读二代证，结果交给 readCardHandler 处理
     * 41 为失败，错误码为 -24997 时单独处理
     */
    private void startReadCard(final Intent intent) {
        // Result 90 posts code 1, which MyHandler fills from GetTwoCardInfo, then -1234, which
        // MyHandler ignores. Result 41 with error -24997 posts that code, which MyHandler treats
        // as a failure and uses to clear the ID fields. Result 41 with any other error posts only
        // -1234.
        if (!m_szAppKey.isEmpty()) {
            new Thread(new Runnable() {
                public void run() {
                    // A null intent is passed when the read starts from a tap.
                    int result = ReadCardAPI.NfcReadCard(m_szAppKey, null, intent, eCardType.eTwoGeneralCard, m_szAppKey, false);
                    if (result == 41) {
                        if (ReadCardAPI.GetErrorCode() == -24997) {
                            Message msg = Message.obtain();
                            msg.what = -24997;
                            readCardHandler.sendMessageDelayed(msg, 0);
                        } else {
                            readCardHandler.sendEmptyMessageDelayed(-1234, 0);
                        }
                    }
                    if (result == 90) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        readCardHandler.sendMessageDelayed(msg, 0);
                        readCardHandler.sendEmptyMessageDelayed(-1234, 0);
                    }
                }
            }).start();
        }
    }


    /**
     * Reads every field, rejects the first invalid one with a toast, and builds the
     * WaybillInfoBean. It then saves directly or after a bank check, asking first when the freight
     * is below the estimate. Every early return through showToast also enables the buttons again.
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
        // The tag holds the full number from a card read. A blank or non-String tag falls back to
        // the typed text.
        try {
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
        // The vehicle code is the tag written by the vehicle popup.
        String carType = "" + waybill_input_other_carType.getTag();
        PayType premiumFeeType = (PayType) mPremiumFeeTypeView.getTag();
        PayType deliverFeeType = (PayType) mDeliverFeeTypeView.getTag();
        PayType receiveFeeType = (PayType) mReceiveFeeTypeView.getTag();
        int receiveFee = toIntForString("" + mReceiveFeeView.getText());
        int receiptsFee = toIntForString("" + mReceiptsFeeView.getText());
        int rebateFee = toIntForString("" + mRebateFreightView.getText());
        // The total comes from the tag written by setTotalFreight, not from the displayed text.
        int totalFee = toIntForString("" + mPayTotalView.getTag());

        int adviceFreight = toIntForString("" + mAdviceFreightView.getText());
        PayType receiptsFeeType = (PayType) mReceiptsFeeTypeView.getTag();
        boolean receipt = mReceiptView.isChecked();
        boolean manual = mHandWorkCb.isChecked();
        String remark = mRemarkView.getText().toString();
        String companyRemark = mCompanyRemarkView.getText().toString();


        // The checks run in this order, so the first failing one decides the toast.
        if (mCurrentRouterOrg == null) {
            showToast("运达网点不能为空");
            return;
        }

        // When the route requires the ID card (inputPersonId from testRouterSuc), both number and
        // name are needed. A number that is given must always pass Utils.isIDNumber.
        if (inputPersonId && TextUtils.isEmpty(shipIdCard)) {
            showToast("请录入发货身份证");
            return;
        }
        if (inputPersonId && TextUtils.isEmpty(shipIdCardName)) {
            showToast("请输入身份证姓名");
            return;
        }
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
        // 7 to 12 characters, matching the 11/12 length filters on the phone fields.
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

        // The limit uses discounted freight. Example: destination 12000 with discount 0.8 counts
        // as 9600 and passes.
        if ((getDiscountFreight(nowFreight, destinationFreight) + monthlyFreight + receiptFreight) > 10000) {
            showToast("运费不能超过10000元");
            return;
        }

        // With a discount on cash or destination freight, the rebate may not exceed the discounted
        // base freight, which leaves out monthly and receipt freight.
        if (mDiscount != null && (nowFreight > 0 || destinationFreight > 0)) {
            if (rebateFee > getDiscountFreight(nowFreight, destinationFreight)) {
                showToast("运费回扣不能大于折后运费");
                return;
            }
        } else {
            // Without a discount: when both cash and destination freight exist, the rebate may not
            // exceed the cash part, and it may never exceed the whole freight.
            if (nowFreight != 0 && destinationFreight != 0 && rebateFee > nowFreight) {
                showToast("运费为双方付时运费回扣不能大于现付运费");
                return;
            }
            if (rebateFee > (getDiscountFreight(nowFreight, destinationFreight) + monthlyFreight + receiptFreight)) {
                showToast("运费回扣不能大于运费");
                return;
            }
        }
        // verifyGoodInfo rebuilds goods and nums and shows its own toast, so the buttons are
        // enabled here.
        if (!verifyGoodInfo()) {
            setBtnEnabled(true);
            return;
        }

        // Any agency or collection money needs payee, bank and account.
        if (!(agencyFreight == 0 && collectAmount == 0) && (TextUtils.isEmpty(payee) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(accountNo))) {
            showToast("有代收款信息的必须填写完整银行信息");
            return;
        }


        // Later checks win: receipt freight beats monthly, which beats cash or destination.
        // Example: cash 20 with monthly 30 gives monthly.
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

        // Monthly or receipt freight needs a looked-up big customer with that right, except for
        // extracted orders.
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
        // The detail address is needed only when a receive region exists and isn't flagged
        // mastChoiceMap. With no region, an empty detail passes.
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

        // goods was just rebuilt by verifyGoodInfo.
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
        // An empty vehicle code leaves the delivery vehicle unset.
        if (!TextUtils.isEmpty(carType)) {
            obj.setDeliveryVehicles(carType);
        }
        obj.setReceiveFee(receiveFee);
        obj.setVisitFeeType(receiveFeeType);
        obj.setReceiptsFee(receiptsFee);
        obj.setReceiptsFeeType(receiptsFeeType);
        obj.setReceipt(receipt);
        // Receipt freight implies the receipt flag even when the checkbox is off.
        if (receiptFreight > 0) {
            obj.setReceipt(true);
        }
        obj.setRemark(remark);
        obj.setCompanyRemark(companyRemark);
        obj.setTransportCharge(totalFee);
        obj.setUserId(userId);
        obj.setPreOrderId(preOrderId);
        // The order number from a previous save is reused, so the next save refers to the same
        // order.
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
        // The route type is checked here, after the bean is built, so saving has to wait for
        // testRouter's reply.
        if (TextUtils.isEmpty(routerTypeCode)) {
            showToast("路由信息未获取到，请重新选择运达部门");
            return;
        }
        // Manual entry needs a typed order number.
        if (manual && TextUtils.isEmpty("" + mOrderNoView.getText())) {
            showToast("请输入运单号");
            return;
        }
        // The shipper phone is sent as both the big customer number and the big customer phone.
        obj.setBigCustomerNo(shipPhone);
        obj.setBigCustomerPhone(shipPhone);
        boolean isPickUp = getArguments().getBoolean("isPickUp");
        if (isPickUp) {
            obj.setPickupType("PICKUP");
        }
        // Sends the proportion used for the premium fee, as in setPremiumFee.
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

        // The upload lists are rebuilt on every save attempt, so a retry counts again.
        imageList_new.clear();
        imageList_load.clear();
        // New photos are those that are neither stored paths nor http URLs.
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
        // Delete flags follow each photo's position in list_image_old. Example: stored photos a
        // and b with b removed set delete flag 2.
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

        // A manually typed order number replaces the stored one.
        if (manual) {
            obj.setOrderNo(mOrderNoView.getText() + "");
        }

        // Compared without the discount. Example: estimate 120 and cash 100 bring up the confirm
        // dialog.
        int allFreight = nowFreight + destinationFreight + monthlyFreight + receiptFreight;

        if (allFreight < adviceFreight) {
            new AlertDialog(getActivity()).builder().setMsg("低于建议运费是否确定保存").setPositiveButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without agency or collection money there is nothing for the bank check to
                    // verify.
                    if (agencyFreight == 0 && collectAmount == 0) {
                        save(obj, view, isPrint);
                    } else {
                        mPresent.checkBank(userId, obj, view, payee, bankName, accountNo, isPrint);
                    }
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only enables the buttons.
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


    /**
     * Bank check reply: a pass saves at once, and a failed check asks whether to save anyway.
     */
    @Override
    public void checkSuccess(WaybillInfoBean info, View view, boolean isOk, boolean isPrint) {
        loadingDialog.dismiss();
        if (isOk) {
            save(info, view, isPrint);
        } else {
            new AlertDialog(getActivity()).builder().setTitle("暂时无法效验银行卡，是否继续下单?").setPositiveButton("确定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            save(info, view, isPrint);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBtnEnabled(true);
                }
            }).show();
        }
    }


    /**
     * <p>
     * 保存运单，件数超过打印上限时先输入打印标签数量
     */
    private void save(final WaybillInfoBean obj, final View view, final boolean isPrint) {
        // Save-and-print path. With more pieces than the org's print line and printing on, it asks
        // for a label count first; otherwise it goes through the replace-org check once and then
        // the presenter's save.
        if (view.getId() == R.id.waybill_input_save_print) {
            if (isPrint) {
                if (nums > mOrganMeBean.getPrintNumLine()) {
                    showPrintNum(obj, view); // 开单获取用户输入多少张就打印多少次
                } else {
                    if (!isShowArriveOrgDialog) {
                        mPresent.getReplaceOrgFromOldOrder(obj, isPrint, true);
                    } else {
                        mPresent.save(obj, isPrint, true);
                    }
                }
            } else {
                if (!isShowArriveOrgDialog) {
                    mPresent.getReplaceOrgFromOldOrder(obj, isPrint, true);
                } else {
                    mPresent.save(obj, isPrint, true);
                }
            }
        } else {
            // Plain save path: sums what is due now to choose between a prompt and the later-pay
            // flow.
            int premiumFee = toIntForString(mPremiumFeeView.getText() + "");
            int receiveFee = toIntForString(mReceiveFeeView.getText() + "");
            int nowFreight = toIntForString(mNowFreightView.getText() + "");
            PayType premiumFeeType = (PayType) mPremiumFeeTypeView.getTag();
            PayType deliverFeeType = (PayType) mDeliverFeeTypeView.getTag();
            PayType receiveFeeType = (PayType) mReceiveFeeTypeView.getTag();
            int deliverFee = toIntForString(mDeliverFeeView.getText() + "");
            PayType receiptsFeeType = (PayType) mReceiptsFeeTypeView.getTag();
            int receiptsFee = toIntForString(mReceiptsFeeView.getText() + "");
            // Example: cash 0, premium 5 cash and receipt fee 1 cash give 6, so no prompt appears.
            // Unlike setTotalFreight, the receipt fee counts here even when nothing else is due.
            int nowPayTotal = nowFreight;
            if (premiumFeeType == PayType.CASH) {
                nowPayTotal += premiumFee;
            }
            if (deliverFeeType == PayType.CASH) {
                nowPayTotal += deliverFee;
            }
            if (receiveFeeType == PayType.CASH) {
                nowPayTotal += receiveFee;
            }
            if (receiptsFeeType == PayType.CASH) {
                nowPayTotal += receiptsFee;
            }
            // Nothing due now: the user confirms before the later-pay save. The dialog has only a
            // confirm button.
            if (nowPayTotal <= 0) {
                new AlertDialog(getActivity()).builder().setMsg("运单不存在现付费用，将直接开单。").setPositiveButton("确认",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isPrint) {
                                    if (nums > mOrganMeBean.getPrintNumLine()) {
                                        showPrintNum(obj, view);
                                    } else {
                                        if (!isShowArriveOrgDialog) {
                                            mPresent.getReplaceOrgFromOldOrder(obj, isPrint, false);
                                        } else {
                                            mPresent.saveLaterPay(obj, isPrint, true);
                                        }
                                    }
                                } else {
                                    if (!isShowArriveOrgDialog) {
                                        mPresent.getReplaceOrgFromOldOrder(obj, isPrint, false);
                                    } else {
                                        mPresent.saveLaterPay(obj, isPrint, true);
                                    }
                                }
                            }
                        }
                ).show();
            } else {
                // Something due now: later-pay save, with the replace-org check first.
                if (!isShowArriveOrgDialog) {
                    mPresent.getReplaceOrgFromOldOrder(obj, isPrint, false);
                } else {
                    mPresent.saveLaterPay(obj, isPrint, true);
                }
            }
        }
    }


    /**
     * Shows the org's remaining balance when a credit limit applies, or the amount used otherwise.
     * Nothing happens without a bean or an attached activity.
     */
    @Override
    public void getOrgLimitSuccess(CreditBean creditBean) {
        loadingDialog.dismiss();
        if (null == creditBean||null==getActivity()){
            return;
        }
        app_title_txt_imit.setVisibility(View.VISIBLE);
        if (creditBean.isCreditLimit()){
            String str = "剩余额度：<font color='#E98D1A'>"+ creditBean.getCreditBalanceStr() +"</font>";
            app_title_txt_imit.setText(Html.fromHtml(str));
        }else {
            String str = "消费额度：<font color='#E98D1A'>"+ creditBean.getUseAmount() +"</font>";
            app_title_txt_imit.setText(Html.fromHtml(str));
        }
    }


    /**
     * Reply to findReceiptsFee. The value is truncated, so "2.9" gives 2. An empty reply shows 1
     * but leaves receiptsFee at 0, and a parse failure also shows 1 and keeps 0.
     */
    @Override
    public void findReceiptsFeeSuccess(String fee) {
        receiptsFee = 0;
        try {
            if (TextUtils.isEmpty(fee)) {
                mReceiptsFeeView.setText("1");
            } else {
                Double feeDouble = Double.parseDouble(fee);
                Integer feeInt = feeDouble.intValue();
                receiptsFee = feeInt;
                mReceiptsFeeView.setText(feeInt + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != mReceiptsFeeView) {
                mReceiptsFeeView.setText("1");
            }
        }
    }


    /**
     * Estimate reply. The goods are summed again, so an estimate that arrives after the goods were
     * cleared is not shown. A valid reply is truncated: "85.7" shows 85.
     */
    @Override
    public void calculateFreightSuccess(String freight) {
        int weight;
        double volume;
        try {
            if (TextUtils.isEmpty(freight)) {
                mAdviceFreightView.setText("");
            } else {
                weight = 0;
                volume = 0;
                int num = 0;
                for (GoodsViewHolder holder : mGoodsHolder) {
                    weight += toIntForString(holder.mWeightView.getText() + "");
                    volume += toDoubleForString(holder.mVolumeView.getText() + "");
                    num += toIntForString(holder.mNumView.getText() + "");
                }
                // When the goods no longer qualify, the view keeps its previous text.
                if (weight > 0 || volume > 0 || num > 1) {
                    Double feeDouble = Double.parseDouble(freight);
                    Integer feeInt = feeDouble.intValue();
                    mAdviceFreightView.setText(feeInt + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks how many labels to print when the pieces exceed the org's print line. The count is
     * stored as tagPrintNum before saving.
     */
    private void showPrintNum(final WaybillInfoBean bean, final View btnView) {
        final Dialog dialog = new Dialog(getActivity(), R.style.waybill_dialog_style);
        @SuppressLint("InflateParams") final View view =
                LayoutInflater.from(getActivity()).inflate(R.layout.view_lts_order_extract_print_num, null);
        ((TextView) view.findViewById(R.id.title)).setText("开单件数超过" + mOrganMeBean.getPrintNumLine() + "件，请输入打印标签数量。");
        EditText content = (EditText) view.findViewById(R.id.et_content);
        content.setInputType(InputType.TYPE_CLASS_NUMBER);
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        view.findViewById(R.id.tv_btn_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper limit is all pieces, plus one when a receipt is included. Example: 10
                // pieces with a receipt allow up to 11 labels.
                int numTotal = 0;
                for (GoodsDetailBean goodsDetailBean : bean.getGoodsDetail()) {
                    numTotal += goodsDetailBean.getNum();
                }
                if (bean.isReceipt()) {
                    numTotal++;
                }

                //点击确定打印
                String num = ((EditText) view.findViewById(R.id.et_content)).getText() + "";
                if (!TextUtils.isEmpty(num)) {
                    int numInt = toIntForString(num);
                    // 0 is refused; empty input gets its own toast below.
                    if (numInt == 0) {
                        Utils.shortToast(getActivity(), "请输入需要打印的货物件数");
                        return;
                    }
                    if (numInt > numTotal) {
                        Utils.shortToast(getActivity(), "标签打印个数不能超过货物件数");
                        return;
                    }
                    // Dismissing runs the dismiss listener, which enables the buttons again while
                    // the save runs.
                    dialog.dismiss();
                    bean.setTagPrintNum(numInt);
                    // The save-and-print button uses the create path and the plain save button the
                    // later-pay path, both with printing on.
                    if (btnView.getId() == R.id.waybill_input_save_print) {
                        if (!isShowArriveOrgDialog) {
                            mPresent.getReplaceOrgFromOldOrder(bean, true, true);
                        } else {
                            mPresent.save(bean, true, true);
                        }
                    } else {
                        if (!isShowArriveOrgDialog) {
                            mPresent.getReplaceOrgFromOldOrder(bean, true, false);
                        } else {
                            mPresent.saveLaterPay(bean, true, true);
                        }
                    }
                } else {
                    Utils.shortToast(getActivity(), "请输入打印标签数量");
                }
            }
        });
        //取消
        view.findViewById(R.id.tv_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Any dismissal, by confirm or cancel, enables the buttons again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setBtnEnabled(true);
            }
        });
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // The dialog is 80% of the display wide; its attributes are applied after show.
        lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8);//宽度为屏幕宽度的0.8
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }


    /*
     * 判断是否满足条件
     * 条件：货物件数、货物重量、货物体积均大于0
     * */
    private boolean verifyGoodInfo() {
        // Rebuilds goods and nums from scratch. It stops at the first row with no count, weight or
        // volume, and that row gets a toast.
        boolean isGoods = true;
        goods = new ArrayList<>();
        nums = 0;
        for (GoodsViewHolder holder : mGoodsHolder) {
            GoodsDetailBean bean = new GoodsDetailBean();
            String goodName = holder.mGoodsNameView.getText().toString();
            bean.setGoodsName(goodName);
            // The goods-name tag holds an Integer id only for prefilled rows. A failure here is
            // caught and the row is still kept.
            try {
                bean.setId((Integer) holder.mGoodsNameView.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The count must be above zero; an empty field parses as 0.
            int num = toIntForString(holder.mNumView.getText().toString());
            bean.setNum(num);
            if (num <= 0) {
                Utils.shortToast(getActivity(), "货物数量不能为空");
                isGoods = false;
                break;
            }
            nums += num;

            bean.setPackagingType(holder.mCategoryView.getText().toString());
            if (null != holder.mCategoryView.getTag()) {
                bean.setPackagingTypeCode(holder.mCategoryView.getTag().toString());
            }
            // Weight is a whole number while volume may be decimal. A badly formatted volume shows
            // a format toast and then the volume toast.
            int weight = toIntForString(holder.mWeightView.getText().toString());
            double volume = toDoubleForString(holder.mVolumeView.getText().toString());
            if (weight <= 0) {
                Utils.shortToast(getActivity(), "请输入货物重量");
                isGoods = false;
                break;
            }
            if (volume <= 0) {
                Utils.shortToast(getActivity(), "请输入货物体积");
                isGoods = false;
                break;
            }
            bean.setWeight(weight);
            bean.setVolume(volume);

            goods.add(bean);
        }

        return isGoods;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees every result first, including camera and gallery results.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
        // Only successful results with data are handled; the Bluetooth enable request (code 2) has
        // no branch.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == CHOOSE_RECEIVE_ADDRESS) {
                    mReceiveAddress = (Address) data.getSerializableExtra("address");
                    // An address picked with code CHOOSE_RECEIVE_ADDRESS keeps no town.
                    mReceiveAddress.setTown("");
                } else if (requestCode == CHOOSE_SHIP_ADDRESS) {
                    // The chosen ship address replaces the one from the shipper lookup.
                    mShipAddress = (Address) data.getSerializableExtra("address");
                    mShipMapAddrView.setText(mShipAddress.getMapAddress());
                } else if (requestCode == CHOOSE_ORDER) {
                    OrderExtractBean bean = (OrderExtractBean) data.getSerializableExtra("order");
                    orderExtract(bean);
                } else if (requestCode == 292) {
                    data.getSerializableExtra("routerOrgBean");
                    // City picker result: the region text is built from province, city, district
                    // and town, the detail goes into the address field, and the destination for
                    // the region's adcode is requested.
                    mReceiveAddress = (Address) data.getSerializableExtra("address");
                    if (null != mReceiveAddress) {
                        String buidling = Utils.judgmentTxtValue(mReceiveAddress.getProvince())
                                + Utils.judgmentTxtValue(mReceiveAddress.getCity())
                                + Utils.judgmentTxtValue(mReceiveAddress.getDistrict())
                                + Utils.judgmentTxtValue(mReceiveAddress.getTown());
                        mCityInfoView.setText(buidling);
                        String detailAddr = Utils.judgmentTxtValue(mReceiveAddress.getDetailAddress());
                        mReceiveAddressView.setText(detailAddr, false);
                        mPresent.getArriveOrgByRegion(mReceiveAddress.getAdCode());
                    }
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes camera and storage permission replies on to the picker.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * 关闭弹出菜单
     */
    public void dismissPop(MeunPopWindow popWindow) {
        // Does nothing for a popup that was never built.
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }


    /**
     * Fills the receiver name from the first history entry, then moves focus. With an 11-digit
     * number starting with 1, focus goes to the first goods count when a name exists, and to the
     * name field otherwise.
     */
    @Override
    public void findHistoryReceiveListSuc(List<AddressBean> responses, InputView view) {
        if (responses.size() > 0) {
            mReceiveNameView.setText(responses.get(0).getName(), false);
            String name = mReceiveNameView.getText();
            String phone = mReceivePhoneView.getText();
            if (!TextUtils.isEmpty(phone) && phone.startsWith("1") && phone.length() == 11) {
                if (!TextUtils.isEmpty(name)) {
                    if (mGoodsHolder.size() > 0) {
                        mGoodsHolder.get(0).mNumView.requestFocus();
                    }
                } else {
                    mReceiveNameView.requestFocus();
                }
            }
        }
    }


    @Override
    public void findHistoryShipperListSuc(BigCustomerBean bean, boolean isUpdate) {
        // Stored before the on-top check, so saveAndPrint sees the customer even when the screen
        // was covered.
        shipBean=bean;
        try {
            if(!Utils.isActivityOnTop(getActivity())){
                return;
            }
            //月结或回单付客户的名称不可编辑
            if(bean.isMonthly()|| bean.isReceiptPay()){
                // Monthly or receipt-pay customers must use their registered name, which is
                // locked.
                setEnabledColor(false,null,mShipNameView.getContentView());
                mShipNameView.setText(Utils.judgmentTxtValue(bean.getName()),false);
            }else{
                // For other customers, a name equal to the ID-card name stays; otherwise the
                // customer's name replaces it.
                setEnabledColor(true,null,mShipNameView.getContentView());
                String name=mShipNameView.getText();
                String nameTag= mShipIdCardNameView.getText().toString();
                // A name that equals the ID-card name in mShipIdCardNameView is kept. Any other
                // name, or an empty one, is replaced by the shipper's name.
                if(TextUtils.isEmpty(name) || !name.equals(nameTag)){
                    mShipNameView.setText(Utils.judgmentTxtValue(bean.getName()),false);
                }
            }
            // The ship address is rebuilt from the customer record, replacing any earlier one.
            mShipAddress=new Address();
            mShipAddress.setAdCode(bean.getAdcode());
            mShipAddress.setCity(bean.getCityName());
            mShipAddress.setProvince(bean.getProvince());
            mShipAddress.setDistrict(bean.getDistrict());
            mShipAddress.setMapAddress(bean.getMapAddress());
            mShipAddress.setSubAddress(bean.getSubAddress());
            mShipAddress.setLat(bean.getLatY());
            mShipAddress.setLon(bean.getLngX());

            String name=mShipNameView.getText();
            String phone=mShipPhoneView.getText();
            // With an 11-digit number starting with 1, focus goes to the receiver phone when a
            // name exists, and to the name field otherwise.
            if(!TextUtils.isEmpty(phone)&&phone.startsWith("1")&&phone.length()==11){
                if(!TextUtils.isEmpty(name)){
                    mReceivePhoneView.getContentView().requestFocus();
                }else{
                    mShipNameView.getContentView().requestFocus();
                }
            }

            mShipMapAddrView.setText(Utils.judgmentTxtValue(bean.getMapAddress()));
            masterPhone=bean.getMasterPhone();
            masterUserId=bean.getMasterUserId();
            int nowFreight=toIntForString(""+ mNowFreightView.getText());
            int destinationFreight=toIntForString(""+ mDestinationFreightView.getText());
            // Monthly rights apply only when the org allows monthly pay. They open the monthly
            // field and option only while cash and destination freight are both empty.
            if(mOrganMeBean.isMonthlyPay()){
                isMonthyPay=bean.isMonthly();
                if(!bean.isMonthly()){
                    mMonthlyFreightView.setText("");
                    mMonthlyFreightView.setEnabled(false);
                    removeDeliverFeeType(PayType.MONTHLY);
                }else{
                    //如果现付费和目的地运费都没值可以选月结配送费支付
                    if(nowFreight>0 || destinationFreight>0){
                        removeDeliverFeeType(PayType.MONTHLY);
                    }else{
                        mMonthlyFreightView.setEnabled(true);
                        addDeliverFeeType(PayType.MONTHLY);
                    }
                }
            }
            // Same rule for receipt payment.
            if(mOrganMeBean.isReceiptPay()){
                isReceiptPay=bean.isReceiptPay();
                if(!bean.isReceiptPay()){
                    mReceiptFreightView.setText("");
                    mReceiptFreightView.setEnabled(false);
                    removeDeliverFeeType(PayType.RETURN_PAYMENT);
                }else{
                    //如果现付费和目的地运费都没值可选回单付
                    if(nowFreight>0 || destinationFreight>0){
                        removeDeliverFeeType(PayType.RETURN_PAYMENT);

                    }else{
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
     * Changes only the first entry with that PayType, and does nothing if the type is absent. The
     * entry stays in the list but drops out of the popup.
     */
    private void removeDeliverFeeType(PayType payType) {
        for (PayTypeBean item: deliverFeeType) {
            if(item.getPayType().equals(payType)){
                item.setEnabled(false);
                break;
            }
        }
    }


    /**
     * Marks the first entry with that PayType enabled; absent types are ignored.
     */
    private void addDeliverFeeType(PayType payType){
        for (PayTypeBean item: deliverFeeType) {
            if(item.getPayType().equals(payType)){
                item.setEnabled(true);
                break;
            }
        }
    }


    /**
     * Pickup-fee counterpart of removeDeliverFeeType.
     */
    private void removeReceiveFeeType(PayType payType) {
        for (PayTypeBean item: receiveFeeType) {
            if(item.getPayType().equals(payType)){
                item.setEnabled(false);
                break;
            }
        }
    }


    /**
     * Pickup-fee counterpart of addDeliverFeeType.
     */
    private void addReceiveFeeType(PayType payType){
        for (PayTypeBean item: receiveFeeType) {
            if(item.getPayType().equals(payType)){
                item.setEnabled(true);
                break;
            }
        }
    }


    /**
     * Router list reply; an empty list changes nothing. The first load stores the list and
     * attaches the focus-loss matcher and the fee watchers, while later replies only filter with
     * the typed text.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void getRouterOrgListSuc(List<RouterOrgBean> responses, boolean isOne, String text) {
        if(responses.size()>0){
            mRouterOrgList=responses;
            if(isOne){
                mArriveOrgView.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(!hasFocus){
                            if(mArriveOrgView==null){
                                return;
                            }
                            dismissPop(mRouterPop);
                            String arriveOrg=mArriveOrgView.getText();
                            // On focus loss with text but no selection, the field is cleared. It
                            // is filled again only for an exact name match, which also becomes the
                            // destination and starts testRouter.
                            if(mCurrentRouterOrg==null && !TextUtils.isEmpty(arriveOrg)){
                                mArriveOrgView.setText("",false);
                                mAttentionView.setVisibility(View.GONE);
                                for (RouterOrgBean item:mRouterOrgList) {
                                    if(item.getName().equals(arriveOrg)){
                                        mCurrentRouterOrg=item;
                                        Utils.hideKeyboard(getActivity());
                                        mArriveOrgView.setText(item.getName(),false);
                                    }
                                }
                                if(mCurrentRouterOrg!=null && mUserInfo!=null){
                                    mPresent.testRouter(""+mCurrentRouterOrg.getId(),mCurrentRouterOrg.getOrgCode(),""+mUserInfo.getOrgId(),true);
                                }
                            }
                        }
                    }
                });
                listenerFee();
            }else{
                getRouterOrgListLocalSuc(text);
            }
        }
    }


    /**
     * Filters the stored list by name when the text starts with a CJK character, and otherwise by
     * jianpin against the upper-cased text, then shows the matches below the field. Example: "bj"
     * matches an entry whose jianpin contains "BJ". With no match, nothing is shown.
     */
    public void getRouterOrgListLocalSuc(String text) {
        List<RouterOrgBean> result;
        // Streams need API 24; the loop below gives the same result on older devices.
        if(Build.VERSION.SDK_INT>=24){
            result = mRouterOrgList.stream().filter(new Predicate<RouterOrgBean>() {
                @Override
                public boolean test(RouterOrgBean bean) {
                    if(startsWithChinese(text)){
                        return bean.getName().contains(text);
                    }else{
                        return bean.getJianpin().contains(text.toUpperCase());
                    }
                }
            }).collect(Collectors.toList());
        }else {
            result = new ArrayList<>();
            for (RouterOrgBean routerOrgBean : mRouterOrgList) {
                if(startsWithChinese(text)){
                    if(routerOrgBean.getName().contains(text)){
                        result.add(routerOrgBean);
                    }
                }else{
                    if(routerOrgBean.getJianpin().contains(text.toUpperCase())){
                        result.add(routerOrgBean);
                    }
                }
            }
        }

        if(result!=null && result.size()>0){
            List<String> list=new ArrayList<>();
            for (RouterOrgBean item:result) {
                list.add(item.getName());
            }
            mRouterPop=new MeunPopWindow(getActivity(), list).builder();
            // Captured so the click handler maps each popup position to this filtered list.
            List<RouterOrgBean> finalResult = result;
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    RouterOrgBean bean= finalResult.get(position);
                    mCurrentRouterOrg=bean;
                    Utils.hideKeyboard(getActivity());
                    mArriveOrgView.setText(bean.getName(),false);
                    // Picking an entry sets the destination and asks testRouter for route details.
                    if(mCurrentRouterOrg!=null && mUserInfo!=null){
                        mPresent.testRouter(""+mCurrentRouterOrg.getId(),mCurrentRouterOrg.getOrgCode(),""+mUserInfo.getOrgId(),true);
                    }
                }
            }).showDown(mArriveOrgView.getContentFlagView(), false);
        }
    }


    // Returns true when the first character of the text is a Chinese character
    public boolean startsWithChinese(String txt) {
        // Only the first character is tested; empty text gives false.
        if (txt.length() > 1) {
            txt = txt.substring(0, 1);
        }
        Pattern p;
        Matcher m;
        boolean b;
        // Range U+4E00 to U+9FA5, the common CJK ideographs.
        p = Pattern.compile("[\u4e00-\u9fa5]");
        m = p.matcher(txt);
        if (m.matches()) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }


    /**
     * Category reply; an empty reply changes nothing. Packaging types ("BZLX") are cached and
     * shown in a popup beside the tapped view, whose tag gets the chosen code. Other lists fill
     * the row's inline suggestion list.
     */
    @Override
    public void getCategoryValueSuc(String identification, List<CategoryBean> responses, View view, LinearLayout goodLl) {
        if(responses.size()>0){
            List<String> list=new ArrayList<>();
            for (CategoryBean item : responses) {
                list.add(item.getName());
            }

            if("BZLX".equals(identification)){
                mCategoryList=responses;
                mCategoryPop=new MeunPopWindow(getActivity(), list).builder();
                mCategoryPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        CategoryBean bean= responses.get(position);
                        Utils.hideKeyboard(getActivity());
                        ((TextView)view).setText(bean.getName());
                        view.setTag(bean.getIdentification());
                    }
                }).showRight(view, true);
            }else{
                goodLl.setVisibility(View.VISIBLE);
                goodLl.removeAllViews();
                goodLl.addView(getRightTopMenu(responses, list,view,goodLl));
            }
        }
    }


    /**
     * Vehicle types for outside routes, used by the vehicle popup.
     */
    @Override
    public void getOutSideVehicleSuc(String identification, List<CategoryBean> responses) {
        loadingDialog.dismiss();
        mCayTypeList=responses;
    }


    /**
     * Bank popup; a pick sets only the bank name.
     */
    @Override
    public void getBanksSuc(List<BankBean> beans) {
        if(beans.size()>0){
            List<String> list=new ArrayList<>();
            for (BankBean item : beans) {
                list.add(item.getBankName());
            }
            mBankPop=new MeunPopWindow(getActivity(), list).builder();
            mBankPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    BankBean bean= beans.get(position);
                    mBankNameView.setText(bean.getBankName());
                }
            }).showRight(mBankNameView, true);
        }
    }


    /**
     * Create reply. When there are new photos and an upload target, each one is uploaded with its
     * 1-based slot and the flow finishes in uploadHeadImgSuccess; otherwise it finishes now.
     */
    @Override
    public void saveSuc(WaybillPrint bean, boolean isPrint) {
        setBtnEnabled(true);
        if(imageList_new.size()>0 && bean.oss!=null){
            waybillPrint=bean;
            for (int i = 0; i < list_image.size(); i++) {
                // Same selection rule as imageList_new, so the number of uploads equals its size.
                if(!list_image_old.contains(list_image.get(i).getEncodedPath()) && !list_image.get(i).toString().startsWith("http")){//如果编辑单据的时候里面有图片，重新保存时图片不重复上传
                    mPresent.uploadTest(list_image.get(i).getEncodedPath(),isPrint,i+1,false,bean.id);
                }
            }
        }else {
            saveSuccess(bean,isPrint);
        }
    }


    /**
     * Finishes a create. With a payment view it shows the payment dialog and waits for a result.
     * Without one it prints when a print mode is enabled, then clears the form or closes the
     * screen.
     */
    public void saveSuccess(WaybillPrint bean, boolean isPrint) {
        loadingDialog.dismiss();
        orderNo=bean.orderNo;
        mId = bean.id;
        if(bean.view!=null){
            if(isPrint){
                // Each order number to print is recorded once.
                if(!YJApplication.orderNoList.contains(bean.orderNo)) {
                    YJApplication.orderNoList.add(bean.orderNo);
                }
            }
            outTradeNo=bean.view.getOutTradeNo();
            // The later-pay handler is attached once and reads isEctract when tapped.
            if(newPaymentDialog==null){
                newPaymentDialog = new NewPaymentDialog(getActivity(), PaymentWayType.TAKE)
                        .builder()
                        .setOnClickLaterPay(v->{
                            showToast("请稍后在待支付列表支付该单");
                            if(isEctract){
                                getActivity().finish();
                            }else{
                                clearUiDate();
                            }
                            isEctract=false;
                        });
            }
            newPaymentDialog.setTitle(""+bean.view.getAmount());
            newPaymentDialog.setQrCode(bean.view.getQrCode());
            // Enables advance payment as the reply allows and shows the balance.
            newPaymentDialog.setEnable(true,bean.view.isAdvance(),bean.view.getBalance());
            newPaymentDialog.setAdvancePayListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isDoubleClick()){
                        return;
                    }
                    mPresent.submitAdvancePay(outTradeNo,isPrint);
                }
            });
            newPaymentDialog.setCreatePollListener(new NewPaymentDialog.OnPollListener() {
                @Override
                public void getStatusSuccess(PaymentStatusBean bean) {
                    if(bean!=null && bean.isSuccess()){
                        // A poll result counts only for the current trade number. Its print data
                        // goes out as an event.
                        if(outTradeNo.equals(bean.getOutTradeNo())){
                            EventBus.getDefault().post(new SocketGetDataPrintEvent(bean.getPrintDatas()));
                            if(newPaymentDialog!=null){
                                newPaymentDialog.paySuccess();
                                showToast("开单成功");
                                if(isEctract){
                                    getActivity().finish();
                                }else {
                                    clearUiDate();
                                }
                                isEctract=false;
                            }
                        }
                    }

                }
            },outTradeNo);
            newPaymentDialog.show();
        }else {
            if(isPrint){
                Print printInfo = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
                // Printing needs Wi-Fi or Bluetooth printing enabled; the save still counts as
                // done without it.
                if(!printInfo.printWifiIsEnable && !printInfo.printBlueIsEnable){
                    Utils.shortToast(getActivity(),"请选择蓝牙或WIFI打印");
                }else {
                    print(bean);
                }
            }
            Utils.shortToast(getActivity(),"开单成功");
            // An extracted order closes the screen; a fresh form is cleared for the next waybill.
            if(isEctract){
                getActivity().finish();
            }else {
                clearUiDate();
            }
            isEctract=false;
        }
    }


    /**
     * Advance payment reply. Print data goes out as an event when printing was asked for, the
     * dialog shows success, and the form is cleared or closed.
     */
    @Override
    public void submitAdvancePaySuccess(List<WaybillPrint> list, boolean isPrint) {
        loadingDialog.dismiss();
        if(isPrint && list!=null && list.size()>0){
            Print printInfo = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
            if(!printInfo.printWifiIsEnable && !printInfo.printBlueIsEnable){
                Utils.shortToast(getActivity(),"请选择蓝牙或WIFI打印");
            }else {
                EventBus.getDefault().post(new SocketGetDataPrintEvent(list));
            }
        }
        if(newPaymentDialog!=null && newPaymentDialog.isShowing()){
            newPaymentDialog.paySuccess();
        }
        Utils.shortToast(getActivity(),"开单成功");
        if(isEctract){
            getActivity().finish();
        }else {
            clearUiDate();
        }
        isEctract=false;
    }


    /**
     * Later-pay reply, with the same upload rule as saveSuc. Without uploads: money due now brings
     * a reminder to pay from the pending list and nothing is printed; otherwise it prints if
     * asked.
     */
    @Override
    public void laterPaySaveSuc(WaybillPrint bean, boolean isPrint) {
        setBtnEnabled(true);
        if(imageList_new.size()>0 && bean.oss!=null){
            waybillPrint=bean;
            for (int i = 0; i < list_image.size(); i++) {
                if(!list_image_old.contains(list_image.get(i).getEncodedPath()) && !list_image.get(i).toString().startsWith("http")){//如果编辑单据的时候里面有图片，重新保存时图片不重复上传
                    mPresent.uploadTest(list_image.get(i).getEncodedPath(),isPrint,i+1,true,bean.id);
                }
            }
        }else {
            loadingDialog.dismiss();
            if (bean==null){
                return;
            }
            if(bean.cashPayTotal>0){
                showToast("请稍后在待支付列表支付该单");
            }else{
                if(isPrint){
                    Print printInfo = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
                    if(!printInfo.printWifiIsEnable && !printInfo.printBlueIsEnable){
                        Utils.shortToast(getActivity(),"请选择蓝牙或WIFI打印");
                    }else {
                        print(bean);
                    }
                }
                Utils.shortToast(getActivity(),"开单成功");
            }
            if(isEctract){
                getActivity().finish();
            }else {
                clearUiDate();
            }
            isEctract=false;
        }
    }


    /**
     * Replace-org reply. A non-empty message is shown with replace and keep choices, and either
     * choice saves with true as the last argument. With no message it saves directly with false.
     */
    @Override
    public void getReplaceOrgFromOldOrderSuccess(ReplaceOrgFromOldOrderBean bean, WaybillInfoBean obj, boolean isPrint,boolean isCreate) {
        if(!TextUtils.isEmpty(bean.getMsg())){
             // Marks the prompt as shown, so a retried save skips this check.
             isShowArriveOrgDialog = true;
             routerTypeCode = bean.getRouterTypeCode();
             loadingDialog.dismiss();
            new AlertDialog(getActivity()).builder().setMsg(bean.getMsg()).setPositiveButton("替换", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReplaceOrgFromOldOrderBean.ReplaceArriveOrgBean orgBean = bean.getReplaceArriveOrg();
                    CityTownBean tmsRegionBean = bean.getTmsRegion();
                    obj.setArriveOrg(orgBean.getName());
                    obj.setArriveOrgId(orgBean.getId());
                    obj.setArriveOrgNo(orgBean.getOrgCode());
                    // The destination object is updated in place, and a new testRouter refreshes
                    // the route details.
                    mCurrentRouterOrg.setName(orgBean.getName());
                    mCurrentRouterOrg.setId(orgBean.getId());
                    mCurrentRouterOrg.setOrgCode(orgBean.getOrgCode());
                    mArriveOrgView.setText(orgBean.getName(),false);
                    if (mCurrentRouterOrg != null && mUserInfo != null) {
                        mPresent.testRouter(mCurrentRouterOrg.getId() + "",mCurrentRouterOrg.getOrgCode(), mUserInfo.getOrgId() + "",true);
                    }
                    // Receive region from the reply: with no city name the region's name is the
                    // city; with no district name it is the district; otherwise it is the
                    // township. With no region, all receive region fields and the region text are
                    // cleared.
                    if(tmsRegionBean != null){
                        obj.setReceiveProvince(tmsRegionBean.getProvName());
                        obj.setReceiveCity(orgBean.getCity());
                        obj.setReceiveAdcode(tmsRegionBean.getAdcode());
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
                        obj.setReceiveAdcode("");
                        obj.setReceiveCity("");
                        obj.setReceiveDistrict("");
                        obj.setReceiveProvince("");
                        obj.setReceiveTownship("");
                        mCityInfoView.setText("");
                    }
                    // isCreate picks the create path or the later-pay path.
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


    /**
     * Any matches go to showArriveOrgDialog; with none, only the loading dialog closes.
     */
    @Override
    public void matchItemArriveOrgSuccess(List<MatchItemArriveOrgBean> list) {
        if(list != null && list.size() > 0){
            showArriveOrgDialog(list);
        }else {
            loadingDialog.dismiss();
        }
    }


    /**
     * Enables the view and turns its text black.
     */
    private void setTextViewEnabledTrue(TextView view){
        view.setEnabled(true);
        view.setTextColor(getResources().getColor(R.color.colorBlack));
    }


    /**
     * Disables the view and greys its text.
     */
    private void setEditTextEnabled(EditText view){
        view.setEnabled(false);
        view.setTextColor(getResources().getColor(R.color.input_hint));
    }

    private void setTextViewEnabled(TextView view){
        view.setEnabled(false);
        view.setTextColor(getResources().getColor(R.color.input_hint));
    }


    /**
     * Payment success pushed through EventBus. It is handled only for the current order number and
     * while a payment dialog exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(TakeSuccessEvent event){
        if(event != null){
            if(event.getWaybillPrint().orderNo.equals(orderNo)){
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

    /**
     * Any socket event while the payment dialog is showing asks for the payment status of the
     * current trade number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketGetData(SocketGetDataEvent event){
        if(newPaymentDialog != null && newPaymentDialog.isShowing()){
            mPresent.getPaymentV2Status("TAKE",outTradeNo , new GetPaymentStatusCallback() {
                @Override
                public void callback(PaymentStatusBean bean) {
                    if(bean != null){
                        // Only a success for the same trade number finishes the flow and sends the
                        // print data.
                        if(bean.isSuccess() && outTradeNo.equals(bean.getOutTradeNo())){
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


    /**
     * A payment error for the current trade number closes the dialog and shows the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payError(PayErrorEvent event){
        if(event != null ){
            if(event.getOutTradeNo().equals(outTradeNo)){
                if(newPaymentDialog != null){
                    newPaymentDialog.dismiss();
                    showToast(event.getErrorMsg());
                }
            }
        }
    }


    /**
     * Cancellation of the current order closes the dialog and the screen, whether or not the order
     * was extracted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderCancel(OrderCancelEvent event){
        if(event != null){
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


    /**
     * Save error: "order001" shows a dialog and keeps the form, "order002" shows a toast and
     * closes the screen, and other codes only show a toast.
     */
    @Override
    public void saveError(ApiException e) {
        setBtnEnabled(true);
        loadingDialog.dismiss();
        if ("order001".equals(e.getCode())) {
            new AlertDialog(getActivity()).builder().setMsg(e.getMsg()).setPositiveButton("好的").show();
        } else {
            showToast(e.getMsg());
            if ("order002".equals(e.getCode())) {
                getActivity().finish();
            }
        }
    }

    /**
     * Sets the print flags: customer copy and labels, the receipt mark, and labels from 1 to the
     * chosen count or, without one, to the number of sub-entries.
     */
    private void print(WaybillPrint bean) {
        bean.isPrintLabel = true;
        bean.isPrintCustomer = true;
        bean.reprint = "";
        if (bean.receipt) {
            bean.hdModeValue = "是";
        } else {
            bean.hdModeValue = "否";
        }
        bean.startPrintLabel = 1;
        // Example: tagPrintNum 5 prints labels 1 to 5; 0 with 8 subs prints 1 to 8.
        if (bean.tagPrintNum > 0) {
            bean.endPrintLabel = bean.tagPrintNum;
        } else if (bean.subs != null) {
            bean.endPrintLabel = bean.subs.size();
        }
        // This route type adds the stub and delivery copies.
        if ("LYLX_TCLY".equals(routerTypeCode)) {
            bean.isThreeUnite = true;
            bean.isPrintStub = true;
            bean.isPrintDelivery = true;
        }
        // Print failures are logged and shown to the user, but a printer problem never blocks the
        // flow that called this.
        try {
            WayBillPrintManager.getIntence(getActivity()).print(bean);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.shortToast(getActivity(), "打印失败");
        }
    }


    /**
     * Route check reply. It resets the vehicle and delivery fee, applies the ID-card rule, shows
     * the route notes and arrival reminder, and takes the route type, discount and discount limit.
     * It then refreshes the receive region, the estimate and the totals.
     */
    @Override
    public void testRouterSuc(TestRouterBean list) {
        loadingDialog.dismiss();
        inputPersonId = list.isInputPersonId();
        mDeliverFeeView.setText("");
        waybill_input_other_carType.setTag("");
        waybill_input_other_carType.setText("");
        iv_btn_clean.setVisibility(View.GONE);
        mShipPhoneView.getContentView().requestFocus();
        KeyBoardUtils.showSoftInput(getActivity(), mShipPhoneView.getContentView());
        // Outside routes use a vehicle list, and the chosen vehicle's fee fills the delivery fee.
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
            // A destination whose id reads 0, as when it was built from a match, takes the route's
            // arrive org id.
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
        // The minimum freight comes from the reply as a whole, not from each router view.
        minFreights = minFreights + list.getMinFreight();
            int distance = list.getDistance();
            // Example: credit limited, balance "500", depot "A1", distance 12500 and minimum 30.0
            // give a note with balance 500, depot A1, 12 km and start price 30.0, ending in a full
            // stop.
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
                // Integer division: a distance of 999 adds nothing and 12500 adds 12.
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
        // The estimate is requested with the new route type.
        getAdviceFreight();
        // Same region rule as in getReplaceOrgFromOldOrderSuccess; the typed detail address is
        // kept.
        if (list.getTmsRegionBean() != null) {
            CityTownBean tmsRegionBean = list.getTmsRegionBean();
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
            // This flag decides whether saveAndPrint demands a detail address.
            mReceiveAddress.setMastChoiceMap(tmsRegionBean.isArtificial());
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
            // A refresh without a region starts an empty address that keeps only the typed detail.
            mReceiveAddress = new Address();
            String address = mReceiveAddressView.getText();
            mReceiveAddress.setDetailAddress(address);
            mCityInfoView.setText("");
        }
        mDiscount = list.getDiscount();
        mLimitationDiscount = list.getLimitationDiscount();
        // Totals are computed after the discount and its limit are set.
        setTotalFreight();
    }


    @Override
    public void testRouterShowLoading() {
        loadingDialog.show();
    }


    /**
     * Route check failure: closes the loading dialog and shows the message.
     */
    @Override
    public void showTestRouterToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
    }


    @Override
    public void checkInFencing(boolean bean) {

    }


    /**
     * Org reply. It stores the org, sets the rate label and the rebate row, and builds the
     * premium, delivery and pickup option lists from the org's allowed modes, disabling the
     * freight fields of modes not allowed. It then calls initView. Example: an org allowing only
     * cash and receipt pay gives delivery options cash and receipt payment.
     */
    @Override
    public void getOrganMeSuc(OrganMeBean bean) {
        this.mOrganMeBean = bean;
        if (mOrganMeBean != null) {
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
            if (!bean.isNowPay()) {
                mNowFreightView.setEnabled(false);
            } else {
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
                // Presentation pickup also needs the org's visit-fee setting.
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
            // Enables the cash pickup option.
            addReceiveFeeType(PayType.CASH);
            // The label print line is stored in a static field on YJApplication.
            YJApplication.PRINT_QTY = mOrganMeBean.getPrintNumLine();

        } else {
            // Without an org, monthly and receipt freight stay locked.
            mMonthlyFreightView.setEnabled(false);
            mReceiptFreightView.setEnabled(false);
        }
        initView();
    }

    /**
     * Disabling greys the text and clears the hint. Enabling turns the text black and leaves the
     * hint as it is.
     */
    public void setEnabledColor(boolean isEnable, TextView view){
        view.setEnabled(isEnable);
        if(!isEnable){
            view.setTextColor(getResources().getColor(R.color.input_hint));
            if(view instanceof EditText){
                ((EditText)view).setHint("");
            }else if(view instanceof TextView){
                view.setHint("");
            }
        }else{
            view.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    private void clearUiDate(){
        // 重置按钮状态
        setBtnEnabled(true);
        // Enables the buttons and drops the destination first.
        mCurrentRouterOrg = null;
        // While the switch is checked, the shipper block stays for the next waybill.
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
        // The rest of the form resets. The receipt fee type goes back to presentation and the fee
        // to the default.
        mOrderNoView.setText("");


        mReceiptsFeeTypeView.setTag(PayType.PRESENTATION);
        mReceiptsFeeTypeView.setText("提付");
        mReceiptsFeeView.setText(receiptsFee + "");
        // The cash total shows 0, while the grand total and its tag show 1.
        mNowPayTotal.setText(Html.fromHtml("现付合计:<font color='#FF4848'>¥0</font>"));

        mPayTotalView.setText(Html.fromHtml("总费用:<font color='#FF4848'>¥1</font>"));
        mPayTotalView.setTag(1);

        mArriveOrgView.setText("", false);
        mReceiveAddress = null;
        mReceiveNameView.setText("");
        mReceivePhoneView.setText("", false);
        mReceiveAddressView.setText("");
        mCollectAmountView.setText("");
        // Rows and both lists are cleared, and one empty row is added back.
        mCategoryLl.removeAllViews();
        layouts.clear();
        mGoodsHolder.clear();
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

        // The photo lists are emptied, so no stored photos remain to delete.
        list_image_old.clear();
        list_image.clear();
        list_image_delete.clear();
        my_upload_img.update(list_image);

        // Save state and the replace prompt are reset for a new waybill; isEctract is left for the
        // caller.
        waybillPrint = null;
        isShowArriveOrgDialog = false;


    }

    /**
     * Fills the form from an extracted order. It clears first, loads the stored photos, locks the
     * fixed fields, copies receiver, shipper, goods, bank and pay type, and builds a shipBean from
     * the order's flags. Totals refresh 500 ms later.
     */
    private void orderExtract(OrderExtractBean bean) {
        Utils.hideKeyboard(getActivity());
        clearUiDate();

        // Stored photos go into both lists, so they aren't uploaded again and removing one sets a
        // delete flag.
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
        mBuySbView.setVisibility(View.GONE);
        mReceiveAddressLlView.setEnabled(false);
        // Row 0 exists because clearUiDate just added it.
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


        // For monthly or receipt orders, a shipper name or phone that differs from the big
        // customer's is reset to the customer's after the user confirms.
        if(bean.isReceiptPay()||bean.isMonthly())
        {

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
        // A minimal customer with the order's flags lets saveAndPrint accept monthly or receipt
        // freight.
        shipBean = new BigCustomerBean();
        shipBean.setMonthly(bean.isMonthly());
        shipBean.setReceiptPay(bean.isReceiptPay());

        // Monthly rights follow the order when the org allows them. Unlike in the shipper lookup,
        // no freight condition applies.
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
        // Writing the order's goods name below, even an empty one, then requests no suggestions.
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
        mReceiveFeeTypeView.setText("现付");
        mReceiveFeeTypeView.setTag(PayType.CASH);
        ll_paytype.setVisibility(View.VISIBLE);
        mPremiumFeeTypeView.setText("现付");
        mPremiumFeeTypeView.setTag(PayType.CASH);
        // The pay type decides the three fee types. Presentation pickup also needs the org
        // setting; otherwise pickup stays cash.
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
        // Totals refresh after 500 ms, replacing any pending refresh.
        if (mMyOtherHandler != null) {
            mMyOtherHandler.removeMessages(0);
            mMyOtherHandler.sendEmptyMessageDelayed(0, 500L);
        }
    }


    /**
     * 获取优惠后的基础运费
     */
    public int getDiscountFreight(int nowFreight, int destinationFreight) {
        // Only one side is discounted: destination freight when above 0, otherwise cash freight.
        // The result is rounded up and limited by the discount cap. Example: cash 100, destination
        // 200, discount 0.85, cap 20: 200 becomes 170, the 30 off exceeds 20, so it becomes 180,
        // and the result is 280.
        if (mDiscount != null && (nowFreight > 0 || destinationFreight > 0)) {
            int oldNowFreight = nowFreight;
            int oldDestinationFreight = destinationFreight;
            if (destinationFreight > 0) {
                destinationFreight = mDiscount.multiply(BigDecimal.valueOf(destinationFreight)).setScale(0, BigDecimal.ROUND_UP).intValue();
                if (mLimitationDiscount > 0) {
                    if (oldDestinationFreight - destinationFreight > mLimitationDiscount) {
                        destinationFreight = oldDestinationFreight - mLimitationDiscount;
                    }
                }
            } else if (nowFreight > 0) {
                // Rounded up: 0.85 × 99 = 84.15 becomes 85.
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


    @Override
    public void showLoading() {
        loadingDialog.show();
    }


    /**
     * Every validation toast also closes the loading dialog and enables the buttons.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        setBtnEnabled(true);
        Utils.shortToast(getActivity(), msg);
    }


    /**
     * parentView is unused, and the hint is left alone.
     */
    public void setEnabledColor(boolean isEnable,View parentView,TextView view){
        view.setEnabled(isEnable);
        if(!isEnable){
            view.setTextColor(getResources().getColor(R.color.input_hint));
        }else{
            view.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }


    /**
     * Computes and shows the cash-now total and the grand total, plus the discount notes when a
     * discount applies. After the discount branch both freight values are discounted, so the grand
     * total and its tag use discounted freight.
     */
    public void setTotalFreight() {
        int prepaidFreightNum = toIntForString("" + mNowFreightView.getText());
        int destinationFreightNum = toIntForString("" + mDestinationFreightView.getText());


        int monthlyFreightNum = toIntForString("" + mMonthlyFreightView.getText());
        int receiptFreightNum = toIntForString("" + mReceiptFreightView.getText());
        int collectAmount = toIntForString("" + mCollectAmountView.getText());
        int premiumFee = toIntForString("" + mPremiumFeeView.getText());
        int deliverFee = toIntForString("" + mDeliverFeeView.getText());
        int receiveFee = toIntForString("" + mReceiveFeeView.getText());
        int receiptsFee = toIntForString("" + mReceiptsFeeView.getText());
        int agencyFee = toIntForString("" + waybill_input_agencyFreight.getText());
        int advanceFreight = toIntForString("" + mAdvanceFreightView.getText());

        PayType premiumFeeType = (PayType) mPremiumFeeTypeView.getTag();
        PayType deliverFeeType = (PayType) mDeliverFeeTypeView.getTag();
        PayType receiveFeeType = (PayType) mReceiveFeeTypeView.getTag();
        PayType receiptsFeeType = (PayType) mReceiptsFeeTypeView.getTag();
        if (mDiscount != null && (prepaidFreightNum > 0 || destinationFreightNum > 0)) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_discount_txt.setVisibility(View.VISIBLE);
            // Raw totals are kept for the notes before discounting.
            int rawFreightNum = prepaidFreightNum + destinationFreightNum;

            int rawPayTotal = prepaidFreightNum + destinationFreightNum +
                    monthlyFreightNum +
                    receiptFreightNum +
                    premiumFee +
                    deliverFee +
                    receiveFee +
                    receiptsFee + collectAmount + agencyFee + advanceFreight;

            int rawNowFreightNum = prepaidFreightNum;
            int rawDestinationFreightNum = destinationFreightNum;
            if (destinationFreightNum > 0) {
                destinationFreightNum = mDiscount.multiply(BigDecimal.valueOf(destinationFreightNum)).setScale(0, RoundingMode.UP).intValue();
                if (mLimitationDiscount > 0 && rawDestinationFreightNum - destinationFreightNum > mLimitationDiscount) {
                    destinationFreightNum = rawDestinationFreightNum - mLimitationDiscount;
                }
            } else if (prepaidFreightNum > 0) {
                prepaidFreightNum = mDiscount.multiply(BigDecimal.valueOf(prepaidFreightNum)).setScale(0, RoundingMode.UP).intValue();
                if (mLimitationDiscount > 0 && rawNowFreightNum - prepaidFreightNum > mLimitationDiscount) {
                    prepaidFreightNum = rawNowFreightNum - mLimitationDiscount;
                }
            }

            // The discount is shown in tenths, rounded up: 0.85 shows 8.5 and 0.875 shows 8.8.
            String txt = "注：原运费<font color='#FF4848'>" + rawFreightNum + "</font>元," +
                    "已打<font color='#FF4848'>" + mDiscount.multiply(BigDecimal.valueOf(10)).setScale(1, RoundingMode.UP) + "</font>折，" +
                    "折后运费<font color='#FF4848'>" + (destinationFreightNum + prepaidFreightNum) + "</font>元。";
            if (mLimitationDiscount > 0) {
                txt = "注：原运费<font color='#FF4848'>" + rawFreightNum + "</font>元," +
                        "已打<font color='#FF4848'>" + mDiscount.multiply(BigDecimal.valueOf(10)).setScale(1, RoundingMode.UP) + "</font>折(优惠限额：" + mLimitationDiscount + "元)，" +
                        "折后运费<font color='#FF4848'>" + (destinationFreightNum + prepaidFreightNum) + "</font>元。";
            }
            Spanned fromHtml = Html.fromHtml(txt);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString spannableString = new SpannableString(fromHtml);
            spannableStringBuilder.append(spannableString);

            // Adds a placeholder space; the icon and the click handler cover exactly that
            // character.
            spannableStringBuilder.append(" ");
            int start = spannableStringBuilder.length();
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_price_detail);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannableStringBuilder.setSpan(imageSpan, start - 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpan, start - 1, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(" ");

            tv_hint.setText(spannableStringBuilder);
            // Needed for the span's click to register.
            tv_hint.setMovementMethod(LinkMovementMethod.getInstance());
            tv_hint.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));


            int payTotalNum = (prepaidFreightNum + destinationFreightNum) +
                    monthlyFreightNum +
                    receiptFreightNum +
                    premiumFee +
                    deliverFee +
                    receiveFee +
                    receiptsFee + collectAmount + agencyFee + advanceFreight;

            String payTotal = "注：原总费用<font color='#FF4848'>" + rawPayTotal + "</font>元，折后总费用<font color='#FF4848'>" + payTotalNum + "</font>元。";
            tv_discount_txt.setText(Html.fromHtml(payTotal));
        } else {
            tv_hint.setVisibility(View.GONE);
            tv_discount_txt.setVisibility(View.GONE);
        }

        // Cash-now total: cash freight plus the cash-typed fees. The receipt fee counts only when
        // something is already due. Example: cash 100 discounted to 90, premium 5 cash and receipt
        // fee 1 cash give 96.
        int nowPayTotalNum = prepaidFreightNum;
        if (premiumFeeType == PayType.CASH) {
            nowPayTotalNum += premiumFee;
        }
        if (receiveFeeType == PayType.CASH) {
            nowPayTotalNum += receiveFee;
        }
        if (deliverFeeType == PayType.CASH) {
            nowPayTotalNum += deliverFee;
        }
        if (receiptsFeeType == PayType.CASH && nowPayTotalNum > 0) {
            nowPayTotalNum += receiptsFee;
        }

        int payTotalNum = prepaidFreightNum + destinationFreightNum +
                monthlyFreightNum +
                receiptFreightNum +
                premiumFee +
                deliverFee +
                receiveFee +
                receiptsFee + collectAmount + agencyFee + advanceFreight;
        String nowTotal = "现付合计:<font color='#FF4848'>¥" + nowPayTotalNum + "</font>";
        mNowPayTotal.setText(Html.fromHtml(nowTotal));
        String payTotal = "总费用:<font color='#FF4848'>¥" + payTotalNum + "</font>";
        mPayTotalView.setText(Html.fromHtml(payTotal));
        // The tag keeps the integer for saveAndPrint.
        mPayTotalView.setTag(payTotalNum);
    }


    /**
     * Enables or disables the save, save-and-print and clear buttons together.
     */
    private void setBtnEnabled(boolean isEnabled) {
        mSavePrintView.setEnabled(isEnabled);
        mSaveView.setEnabled(isEnabled);
        waybill_input_clean.setEnabled(isEnabled);
    }


    /**
     * Empty text and the literal "null" (from concatenating a null) give 0. Anything else that
     * isn't a whole number makes Integer.parseInt throw NumberFormatException to the caller.
     */
    private int toIntForString(String str) {
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            return 0;
        }
        return Integer.parseInt(str);
    }


    /**
     * Empty text gives 0. A bad format shows a toast, which also closes loading and enables the
     * buttons, and gives 0.
     */
    private double toDoubleForString(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        try {
            return Double.valueOf(str);
        } catch (NumberFormatException e) {
            showToast("体积格式不正确");
        }

        return 0;
    }


    /**
     * 0 becomes empty text in the route notes.
     */
    private String toStringForInt(int i) {
        if (i == 0) {
            return "";
        }
        return "" + i;
    }


    /**
     * 0 becomes empty text, and other values print in Java's double form, so 30 shows "30.0".
     */
    private String toStringForDouble(double i) {
        if (i == 0f) {
            return "";
        }
        return "" + i;
    }


    /**
     * 货品详情
     */
    private View getRightTopMenu(final List<CategoryBean> categoryResponses, final List<String> list, final View goodsNameView, final LinearLayout goodLl) {
        // Builds the inline goods-name suggestion list. A pick hides the list and writes the name
        // without starting a new lookup.
        View conentView = getLayoutInflater().inflate(R.layout.pop_menu_popwindow, null);
        RecyclerView pop_recycler = (RecyclerView) conentView.findViewById(R.id.pop_recycler);

        pop_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        PopMenuListAdapter listAdapter = new PopMenuListAdapter(getActivity(), "暂无数据");
        pop_recycler.setAdapter(listAdapter);
        listAdapter.update(list);
        // The height is capped once the list is laid out.
        setMaxHeight(pop_recycler);
        listAdapter.setClickItemListener(new PopMenuListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(String itemData, final int position) {
                goodLl.setVisibility(View.GONE);
                final CategoryBean categoryResponse = categoryResponses.get(position);
                Utils.hideKeyboard(getActivity());
                isGoodNameTextChange = false;

                ((TextView) goodsNameView).setText(categoryResponse.getName());
            }
        });

        return conentView;
    }


    /**
     * 判断货品数据加载多少
     *
     * @param recyclerView
     */
    public void setMaxHeight(final RecyclerView recyclerView) {
        // One-shot layout listener that caps the list at three 72 dp rows. Example: on a 3× screen
        // the cap is 648 px, so a 400 px list keeps its height.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
//API 小于16
                    recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
//view加载完毕之后拿到高度给最大高度赋值
                int i = Utils.dp2px(getActivity(), 72 * 3);
                if (recyclerView.getHeight() > i) {
                    layoutParams.height = i;
                } else {
                    layoutParams.height = recyclerView.getHeight();
                }
                recyclerView.setLayoutParams(layoutParams);
            }
        });
    }


    @Override
    public void onDestroy() {
        try {
            // Drops pending NFC results for this screen, then releases the shared Bluetooth
            // reader.
            readCardHandler.removeCallbacksAndMessages(null);
            super.onDestroy();
            YJApplication.releaseApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Counts finished uploads. When all new photos are done it finishes the saved flow: later-pay
     * as in laterPaySaveSuc, otherwise saveSuccess. Without a held save result it only closes the
     * loading dialog.
     */
    @Override
    public void uploadHeadImgSuccess(String imgPath, boolean saveAndPrint, boolean isLaterPay) {
        imageList_load.add(imgPath);
        if (imageList_load.size() >= imageList_new.size()) {
            if (waybillPrint == null) {
                loadingDialog.dismiss();
                return;
            }
            if (isLaterPay) {
                loadingDialog.dismiss();
                if (waybillPrint.cashPayTotal > 0) {
                    showToast("请稍后在待支付列表支付该单");
                } else {
                    if (saveAndPrint) {
                        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
                        if (!print.printWifiIsEnable && !print.printBlueIsEnable) {
                            Utils.shortToast(getActivity(), "请选择蓝牙或WIFI打印");
                        } else {
                            print(waybillPrint);//打印
                        }
                    }
                    Utils.shortToast(getActivity(), "开单成功");
                }
                if (isEctract) {
                    getActivity().finish();
                } else {
                    clearUiDate();
                }
                isEctract = false;
            } else {
                saveSuccess(waybillPrint, saveAndPrint);
            }

        }
    }


    /**
     * Upload failure: the toast also closes the loading dialog and enables the buttons.
     */
    @Override
    public void uploadImdFaild() {
        showToast("上传失败");
    }


    //拍照、相册、选择框
    private void showDialog() {
        // Action sheet: position -1 cancels, 0 opens the camera and any other position opens the
        // gallery. Results come back through callback.
        alertView = new AlertView(null, null, "取消", null, new String[]{"拍照", "从手机相册选择"},
                getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (-1 == position) {
                    alertView.dismiss();
                    return;
                }
                if (position == 0) {
                    imagePicker.startCamera(getActivity(), callback);
                } else {
                    imagePicker.startGallery(getActivity(), callback);
                }
            }
        });
        alertView.setCancelable(true).show();


    }


    /**
     * 选择到点网点列表弹框
     *
     * @param list
     */
    private void showArriveOrgDialog(List<MatchItemArriveOrgBean> list) {
        // A single match becomes the destination at once, while several open a list where one must
        // be picked before confirming. The new org gets no id here; testRouterSuc fills it.
        loadingDialog.dismiss();

        if (list.size() == 1) {
            //只有一条数据
            MatchItemArriveOrgBean bean = list.get(0);
            mCurrentRouterOrg = new RouterOrgBean();
            mCurrentRouterOrg.setName(bean.getOrgName());
            mCurrentRouterOrg.setOrgCode(bean.getOrgCode());
            mArriveOrgView.setText(bean.getOrgName(), false);

            if (mCurrentRouterOrg != null && mUserInfo != null) {
                mPresent.testRouter("" + mCurrentRouterOrg.getId(), mCurrentRouterOrg.getOrgCode(), "" + mUserInfo.getOrgId(), false);
            }
        } else {
            // The dialog is 80% of the display wide.
            final Dialog dialog = new Dialog(context, R.style.waybill_dialog_style);
            View view = LayoutInflater.from(context).inflate(R.layout.view_waybill_input_org, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_waybill_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            final WaybillInputOrgAdapter adapter = new WaybillInputOrgAdapter(context, "");
            recyclerView.setAdapter(adapter);
            adapter.addData(list);


            view.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchItemArriveOrgBean bean = adapter.getSelectDate();
                    if (bean != null) {
                        dialog.dismiss();
                        mCurrentRouterOrg = new RouterOrgBean();
                        mCurrentRouterOrg.setName(bean.getOrgName());
                        mCurrentRouterOrg.setOrgCode(bean.getOrgCode());
                        mArriveOrgView.setText(bean.getOrgName(), false);

                        if (mCurrentRouterOrg != null && mUserInfo != null) {
                            mPresent.testRouter("" + mCurrentRouterOrg.getId(), mCurrentRouterOrg.getOrgCode(), "" + mUserInfo.getOrgId(), false);
                        }
                    } else {
                        Utils.shortToast(getActivity(), "请选择运达网点");
                    }
                }
            });

            dialog.setContentView(view);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = (int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();

            dialog.getWindow().setAttributes(lp);
        }
    }


    //身份证号部分隐藏
    public String constructIdCardNew(String idCard) {
        // Keeps the first three and last two characters. Example: an 18-character number becomes 3
        // characters, 13 stars and 2 characters; five characters or fewer are returned unchanged.
        int length = idCard.length();
        if (length > 5) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(idCard.substring(0, 3));
            for (int i = 0; i < length - 5; i++) {
                stringBuilder.append("*");
            }
            stringBuilder.append(idCard.substring(length - 2, length));
            return stringBuilder.toString();
        } else return idCard;

    }


    /**
     * Same cleanup as onDestroy, without destroying the fragment.
     */
    public void unInit() {
        readCardHandler.removeCallbacksAndMessages(null);
        YJApplication.releaseApi();
    }

    // Text watchers and the message handler that fill in the shipper's ID card fields and name,
    // and the watcher that requests the freight estimate.


    private class MyHandler extends Handler {

        /**
         * NFC results: -1234 is ignored, and 0 or below clears the ID fields and tags. Positive
         * codes read the card info from ReadCardAPI, fill in the masked number and the name, then
         * release the reader.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != -1234) {
                try {
                    if (msg.what <= 0) {
                        mShipIdCardView.setText("");
                        mShipIdCardView.setTag("");
                        mShipNameView.setTag("");
                    } else {
                        isShipIdCardTextChange = false;
                        mShipIdCardView.setText(constructIdCardNew(ReadCardAPI
                                .GetTwoCardInfo().szTwoIdNo.trim()));
                        mShipIdCardView.setTag(ReadCardAPI.GetTwoCardInfo().szTwoIdNo.trim());
                        // Same nickname rule as myReadHandler.
                        if(shipBean==null ||  (!shipBean.isMonthly() && !shipBean.isReceiptPay())) {
                            String name = mShipNameView.getText();
                            if(TextUtils.isEmpty(name)){
                                mShipNameView.setText(ReadCardAPI
                                        .GetTwoCardInfo().szTwoIdName.trim());
                            }
                            if(!TextUtils.isEmpty(name)) {
                                if (name.length() == 1) {
                                    mShipNameView.setText(ReadCardAPI.GetTwoCardInfo().szTwoIdName.trim());
                                } else if (name.length() == 2) {
                                    String nameStr = name.substring(1, name.length());
                                    if ("总".equals(nameStr) || "师".equals(nameStr)) {
                                        mShipNameView.setText(ReadCardAPI.GetTwoCardInfo().szTwoIdName.trim());
                                    }
                                } else if (name.length() == 3) {
                                    String nameStr = name.substring(1, name.length());
                                    if ("老板".equals(nameStr)) {
                                        mShipNameView.setText(ReadCardAPI.GetTwoCardInfo().szTwoIdName.trim());
                                    }
                                }
                            }
                        }
                        mShipIdCardNameView.setText(ReadCardAPI
                                .GetTwoCardInfo().szTwoIdName.trim());
                        ReadCardAPI.release();
                    }
                } catch (Exception e) {
                    // Errors show as a toast, which also enables the buttons.
                    showToast(e.getMessage());
                }
            }
        }
    }


    /**
     * Goods edits schedule the freight estimate.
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
                mGetAdviceFreightHandler.sendEmptyMessageDelayed(0, 800/*延时800毫秒*/);
            }
        }
    }
}
