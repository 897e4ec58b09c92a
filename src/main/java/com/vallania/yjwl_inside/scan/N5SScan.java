package com.vallania.yjwl_inside.scan;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.vallania.yjwl_inside.scan.zltd.industry.ScannerManager;

public class N5SScan implements IScan {
    private static String scanResult = "";
    private final String TAG = N5SScan.class.getName();
    private ScannerManager mScannerManager;
    private int decoderType;

    public N5SScan() {
        mScannerManager = ScannerManager.getInstance();
        decoderType = mScannerManager.getDecoderType();
    }

    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.sinotech.tms.main.main.BROADST_SCAN_FINISH");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void endScan(final Context context) {
        mScannerManager.removeScannerStatusListener(new ScannerManager.IScannerStatusListener() {
            @Override
            public void onScannerResultChanage(byte[] scanData) {
                scanResult = new String(scanData);
                Log.i(TAG, "---" + "endScan" + " scanResult:" + scanResult);
                sendScanFinishBroadcast(context);
            }

            @Override
            public void onScannerStatusChanage(int status) {
            }
        });
        mScannerManager.disconnectDecoderSRV();
    }

    @Override
    public void endScanLine(Context context) {

    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void startScan(final Context context) {
        mScannerManager.connectDecoderSRV();
        mScannerManager.addScannerStatusListener(new ScannerManager.IScannerStatusListener() {
            @Override
            public void onScannerResultChanage(byte[] scanData) {
                scanResult = new String(scanData);
                Log.i(TAG, "---" + "startScan" + " scanResult:" + scanResult);
                sendScanFinishBroadcast(context);
            }

            @Override
            public void onScannerStatusChanage(int status) {
            }
        });
    }

    @Override
    public void startScanLine(Context context) {

    }
}
