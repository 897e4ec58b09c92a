package com.vallania.yjwl_inside.ui.main.fragment;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.obdeLor.ActiveCallBack;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.CommonParamsCallback;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.presenter.main.WaybillInputPresent;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.MyImgListView;
import java.util.ArrayList;
import java.util.List;

public class WaybillInputFragment extends BaseFragment implements IWaybillInputView, ActiveCallBack {


    @BindView(R.id.waybill_input_orderId)
    EditText mOrderNoView;

    @BindView(R.id.waybill_input_handwork)
    CheckBox mHandWorkCb;

    @BindView(R.id.waybill_input_shipPhone)
    InputView mShipPhoneView;

    @BindView(R.id.waybill_input_shipName)
    InputView mShipNameView;

    @BindView(R.id.waybill_input_shipIdCard)
    EditText mShipIdCardView;

    @BindView(R.id.waybill_input_receivePhone)
    InputView mReceivePhoneView;

    @BindView(R.id.waybill_input_receiveName)
    InputView mReceiveNameView;

    @BindView(R.id.waybill_input_name)
    TextView mNameView;

    @BindView(R.id.waybill_input_monthlyFreight)
    EditText mMonthlyFreightView;

    @BindView(R.id.waybill_input_receiptFreight)
    EditText mReceiptFreightView;

    @BindView(R.id.waybill_input_agencyFreight)
    EditText waybill_input_agencyFreight;

    @BindView(R.id.waybill_input_collectAmount)
    InputView mCollectAmountView;

    @BindView(R.id.waybill_input_other_premiumAmount)
    EditText mPremiumAmountView;//保价金额

    @BindView(R.id.waybill_input_other_premiumAmount_ll)
    LinearLayout mPremiumAmountLl;//保价金额控件布局

    @BindView(R.id.waybill_input_other_premiumAmount_cb)
    CheckBox mPremiumAmountCb;//是否保价 选择框

    @BindView(R.id.waybill_input_other_premiumFee)
    TextView mPremiumFeeView;//保价费用

    @BindView(R.id.waybill_input_other_premiumFeeType)
    TextView mPremiumFeeTypeView;//保价费用类型

    @BindView(R.id.waybill_input_other_payee)
    EditText mPayeeView;//收款人

    @BindView(R.id.waybill_input_other_bankName)
    TextView mBankNameView;//开户行

    @BindView(R.id.waybill_input_other_accountNo)
    EditText mAccountNoView;//银行账号

    @BindView(R.id.waybill_input_other_receiptsFeeType)
    TextView mReceiptsFeeTypeView;//回单费用类型

    @BindView(R.id.waybill_input_other_deliverFee)
    EditText mDeliverFeeView;//送货费用

    @BindView(R.id.waybill_input_other_deliverFeeType)
    TextView mDeliverFeeTypeView;//送货费用类型

    @BindView(R.id.waybill_input_other_receiveFee)
    EditText mReceiveFeeView;//提货费用

    @BindView(R.id.waybill_input_other_receiveFeeType)
    TextView mReceiveFeeTypeView;//提货费用类型

    @BindView(R.id.waybill_input_remark)
    EditText mRemarkView;//单据备注
    @BindView(R.id.waybill_input_companyRemark)
    EditText mCompanyRemarkView;//公司备注

    @BindView(R.id.waybill_input_now_pay_total)
    TextView mNowPayTotal;//现付费用合计

    @BindView(R.id.waybill_input_pay_total)
    TextView mPayTotalView;//总费用

    @BindView(R.id.waybill_input_save)
    Button mSaveView;

    @BindView(R.id.waybill_input_clean)
    Button waybill_input_clean;

    @BindView(R.id.my_upload_img)
    MyImgListView my_upload_img;

    @BindView(R.id.v_image_line)
    View v_image_line;


    @BindView(R.id.ll_image)
    LinearLayout ll_image;

    @BindView(R.id.tv_rate)
    TextView tv_rate;


    private List<Uri> list_image = new ArrayList<>();
    /**
     * Image paths that were loaded with an existing waybill.
     */
    private List<String> list_image_old = new ArrayList<>();
    /**
     * Paths of previously loaded images removed by the user.
     */
    private List<String> list_image_delete = new ArrayList<>();


    OrganMeBean mOrganMeBean;
    MeunPopWindow mBankPop;
    MeunPopWindow mReceivePop;// 收货人
    MeunPopWindow mShipperPop;// 发货人
    WaybillInputPresent mPresent;

    private String shipPhoneText;
    /**
     * 1-based image slot chosen for the next photo picked.
     */
    private int mUpdateIndex = 1;
    private boolean isPremiumAmountTextChange = true;

    /**
     * Set once an order passed in the arguments has been pre-filled.
     */
    private boolean isEctract = false;

    /**
     * 是否改变了发货人身份证
     */
    boolean isShipIdCardTextChange = true;

    private BigCustomerBean shipBean = null;

    /**
     * Both flags are reset whenever the shipper phone changes.
     */
    boolean isMonthyPay = false;//是否为记账单
    boolean isReceiptPay=false;//是否为代收货款


