/*
 * Drives a scanner that is switched by broadcasts. startScan sends a key-up action and registers
 * for result broadcasts; endScan sends a key-down action and unregisters. Each result received is
 * stored in mScanResult and followed by a scan-finish broadcast limited to this app's package,
 * which tells the caller to read it with getScanResult.
 */
package com.vallania.yjwl_inside.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

public class G02AScan implements IScan {
    private BroadcastReceiver broadcastReceiver;
    private final String SCAN_G02A = "techain.intent.action.DISPLAY_SCAN_RESULT";
    /**
     * Starts empty, so getScanResult returns an empty string before the first scan.
     */
    private String mScanResult = "";

    public G02AScan() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The constant is compared first, so an intent with no action is skipped instead
                // of throwing.
                if (SCAN_G02A.equals(intent.getAction())) {
                    mScanResult = intent.getStringExtra("decode_data");
                    sendScanFinishBroadcast(context);
                }
            }
        };
    }
    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.sinotech.tms.main.main.BROADST_SCAN_FINISH");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void endScan(Context context) {
        Intent intent = new Intent("techain.intent.action.KEY_SCAN_DOWN");
        context.sendBroadcast(intent);
        IntentFilter it = new IntentFilter();
        it.addAction(SCAN_G02A);
        // Must follow startScan, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void endScanLine(Context context) {

    }

    @Override
    public String getScanResult() {
        return mScanResult;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void startScan(Context context) {
        Intent intent = new Intent("techain.intent.action.KEY_SCAN_UP");
        context.sendBroadcast(intent);
        IntentFilter it = new IntentFilter();
        it.addAction(SCAN_G02A);
        context.registerReceiver(broadcastReceiver, it);
    }

    @Override
    public void startScanLine(Context context) {

    }
}
