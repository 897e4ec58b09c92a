/*
 * Keeps the scan line apart from result delivery. startScanLine and endScanLine broadcast a switch
 * action with an int extra of 1 or 0, while startScan and endScan register and unregister a
 * receiver for data broadcasts. Each data broadcast has its text stored, then the app-local
 * scan-finish broadcast is sent. ScanManager also uses this adapter for device models it does not
 * recognize.
 */
package com.vallania.yjwl_inside.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;

public class HtScan implements IScan {
    private final String HT_SCAN = "com.jb.action.SCAN_SWITCH";
    private final String KEY = "extra";
    /**
     * Null until the first data broadcast arrives; ScanManager.getScanResult passes that on as
     * null.
     */
    private String mScanResult;
    BroadcastReceiver broadcastReceiver;

    public HtScan() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.i("", "---ht scan:11111");
                // Only the data action is handled; the switch action sent by the line methods is
                // not in the registered filter.
                if (intent.getAction().equals("com.jb.action.GET_SCANDATA")) {
                    mScanResult = intent.getStringExtra("data");
                    Log.i("", "---ht scan:" + mScanResult);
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
        context.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void endScanLine(Context context) {
        Intent intent = new Intent();
        intent.setAction(HT_SCAN);
        // endScanLine sends 0 and startScanLine sends 1, both on the same action and extra key.
        intent.putExtra(KEY, 0);
        context.sendBroadcast(intent);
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
        IntentFilter it = new IntentFilter();
        it.addAction("com.jb.action.GET_SCANDATA");
        context.registerReceiver(broadcastReceiver, it);
    }

    @Override
    public void startScanLine(Context context) {
        Intent intent = new Intent();
        intent.setAction(HT_SCAN);
        intent.putExtra(KEY, 1);
        context.sendBroadcast(intent);
    }
}
