package com.vallania.yjwl_inside.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.obdeLor.ActiveCallBack;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.MatchItemArriveOrgBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.presenter.main.WaybillInputPresent;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.adapter.PopMenuListAdapter;
import com.vallania.yjwl_inside.ui.main.adapter.WaybillInputOrgAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.DecimalEditText;
import com.vallania.yjwl_inside.widget.InputView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class WaybillInputFragment extends BaseFragment implements IWaybillInputView, ActiveCallBack {
    @BindView(R.id.waybill_input_arriveOrg)
    InputView mArriveOrgView;

    @BindView(R.id.waybill_input_monthlyFreight)
    EditText mMonthlyFreightView;
    @BindView(R.id.waybill_input_receiptFreight)
    EditText mReceiptFreightView;
    @BindView(R.id.waybill_input_destinationFreight)
    EditText mDestinationFreightView;
    @BindView(R.id.waybill_input_prepaidFreight)
    EditText mNowFreightView;
    @BindView(R.id.waybill_input_collectAmount)
    InputView mCollectAmountView;
    @BindView(R.id.waybill_input_now_pay_total)
    TextView mNowPayTotal;
    @BindView(R.id.waybill_input_pay_total)
    TextView mPayTotalView;


    @BindView(R.id.waybill_input_other_premiumFeeType)
    TextView mPremiumFeeTypeView;
    @BindView(R.id.waybill_input_other_premiumFee)
    TextView mPremiumFeeView;
    @BindView(R.id.waybill_input_other_deliverFeeType)
    TextView mDeliverFeeTypeView;
    @BindView(R.id.waybill_input_other_deliverFee)
    EditText mDeliverFeeView;
    @BindView(R.id.waybill_input_other_receiveFeeType)
    TextView mReceiveFeeTypeView;
    @BindView(R.id.waybill_input_other_receiveFee)
    EditText mReceiveFeeView;
    @BindView(R.id.waybill_input_other_receiptsFeeType)
    TextView mReceiptsFeeTypeView;
    @BindView(R.id.waybill_input_other_receiptsFee)
    TextView mReceiptsFeeView;
    @BindView(R.id.waybill_input_advanceFreight)
    EditText mAdvanceFreightView;
    @BindView(R.id.waybill_input_save)
    Button mSaveView;
    @BindView(R.id.waybill_input_save_print)
    Button mSavePrintView;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_discount_txt)
    TextView tv_discount_txt;

    WaybillInputPresent mPresent;       // Present实例
    RouterOrgBean mCurrentRouterOrg;
    @BindView(R.id.waybill_input_agencyFreight)
    EditText waybill_input_agencyFreight;

    private BigDecimal mDiscount;
    private UserInfo mUserInfo;
    private int mLimitationDiscount;
    @BindView(R.id.waybill_input_clean)
    Button waybill_input_clean;

    private ImagePicker imagePicker;
    private AlertView alertView;
    private List<Uri> imageList_new = new ArrayList<>();
    private List<String> imageList_load = new ArrayList<>();
    private WaybillPrint waybillPrint;


    private boolean isEctract = false;//是否需要提取到待支付列表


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
            int rawFreightNum = prepaidFreightNum + destinationFreightNum;

            // The total must be taken here, before the freight values are overwritten with
            // discounted ones below, or the "original total" text would show discounted figures.
            int rawPayTotal = prepaidFreightNum + destinationFreightNum +
                    monthlyFreightNum +
                    receiptFreightNum +
                    premiumFee +
                    deliverFee +
                    receiveFee +
                    receiptsFee + collectAmount + agencyFee + advanceFreight;

            int rawNowFreightNum = prepaidFreightNum;
            int rawDestinationFreightNum = destinationFreightNum;
            // Only one leg of the freight is discounted: destination freight when it is above
            // zero, otherwise prepaid freight. With a 0.85 discount, 99 becomes 84.15 and rounds
            // up to 85.
            if (destinationFreightNum > 0) {
                destinationFreightNum = mDiscount.multiply(BigDecimal.valueOf(destinationFreightNum)).setScale(0, RoundingMode.UP).intValue();
                // This caps the discount amount, not the resulting price. With a limit of 10, 99
                // at 0.85 would save 14, so the freight becomes 99 - 10 = 89. A limit of 0 or less
                // means no cap.
                if (mLimitationDiscount > 0 && rawDestinationFreightNum - destinationFreightNum > mLimitationDiscount) {
                    destinationFreightNum = rawDestinationFreightNum - mLimitationDiscount;
                }
            } else if (prepaidFreightNum > 0) {
                prepaidFreightNum = mDiscount.multiply(BigDecimal.valueOf(prepaidFreightNum)).setScale(0, RoundingMode.UP).intValue();
                if (mLimitationDiscount > 0 && rawNowFreightNum - prepaidFreightNum > mLimitationDiscount) {
                    prepaidFreightNum = rawNowFreightNum - mLimitationDiscount;
                }
            }

            // The discount rate is shown out of ten, rounded up to one decimal. A rate of 0.85
            // shows as 8.5 and 0.855 shows as 8.6.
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

            // The single space appended here is the only character the icon and click spans cover
            // (start - 1 to start), so the ImageSpan draws over it.
            spannableStringBuilder.append(" ");
            int start = spannableStringBuilder.length();
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_price_detail);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannableStringBuilder.setSpan(imageSpan, start - 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpan, start - 1, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(" ");

            tv_hint.setText(spannableStringBuilder);
            // Without LinkMovementMethod the click span on the icon does not receive taps. The
            // transparent highlight stops a coloured block from showing while it is pressed.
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
        // The receipts fee joins the cash total only when some other cash amount is already
        // counted. If everything else is on account, a cash receipts fee alone leaves the cash
        // total at 0.
        if (receiptsFeeType == PayType.CASH && nowPayTotalNum > 0) {
            nowPayTotalNum += receiptsFee;
        }

        // When the discount branch ran, the freight values here are already discounted, so this
        // matches payTotalNum inside that branch. The tag holds this int for later reads.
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
        mPayTotalView.setTag(payTotalNum);
    }

    /**
     * The save, save-and-print and clear buttons are always enabled or disabled together.
     */
    private void setBtnEnabled(boolean isEnabled) {
        mSavePrintView.setEnabled(isEnabled);
        mSaveView.setEnabled(isEnabled);
        waybill_input_clean.setEnabled(isEnabled);
    }

    private int toIntForString(String str) {
        // "" + getText() gives the text "null" when the text is null, so that case is mapped to 0
        // as well. Any other text that is not a plain integer, for example "12.5", makes parseInt
        // throw.
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            return 0;
        }
        return Integer.parseInt(str);
    }

    /**
     * Bad input shows the volume-format toast and counts as 0 instead of throwing.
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
     * 0 maps to an empty string so the field shows blank rather than "0".
     */
    private String toStringForInt(int i) {
        if (i == 0) {
            return "";
        }
        return "" + i;
    }

    private String toStringForDouble(double i) {
        // Both 0.0 and -0.0 compare equal to 0 here and give an empty string.
        if (i == 0f) {
            return "";
        }
        return "" + i;
    }

    /**
     * 货品详情
     */
    private View getRightTopMenu(final List<CategoryBean> categoryResponses, final List<String> list, final View goodsNameView, final LinearLayout goodLl) {
        View conentView = getLayoutInflater().inflate(R.layout.pop_menu_popwindow, null);
        RecyclerView pop_recycler = (RecyclerView) conentView.findViewById(R.id.pop_recycler);

        pop_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        PopMenuListAdapter listAdapter = new PopMenuListAdapter(getActivity(), "暂无数据");
        pop_recycler.setAdapter(listAdapter);
        listAdapter.update(list);
        setMaxHeight(pop_recycler);
        listAdapter.setClickItemListener(new PopMenuListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(String itemData, final int position) {
                goodLl.setVisibility(View.GONE);
                // The position indexes categoryResponses, so it must be in the same order and have
                // the same length as the list shown in the adapter.
                final CategoryBean categoryResponse = categoryResponses.get(position);
                Utils.hideKeyboard(getActivity());
                // The flag is cleared before setText, so anything that checks it while this text
                // is being set sees false.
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
        // The listener removes itself on the first layout, so the height is adjusted only once.
        // The list is capped at 3 rows of 72dp, converted to px, and a shorter list keeps its own
        // height.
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
            // Pending messages are dropped before teardown so nothing queued on the card-reading
            // handler runs after the fragment is destroyed. The try keeps a failure in unInit from
            // crashing the destroy.
            readCardHandler.removeCallbacksAndMessages(null);
            super.onDestroy();
            if (YJApplication.api != null) {
                YJApplication.api.unInit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadHeadImgSuccess(String imgPath, boolean saveAndPrint, boolean isLaterPay) {
        // This runs once per uploaded image. The follow-up steps wait until the uploaded count
        // reaches the number of picked images.
        imageList_load.add(imgPath);
        if (imageList_load.size() >= imageList_new.size()) {
            if (waybillPrint == null) {
                loadingDialog.dismiss();
                return;
            }
            // For a pay-later waybill with any cash amount due, nothing is printed and the user is
            // sent to the pending-payment list. Printing happens only when no cash is owed and a
            // Bluetooth or WIFI printer is enabled.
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
                // The flag is reset after it has decided between closing the screen and clearing
                // the form, so the next waybill starts from false.
                isEctract = false;
            } else {
                saveSuccess(waybillPrint, saveAndPrint);
            }

        }
    }

    @Override
    public void uploadImdFaild() {
        showToast("上传失败");
    }

    //拍照、相册、选择框
    private void showDialog() {
        alertView = new AlertView(null, null, "取消", null, new String[]{"拍照", "从手机相册选择"},
                getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // -1 is the cancel button. 0 opens the camera and any other row opens the gallery.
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
        loadingDialog.dismiss();

        // A single match is selected without asking. An empty list falls through to the selection
        // dialog, like two or more matches.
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
                    // The dialog stays open until a row is selected.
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
            // The dialog is 80% of the screen width. The attributes are applied after show() so
            // they act on the shown window.
            lp.width = (int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();

            dialog.getWindow().setAttributes(lp);
        }
    }

    //身份证号部分隐藏
    public String constructIdCardNew(String idCard) {
        // Keeps the first 3 and last 2 characters and masks the rest. An 18-character number
        // becomes 3 characters, 13 asterisks and 2 characters. Input of 5 characters or fewer is
        // returned unmasked, and a null idCard throws.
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
     * Same cleanup as onDestroy, but it can be called without destroying the fragment.
     */
    public void unInit() {
        readCardHandler.removeCallbacksAndMessages(null);
        if (YJApplication.api != null) {

            YJApplication.api.unInit();
        }
    }


    private boolean isGoodNameTextChange = true;


    class GoodsViewHolder {
        @BindView(R.id.waybill_input_goodsName)
        EditText mGoodsNameView;
        @BindView(R.id.waybill_input_goodsName_pop)
        LinearLayout mGoodsNamePopView;
        @BindView(R.id.waybill_input_volume)
        DecimalEditText mVolumeView;
        @BindView(R.id.waybill_input_weight)
        EditText mWeightView;
        @BindView(R.id.waybill_input_num)
        EditText mNumView;

        @BindView(R.id.waybill_input_basic_info_category)
        TextView mCategoryView;
        @BindView(R.id.waybill_input_basic_info_operation)
        ImageView mOperationView;

        /**
         * The ButterKnife bindings resolve against the given root, so root must contain all of
         * these view ids.
         */
        GoodsViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }


    private final Handler readCardHandler = new MyHandler();


}
