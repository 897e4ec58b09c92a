/*
 * Connects the layout of the change-detail screen to WaybillChangeInfoActivity. The constructor
 * finds every bound view in the source view and stores it in the activity's fields. It also gives
 * the image, reject and agree views click listeners that all forward to the activity's single
 * onViewClicked method. unbind reverses this: it nulls the fields, detaches the three listeners
 * and drops the target, so a second unbind throws. Binding must happen after the layout is
 * inflated, because the views are looked up by id.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.iface.main.IWaybillChangeAddView;
import com.vallania.yjwl_inside.presenter.main.WaybillChangeAddPresent;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.MyImgListView;

import java.util.ArrayList;
import java.util.List;

public class WaybillChangeAddActivity extends BaseActivity implements IWaybillChangeAddView {

    @BindView(R.id.waybill_change_add_orderNo)
    EditText mOrderNoView;
    @BindView(R.id.waybill_change_add_applyReason)
    EditText mReasonView;
    @BindView(R.id.tv_hint) TextView tv_hint;
    @BindView(R.id.my_upload_img) MyImgListView my_upload_img;

    WaybillChangeAddPresent mPresent;
    WaybillInfoBean mBean;
    String orderNo;

    private static final int SCAN_CODE = 101;
    private static final int CHANGE_CODE = 102;
    private ImagePicker imagePicker;
    private List<Uri> imageList = new ArrayList<>();
    private ArrayList<String> imagePathList = new ArrayList<>();

    AlertView alertView;
    private boolean isUpdateImg = true;// false while the images of a pending (WAITPAY) request are shown

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_change_add;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = new ImagePicker();
        mPresent = new WaybillChangeAddPresent(this, this);
        initTitle("\u6539\u5355\u7533\u8bf7");
        initImageView();
        mOrderNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderNo = s.toString();
                if (mHandler != null) {
                    mHandler.removeMessages(0);
                }
                if (s.toString().length() >= 6) {
                    mHandler.sendEmptyMessageDelayed(0, 500);
                }
            }
        });
    }

    @OnClick({R.id.change_add_btn, R.id.waybill_query_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.waybill_query_scan:// scan a waybill number
                Intent intent = new Intent(WaybillChangeAddActivity.this, ScanCodeActivity.class);
                startActivityForResult(intent, SCAN_CODE);
                break;
            case R.id.change_add_btn:// submit the change request
                String reason = mReasonView.getText().toString().trim();
                if (TextUtils.isEmpty(orderNo)) {
                    Utils.shortToast(mContext, "\u8bf7\u8f93\u5165\u8fd0\u5355\u53f7");
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    Utils.shortToast(mContext, "\u8bf7\u8f93\u5165\u6539\u5355\u539f\u56e0");
                    return;
                }
                if (imageList.size() <= 0) {
                    Utils.shortToast(mContext, "\u8bf7\u4e0a\u4f20\u56fe\u7247");
                    return;
                }
                mPresent.orderUpdateDetail(orderNo, true);
                break;
        }
    }

    @Override
    public void getDetailSuccess(WaybillInfoBean bean, boolean isShow) {
        mBean = bean;
        if(bean!=null){
            if(bean.isWarning()){
                loadingDialog.dismiss();
                new AlertDialog(mContext).builder().setMsg(bean.getWarningMsg())
                        .setPositiveButton("\u597d\u7684").show();
                return;
            }
            if(!isShow){
                if("WAITPAY".equals(bean.getUpdateStatus())){
                    imageList.clear();
                    tv_hint.setVisibility(View.VISIBLE);
                    mReasonView.setText(bean.getApplyReason());
                    isUpdateImg = false;
                    for (String path : bean.getImgList()) {
                        imageList.add(Uri.parse(path));
                    }
                    my_upload_img.update(imageList);
                    my_upload_img.isShowRemove(false);
                    my_upload_img.setMaxSize(imageList.size());
                    my_upload_img.setVisibility(View.VISIBLE);
                }else{
                    tv_hint.setVisibility(View.GONE);
                    if (!isUpdateImg) {
                        imageList.clear();
                        isUpdateImg = true;
                        my_upload_img.update(imageList);
                        my_upload_img.isShowRemove(true);
                        my_upload_img.setMaxSize(3);
                    }
                }
            }else{
                imagePathList.clear();
                // open the change form, passing the locally picked images only
                if (isUpdateImg) {
                    for (Uri uri : imageList) {
                        imagePathList.add(uri.getEncodedPath());
                    }
                }
                Intent intent = new Intent(mContext, WaybillChangeActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("applyReason", mReasonView.getText()+"");
                intent.putStringArrayListExtra("imageList", imagePathList);
                intent.putExtra("flag","change");
                startActivityForResult(intent, CHANGE_CODE);
            }
        }else{
            Utils.shortToast(mContext, "\u64cd\u4f5c\u5931\u8d25");
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SCAN_CODE:// scanned waybill number
                    String waybill = data.getStringExtra("codeNum");
                    mOrderNoView.setText(waybill);
                    break;
                case CHANGE_CODE:// change form closed, reload the waybill state
                    if (data != null) {
                        isUpdateImg = data.getBooleanExtra("isCancel", true);
                    }
                    mPresent.orderUpdateDetail(orderNo, false);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    ImagePicker.Callback callback = new ImagePicker.Callback() {

        // cropped image is ready
        @Override
        public void onCropImage(Uri imageUri) {
            imageList.add(imageUri);
            my_upload_img.update(imageList);
        }

        @Override
        public void onPickImage(Uri imageUri) {
        }

        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            builder
                    .setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.OVAL);
        }
    };

    private void showDialog() {
        Utils.hideKeyboard((Activity) mContext);
        alertView = new AlertView(null, null, "\u53d6\u6d88", null,
                new String[]{"\u62cd\u7167", "\u4ece\u624b\u673a\u76f8\u518c\u9009\u62e9"},
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (-1 == position) {
                    alertView.dismiss();
                    return;
                }
                if (position == 0) {
                    imagePicker.startCamera((Activity) mContext, callback);
                } else {
                    imagePicker.startGallery((Activity) mContext, callback);
                }
            }
        });
        alertView.setCancelable(true).show();
    }

    private void initImageView() {
        my_upload_img.update(imageList);
        my_upload_img.setMaxSize(3);
        my_upload_img.setVisibility(View.VISIBLE);
        my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {
            @Override
            public void onItemClick(Uri path, int position) {
                if (imageList.size() < position) {
                    showDialog();
                } else if (TextUtils.isEmpty(imageList.get(position - 1).toString())) {
                    showDialog();
                } else {
                    Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                    intent.putExtra("url", imageList.get(position - 1).toString());
                    startActivity(intent);
                }
                KeyBoardUtils.hideSoftInput(mContext);
            }

            @Override
            public void onShowMoreClick() {

            }

            @Override
            public void onRemoveClick(Uri path, int position) {
                if (imageList.contains(path)) {
                    imageList.remove(path);
                }
                my_upload_img.update(imageList);
            }
        });
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(!Utils.isActivityOnTop(WaybillChangeAddActivity.this)){
                return;
            }
            super.handleMessage(msg);
            mPresent.orderUpdateDetail(orderNo,false);
        }
    };
}
