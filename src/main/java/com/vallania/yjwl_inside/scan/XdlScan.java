/*
 * Receives scan data broadcast as "android.intent.action.RECEIVE_SCANDATA_BROADCAST", keeps the
 * latest "android.intent.extra.SCAN_BROADCAST_DATA" string and announces each arrival with the
 * finish broadcast. Register with startScan, read results through getScanResult after the finish
 * notice, and unregister with endScan on the same Context.
 */
package com.vallania.yjwl_inside.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;

public class XdlScan implements IScan{
    /**
     * Last scanned value; "" initially, null if a broadcast carries no data extra.
     */
    private String scanResult = "";
    private final String action = "android.intent.action.RECEIVE_SCANDATA_BROADCAST";

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scanResult = intent.getStringExtra("android.intent.extra.SCAN_BROADCAST_DATA");
            Log.e("--", String.valueOf(scanResult));
            // Sent after the store so listeners see the updated value.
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
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void endScan(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // Requires a matching earlier startScan on this Context, otherwise
        // IllegalArgumentException is thrown.
        context.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public void startScanLine(Context context) {

    }

    @Override
    public void endScanLine(Context context) {

    }

    /**
     * Always false, leaving key handling to the caller.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
