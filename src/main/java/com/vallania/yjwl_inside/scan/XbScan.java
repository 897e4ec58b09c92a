/*
 * Collects barcode text that a system scanner service broadcasts and tells the rest of the app
 * when a scan has finished. startScan registers the receiver and endScan unregisters it, so calls
 * must come in pairs on the same Context. In between, each incoming broadcast overwrites
 * mScanResult and then triggers the finish broadcast, after which listeners read the value through
 * getScanResult.
 */
package com.vallania.yjwl_inside.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;

/**
 * 芯邦PDA扫描
 *
 */
public class XbScan implements IScan {

    /**
     * Starts as "" so getScanResult has a value before the first scan; it becomes null if a
     * broadcast lacks the "scannerdata" extra.
     */
    private String mScanResult = "";

    private String SCAN_XB = "com.android.server.scannerservice.broadcast";

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SCAN_XB)) {
                mScanResult = intent.getStringExtra("scannerdata");
                Log.i("", "---xb scan:" + mScanResult);
                // Sent only after the field is updated, so a listener reacting to it reads the new
                // barcode.
                sendScanFinishBroadcast(context);
            }
        }
    };

    private void sendScanFinishBroadcast(Context context){
        Intent intent = new Intent();
        intent.setAction("com.sinotech.tms.main.main.BROADST_SCAN_FINISH");
        context.sendBroadcast(intent);
    }

    @Override
    public void startScan(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SCAN_XB);
        context.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void endScan(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SCAN_XB);
        // unregisterReceiver throws IllegalArgumentException if startScan was not called first on
        // this Context.
        context.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public String getScanResult() {
        return mScanResult;
    }

    @Override
    public void startScanLine(Context context) {

    }

    @Override
    public void endScanLine(Context context) {

    }

    /**
     * Returning false leaves every key press unconsumed, so it reaches the caller's normal
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

}
