package com.vallania.yjwl_inside.scan;

import android.content.Context;
import android.content.Intent;

/**
 * Talks to the scanner service of the "95W Series" PDAs by broadcast. open powers the scan engine
 * on; setOutputMode(1) has the service hand each code to apps as the broadcast
 * android.intent.action.SCANRESULT (extra "value"), which IDataScan listens for, instead of typing
 * it into the focused field (mode 0).
 */
public class ScannerInerface {
    private static final String ACTION_POWER = "android.intent.action.SCANNER_POWER";
    private static final String ACTION_OUTPUT_MODE = "android.intent.action.SCANNER_OUTPUT_MODE";
    private final Context mContext;

    public ScannerInerface(Context context) {
        mContext = context;
    }

    public void open() {
        Intent intent = new Intent(ACTION_POWER);
        intent.putExtra("value", true);
        mContext.sendBroadcast(intent);
    }

    public void setOutputMode(int mode) {
        Intent intent = new Intent(ACTION_OUTPUT_MODE);
        intent.putExtra("value", mode);
        mContext.sendBroadcast(intent);
    }
}
