package com.vallania.yjwl_inside.ui.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.obdeLor.ActiveCallBack;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.AddressBean;
import com.vallania.yjwl_inside.bean.CreditBean;
import com.vallania.yjwl_inside.bean.GoodsDetailBean;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.PayTypeBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.presenter.main.WaybillInputPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.DecimalEditText;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import java.util.ArrayList;
import java.util.List;

/**
 * Waybill entry screen: collects receiver, goods rows and fees, validates them, and hands the
 * waybill to WaybillInputPresent to save with or without printing.
 */
public class WaybillInputFragment extends BaseFragment implements IWaybillInputView, ActiveCallBack {

    private ImagePicker imagePicker;

    @BindView(R.id.waybill_input_cityInfo)
    TextView mCityInfoView;

    //收货人信息
    @BindView(R.id.waybill_input_receiveName)
    InputView mReceiveNameView;
    @BindView(R.id.waybill_input_receivePhone)
    InputView mReceivePhoneView;
    @BindView(R.id.waybill_input_basic_info_address)
    InputView mReceiveAddressView;
    @BindView(R.id.app_title_txt_imit)
    TextView app_title_txt_imit;
    //货物信息


    class GoodsViewHolder {
        @BindView(R.id.waybill_input_goodsName)
        EditText mGoodsNameView;
        @BindView(R.id.waybill_input_num)
        EditText mNumView;
        @BindView(R.id.waybill_input_basic_info_category)
        TextView mCategoryView;
        @BindView(R.id.waybill_input_weight)
        EditText mWeightView;
        @BindView(R.id.waybill_input_volume)
        DecimalEditText mVolumeView;
        @BindView(R.id.waybill_input_basic_info_operation)
        ImageView mOperationView;
        @BindView(R.id.waybill_input_goodsName_pop)
        LinearLayout mGoodsNamePopView;

        /**
         * One holder per goods row; binds that row's views.
         */
        GoodsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    List<GoodsViewHolder> mGoodsHolder = new ArrayList<>();

    @BindView(R.id.waybill_input_shipMapAddr)
    TextView mShipMapAddrView;

    //费用
    @BindView(R.id.waybill_input_adviceFreight)
    TextView mAdviceFreightView;
    @BindView(R.id.waybill_input_prepaidFreight)
    EditText mNowFreightView;

    @BindView(R.id.waybill_input_other_premiumFee)
    TextView mPremiumFeeView;
    @BindView(R.id.waybill_input_other_premiumFeeType)
    TextView mPremiumFeeTypeView;
    List<PayTypeBean> premiumFeeType = new ArrayList<>();

    @BindView(R.id.waybill_input_other_deliverFee)
    EditText mDeliverFeeView;
    @BindView(R.id.waybill_input_other_deliverFeeType)
    TextView mDeliverFeeTypeView;
    List<PayTypeBean> deliverFeeType = new ArrayList<>();

    @BindView(R.id.waybill_input_other_receiveFee)
    EditText mReceiveFeeView;
    @BindView(R.id.waybill_input_other_receiveFeeType)
    TextView mReceiveFeeTypeView;
    List<PayTypeBean> receiveFeeType = new ArrayList<>();

    @BindView(R.id.waybill_input_other_receiptsFee)
    TextView mReceiptsFeeView;
    @BindView(R.id.waybill_input_other_receiptsFeeType)
    TextView mReceiptsFeeTypeView;
    private int receiptsFee = 1;

    private Address mReceiveAddress;
    private Address mShipAddress;

    OrganMeBean mOrganMeBean;
    RouterOrgBean mCurrentRouterOrg;

    private int nums;

    WaybillInputPresent mPresent;
    private boolean isShowArriveOrgDialog = false;