    //初始化控件
    private void initView() {

        // 设置控件最大长度
        mPayeeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        mDeliverFeeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        mReceiveFeeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        mPremiumAmountView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mRemarkView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mCompanyRemarkView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        // 恢复银行账号等信息控件状态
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


        // 读取登录人员信息
        UserInfo userInfo = new Gson().fromJson(preferencesService.getInfoByKey(preferencesService.userInfo), UserInfo.class);
        ll_image.setVisibility(View.VISIBLE);
        v_image_line.setVisibility(View.VISIBLE);
        // At most 3 cargo photos.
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
                // Image slots are 1-based here: an index past the list end, or a slot whose Uri
                // string is empty, opens the picker for that slot; any other slot shows the
                // full-size image.
                if (list_image.size() < index) {
                    mUpdateIndex = index;
                    showDialog();
                } else if (TextUtils.isEmpty(list_image.get(index - 1).toString())) {
                    mUpdateIndex = index;
                    showDialog();
                } else {
                    Intent intent = new Intent(getActivity(), ShowBigImgActivity.class);
                    intent.putExtra("url", list_image.get(index - 1).toString());
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onRemoveClick(Uri itemData, int position) {
                // Here the position is 0-based, unlike the index in onItemClick, so it must be
                // below the list size.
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
        initPermission();

        // The fragment expects arguments to be set. An "order" entry means a waybill is being
        // extracted and pre-filled; without it a blank waybill is started.
        OrderExtractBean bean = (OrderExtractBean) (getArguments().getSerializable("order"));
        if (bean != null) {
            mPresent.matchItemArriveOrg(bean, userInfo);
            orderExtract(bean);
            isEctract = true;
            // An extracted waybill cannot be cleared, and the shipper phone gets focus for the
            // next entry.
            waybill_input_clean.setVisibility(View.GONE);
            mShipPhoneView.getContentView().requestFocus();
            KeyBoardUtils.showSoftInput(getActivity(), mShipPhoneView.getContentView());
        } else {
            waybill_input_clean.setVisibility(View.VISIBLE);
            // Name fields are limited to 6 characters and also pass through filter.
            mShipNameView.getContentView().setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(6)});
            mReceiveNameView.getContentView().setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(6)});
            // Fee type tags default to cash for a new waybill.
            mPremiumFeeTypeView.setTag(PayType.CASH);
            mReceiptsFeeTypeView.setTag(PayType.CASH);
            mDeliverFeeTypeView.setTag(PayType.CASH);
            mReceiveFeeTypeView.setTag(PayType.CASH);
            //运单号禁用
            mOrderNoView.setEnabled(false);
            // A new waybill starts with both totals at 1. The tag holds the total as a number for
            // later calculations.
            String nowTotal = "现付合计:<font color='#FF4848'>¥1</font>";
            mNowPayTotal.setText(Html.fromHtml(nowTotal));
            String payTotal = "总费用:<font color='#FF4848'>¥1</font>";
            mPayTotalView.setText(Html.fromHtml(payTotal));
            mPayTotalView.setTag(1);
            // Adds the first, empty goods detail row.
            WaybillInputFragment.this.addView(null);//货物明细
        }
    }

    //控制中心
    private void listener() {
        // 线上线下标记
        mPresent.getCommonParams(new CommonParamsCallback() {
            @Override
            public void callback(CommonParamsBean bean) {
                // The save button is shown only while the online switch is on.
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
                    // Checked lets the user type the waybill number. Unchecked, the field stays
                    // disabled and the number is generated on save.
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
                // The shipper suggestion popup closes when the phone field loses focus.
                if (!hasFocus) {
                    dismissPop(mShipperPop);
                }
            }
        });
        // 发货人手机输入框监听
        mShipPhoneView.addTextChangedListener(text -> {
            dismissPop(mShipperPop);
            // Numbers starting with "1" are capped at 11 characters, all others at 12. This
            // replaces the whole filter array, so any other filter on the field is lost.
            if (text.toString().startsWith("1")) {
                mShipPhoneView.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                mShipPhoneView.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            }
            // Cancels any pending lookup first, so only the last edit, after 1000 ms of no typing,
            // triggers the shipper query.
            if (mShipPhoneHandler != null) {
                mShipPhoneHandler.removeMessages(0);
            }
            // Any edit to the shipper phone drops the matched shipper and the monthly and
            // collection account state, so they cannot stay linked to a different number.
            shipBean = null;
            mMonthlyFreightView.setEnabled(false);
            mReceiptFreightView.setEnabled(false);
            isMonthyPay=false;
            isReceiptPay=false;
            // Below 7 characters no lookup is scheduled, and the name is re-enabled and the bank
            // and account fields cleared, since they came from the previous match.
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
                // A change made while the flag is false is skipped once and only re-arms the flag,
                // so the tag survives it. Any other change clears the tag.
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
            // From 7 characters on, receiver history is queried on every change, without the delay
            // used for the shipper.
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
                // While isPremiumAmountTextChange is false the fee is not recalculated but
                // cleared. The flag always returns to true afterwards, so it only suppresses one
                // change.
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
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The fee depends on the checkbox state, so it is recalculated on every toggle
                // unless suppression is active.
                if (isPremiumAmountTextChange) {
                    setPremiumFee(mPremiumAmountView.getText() + "");
                }

                // Checked shows the special per-mille rate, unchecked the normal one. mOrganMeBean
                // must already be loaded before the box can be toggled.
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
                // Toggling the box here runs its change listener, which recalculates the fee and
                // the rate.
                mPremiumAmountCb.setChecked(!mPremiumAmountCb.isChecked());
            }
        });
        // 开户行点击事件
        mBankNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any open bank list is closed before the bank list is requested again.
                KeyBoardUtils.hideSoftInput(getActivity());
                dismissPop(mBankPop);
                mPresent.getBanks();
            }
        });
    }
}
