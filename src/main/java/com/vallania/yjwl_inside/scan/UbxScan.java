/*
 * Listens on a decode-data broadcast action between startScan and endScan. It stores the barcode
 * text and sends the app-local scan-finish broadcast, so the caller can read the text with
 * getScanResult. The scan-line and key methods do nothing.
 */
package com.vallania.yjwl_inside.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

/**
 * 优百讯，使用安卓官方的扫描输出,i6310C
 */


public class UbxScan implements IScan {
    private static final String SCANACTION = "android.intent.ACTION_DECODE_DATA";
    /**
     * Kept per instance and empty until the first broadcast.
     */
    private String scanResult = "";
    private final String TAG = UbxScan.class.getName();

    private BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(SCANACTION)) {
                scanResult = intent.getStringExtra("barcode_string");
                // The primary extra is tried first, and the alternative extra is used if it is
                // null or empty. If both are absent the result is null, which ScanManager also
                // reports as null.
                if (TextUtils.isEmpty(scanResult)) {
                    scanResult = intent.getStringExtra("scannerdata");
                }
                Log.i(TAG, "--- scan:" + scanResult);
                sendScanFinishBroadcast(context);
            }

        }
    };
    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.sinotech.tms.main.main.BROADST_SCAN_FINISH");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void endScan(Context context) {
        // Pairs with startScan, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void endScanLine(Context context) {

    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void startScan(Context context) {
        IntentFilter it = new IntentFilter();
        it.addAction(SCANACTION);
        context.registerReceiver(broadcastReceiver, it);
    }

    @Override
    public void startScanLine(Context context) {

    }
}
