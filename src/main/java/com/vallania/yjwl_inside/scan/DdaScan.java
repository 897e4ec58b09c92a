/*
 * Listens for a system scanner broadcast, keeps the decoded text and sends a scan-finish broadcast
 * to this app's own package, so the caller knows to read the text through getScanResult. startScan
 * registers the receiver at top priority and endScan removes it, so the two calls must be paired.
 * The scan-line and key methods do nothing.
 */
package com.vallania.yjwl_inside.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;

public class DdaScan implements IScan {
    private static final String SCANACTION = "com.android.server.scannerservice.broadcast";
    private static final String TAG = "com.sinotech.main.core.util.scan.DdaScan";
    /**
     * Static, so every instance shares one last result, and it stays set across start and stop
     * cycles.
     */
    private static String scanResult = "";


    private BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SCANACTION)) {
                scanResult = intent.getStringExtra("scannerdatact");
                // Falls back to the second extra when the first one is missing or empty.
                if (TextUtils.isEmpty(scanResult)) {
                    scanResult = intent.getStringExtra("scannerdata");
                }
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
        it.setPriority(Integer.MAX_VALUE);
        context.registerReceiver(broadcastReceiver, it);
    }

    @Override
    public void startScanLine(Context context) {

    }
}