    @Override
    public void checkSuccess(WaybillInfoBean info, View view, boolean isOk, boolean isPrint) {
        // The loading dialog is closed first so the confirm dialog below is not hidden behind it.
        loadingDialog.dismiss();
        if (isOk) {
            save(info, view, isPrint);
        } else {
            // A failed bank card check does not block the order; the user may still continue.
            // Cancel re-enables the buttons, because no save will follow.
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
        // The save-and-print button goes through save(); every other button goes through
        // saveLaterPay() after the cash check below.
        if (view.getId() == R.id.waybill_input_save_print) {
            if (isPrint) {
                // nums is the piece total left by the last verifyGoodInfo() run. Above the
                // organisation's print limit, the user must first choose how many labels to print.
                if (nums > mOrganMeBean.getPrintNumLine()) {
                    showPrintNum(obj, view); // 开单获取用户输入多少张就打印多少次
                } else {
                    // Until the arrival-org dialog has been shown, the order first goes through
                    // getReplaceOrgFromOldOrder instead of being saved directly.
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
            // Only fees whose type tag is PayType.CASH count toward what is paid now. E.g. freight
            // 50, premium 3 cash, delivery 10 not cash gives 53.
            int premiumFee = toIntForString(mPremiumFeeView.getText() + "");
            int receiveFee = toIntForString(mReceiveFeeView.getText() + "");
            int nowFreight = toIntForString(mNowFreightView.getText() + "");
            PayType premiumFeeType = (PayType) mPremiumFeeTypeView.getTag();
            PayType deliverFeeType = (PayType) mDeliverFeeTypeView.getTag();
            PayType receiveFeeType = (PayType) mReceiveFeeTypeView.getTag();
            int deliverFee = toIntForString(mDeliverFeeView.getText() + "");
            PayType receiptsFeeType = (PayType) mReceiptsFeeTypeView.getTag();
            // This local shadows the receiptsFee field, so the total uses the number shown on
            // screen, not the value stored by findReceiptsFeeSuccess.
            int receiptsFee = toIntForString(mReceiptsFeeView.getText() + "");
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
            // With nothing to collect now, the user must confirm before the order goes on. Closing
            // the dialog any other way leaves the save unstarted.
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
                if (!isShowArriveOrgDialog) {
                    mPresent.getReplaceOrgFromOldOrder(obj, isPrint, false);
                } else {
                    mPresent.saveLaterPay(obj, isPrint, true);
                }
            }
        }
    }

    @Override
    public void getOrgLimitSuccess(CreditBean creditBean) {
        loadingDialog.dismiss();
        // The callback can arrive after the fragment has left its activity; nothing is drawn then.
        if (null == creditBean||null==getActivity()){
            return;
        }
        app_title_txt_imit.setVisibility(View.VISIBLE);
        // Credit-limited organisations see their remaining balance; the others see the amount
        // used.
        if (creditBean.isCreditLimit()){
            String str = "剩余额度：<font color='#E98D1A'>"+ creditBean.getCreditBalanceStr() +"</font>";
            app_title_txt_imit.setText(Html.fromHtml(str));
        }else {
            String str = "消费额度：<font color='#E98D1A'>"+ creditBean.getUseAmount() +"</font>";
            app_title_txt_imit.setText(Html.fromHtml(str));
        }
    }

    @Override
    public void findReceiptsFeeSuccess(String fee) {
        // The field is reset before parsing. Empty or unparsable input leaves it at 0 while the
        // view shows "1".
        receiptsFee = 0;
        try {
            if (TextUtils.isEmpty(fee)) {
                mReceiptsFeeView.setText("1");
            } else {
                Double feeDouble = Double.parseDouble(fee);
                // Fractions are dropped, not rounded: "12.8" becomes 12.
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
                // The suggested freight is shown only once some weight, some volume or more than
                // one piece is entered. Otherwise the previous text stays.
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

    private void showPrintNum(final WaybillInfoBean bean, final View btnView) {
        final Dialog dialog = new Dialog(getActivity(), R.style.waybill_dialog_style);
        @SuppressLint("InflateParams") final View view =
                LayoutInflater.from(getActivity()).inflate(R.layout.view_lts_order_extract_print_num, null);
        ((TextView) view.findViewById(R.id.title)).setText("开单件数超过" + mOrganMeBean.getPrintNumLine() + "件，请输入打印标签数量。");
        EditText content = (EditText) view.findViewById(R.id.et_content);
        content.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Numbers only, at most three digits, so the entry never exceeds 999 before the piece
        // check.
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        view.findViewById(R.id.tv_btn_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound for labels: the sum of the goods pieces, plus one if a receipt is
                // requested. E.g. rows of 3 and 5 with a receipt allow 1 to 9.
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
                    // A zero count is rejected and the dialog stays open for another try.
                    if (numInt == 0) {
                        Utils.shortToast(getActivity(), "请输入需要打印的货物件数");
                        return;
                    }
                    if (numInt > numTotal) {
                        Utils.shortToast(getActivity(), "标签打印个数不能超过货物件数");
                        return;
                    }
                    dialog.dismiss();
                    bean.setTagPrintNum(numInt);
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
        // Every way out of the dialog, confirm or cancel, re-enables the buttons.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setBtnEnabled(true);
            }
        });
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Dialog width is 80% of the screen, e.g. 1080 px gives 864.
        lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8);//宽度为屏幕宽度的0.8
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        // The layout params are applied after show(), once the dialog window is displayed.
        dialog.getWindow().setAttributes(lp);
    }

    /*效验货物*/
    List<GoodsDetailBean> goods = new ArrayList<>();

    /*
     * 判断是否满足条件
     * 条件：货物件数、货物重量、货物体积均大于0
     * */
    private boolean verifyGoodInfo() {
        boolean isGoods = true;
        // goods and nums are rebuilt on every call, so repeated checks never add up.
        goods = new ArrayList<>();
        nums = 0;
        for (GoodsViewHolder holder : mGoodsHolder) {
            GoodsDetailBean bean = new GoodsDetailBean();
            String goodName = holder.mGoodsNameView.getText().toString();
            bean.setGoodsName(goodName);
            try {
                // A missing or non-Integer tag is caught and only leaves the bean's id unset.
                bean.setId((Integer) holder.mGoodsNameView.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }

            int num = toIntForString(holder.mNumView.getText().toString());
            bean.setNum(num);
            // Checking stops at the first invalid row. goods then holds only the earlier rows and
            // the method returns false.
            if (num <= 0) {
                Utils.shortToast(getActivity(), "货物数量不能为空");
                isGoods = false;
                break;
            }
            // The count is added before weight and volume are checked, so a later failure leaves
            // nums including this row.
            nums += num;

            bean.setPackagingType(holder.mCategoryView.getText().toString());
            if (null != holder.mCategoryView.getTag()) {
                bean.setPackagingTypeCode(holder.mCategoryView.getTag().toString());
            }
            int weight = toIntForString(holder.mWeightView.getText().toString());
            double volume = toDoubleForString(holder.mVolumeView.getText().toString());
            // Weight is read as a whole number and volume as a decimal; each must be above zero.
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
        // The image picker sees every result first, before the request codes below are handled.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 101) {
                    mReceiveAddress = (Address) data.getSerializableExtra("address");
                    // An address picked with code 101 keeps no town.
                    mReceiveAddress.setTown("");
                } else if (requestCode == 102) {
                    mShipAddress = (Address) data.getSerializableExtra("address");
                    mShipMapAddrView.setText(mShipAddress.getMapAddress());
                } else if (requestCode == 103) {
                    OrderExtractBean bean = (OrderExtractBean) data.getSerializableExtra("order");
                    orderExtract(bean);
                } else if (requestCode == 292) {
                    data.getSerializableExtra("routerOrgBean");
                    mReceiveAddress = (Address) data.getSerializableExtra("address");
                    if (null != mReceiveAddress) {
                        // Region text is joined from province, city, district and town, and the
                        // arrival organisation is then looked up by the address's adCode.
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
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 关闭弹出菜单
     */
    public void dismissPop(MeunPopWindow popWindow) {
        // Safe to call with a popup that was never created.
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    @Override
    public void findHistoryReceiveListSuc(List<AddressBean> responses, InputView view) {
        // An empty history leaves the receiver fields untouched.
        if (responses.size() > 0) {
            mReceiveNameView.setText(responses.get(0).getName(), false);
            String name = mReceiveNameView.getText();
            String phone = mReceivePhoneView.getText();
            // Focus jumps to the first piece count only when the phone has 11 digits starting with
            // 1 and a name is filled in. If the name is empty, the name field gets focus.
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
}
