/*
 * Shows one notice passed in the starting Intent, filling labelled text views from it and hiding
 * each view whose value is empty. When the notice has a penalty number and is flagged for a QR
 * code, a presenter fetches the code by penalty id. A successful reply is drawn as a QR bitmap
 * with a logo. Leaving through the back key or the title button returns RESULT_OK with a hasQrcode
 * flag that tells the caller whether a code was shown.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.NoticebBean;
import com.vallania.yjwl_inside.bean.QrCodeBean;
import com.vallania.yjwl_inside.iface.main.INoticeDetailView;
import com.vallania.yjwl_inside.presenter.main.NoticeDetailPresent;
import com.vallania.yjwl_inside.utils.QrCodeUtil;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * 通知详情
 */
public class NoticeDetailActivity extends BaseActivity implements INoticeDetailView {
    @BindView(R.id.app_bottom_line)
    View app_bottom_line;
    @BindView(R.id.app_title_txt)
    TextView app_title_txt;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2_1)
    TextView tv_text2_1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text_org)
    TextView tv_text_org;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.tv_text5)
    TextView tv_text5;
    @BindView(R.id.tv_text6)
    TextView tv_text6;
    @BindView(R.id.tv_text7)
    TextView tv_text7;
    @BindView(R.id.tv_text8)
    TextView tv_text8;
    @BindView(R.id.iv_notice_qrcode)
    ImageView iv_notice_qrcode;
    /**
     * initView reads both noticebBean and this presenter, so initBundleData must set them before
     * initView runs. If the extra is absent, initView leaves every view as laid out.
     */
    private NoticeDetailPresent noticeDetailPresent;
    private NoticebBean noticebBean;

    /**
     * Becomes true only after getQrCodeSuccess draws a non-empty code, and it is reported to the
     * caller on exit.
     */
    private boolean hasQrcode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        if (noticebBean != null) {
            app_bottom_line.setVisibility(View.VISIBLE);
            app_title_txt.setText(noticebBean.getTitle());
            setString(tv_text1, noticebBean.getMsgAmount());
            setString(tv_text2_1, noticebBean.getFineTypeStr());
            setString(tv_text2, noticebBean.getMsgReason());
            // RETURNEDMONEY and MARGIN notices show the plain content, and every other type shows
            // the coloured content.
            if ("RETURNEDMONEY".equals(noticebBean.getNoticeType()) || "MARGIN".equals(noticebBean.getNoticeType())) {
                setString(tv_text3, noticebBean.getMsgContent());
            } else {
                setString(tv_text3, noticebBean.getColorfulMsgContent());
            }
            setString(tv_text_org, noticebBean.getMsgOrg());
            setString(tv_text4, noticebBean.getMsgNo());
            setString(tv_text5, noticebBean.getMsgPenaltyOrg());
            setString(tv_text6, noticebBean.getMsgSendTime());
            setString(tv_text7, noticebBean.getMsgTip());
            // The fetch needs both a non-empty penalty number and the QR flag, but it requests the
            // code by penalty id.
            if (!TextUtils.isEmpty(noticebBean.getPenaltyNo()) && noticebBean.isQrCode()) {
                noticeDetailPresent.getQrCode(noticebBean.getPenaltyId());
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initBundleData() {
        noticebBean = (NoticebBean) getIntent().getSerializableExtra("NoticebBean");
        noticeDetailPresent = new NoticeDetailPresent(this, this);
    }

    @OnClick({R.id.app_title_left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, so the caller must read hasQrcode to learn whether a
        // code was displayed.
        Intent intent = new Intent();
        intent.putExtra("hasQrcode", hasQrcode);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setString(TextView textView, String str) {
        if (!TextUtils.isEmpty(str)) {
            textView.setVisibility(View.VISIBLE);
            // The text is parsed as HTML, so markup in the value is rendered. The two full-width
            // spaces indent the first line.
            textView.setText(Html.fromHtml("　　" + str));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getQrCodeSuccess(QrCodeBean bean) {
        // The loading dialog is dismissed even when the reply has no usable code, and in that case
        // the QR view and its label stay as laid out.
        loadingDialog.dismiss();
        if (bean != null && !TextUtils.isEmpty(bean.getQrCode())) {
            hasQrcode = true;
            // The code string becomes a 500-size QR bitmap with the app logo from mipmap resources
            // embedded.
            Bitmap bitmap = QrCodeUtil.createQRCodeWithLogo(bean.getQrCode(), 500, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_yunjulogo));
            iv_notice_qrcode.setImageBitmap(bitmap);
            iv_notice_qrcode.setVisibility(View.VISIBLE);
            tv_text8.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String str) {
        // The loading dialog is dismissed before the message is shown, so the toast is not left
        // behind a spinner.
        loadingDialog.dismiss();
        Utils.shortToast(this, str);
    }
}
