/*
 * Opens the scanner through ScannerInerface when scanning starts and collects results from a
 * system result broadcast. The receiver checks no action and relies on its filter to limit what it
 * gets. Each result is stored and announced with the app-local scan-finish broadcast; any
 * exception from that send is caught and printed, so it never leaves the receiver.
 */
package com.vallania.yjwl_inside.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

public class IDataScan implements IScan {

    /**
     * Empty until the first result broadcast arrives.
     */
    private String scanResult = "";
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            scanResult = intent.getStringExtra("value");
            try {
                sendScanFinishBroadcast(context);
            } catch (Exception e) {
                e.printStackTrace();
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
        context.unregisterReceiver(scanReceiver);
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
        // A new ScannerInerface is created on every startScan and not kept; endScan only
        // unregisters the receiver.
        ScannerInerface aScanner = new ScannerInerface(context);
        aScanner.open();
        aScanner.setOutputMode(1);
        context.registerReceiver(scanReceiver, new IntentFilter("android.intent.action.SCANRESULT"));
    }

    @Override
    public void startScanLine(Context context) {

    }

}
