/*
 * Works through the ScannerManager singleton, fetched once in the constructor. startScan connects
 * the decoder service and subscribes an anonymous listener that captures the context passed to
 * startScan. Each result is decoded into the static scanResult and followed by the app-local
 * scan-finish broadcast. endScan unsubscribes that listener if there is one and then disconnects
 * the service.
 */
package com.vallania.yjwl_inside.scan;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.vallania.yjwl_inside.scan.zltd.industry.ScannerManager;

public class N5SScan implements IScan {
    /**
     * Static, so the latest result is shared by all instances and is still there after endScan.
     */
    private static String scanResult = "";
    private final String TAG = N5SScan.class.getName();
    private ScannerManager mScannerManager;
    private int decoderType;
    private ScannerManager.IScannerStatusListener mScannerStatusListener;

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
        // The null check and the reset below mean a second endScan only disconnects and does not
        // remove a listener twice.
        if (mScannerStatusListener != null) {
            mScannerManager.removeScannerStatusListener(mScannerStatusListener);
            mScannerStatusListener = null;
        }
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
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void startScan(final Context context) {
        mScannerManager.connectDecoderSRV();
        mScannerStatusListener = new ScannerManager.IScannerStatusListener() {
            @Override
            public void onScannerResultChanage(byte[] scanData) {
                // new String(byte[]) decodes with the platform default charset.
                scanResult = new String(scanData);
                Log.i(TAG, "---" + "startScan" + " scanResult:" + scanResult);
                sendScanFinishBroadcast(context);
            }

            @Override
            public void onScannerStatusChanage(int status) {
            }
        };
        mScannerManager.addScannerStatusListener(mScannerStatusListener);
    }

    @Override
    public void startScanLine(Context context) {

    }
}
