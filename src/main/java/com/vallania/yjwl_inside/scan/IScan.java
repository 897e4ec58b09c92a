/*
 * Contract that each device scanner adapter fulfils: start and stop result delivery, switch the
 * scan line on and off, and give back the latest decoded text.
 */
package com.vallania.yjwl_inside.scan;

import android.content.Context;
import android.view.KeyEvent;

interface IScan {

    /**
     * 结束扫描
     */
    void endScan(Context context);
    /**
     * 结束红外扫描线
     */
    void endScanLine(Context context);
    /**
     * 获取扫描结果
     */
    String getScanResult();
    /**
     * Returns true when the scanner consumed the key event.
     */
    boolean onKeyDown(int keyCode, KeyEvent keyEvent);
    /**
     * 启动扫描
     */
    void startScan(Context context);
    /**
     * 启动红外扫描线
     */
    void startScanLine(Context context);
}
