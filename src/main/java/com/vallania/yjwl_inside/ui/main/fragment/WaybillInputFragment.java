package com.vallania.yjwl_inside.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.milatro.bluetooth.IDCardInfo;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.obdeLor.ActiveCallBack;
import com.obdeLor.OTGReadCardAPI;
import com.suke.widget.SwitchButton;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.GoodsDetailBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayTypeBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.presenter.main.WaybillInputPresent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.DecimalEditText;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.MyImgListView;
import com.vallania.yjwl_inside.widget.NewPaymentDialog;
import com.vallania.yjwl_inside.widget.WaybillHintPopWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Waybill entry screen. It also serves as the ActiveCallBack for the OTG ID-card reader.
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
         * Binds the annotated fields from one goods row. The given view must contain every bound
         * ID.
         */
        GoodsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @BindView(R.id.iv_btn_clean)
    ImageView iv_btn_clean;
    @BindView(R.id.ll_paytype)
    LinearLayout ll_paytype;
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;

    @BindView(R.id.my_upload_img)
    MyImgListView my_upload_img;

    @BindView(R.id.ll_image)
    LinearLayout ll_image;

    @BindView(R.id.v_image_line)
    View v_image_line;

    int ret = 0;

    private NewPaymentDialog newPaymentDialog;

    private OTGReadCardAPI ReadCardAPI;//读取器

    private String outTradeNo;

    private String myText;

    private String m_szAppKey = "YOUR_APP_KEY";

    private WaybillPrint waybillPrint;

    protected Context mContext;
    OrganMeBean mOrganMeBean;

    @BindView(R.id.app_title_txt_imit)
    TextView app_title_txt_imit;

    @BindView(R.id.waybill_input_basic_info)
    ScrollView mBasicView;//基本信息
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

    @BindView(R.id.waybill_input_arriveOrg)
    InputView mArriveOrgView;//目的网点
    @BindView(R.id.waybill_input_basic_info_category_ll)
    LinearLayout mCategoryLl;//物品品类
    @BindView(R.id.waybill_input_other_carType_rl)
    RelativeLayout waybill_input_other_carType_rl;
    @BindView(R.id.waybill_input_other_carType)
    TextView waybill_input_other_carType;//车型
    @BindView(R.id.waybill_input_clean)
    Button waybill_input_clean;//清空
    @BindView(R.id.waybill_input_basic_info_operation_title)
    TextView mOperationTitleView;//操作项Title

    @BindView(R.id.waybill_input_shipName)
    InputView mShipNameView;//发货人姓名
    @BindView(R.id.waybill_input_shipPhone)
    InputView mShipPhoneView;//发货人手机号
    @BindView(R.id.waybill_input_buy_sb_rl)
    LinearLayout mBuySbView;//是否保险view
    @BindView(R.id.waybill_input_buy_sb)
    SwitchButton mBuyView;//是否保险
    @BindView(R.id.waybill_input_shipIdCard_iv)
    Button waybill_input_shipIdCard_iv;//扫描身份证号
    @BindView(R.id.waybill_input_shipIdCard)
    EditText mShipIdCardView;//发货人身份证号
    @BindView(R.id.waybill_input_shipIdCardName)
    EditText mShipIdCardNameView;//发货人身份证号姓名

    @BindView(R.id.waybill_input_shipMapAddr)
    TextView mShipMapAddrView;//发货地址
    @BindView(R.id.ll_waybill_input_receive_address)
    LinearLayout mReceiveAddressLlView;

    @BindView(R.id.waybill_input_receiveName)
    InputView mReceiveNameView;//收货人姓名
    @BindView(R.id.waybill_input_receivePhone)
    InputView mReceivePhoneView;//收货人手机号
    @BindView(R.id.waybill_input_basic_info_address)
    InputView mReceiveAddressView;//收货地址

    //收货地址页面中的更多信息
    @BindView(R.id.waybill_input_monthlyFreight)
    EditText mMonthlyFreightView;//月结运费
    @BindView(R.id.waybill_input_rebateFreight)
    EditText mRebateFreightView;//返点运费
    @BindView(R.id.waybill_input_rebateFreight_ll)
    LinearLayout mRebateFreightLl;//返点运费layout
    @BindView(R.id.waybill_input_prepaidFreight)
    EditText mNowFreightView;//现付运费
    @BindView(R.id.waybill_input_receiptFreight)
    EditText mReceiptFreightView;//回单付运费
    @BindView(R.id.waybill_input_agencyFreight)
    EditText waybill_input_agencyFreight;//代收货款
    @BindView(R.id.waybill_input_advanceFreight)
    EditText mAdvanceFreightView;//提前付运费
    @BindView(R.id.waybill_input_destinationFreight)
    EditText mDestinationFreightView;//目的站付运费
    @BindView(R.id.waybill_input_collectAmount)
    InputView mCollectAmountView;//代收货款金额
    @BindView(R.id.waybill_input_companyRemark)
    EditText mCompanyRemarkView;//公司备注
    @BindView(R.id.waybill_input_relationOrderNo)
    EditText mRelationOrderNoView;//关联单号

    @BindView(R.id.waybill_input_handwork)
    CheckBox mHandWorkCb;//预下单
    @BindView(R.id.waybill_input_receipt_sb)
    CheckBox mReceiptView;//回单
    @BindView(R.id.waybill_input_adviceFreight)
    TextView mAdviceFreightView;//参考运费

    @BindView(R.id.waybill_input_remark)
    EditText mRemarkView;//备注
    @BindView(R.id.waybill_input_attention)
    TextView mAttentionView;//注意事项

    @BindView(R.id.waybill_input_total_cv)
    CardView mTotalCv;//总计
    @BindView(R.id.waybill_input_pay_total)
    TextView mPayTotalView;//总计
    @BindView(R.id.waybill_input_now_pay_total)
    TextView mNowPayTotal;//当前总计
    @BindView(R.id.waybill_input_save)
    Button mSaveView;//保存
    @BindView(R.id.waybill_input_save_print)
    Button mSavePrintView;//保存并打印

    //收货人代收费相关
    @BindView(R.id.waybill_input_other_payee)
    EditText mPayeeView;//收款人姓名
    @BindView(R.id.waybill_input_other_bankName)
    TextView mBankNameView;//银行名称
    @BindView(R.id.waybill_input_other_accountNo)
    EditText mAccountNoView;//银行账号
    @BindView(R.id.waybill_input_other_premiumAmount)
    EditText mPremiumAmountView;//保险金额
    @BindView(R.id.waybill_input_other_premiumAmount_ll)
    LinearLayout mPremiumAmountLl;//保险金额
    @BindView(R.id.waybill_input_other_premiumAmount_cb)
    CheckBox mPremiumAmountCb;//保险金额CheckBox
    @BindView(R.id.waybill_input_other_premiumFeeType)
    TextView mPremiumFeeTypeView;//保险费支付方式
    @BindView(R.id.waybill_input_other_premiumFee)
    TextView mPremiumFeeView;//保险费金额
    @BindView(R.id.waybill_input_other_deliverFeeType)
    TextView mDeliverFeeTypeView;//代收提付款支付方式
    @BindView(R.id.waybill_input_other_deliverFee)
    EditText mDeliverFeeView;//代收提付款金额
    @BindView(R.id.waybill_input_other_receiveFeeType)
    TextView mReceiveFeeTypeView;//接货费支付方式
    @BindView(R.id.waybill_input_other_receiveFee)
    EditText mReceiveFeeView;//接货费金额
    @BindView(R.id.waybill_input_other_receiptsFeeType)
    TextView mReceiptsFeeTypeView;//回单费支付方式
    @BindView(R.id.waybill_input_other_receiptsFee)
    TextView mReceiptsFeeView;//回单费金额

    @BindView(R.id.tv_discount_txt)
    TextView tv_discount_txt;

    @BindView(R.id.tv_rate)
    TextView tv_rate;

    @BindView(R.id.tv_arrive_hint)
    TextView tv_arrive_hint;


    @BindView(R.id.tv_hint)
    TextView tv_hint;



    @BindView(R.id.tv_btn_org_info)
    TextView tv_btn_org_info;


    private Long preOrderId;

    /**
     * Request codes used to tell returning results apart. They must stay distinct from each other.
     */
    private static final int CHOOSE_RECEIVE_ADDRESS = 101;
    private static final int CHOOSE_SHIP_ADDRESS = 102;
    private static final int CHOOSE_ORDER = 103;

    private final Handler readCardHandler = new MyHandler();

    @SuppressLint("HandlerLeak")
    private Handler myReadHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {

            // Only this what value carries an IDCardInfo in obj. Every other value is treated as a
            // failed scan and shows the retry toast.
            if (message.what == 10000) {
                IDCardInfo idCardInfo = (IDCardInfo) message.obj;

                // Replace the shipper name with the ID card name unless it is a nickname such as "X总", "X师" or "X老板"
                if (shipBean==null||(!shipBean.isMonthly()&&!shipBean.isReceiptPay())){
                    String shipName = mShipNameView.getText();
                    // An empty name is filled in from the card. The checks below use the old value
                    // held in shipName, so the name is never set twice.
                    if (TextUtils.isEmpty(shipName)){
                        mShipNameView.setText(idCardInfo.getPeopleName());
                    }

                    if (!TextUtils.isEmpty(shipName)) {

                        // With one character the name is always replaced. With two, only a second
                        // character of 总 or 师 counts, e.g. "张总" is replaced and "张三" is kept. With
                        // three, only an ending of 老板 counts, e.g. "王老板" is replaced and "李四五" is
                        // kept. Names of four or more characters are never touched.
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


                // Cleared before setText, so the text change caused by the scan can be told apart
                // from the user's typing.
                isShipIdCardTextChange = false;
                // The field shows the text built by constructIdCardNew. The tag keeps the number
                // exactly as read from the card, so code that needs the scanned value should read
                // the tag, not the text.
                mShipIdCardView.setText(constructIdCardNew(idCardInfo.getIDCard()));
                mShipIdCardView.setTag(idCardInfo.getIDCard());
                // Unlike the shipper name, the ID-card name is always overwritten with the name
                // from the card.
                mShipIdCardNameView.setText(idCardInfo.getPeopleName());
            } else {
                Utils.shortToast(mContext, "扫描失败，请再次点击扫描");
            }
        }
    };


    private Handler mShipPhoneHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            // History lookups run only while the activity is on top, so a message handled after
            // leaving the screen does nothing. shipPhoneText is read when the message is handled,
            // not when it was sent, so the lookup uses the latest phone number.
            if (Utils.isActivityOnTop(getActivity())) {

                super.handleMessage(msg);
                mPresent.getHistoryShipperList(shipPhoneText);
            }

        }
    };


    private Handler mGetAdviceFreightHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Every message triggers a reference-freight request, whatever its what value, so each
            // queued message costs one request.
            getAdviceFreight();
        }

    };

    private BigDecimal mDiscount;

    RouterOrgBean mCurrentRouterOrg;

    private Long mId;

    private AlertView alertView;
    private ImagePicker imagePicker;
    private boolean inputPersonId;
    MeunPopWindow mBankPop;
    MeunPopWindow mCategoryPop;
    MeunPopWindow mCayTypePop;
    MeunPopWindow mDeliverFeeTypePop;
    MeunPopWindow mGoodNamePop;
    private int mLimitationDiscount;
    MeunPopWindow mPremiumFeeTypePop;
    WaybillInputPresent mPresent;
    private Address mReceiveAddress;
    MeunPopWindow mReceiveFeeTypePop;
    MeunPopWindow mReceivePop;
    MeunPopWindow mRouterPop;
    private Address mShipAddress;
    MeunPopWindow mShipperPop;
    private UserInfo mUserInfo;
    private Long masterUserId;
    private int nums;
    private String orderNo;
    WaybillHintPopWindow popWindow;
    private String routerTypeCode;
    private String shipPhoneText;
    private Long userId;
    private List<Uri> list_image = new ArrayList<>();
    private List<String> list_image_old = new ArrayList<>();
    private List<String> list_image_delete = new ArrayList<>();
    private List<Uri> imageList_new = new ArrayList<>();
    private List<String> imageList_load = new ArrayList<>();
    private int mUpdateIndex = 1;
    /**
     * Starts true, so text changes count as user input until a programmatic update clears the
     * flag.
     */
    private boolean isGoodNameTextChange = true;
    private boolean isPremiumAmountTextChange = true;
    private List<Uri> imgList = new ArrayList<>();
    List<CategoryBean> mCategoryList = new ArrayList<>();
    List<CategoryBean> mCayTypeList = new ArrayList<>();
    List<LinearLayout> layouts = new ArrayList<>();
    List<GoodsViewHolder> mGoodsHolder = new ArrayList<>();
    List<PayTypeBean> premiumFeeType = new ArrayList<>();
    List<PayTypeBean> deliverFeeType = new ArrayList<>();
    List<PayTypeBean> receiveFeeType = new ArrayList<>();
    List<PayTypeBean> premiumFeeType_select = new ArrayList<>();
    List<PayTypeBean> deliverFeeType_select = new ArrayList<>();
    List<PayTypeBean> receiveFeeType_select = new ArrayList<>();
    /**
     * Empty strings rather than null, so these values can be read without a null check.
     */
    private String mBankName = "";
    private String mBankAccount = "";
    private String mBankAccountNo = "";
    private String masterPhone = "";
    private String bigCustomerNo = "";
    private int version = 0;
    private boolean isEctract = false;
    private int receiptsFee = 1;
    private boolean isShowArriveOrgDialog = false;
    boolean canChangeReceiptStutas = true;
    /**
     * Starts true and is cleared by the ID-card handler just before it fills the ID-card field.
     */
    boolean isShipIdCardTextChange = true;
    List<GoodsDetailBean> goods = new ArrayList<>();
    /**
     * Null means no customer record is attached. The ID-card handler treats null the same as a
     * customer that is neither monthly nor receipt-pay.
     */
    private BigCustomerBean shipBean = null;
    List<RouterOrgBean> mRouterOrgList = new ArrayList<>();
    /**
     * Payment-mode flags. Receive pay and now pay start enabled, monthly and receipt pay start
     * disabled.
     */
    boolean isReceivePay = true;
    boolean isMonthyPay = false;
    boolean isReceiptPay = false;
    boolean isNowPay = true;


}
