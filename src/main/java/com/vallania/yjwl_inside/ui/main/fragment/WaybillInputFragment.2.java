package com.vallania.yjwl_inside.ui.main.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.obdeLor.ActiveCallBack;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.CommonParamsCallback;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.presenter.main.WaybillInputPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.MyImgListView;
import com.vallania.yjwl_inside.widget.WaybillHintPopWindow;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WaybillInputFragment extends BaseFragment implements IWaybillInputView, ActiveCallBack {
    @BindView(R.id.waybill_input_other_receiveFeeType)
    TextView mReceiveFeeTypeView;
    private ImagePicker imagePicker;
    @BindView(R.id.my_upload_img)
    MyImgListView my_upload_img;
    @BindView(R.id.waybill_input_other_deliverFeeType)
    TextView mDeliverFeeTypeView;
    @BindView(R.id.waybill_input_other_receiptsFeeType)
    TextView mReceiptsFeeTypeView;
    @BindView(R.id.waybill_input_attention)
    TextView mAttentionView;
    @BindView(R.id.waybill_input_arriveOrg)
    InputView mArriveOrgView;
    @BindView(R.id.waybill_input_save_print)
    Button mSavePrintView;
    @BindView(R.id.tv_arrive_hint)
    TextView tv_arrive_hint;
    @BindView(R.id.waybill_input_prepaidFreight)
    EditText mNowFreightView;
    @BindView(R.id.waybill_input_destinationFreight)
    EditText mDestinationFreightView;
    @BindView(R.id.waybill_input_monthlyFreight)
    EditText mMonthlyFreightView;
    @BindView(R.id.waybill_input_receiptFreight)
    EditText mReceiptFreightView;
    @BindView(R.id.waybill_input_save)
    Button mSaveView;
    WaybillInputPresent mPresent;
    OrganMeBean mOrganMeBean;
    private UserInfo mUserInfo;
    private String myText;

    private List<Uri> list_image = new ArrayList<>();
    /**
     * 1-based position of the image to replace on the next crop result.
     */
    private int mUpdateIndex = 1;
    RouterOrgBean mCurrentRouterOrg;
    private String routerTypeCode;
    /**
     * When false, the receipt checkbox is never touched by freight changes.
     */
    boolean canChangeReceiptStutas = true;
    @BindView(R.id.waybill_input_receipt_sb)
    CheckBox mReceiptView;

    MeunPopWindow mRouterPop;
    List<RouterOrgBean> mRouterOrgList = new ArrayList<>();
    WaybillHintPopWindow popWindow;
    private int mLimitationDiscount;
    boolean isReceivePay = true;
    boolean isMonthyPay = false;
    boolean isReceiptPay = false;
    boolean isNowPay = true;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        imagePicker = new ImagePicker();
        imagePicker.setCropImage(true);
        mPresent = new WaybillInputPresent(this, (BaseFragmentActivity) getActivity());
        context = getActivity();
        initSFZ();
        mUserInfo = preferencesService.getUserInfo();
        // An org id of 0 counts as not logged in, and nothing else is loaded or wired up in that
        // case.
        if (mUserInfo == null || mUserInfo.getOrgId() == 0) {
            Utils.shortToast(getActivity(), "登录信息错误，请重新登录");
        } else {
            mPresent.getCommonParams(new CommonParamsCallback() {
                @Override
                public void callback(CommonParamsBean commonParamsBean) {
                    // The plain save button is shown only while the online switch is on.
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
            // Loads the full route org list up front so that later typing can be matched locally.
            mPresent.getRouterOrgList("", true);
            listener();

            mArriveOrgView.addTextChangedListener(new InputView.TextChangedListener() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void afterTextChanged(String text) {
                    // Any edit clears the chosen route org and its type, so a name that has only
                    // been typed is never treated as selected until it is picked again.
                    mCurrentRouterOrg = null;
                    routerTypeCode = "";
                    if (mAttentionView != null) {
                        mAttentionView.setVisibility(View.GONE);
                    } else {
                        mAttentionView = (TextView) getView().findViewById(R.id.waybill_input_attention);
                        mAttentionView.setVisibility(View.GONE);
                    }
                    tv_arrive_hint.setVisibility(View.GONE);
                    dismissPop(mRouterPop);
                    if (!TextUtils.isEmpty(text)) {
                        // Matches against the cached list when it has loaded; otherwise it asks
                        // the server with the typed text.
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
     * Only this variant passes enterInto and index. The order is stored only when it is non-null,
     * so readers must allow for a missing "order" key.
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
     * This variant sets no isPickUp flag and no index.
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

    private void initPermission() {
        // Save-and-print is shown if any of the three permission codes is present; nothing here
        // hides it again. Null or empty resources leave it as the layout set it.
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored while this fragment's activity is not on top.
            if (!Utils.isActivityOnTop(WaybillInputFragment.this.getActivity())) {
                return;
            }
            super.handleMessage(msg);
            // Buttons stay disabled while the fee types and total are being recomputed and are
            // enabled again only after the total is set.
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
            int nowFreight = toIntForString("" + mNowFreightView.getText());
            int destinationFreight = toIntForString("" + mDestinationFreightView.getText());
            int monthlyFreight = toIntForString("" + mMonthlyFreightView.getText());
            int receipt = toIntForString("" + mReceiptFreightView.getText());
            // Any receipt freight forces the receipt checkbox on and locks it; with zero receipt
            // freight it is unlocked but its checked state is left alone.
            if (canChangeReceiptStutas) {
                if (receipt > 0) {
                    mReceiptView.setChecked(true);
                    mReceiptView.setEnabled(false);
                } else {
                    mReceiptView.setEnabled(true);
                }
            }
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
                // With both prepaid and destination freight set, the deliver fee switches to
                // on-arrival payment while the receipts fee stays cash.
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
            // All four fields are read again here, and the add/remove steps below use these values
            // rather than the ones read above.
            nowFreight = toIntForString("" + mNowFreightView.getText());
            destinationFreight = toIntForString("" + mDestinationFreightView.getText());
            monthlyFreight = toIntForString("" + mMonthlyFreightView.getText());
            receipt = toIntForString("" + mReceiptFreightView.getText());
            if (nowFreight > 0 || destinationFreight > 0) {
                addDeliverFeeType(PayType.CASH);
                if (mOrganMeBean.isTakePresentationVisitFee()) {
                    addDeliverFeeType(PayType.PRESENTATION);
                }
            }
            // On-arrival payment is offered for the receive fee only while there is no monthly or
            // receipt freight, and only if the org allows it.
            if (monthlyFreight > 0 || receipt > 0) {
                removeReceiveFeeType(PayType.PRESENTATION);
            } else {
                if (mOrganMeBean.isTakePresentationVisitFee()) {
                    addReceiveFeeType(PayType.PRESENTATION);
                }
            }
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
            // This block runs after the monthly block, so when both monthly and receipt freight
            // are above zero, the receipt-payment tags and text win and the monthly field ends up
            // disabled.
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
            setTotalFreight();
            setBtnEnabled(true);
        }
    };
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // The popup is built on the first click and reused after that. The longer text, which
            // mentions the discount limit, appears only when mLimitationDiscount is positive.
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

    private ImagePicker.Callback callback = new ImagePicker.Callback() {
        @Override
        public void onPickImage(Uri imageUri) {
        }

        @Override
        public void onCropImage(Uri imageUri) {
            // mUpdateIndex is 1-based. With two images, index 2 replaces the second one and index
            // 3 appends; any index past size + 1 also just appends at the end.
            if (list_image.size() >= mUpdateIndex) {
                list_image.set(mUpdateIndex - 1, imageUri);
            } else {
                list_image.add(imageUri);
            }
            my_upload_img.update(list_image);
        }

        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            builder.setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE);
        }
    };
    InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Accepts only an inserted chunk made entirely of the characters in this class, which
            // includes letters and the U+4E00–U+9FA5 CJK range. One bad character drops the whole
            // chunk. A deletion has an empty source, which fails the match, and returning "" then
            // still removes the text.
            Pattern p = Pattern.compile("[a-zA-Z|\u4E00-\u9FA5]+");
            Matcher m = p.matcher(source.toString());
            if (!m.matches()) {
                // Returning "" discards the inserted text; returning null keeps it unchanged.
                return "";
            } else {
                return null;
            }

        }
    };
}
