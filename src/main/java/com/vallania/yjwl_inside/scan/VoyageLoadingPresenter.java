/*
 * Couples a ScanManager with a receiver, supplied by the caller, for the scan-finish broadcast.
 * startScan starts the scanner and then registers that receiver; endScan stops the scanner and
 * then unregisters it. The receiver is therefore registered only between the two calls, and
 * endScan without a prior startScan fails on unregister. The scan-line methods use the context
 * passed in rather than the stored one.
 */
package com.vallania.yjwl_inside.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.view.KeyEvent;

public class VoyageLoadingPresenter {
    private Context mContext;
    private BroadcastReceiver broadcastReceiver;
    private ScanManager mScanManager;


    public VoyageLoadingPresenter(Context context, ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        mContext=context;
        mScanManager=scanManager;
        this.broadcastReceiver=broadcastReceiver;
    }

    private void registerScanFinishReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sinotech.tms.main.main.BROADST_SCAN_FINISH");
        // On API 33 and later the receiver is marked not exported, so broadcasts from other apps
        // do not reach it. The adapters send the scan-finish broadcast to this app's own package,
        // so it still arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(broadcastReceiver, filter);
        }
    }
    private void unRegisterScanFinishReceiver() {
        mContext.unregisterReceiver(broadcastReceiver);
    }

    /**
     * 结束扫描
     */

    public void endScan() {
        mScanManager.endScan(mContext);
        unRegisterScanFinishReceiver();
    }

    /**
     * 结束红外扫描线
     */
    public void endScanLine(Context context) {
        mScanManager.endScanLine(context);
    }


    /**
     * 按键事件交给扫描管理处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mScanManager.onKeyDown(keyCode, event);
    }


    /**
     * 启动扫描
     */
    public void startScan() {
        mScanManager.startScan(mContext);
        registerScanFinishReceiver();
    }

    /**
     * 启动红外扫描线
     */
    public void startScanLine(Context context) {
        mScanManager.startScanLine(context);
    }
}
