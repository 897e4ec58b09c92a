/*
 * Runs the sign-off confirmation screen for one waybill. It reloads the order passed in, fills the
 * form, lets the user attach up to three photos and submits the signature. initBundleData builds
 * the presenter, onCreate queries the order, and querySuccess passes the fresh bean to initView.
 * The sign button leads to sign(), then signSuccess, then any photo uploads through
 * uploadHeadImgSuccess, and finally signSure. signSure either finishes at once or opens a QR
 * payment dialog. Several payment paths (refresh, polling, socket, event, advance pay) share
 * outTradeNo and each one ends the screen with RESULT_OK.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.GetPaymentStatusCallback;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.bean.DeliveryAddressItemBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.bean.event.SignSuccessEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.iface.main.ISignSureView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.main.SignSurePresent;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.MyImgListView;
import com.vallania.yjwl_inside.widget.MyQrcodeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignSureActivity extends BaseActivity implements ISignSureView {
    @BindView(R.id.tv_sign_sure_orderno)
    TextView tv_sign_sure_orderno;
    @BindView(R.id.tv_sign_sure_good_name)
    TextView tv_sign_sure_good_name;
    @BindView(R.id.tv_sign_sure_quantity)
    TextView tv_sign_sure_quantity;
    @BindView(R.id.tv_sign_sure_should_take_price)
    TextView tv_sign_sure_should_take_price;
    @BindView(R.id.tv_sign_sure_wait_take_price)
    TextView tv_sign_sure_wait_take_price;
    @BindView(R.id.tv_sign_sure_take_price_total)
    TextView tv_sign_sure_take_price_total;
    @BindView(R.id.edit_sign_sure_client_name)
    EditText edit_sign_sure_client_name;
    @BindView(R.id.edit_sign_sure_client_id)
    EditText edit_sign_sure_client_id;
    @BindView(R.id.edit_sign_sure_comment)
    EditText edit_sign_sure_comment;
    @BindView(R.id.my_upload_img)
    MyImgListView my_upload_img;
    @BindView(R.id.btn_signSure)
    Button btn_signSure;
    @BindView(R.id.ll_sign_sure_take_price_total)
    LinearLayout ll_sign_sure_take_price_total;

    @BindView(R.id.btn_signSure_locked)
    TextView btn_signSure_locked;
    private ImagePicker imagePicker;

    /**
     * 1-based slot position of the image the user last tapped, as reported by the image list
     * widget.
     */
    private int index = 1;
    /**
     * Images shown in the widget, in slot order: server URLs loaded in initView, followed by local
     * Uris added by the crop callback. An entry counts as already on the server when its string
     * starts with "http".
     */
    private List<Uri> imageList = new ArrayList<>();
    /**
     * The server image URLs as loaded, in the order signImg, signImg1, signImg2. sign() compares
     * deletions against these positions to set the three delete flags.
     */
    private List<String> imageList_old = new ArrayList<>();
    /**
     * Server URLs the user removed in editable mode. Local images are never added here, since they
     * were never uploaded.
     */
    private List<String> list_image_delete = new ArrayList<>();
    /**
     * Filled by sign() with the local (non-"http") Uris of imageList. Its size is the number of
     * upload results that uploadHeadImgSuccess waits for.
     */
    private List<Uri> imageList_new = new ArrayList<>();
    /**
     * Paths reported back by finished uploads, one entry per upload.
     */
    private List<String> imageLists = new ArrayList<>();
    /**
     * Sign response kept by signSuccess while uploads run, so signSure can use it once the last
     * upload reports back.
     */
    ClientSignBean.ContentBean contentBean;
    private MyQrcodeDialog myQrcodeDialog;

    /**
     * Trade number of the current QR payment. getSwitchPayTypeSuccess replaces it, and every
     * status check compares the server's trade number against it.
     */
    private String outTradeNo;
    private String orderNo;
    private SignSurePresent signSurePresent;
    private AlertView alertView;
    private ClientSignBean.ContentBean itemData;

    @BindView(R.id.detail_delivery_address_view)
    View mDeliveryAddressLineView;
    @BindView(R.id.detail_delivery_address)
    TextView mDeliveryAddressView;
    @BindView(R.id.detail_delivery_address_tag)
    TextView mDeliveryAddressTagView;
    @BindView(R.id.detail_delivery_address_update)
    TextView mDeliveryAddressUpdateView;

    /**
     * Cropping is switched on in onCreate, so a chosen photo arrives in onCropImage after
     * cropping, and onPickImage does nothing. Each crop appends one local Uri to imageList and
     * redraws the widget.
     */
    private ImagePicker.Callback callback = new ImagePicker.Callback() {
        //选择图片
        @Override
        public void onPickImage(Uri imageUri) {
        }

        //裁剪图片
        @Override
        public void onCropImage(Uri imageUri) {
            imageList.add(imageUri);
            my_upload_img.update(imageList);
        }

        //自定义裁剪配置
        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            builder
                    .setMultiTouchEnabled(false)//多点触摸
                    .setGuidelines(CropImageView.Guidelines.ON)//编辑框九宫格
                    .setCropShape(CropImageView.CropShape.RECTANGLE);//裁剪框矩形
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("签收确认");
        imagePicker = new ImagePicker();
        imagePicker.setCropImage(true); //开启裁剪功能
        // itemData and signSurePresent must already be set by initBundleData during
        // super.onCreate, because they are used here. The form stays empty until the query answer
        // reaches querySuccess, which calls initView.
        signSurePresent.query(itemData.getId());
    }

     private void initView() {
        //签收确认
        if (!itemData.isSupportDestinationMonthly() || !itemData.isDestinationMonthly()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            ll_sign_sure_take_price_total.setLayoutParams(params);
        }
        tv_sign_sure_orderno.setText(itemData.getOrderNo());
        tv_sign_sure_good_name.setText(itemData.getGoodsName());
        tv_sign_sure_quantity.setText(itemData.getNum() + "");
        tv_sign_sure_should_take_price.setText("¥" + itemData.getDestinationFeeTotal());

        tv_sign_sure_wait_take_price.setText("¥" + itemData.getCollectAmountTotal());
        tv_sign_sure_take_price_total.setText(itemData.getReceivables() + "");
        //派送地址
        setDeliveryAddressView(itemData.getDetailAddress());
        edit_sign_sure_client_name.setText(itemData.getSignPerson());
        edit_sign_sure_client_id.setText(itemData.getSignIdCardNo());
        edit_sign_sure_comment.setText(itemData.getComment());
        // All five image lists are reset because initView also runs after a re-query, for example
        // when the QR dialog is cancelled. Otherwise old and new entries would mix.
        imageList_old.clear();
        list_image_delete.clear();
        imageLists.clear();
        imageList_new.clear();
        imageList.clear();
        // The second and third images are read only when the first one is present. With signImg
        // and signImg1 set, imageList_old holds two URLs and the widget's max size becomes 2.
        if (!TextUtils.isEmpty(itemData.getSignImg())) {
            Uri uri = Uri.parse(itemData.getSignImg());
            imageList_old.add(itemData.getSignImg());
            imageList.add(uri);
            if (!TextUtils.isEmpty(itemData.getSignImg1())) {
                uri = Uri.parse(itemData.getSignImg1());
                imageList_old.add(itemData.getSignImg1());
                imageList.add(uri);
            }
            if (!TextUtils.isEmpty(itemData.getSignImg2())) {
                uri = Uri.parse(itemData.getSignImg2());
                imageList_old.add(itemData.getSignImg2());
                imageList.add(uri);
            }
            my_upload_img.update(imageList);
            my_upload_img.setMaxSize(imageList.size());
            my_upload_img.setVisibility(View.VISIBLE);
        }

        // When the payment-status flag is true the form is read-only: fields disabled, adding and
        // removing images hidden, and the unlock button shown. Otherwise initImageView makes the
        // images editable and the unlock button is hidden.
        if (!itemData.isSignPaymentStatusFlag()) {
            initImageView();
            btn_signSure_locked.setVisibility(View.GONE);
        } else {
            edit_sign_sure_client_name.setText(itemData.getSignPerson());
            edit_sign_sure_client_id.setText(itemData.getSignIdCardNo());
            edit_sign_sure_comment.setText(itemData.getComment());
            if (TextUtils.isEmpty(itemData.getSignImg())) {
                my_upload_img.setVisibility(View.GONE);
            } else {
                my_upload_img.isShowMore(false);
                my_upload_img.isShowRemove(false);
            }
            setViewEnabled(edit_sign_sure_client_name, false, "");
            setViewEnabled(edit_sign_sure_client_id, false, "");
            setViewEnabled(edit_sign_sure_comment, false, "");
            btn_signSure_locked.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Editable image mode: the widget allows three images and the listener handles viewing, adding
     * and removing.
     */
    private void initImageView() {
        my_upload_img.update(imageList);
        my_upload_img.setMaxSize(3);
        my_upload_img.setVisibility(View.VISIBLE);
        my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {
            @Override
            public void onItemClick(Uri uri, int index) {
                SignSureActivity.this.index = index;
                // index is 1-based. With one image shown, tapping slot 2 gives 1 < 2, so the
                // camera/gallery sheet opens. Tapping slot 1 opens the full-size viewer with that
                // image's string as "url".
                if (imageList.size() < index) {
                    showDialog();
                } else {
                    if (TextUtils.isEmpty(imageList.get(index - 1).toString())) {
                        showDialog();
                    } else {
                        Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                        intent.putExtra("url", imageList.get(index - 1).toString());
                        startActivity(intent);
                    }
                }
                KeyBoardUtils.hideSoftInput(mContext);
            }

            @Override
            public void onShowMoreClick() {

            }

            @Override
            public void onRemoveClick(Uri uri, int position) {
                // position indexes imageList. A removed server URL is recorded so sign() can send
                // a delete flag for it, while a local image is simply dropped.
                if (imageList.contains(uri)) {
                    if (imageList.get(position).toString().startsWith("http")) {
                        list_image_delete.add(imageList.get(position).toString());
                    }
                    imageList.remove(uri);
                }
                my_upload_img.update(imageList);
            }
        });
    }


    /**
     * Sets both editability and text colour together, and replaces the hint. Read-only mode passes
     * an empty hint and lockedSuccess restores the real hints.
     */
    private void setViewEnabled(EditText tv, boolean isEnabled, String hint) {
        tv.setEnabled(isEnabled);
        if (isEnabled) {
            tv.setTextColor(getResources().getColor(R.color.colorBlack));
        } else {
            tv.setTextColor(getResources().getColor(R.color.colorGray_f));
        }
        tv.setHint(hint);
    }


    @OnClick({R.id.btn_signSure_locked, R.id.btn_signSure, R.id.detail_delivery_address_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_signSure_locked:
                SignSureActivity activity = this;
                // Confirming calls the presenter's locked request with the order id, and the
                // success case is handled in lockedSuccess, which reopens the form for editing.
                new AlertDialog(mContext)
                        .builder()
                        .setMsg("取消签收锁定后，会导致签收失败。如有支付成功的费用，将自动退款至客户的付款账户中，是否取消签收锁定？")
                        .setNegativeButton("取消")
                        .setPositiveButton("确定", v -> activity.signSurePresent.locked(activity.itemData.getId()))
                        .show();
                break;
            case R.id.btn_signSure:
                String signIdCardNo = edit_sign_sure_client_id.getText().toString().trim();
                String signPerson = edit_sign_sure_client_name.getText().toString().trim();
                // Empty name and ID are allowed. A non-empty name needs at least 2 characters, so
                // one character is rejected. A non-empty ID must be exactly 15 or 18 characters,
                // so a 16-character ID is rejected.
                if (!TextUtils.isEmpty(signPerson) && signPerson.length() < 2) {
                    Utils.shortToast(mContext, "请输入正确的签收人姓名");
                    return;
                }
                if (!TextUtils.isEmpty(signIdCardNo) && signIdCardNo.length() != 15 && signIdCardNo.length() != 18) {
                    Utils.shortToast(mContext, "请输入正确的身份证号");
                    return;
                }
                //提示维护派送地址
                if(TextUtils.isEmpty(itemData.getDetailAddress())) {
                    new AlertDialog(mContext).builder()
                            .setMsg("该运单还未维护派送地址，维护后可方便下次派送，请维护后进行签收。")
                            .setNegativeButton("关闭", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!itemData.isVindicate())
                                        sign();
                                    else
                                        Utils.shortToast(mContext,"请维护派送地址");
                                }
                            })
                            .setPositiveButton("去维护", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DeliveryAddressAddActivity.openActivityForResult((Activity) mContext,itemData.getOrderNo(),-1);
                                }
                            })
                            .setCancelable(false)
                            .show();
                    // Returning here stops the direct sign() call below, so signing only happens
                    // from the dialog's button.
                    return;
                }
                sign();
                break;
            case R.id.detail_delivery_address_update://维护
                DeliveryAddressAddActivity.openActivityForResult((Activity) mContext,itemData.getOrderNo(),-1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_sure;
    }

    @Override
    protected void initBundleData() {
        // The order arrives as a serialized extra under "itemData". orderNo is kept so paySuccess
        // can ignore SignSuccessEvents that belong to other orders.
        itemData = (ClientSignBean.ContentBean) getIntent().getSerializableExtra("itemData");
        signSurePresent = new SignSurePresent(this, this, itemData.getOrderNo());
        orderNo = itemData.getOrderNo();
    }


    //选择图片来源（拍照或相册）
    private void showDialog() {
        // Action sheet with one cancel button and two items. Position -1 is cancel, 0 starts the
        // camera and 1 the gallery. Both routes deliver their image to callback through the
        // forwarding in onActivityResult and onRequestPermissionsResult.
        alertView = new AlertView(null, null, "取消",
                null, new String[]{"拍照", "从手机相册选择"}, this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (-1 == position) {
                    alertView.dismiss();
                } else {
                    if (position == 0) {
                        imagePicker.startCamera(SignSureActivity.this, callback);
                    } else {
                        imagePicker.startGallery(SignSureActivity.this, callback);
                    }
                }
            }
        });
        alertView.setCancelable(true).show();
    }



    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void signSuccess(ClientSignBean.ContentBean contentBean) {     //上传文件
        if (imageList_new.size() > 0 && contentBean.getOss() != null) {   //有新的图片
            this.contentBean = contentBean;
            for (int i = 0; i < imageList.size(); i++) {                //遍历图片数据
                if (!imageList.get(i).toString().startsWith("http")) {//上传图片
                    signSurePresent.uploadTest(imageList.get(i).getEncodedPath(), i + 1, contentBean.getOrderSignId());
                }
            }
        } else {
            signSure(contentBean);//不需要上传文件直接调用
        }
    }

    /**
     * A null bean only dismisses the loading dialog. A bean with getView() means payment is still
     * due and the QR dialog opens. Without it, signing is complete and the bean is returned to the
     * caller.
     */
    public void signSure(ClientSignBean.ContentBean contentBean) {
        loadingDialog.dismiss();
        if (contentBean != null) {
            if (contentBean.getView() != null) {//需要扫码支付
                outTradeNo = contentBean.getView().getOutTradeNo();
                // The dialog is built once and reused for later payments. Cancelling it clears the
                // images and re-queries the order, so initView rebuilds the form from the server
                // state.
                if (myQrcodeDialog == null) {
                    myQrcodeDialog = new MyQrcodeDialog(this).builder()
                            .setOnClickCancel(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    imageList = new ArrayList<>();
                                    myQrcodeDialog.dismiss();
                                    signSurePresent.query(itemData.getId());
                                }
                            }).setHintTextGone().setTitleText("提货应收");
                }
                myQrcodeDialog.setTitle(contentBean.getView().getAmount() + "");
                myQrcodeDialog.setQrCode(contentBean.getView().getQrCode());
                myQrcodeDialog.setRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The manual refresh asks for the "SIGN" payment status. It ends the
                        // screen only when the reported trade number equals outTradeNo, and shows
                        // "请支付后操作" when the payment is not yet successful.
                        signSurePresent.getPaymentV2Status("SIGN", outTradeNo, new GetPaymentStatusCallback() {
                            @Override
                            public void callback(PaymentStatusBean bean) {
                                loadingDialog.dismiss();
                                if (bean != null && bean.isSuccess()) {
                                    if (outTradeNo.equals(bean.getOutTradeNo())) {
                                        myQrcodeDialog.paySuccess();
                                        showToast("签收成功");
                                        Intent intent = new Intent();
                                        // Each successful payment path returns the first entry of
                                        // signPageListViews as "contentBean", or no extra when the
                                        // list is empty, with RESULT_OK.
                                        List<ClientSignBean.ContentBean> signPageListViews = bean.getSignPageListViews();
                                        if (signPageListViews != null && signPageListViews.size() > 0) {
                                            intent.putExtra("contentBean", signPageListViews.get(0));
                                        }
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }

                                } else {
                                    showToast("请支付后操作");
                                }
                            }
                        }, true);

                    }
                });
                myQrcodeDialog.setEnable(false, contentBean.getView().isAdvance(), contentBean.getView().getBalance(), false);

                //切换支付方式
                myQrcodeDialog.setTypeChangeListener(new MyQrcodeDialog.OnTypeChangeListener() {
                    @Override
                    public void onTypeChange(boolean isQrcodePay, String mQrcodeStr) {
                        // The presenter receives "ADVANCE" when the dialog reports isQrcodePay
                        // true and "ONLINE" otherwise. The answer comes back in
                        // getSwitchPayTypeSuccess with that same type.
                        if (isQrcodePay) {
                            signSurePresent.switchPayType(outTradeNo, "ADVANCE");
                        } else {
                            signSurePresent.switchPayType(outTradeNo, "ONLINE");
                        }
                    }
                });
                //预付款支付
                myQrcodeDialog.setAdvancePayListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signSurePresent.submitAdvancePay(outTradeNo);
                    }
                });
                //轮询获取支付状态
                myQrcodeDialog.setCreatePollListener(new MyQrcodeDialog.OnPollListener() {
                    @Override
                    public void getStatusSuccess(PaymentStatusBean bean) {
                        if (bean != null && bean.isSuccess() && outTradeNo.equals(bean.getOutTradeNo())) {
                            myQrcodeDialog.paySuccess();
                            showToast("签收成功");
                            Intent intent = new Intent();
                            List<ClientSignBean.ContentBean> signPageListViews = bean.getSignPageListViews();
                            if (signPageListViews != null && signPageListViews.size() > 0) {
                                intent.putExtra("contentBean", signPageListViews.get(0));
                            }
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }, "SIGN", outTradeNo);
                myQrcodeDialog.show();
            } else {
                showToast("签收成功");
                Intent intent = new Intent();
                intent.putExtra("contentBean", contentBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override//切换支付方式回调
    public void getSwitchPayTypeSuccess(PaymentBaseView paymentBaseView, String type) {
        loadingDialog.dismiss();
        // A switch result is ignored unless the dialog is showing. The new trade number replaces
        // outTradeNo and the poll number, so later checks ask about the new payment. An "ONLINE"
        // result with an empty QR code still updates the number but keeps the old code and mode.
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

    @Override//预付款支付回调
    public void submitAdvancePaySuccess(List<ClientSignBean.ContentBean> list) {
        loadingDialog.dismiss();
        // The screen ends with RESULT_OK whether or not the dialog is still showing. Only the
        // paySuccess animation depends on the dialog.
        if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
            myQrcodeDialog.paySuccess();
        }
        showToast("签收成功");
        Intent intent = new Intent();
        if (list != null && list.size() > 0) {
            intent.putExtra("contentBean", list.get(0));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void signError(ApiException e) {
        loadingDialog.dismiss();
        // Errors with code "dmb001" appear in a modal dialog that must be acknowledged, and every
        // other error appears as a short toast.
        if ("dmb001".equals(e.getCode())) {
            new AlertDialog(mContext)
                    .builder()
                    .setMsg(e.getMsg())
                    .setPositiveButton("好的")
                    .show();
        } else {
            Utils.shortToast(mContext, e.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(SignSuccessEvent event) {
        // The event takes effect only for this screen's order and only once the QR dialog has been
        // created, meaning a payment was started here.
        if (event != null && event.getOrderNo().equals(orderNo)) {
            if (myQrcodeDialog != null) {
                myQrcodeDialog.paySuccess();
                showToast("签收成功");
                Intent intent = new Intent();
                intent.putExtra("contentBean", event.getContentBean());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    //收到socket消息，刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketGetData(SocketGetDataEvent event) {
        // A socket message triggers a status query only while the QR dialog is visible. Unlike the
        // manual refresh, an unpaid result is ignored silently.
        if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
            LogUtils.d("qqqqqqqq socket异常 开单 收到消息刷新数据= ");
            signSurePresent.getPaymentV2Status("SIGN", outTradeNo, new GetPaymentStatusCallback() {
                @Override
                public void callback(PaymentStatusBean bean) {
                    if (bean != null && bean.isSuccess()) {
                        if (outTradeNo.equals(bean.getOutTradeNo())) {
                            myQrcodeDialog.paySuccess();
                            showToast("签收成功");
                            Intent intent = new Intent();
                            List<ClientSignBean.ContentBean> signPageListViews = bean.getSignPageListViews();
                            if (signPageListViews != null && signPageListViews.size() > 0) {
                                intent.putExtra("contentBean", signPageListViews.get(0));
                            }
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }, false);
        }
    }

    @Override
    public void uploadHeadImgSuccess(String imagesPath) {     //图片上传完成
        loadingDialog.dismiss();
        imageLists.add(imagesPath);
        // Finishing waits until as many upload paths have arrived as local images were queued in
        // sign(). It then reuses the contentBean stored by signSuccess. imageLists is emptied in
        // initView and at the start of each sign().
        if (imageLists.size() >= imageList_new.size()) {
            signSure(contentBean);
        }
    }

    private void sign() {
        String signIdCardNo = edit_sign_sure_client_id.getText().toString().trim();
        String comment = edit_sign_sure_comment.getText().toString().trim();
        String signPerson = edit_sign_sure_client_name.getText().toString().trim();
        boolean destinationMonthly = false;
        // imageList_new and imageLists are rebuilt on every attempt, so a retried sign counts only
        // the current local images and the new uploads.
        imageList_new.clear();
        imageLists.clear();
        for (Uri uri : imageList) {
            if (!uri.toString().startsWith("http")) {
                imageList_new.add(uri);
            }
        }
        int i = 0;
        Boolean deleteImag1 = false;
        Boolean deleteImag2 = false;
        Boolean deleteImag3 = false;
        boolean uploadImage = imageList_new != null && imageList_new.size() > 0;
        // Each old server URL found in list_image_delete sets the flag for its position. For
        // example, old [A, B] with deletions [B] sets only deleteImag2.
        for (; i < imageList_old.size(); i++) {
            for (String path : list_image_delete) {
                if (path.equals(imageList_old.get(i))) {
                    switch (i) {
                        case 0:
                            deleteImag1 = true;
                            break;
                        case 1:
                            deleteImag2 = true;
                            break;
                        case 2:
                            deleteImag3 = true;
                            break;
                    }
                }
            }
        }

        //获得经纬度坐标
        Address address = preferencesService.getUserLocation();
        // A stored location with non-zero latitude and longitude is sent directly. Otherwise the
        // loading dialog is shown and the presenter locates the device first, with the same
        // arguments. destinationMonthly is always false from this method.
        if (address != null && address.getLat() != 0 && address.getLon() != 0) {
            signSurePresent.clientSign(comment, itemData.getId() + "", signIdCardNo, signPerson, address, destinationMonthly, uploadImage, deleteImag1, deleteImag2, deleteImag3);
        } else {
            showLoading();
            signSurePresent.startLocation(comment, itemData.getId() + "", signIdCardNo, signPerson, destinationMonthly, uploadImage, deleteImag1, deleteImag2, deleteImag3);
        }
    }


    @Override
    public void removeSuccess(Uri imagesPath) {
        loadingDialog.dismiss();
        // The Uri is removed only if it is still listed, and the widget is redrawn either way.
        if (imageList.contains(imagesPath)) {
            imageList.remove(imagesPath);
        }
        my_upload_img.update(imageList);
    }

    @Override
    public void lockedSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, "取消签收锁定成功");
        // The flag is cleared locally so the screen matches the unlocked order without a re-query.
        // Fields get their hints back and initImageView allows three images again.
        itemData.setSignPaymentStatusFlag(false);
        setViewEnabled(edit_sign_sure_client_name, true, "请输入签收人姓名");
        setViewEnabled(edit_sign_sure_client_id, true, "请输入身份证号码");
        setViewEnabled(edit_sign_sure_comment, true, "请输入签收备注");
        my_upload_img.isShowRemove(true);
        btn_signSure_locked.setVisibility(View.GONE);
        initImageView();
    }

    @Override
    public void querySuccess(ClientSignBean.ContentBean contentBean) {
        loadingDialog.dismiss();
        // The monthly flags from the order passed in overwrite the queried bean's values before it
        // replaces itemData, because initView reads those two flags.
        contentBean.setDestinationMonthly(itemData.isDestinationMonthly());
        contentBean.setSupportDestinationMonthly(itemData.isSupportDestinationMonthly());
        itemData = contentBean;
        initView();
    }

    @Override
    public void uploadImdFaild() {
        showToast("上传失败");
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(this, msg);
    }

    // 权限申请返回判断处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required for the picker's camera and gallery permission flow to continue.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker gets every result first. A RESULT_OK with request code 1104 is read as an
        // address result carrying a DeliveryAddressItemBean under "bean".
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
        //处理派送地址修改
        if (resultCode == RESULT_OK && requestCode == 1104) {
            DeliveryAddressItemBean addressItemBean = (DeliveryAddressItemBean) data.getSerializableExtra("bean");
            // Storing the address on itemData lets the next sign click pass the empty-address
            // check without a re-query.
            itemData.setDetailAddress(addressItemBean.getDetailAddress());
            //刷新
            setDeliveryAddressView(addressItemBean.getDetailAddress());
        }
    }

    //设置派送地址
    private void setDeliveryAddressView(String detail) {
        // With an address, its line and text are shown and the action reads "修改". Without one,
        // both are hidden, the tag shows an HTML-coloured hint, and the action reads "维护".
        if (!TextUtils.isEmpty(detail)) {
            mDeliveryAddressLineView.setVisibility(View.VISIBLE);
            mDeliveryAddressView.setVisibility(View.VISIBLE);
            mDeliveryAddressView.setText(detail);
            mDeliveryAddressTagView.setText("派送地址 ");
            mDeliveryAddressUpdateView.setText("修改");
        } else {
            mDeliveryAddressLineView.setVisibility(View.GONE);
            mDeliveryAddressView.setVisibility(View.GONE);
            String html = "派送地址 <font color='#969696'>(维护后方便下次派送）</font>";
            mDeliveryAddressTagView.setText(Html.fromHtml(html));
            mDeliveryAddressUpdateView.setText("维护");
        }
    }
}
