/*
 * Shows a QR image in a single ImageView under a fixed title. The image is built by QrCodeUtil
 * from the intent's "qrcode" extra and a logo bitmap decoded from app resources.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.utils.QrCodeUtil;

public class MyQrcodeActivity extends BaseActivity{
    @BindView(R.id.iv_notice_qrcode)
    ImageView iv_notice_qrcode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound ImageView is used right after this call, so it must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the intent has no "qrcode" extra, and that null is
        // passed on unchanged.
        String qrcode = getIntent().getStringExtra("qrcode");
        Bitmap bitmap = QrCodeUtil.createQRCodeWithLogo(qrcode, 500,
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_yunjulogo));
        iv_notice_qrcode.setImageBitmap(bitmap);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_qrcode;
    }



    @Override
    protected void initBundleData() {
        initTitle("我的二维码");
    }


}
