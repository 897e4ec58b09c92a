/*
 * Hosts a CaptureFragment from the lib_zxing library to scan a barcode or QR code and returns the
 * first decoded text to the caller. The two tabs only switch the title, the indicator views and
 * the isQrcode flag; the same decoder runs in both cases. On a successful decode, the text goes
 * back as the codeNum extra with RESULT_OK, along with the current isQrcode value, and the screen
 * closes. A failed decode shows a toast and keeps scanning.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.utils.LogUtils;

/**
 * 扫描条形码，二维码的页面
 */
public class ScanTwoCodeActivity extends BaseFragmentActivity {
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.scan_code_title)
    TextView scan_code_title;
    @BindView(R.id.v_order)
    View v_order;
    @BindView(R.id.v_qr)
    View v_qr;

    CaptureFragment captureFragment;

    /**
     * Sent back with the result; it reports which tab was selected, not what kind of code was
     * decoded.
     */
    boolean isQrcode = false;


    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtils.d("条形码解析 result ：" + result);
            Intent resultIntent = new Intent();
            // Callers read the decoded text from the codeNum extra.
            resultIntent.putExtra("codeNum", result);
            resultIntent.putExtra("isQrcode", isQrcode);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // The activity stays open so the user can try again.
            Toast.makeText(ScanTwoCodeActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_bottom.setVisibility(View.VISIBLE);
        captureFragment = new CaptureFragment();
        // 二维码解析回调函数
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // 替换我们的扫描控件
        CodeUtils.setFragmentArgs(captureFragment, R.layout.activity_scancode_qr_my_camera);
        // Places the capture fragment inside fl_my_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        //默认条形码
        initTab(0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scancode_big;
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick({R.id.scan_code_back, R.id.tv_btn_order, R.id.tv_btn_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_code_back:
                finish();
                break;
            case R.id.tv_btn_order:
                initTab(0);
                break;
            case R.id.tv_btn_sign:
                initTab(1);
                break;
        }
    }

    /**
     * 0 selects the barcode tab and 1 selects the QR tab; any other value leaves the state
     * unchanged.
     */
    public void initTab(int position) {
        switch (position) {
            case 0:
                isQrcode = false;
                v_order.setVisibility(View.VISIBLE);
                v_qr.setVisibility(View.INVISIBLE);
                scan_code_title.setText("请扫描条码");
                break;
            case 1:
                isQrcode = true;
                v_order.setVisibility(View.INVISIBLE);
                v_qr.setVisibility(View.VISIBLE);
                scan_code_title.setText("请扫描二维码");
                break;
        }
    }
}
