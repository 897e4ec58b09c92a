package com.vallania.yjwl_inside.ui.main.fragment;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.obdeLor.ActiveCallBack;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.BankBean;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.PayTypeBean;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.bean.PaymentWayType;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.event.SocketGetDataPrintEvent;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.presenter.main.WaybillInputPresent;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.NewPaymentDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class WaybillInputFragment extends BaseFragment implements IWaybillInputView, ActiveCallBack {

    @BindView(R.id.waybill_input_shipName)
    InputView mShipNameView;
    @BindView(R.id.waybill_input_shipIdCardName)
    EditText mShipIdCardNameView;
    @BindView(R.id.waybill_input_shipPhone)
    InputView mShipPhoneView;
    @BindView(R.id.waybill_input_monthlyFreight)
    EditText mMonthlyFreightView;
    @BindView(R.id.waybill_input_receiptFreight)
    EditText mReceiptFreightView;
    @BindView(R.id.waybill_input_shipMapAddr)
    TextView mShipMapAddrView;
    @BindView(R.id.waybill_input_receivePhone)
    InputView mReceivePhoneView;
    @BindView(R.id.waybill_input_other_bankName)
    TextView mBankNameView;
    @BindView(R.id.waybill_input_prepaidFreight)
    EditText mNowFreightView;
    @BindView(R.id.waybill_input_destinationFreight)
    EditText mDestinationFreightView;//送货费-目的地
    @BindView(R.id.waybill_input_arriveOrg)
    InputView mArriveOrgView;
    @BindView(R.id.waybill_input_attention)
    TextView mAttentionView;
    RouterOrgBean mCurrentRouterOrg;
    private NewPaymentDialog newPaymentDialog;
    private String outTradeNo;
    private String orderNo;
    private Long mId;
    OrganMeBean mOrganMeBean;
    WaybillInputPresent mPresent;
    MeunPopWindow mRouterPop;
    MeunPopWindow mCategoryPop;
    MeunPopWindow mBankPop;
    private Address mShipAddress;
    private UserInfo mUserInfo;
    private Long masterUserId;
    private WaybillPrint waybillPrint;
    private List<Uri> list_image=new ArrayList<>();
    private List<String> list_image_old=new ArrayList<>();
    private List<Uri> imageList_new=new ArrayList<>();
    List<RouterOrgBean> mRouterOrgList=new ArrayList<>();
    List<CategoryBean> mCategoryList=new ArrayList<>();
    List<CategoryBean> mCayTypeList=new ArrayList<>();
    List<PayTypeBean> deliverFeeType=new ArrayList<>();
    List<PayTypeBean> receiveFeeType=new ArrayList<>();
    private String masterPhone="";//要货人手机号码
    private boolean isEctract=false;
    private BigCustomerBean shipBean=null;
    boolean isMonthyPay=false;//选择的客户是否能开月结单
    boolean isReceiptPay=false;//选择的客户是否能开回单付单

    @Override
    public void findHistoryShipperListSuc(BigCustomerBean bean, boolean isUpdate) {
        shipBean=bean;
        try {
            // The shipper is stored before this check, so a late response still updates shipBean
            // even though the screen is left alone.
            if(!Utils.isActivityOnTop(getActivity())){
                return;
            }
            //月结或回单付客户的名称不可编辑
            if(bean.isMonthly()|| bean.isReceiptPay()){
                setEnabledColor(false,null,mShipNameView.getContentView());
                mShipNameView.setText(Utils.judgmentTxtValue(bean.getName()),false);
            }else{
                setEnabledColor(true,null,mShipNameView.getContentView());
                String name=mShipNameView.getText();
                String nameTag= (String) mShipIdCardNameView.getTag();
                // A name that equals the tag held on mShipIdCardNameView is kept. Any other name,
                // or an empty one, is replaced by the shipper's name.
                if(TextUtils.isEmpty(name) || !name.equals(nameTag)){
                    mShipNameView.setText(Utils.judgmentTxtValue(bean.getName()),false);
                }
            }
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
            // Focus moves on only when the phone is 11 characters and starts with "1": to the
            // receiver phone if a name exists, otherwise to the name field.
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
            // These checks run only when the organisation allows monthly pay. Otherwise
            // isMonthyPay keeps its previous value.
            if(mOrganMeBean.isMonthlyPay()){
                isMonthyPay=bean.isMonthly();
                if(!bean.isMonthly()){
                    mMonthlyFreightView.setText("");
                    mMonthlyFreightView.setEnabled(false);
                    removeDeliverFeeType(PayType.MONTHLY);
                }else{
                    //如果现付费和目的地运费都没值可以选月结配送费支付
                    if(nowFreight>0 || destinationFreight>0){
                        removeDeliverFeeType(PayType.RETURN_PAYMENT);
                    }else{
                        mMonthlyFreightView.setEnabled(true);
                        addDeliverFeeType(PayType.MONTHLY);
                    }
                }
            }
            // These checks run only when the organisation allows receipt pay. Otherwise
            // isReceiptPay keeps its previous value.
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
     * Items are disabled rather than removed, so the list keeps its size and positions. Only the
     * first item with that pay type changes, and a missing type is a no-op.
     */
    private void removeDeliverFeeType(PayType payType) {
        for (PayTypeBean item: deliverFeeType) {
            if(item.getPayType().equals(payType)){
                item.setEnabled(false);
                break;
            }
        }
    }

    private void addDeliverFeeType(PayType payType){
        for (PayTypeBean item: deliverFeeType) {
            if(item.getPayType().equals(payType)){
                item.setEnabled(true);
                break;
            }
        }
    }

    private void removeReceiveFeeType(PayType payType) {
        for (PayTypeBean item: receiveFeeType) {
            if(item.getPayType().equals(payType)){
                item.setEnabled(false);
                break;
            }
        }
    }

    private void addReceiveFeeType(PayType payType){
        for (PayTypeBean item: receiveFeeType) {
            if(item.getPayType().equals(payType)){
                item.setEnabled(true);
                break;
            }
        }
    }




    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void getRouterOrgListSuc(List<RouterOrgBean> responses, boolean isOne, String text) {
        if(responses.size()>0){
            mRouterOrgList=responses;
            // The focus listener and fee listeners are installed only for the isOne call. Later
            // calls just filter the list already held. An empty response changes nothing and keeps
            // the previous list.
            if(isOne){
                mArriveOrgView.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // On losing focus with text typed but no organisation picked, the text is
                        // cleared and put back only if it equals a name exactly. With duplicate
                        // names, the last match wins. If nothing matches, the field stays empty
                        // and mCurrentRouterOrg stays null.
                        if(!hasFocus){
                            // The callback can fire after the views are unbound, so stop when the
                            // view is null.
                            if(mArriveOrgView==null){
                                return;
                            }
                            dismissPop(mRouterPop);
                            String arriveOrg=mArriveOrgView.getText();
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
     * Text starting with a Chinese character is matched against the name. Any other text is
     * upper-cased and matched against the jianpin. Both branches build the same list in the same
     * order; streams are used only on API 24 and above.
     */
    public void getRouterOrgListLocalSuc(String text) {
        List<RouterOrgBean> result;
        if(Build.VERSION.SDK_INT>=24){
            result = mRouterOrgList.stream().filter(new Predicate<RouterOrgBean>() {
                @Override
                public boolean test(RouterOrgBean bean) {
                    if(vd(text)){
                        return bean.getName().contains(text);
                    }else{
                        return bean.getJianpin().contains(text.toUpperCase());
                    }
                }
            }).collect(Collectors.toList());
        }else {
            result = new ArrayList<>();
            for (RouterOrgBean routerOrgBean : mRouterOrgList) {
                if(vd(text)){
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
            // The popup rows are built from result in the same order, so a clicked position
            // indexes straight into finalResult.
            List<RouterOrgBean> finalResult = result;
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    RouterOrgBean bean= finalResult.get(position);
                    mCurrentRouterOrg=bean;
                    Utils.hideKeyboard(getActivity());
                    mArriveOrgView.setText(bean.getName(),false);
                    if(mCurrentRouterOrg!=null && mUserInfo!=null){
                        mPresent.testRouter(""+mCurrentRouterOrg.getId(),mCurrentRouterOrg.getOrgCode(),""+mUserInfo.getOrgId(),true);
                    }
                }
            }).showDown(mArriveOrgView.getContentFlagView(), false);
        }
    }

    // Returns true when the first character of the text is a Chinese character
    public boolean vd(String txt) {
        // Only the first character decides. For example, "北京" gives true and "bj" gives false. An
        // empty string gives false, so an empty filter is matched against the jianpin, and
        // contains("") keeps every entry.
        if (txt.length() > 1) {
            txt = txt.substring(0, 1);
        }
        Pattern p;
        Matcher m;
        boolean b;
        p = Pattern.compile("[\u4e00-\u9fa5]");
        m = p.matcher(txt);
        if (m.matches()) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }



    @Override
    public void getCategoryValueSuc(String identification, List<CategoryBean> responses, View view, LinearLayout goodLl) {
        if(responses.size()>0){
            List<String> list=new ArrayList<>();
            for (CategoryBean item : responses) {
                list.add(item.getName());
            }

            // For BZLX the chosen name is shown and its identification is stored as the view's
            // tag. Every other identification is rendered as a menu inside goodLl, replacing
            // whatever it held.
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

    @Override
    public void getOutSideVehicleSuc(String identification, List<CategoryBean> responses) {
        // The loading dialog is dismissed here before the vehicle types are stored.
        loadingDialog.dismiss();
        mCayTypeList=responses;
    }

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

    @Override
    public void saveSuc(WaybillPrint bean, boolean isPrint) {
        setBtnEnabled(true);
        // Images are uploaded only when new ones exist and the server returned oss data.
        // saveSuccess is not called on this path; the bean is kept in waybillPrint instead.
        if(imageList_new.size()>0 && bean.oss!=null){
            waybillPrint=bean;
            for (int i = 0; i < list_image.size(); i++) {
                // The index passed is the image's one-based position in list_image. Skipped images
                // still use up their number, so uploads can be numbered 2 and 3 with no 1.
                if(!list_image_old.contains(list_image.get(i).getEncodedPath()) && !list_image.get(i).toString().startsWith("http")){//如果编辑单据的时候里面有图片，重新保存时图片不重复上传
                    mPresent.uploadTest(list_image.get(i).getEncodedPath(),isPrint,i+1,false,bean.id);
                }
            }
        }else {
            saveSuccess(bean,isPrint);
        }
    }

    /**
     * When bean.view is present the waybill needs online payment and the payment dialog is shown.
     * Otherwise it is printed directly if requested.
     */
    public void saveSuccess(WaybillPrint bean, boolean isPrint) {
        loadingDialog.dismiss();
        orderNo=bean.orderNo;
        mId = bean.id;
        if(bean.view!=null){
            if(isPrint){
                // Each order number is added to the shared list at most once.
                if(!YJApplication.orderNoList.contains(bean.orderNo)) {
                    YJApplication.orderNoList.add(bean.orderNo);
                }
            }
            outTradeNo=bean.view.getOutTradeNo();
            // The dialog is built once and reused. The later-pay action is set only at creation
            // and reads isEctract when clicked.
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
            newPaymentDialog.setEnable(true,bean.view.isAdvance(),bean.view.getBalance());
            newPaymentDialog.setAdvancePayListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This ignores rapid repeat taps so the advance payment is not submitted
                    // twice.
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
                        // outTradeNo is read when the status arrives. After a newer save replaces
                        // it, a success for the older trade number is ignored.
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
                // Printing needs WiFi or Bluetooth printing enabled. The success toast and the
                // form reset happen either way.
                if(!printInfo.printWifiIsEnable && !printInfo.printBlueIsEnable){
                    Utils.shortToast(getActivity(),"请选择蓝牙或WIFI打印");
                }else {
                    print(bean);
                }
            }
            Utils.shortToast(getActivity(),"开单成功");
            if(isEctract){
                getActivity().finish();
            }else {
                clearUiDate();
            }
            // Extract mode lasts for one save only. It is cleared after the activity finishes or
            // the form is reset.
            isEctract=false;
        }
    }

    @Override
    public void submitAdvancePaySuccess(List<WaybillPrint> list, boolean isPrint) {
        loadingDialog.dismiss();
        // Print data is posted only for a non-empty list and when a printer connection is enabled.
        if(isPrint && list!=null && list.size()>0){
            Print printInfo = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
            if(!printInfo.printWifiIsEnable && !printInfo.printBlueIsEnable){
                Utils.shortToast(getActivity(),"请选择蓝牙或WIFI打印");
            }else {
                EventBus.getDefault().post(new SocketGetDataPrintEvent(list));
            }
        }
        // The dialog is closed only if it is still on screen.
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

    @Override
    public void laterPaySaveSuc(WaybillPrint bean, boolean isPrint) {
        setBtnEnabled(true);
        if(imageList_new.size()>0 && bean.oss!=null){
            waybillPrint=bean;
            for (int i = 0; i < list_image.size(); i++) {
                if(!list_image_old.contains(list_image.get(i).getEncodedPath()) && !list_image.get(i).toString().startsWith("http")){//如果编辑单据的时候里面有图片，重新保存时图片不重复上传
                    // Same upload rule as saveSuc. The final true marks the save as pay-later.
                    mPresent.uploadTest(list_image.get(i).getEncodedPath(),isPrint,i+1,true,bean.id);
                }
            }
        }else {
            loadingDialog.dismiss();
            if (bean==null){
                return;
            }
            // When a cash amount is still owed, nothing is printed. The user is told to pay it
            // from the pending-payment list.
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


}
