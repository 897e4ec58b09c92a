/*
 * Opens a QR scanning screen and hands the decoded text back to the calling activity. onCreate
 * places a CaptureFragment, using its own camera layout, into the container and attaches
 * analyzeCallback to it. On a successful decode the text is returned as the "codeNum" extra with
 * RESULT_OK and the screen closes. On failure a toast appears and the screen stays open. The back
 * button closes the screen without calling setResult, so the caller receives Android's default
 * cancelled result.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.utils.LogUtils;

public class OnlyScanTwoCodeActivity extends BaseFragmentActivity {

    CaptureFragment captureFragment;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_scancode_big;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        captureFragment = new CaptureFragment();
        // This layout is the fragment's camera view, separate from the activity layout returned by
        // getContentViewId.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.activity_scancode_qr_my_camera);
        // analyzeCallback is a field initialiser, so it has already been assigned when onCreate
        // runs, even though it is declared further down.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        TextView title_scancode = (TextView) findViewById(R.id.scan_code_title);
        title_scancode.setText("请扫码二维码");
        findViewById(R.id.scan_code_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtils.d("条形码解析 result ："+result);
            Intent resultIntent = new Intent();
            // Callers read the decoded text from the "codeNum" key.
            resultIntent.putExtra("codeNum",result);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // Nothing is returned and finish is not called, so the user can try the scan again.
            Toast.makeText(OnlyScanTwoCodeActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
        }
    };
}
