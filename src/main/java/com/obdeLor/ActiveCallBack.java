/*
 * Callback contract for reporting device-open failure, read progress and user-info text.
 */
package com.obdeLor;

public interface ActiveCallBack {

    void DeviceOpenFailed(boolean isUsb, boolean isHid);//设备打开失败激活回调

    void readProgress(int data);

    void setUserInfo(String data);
}
