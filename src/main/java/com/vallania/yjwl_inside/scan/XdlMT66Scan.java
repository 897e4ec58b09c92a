/*
 * Takes barcode results from "nlscan.action.SCANNER_RESULT" broadcasts and can switch the
 * scanner's power through a config broadcast. startScan and endScan add and remove the receiver on
 * one Context. The receiver stores the barcode, then sends the finish broadcast that tells
 * listeners to call getScanResult. startScanLine and endScanLine work separately from the receiver
 * and send power on and off requests.
 */
package com.vallania.yjwl_inside.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;

/**
 * 多特MT66P,MT96Y
 */
public class XdlMT66Scan implements IScan{
    private String scanResult;
    private final String action = "nlscan.action.SCANNER_RESULT";

    public XdlMT66Scan() {
        // Gives getScanResult "" until the first broadcast arrives.
        scanResult = "";
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scanResult = intent.getStringExtra("SCAN_BARCODE1");
            // Falls back to the second extra when the first is null or empty: SCAN_BARCODE1 "" and
            // SCAN_BARCODE2 "ABC123" yields "ABC123"; if both are missing the result is null.
            if (TextUtils.isEmpty(scanResult)) {
                scanResult = intent.getStringExtra("SCAN_BARCODE2");
            }
            sendScanFinishBroadcast(context);
        }
    };

    private void sendScanFinishBroadcast(Context context){
        Intent intent = new Intent();
        intent.setAction("com.sinotech.tms.main.main.BROADST_SCAN_FINISH");
        context.sendBroadcast(intent);
    }

    @Override
    public void startScan(Context context) {
        IntentFilter filter = new IntentFilter(action);
        context.registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void endScan(Context context) {
        context.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public void startScanLine(Context context) {
        // Sends EXTRA_SCAN_POWER 1 as a fire-and-forget broadcast; no reply is awaited and
        // registration of the result receiver is unaffected.
        Intent power = new Intent("ACTION_BAR_SCANCFG");
        power.putExtra("EXTRA_SCAN_POWER", 1);
        context.sendBroadcast(power);
    }

    @Override
    public void endScanLine(Context context) {
        // Same config broadcast with value 0, the counterpart of startScanLine.
        Intent power = new Intent("ACTION_BAR_SCANCFG");
        power.putExtra("EXTRA_SCAN_POWER", 0);
        context.sendBroadcast(power);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
