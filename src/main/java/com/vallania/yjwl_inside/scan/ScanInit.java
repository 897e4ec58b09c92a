/*
 * Thin wrapper that holds one IScan chosen by the caller and forwards every call to it unchanged.
 * It adds no state or checks of its own.
 */
package com.vallania.yjwl_inside.scan;

import android.content.Context;
import android.view.KeyEvent;

public class ScanInit {
    private IScan mScan;
    /**
     * The adapter is fixed for the whole life of this wrapper.
     */
    public ScanInit(IScan scan) {
        mScan=scan;
    }

    public void endScan(Context context) {
        mScan.endScan(context);
    }
    public void endScanLine(Context context) {
        mScan.endScanLine(context);
    }

    public String getScanResult() {
        return mScan.getScanResult();
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return mScan.onKeyDown(keyCode, keyEvent);
    }

    public void startScan(Context context) {
        mScan.startScan(context);
    }

    public void startScanLine(Context context) {
        mScan.startScanLine(context);
    }

}
