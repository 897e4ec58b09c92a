/*
 * Drives a scanner through the ScannerManager singleton, acting as its status listener. startScan
 * enables the scanner, applies the mode settings and subscribes. Each result callback turns the
 * raw bytes into text and sends the app-local scan-finish broadcast, using the context saved by
 * startScan. endScan only unsubscribes and leaves the scanner enabled.
 */
package com.vallania.yjwl_inside.scan;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.vallania.yjwl_inside.scan.zltd.industry.ScannerManager;

public class N2Scan implements IScan, ScannerManager.IScannerStatusListener {
    private ScannerManager mScannerManager;
    /**
     * Saved by startScan because the result callback gets no context of its own.
     */
    private Context mContext;
    private String scanResult;

    private void sendScanFinishBroadcast(Context context){
        Intent intent = new Intent();
        intent.setAction("com.sinotech.tms.main.main.BROADST_SCAN_FINISH");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void endScan(Context context) {
        // mScannerManager is assigned only in startScan, so endScan must come after it.
        mScannerManager.removeScannerStatusListener(this);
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
        mContext = context;
        if (mScannerManager == null) {
            mScannerManager = ScannerManager.getInstance();
        }
        mScannerManager.scannerEnable(true);
        mScannerManager.setScanMode(1);
        mScannerManager.setDataTransferType(3);
        mScannerManager.addScannerStatusListener(this);
    }

    @Override
    public void startScanLine(Context context) {

    }

    public void onScannerResultChanage(byte[] scanData) {
        // Decoded with the platform default charset.
        scanResult = new String(scanData);
        sendScanFinishBroadcast(mContext);
    }

    public void onScannerStatusChanage(int status) {
    }
}
