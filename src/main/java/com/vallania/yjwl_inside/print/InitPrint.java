/*
 * Selects the printer backend for one print job from the saved settings. With Bluetooth enabled,
 * the stored address is mapped to a device name whose substrings pick JbPrint, BluePrintHD100,
 * JbPrintHh, UpPrint or BluePrintXT423. With only WiFi enabled, JbWifiPrint is used. When no
 * backend is chosen, printLabel and printOrder do nothing.
 */
package com.vallania.yjwl_inside.print;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.bean.HandlerBean;
import com.vallania.yjwl_inside.print.hd100.BluePrintHD100;
import com.vallania.yjwl_inside.print.jb.JbPrint;
import com.vallania.yjwl_inside.print.jb.JbPrintHh;
import com.vallania.yjwl_inside.print.jb.wifi.JbWifiPrint;

import java.util.List;
import java.util.Map;

class InitPrint<T> {
    private IPrint mIPrint;

    InitPrint(Context context, List<T> list, String deviceAddr, String deviceAddrType) {
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (print.printBlueIsEnable) {
            Map<String, String> addressMap = BluePrintUtil.getAddressMap();
            // An empty address leaves mIPrint null, so printing is skipped silently.
            if (!TextUtils.isEmpty(deviceAddr)) {

                String deviceName = addressMap.get(deviceAddr);

                // An address missing from the Bluetooth map clears the stored setting under
                // deviceAddrType and posts message 0 asking for a printer choice.
                if (TextUtils.isEmpty(deviceName)) {
                    //设置为空
                    new SharedPreferencesPrint().printBlueClear(deviceAddrType, context);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = new HandlerBean("请选择蓝牙打印", null);
                    WayBillPrintManager.getIntence(context).handler.sendMessage(message);
                    return;
                }

                // Checks run in order and the first match wins, so a name with both HM and UP uses
                // BluePrintHD100.
                if (deviceName.contains("Gprinter")) {
                    mIPrint = new JbPrint<>(context, list);
                } else if (deviceName.contains("HM")) {
                    mIPrint = new BluePrintHD100(context, (List) list);
                } else if (deviceName.contains("Printer")) {
                    mIPrint = new JbPrintHh<>(context, list);
                } else if (deviceName.contains("UP")) {
                    mIPrint = new UpPrint<>(context, list);
                } else if (!deviceName.contains("HD100") && !deviceName.contains("XD100") || deviceName.contains("QR")) {
                    mIPrint = new BluePrintXT423<>(context, list, deviceName);
                }
            }
        } else if (print.printWifiIsEnable) {
            mIPrint = new JbWifiPrint<>(context, list);
        } else {
            mIPrint = null;
        }
    }



    void printLabel() throws Exception {
        if (mIPrint != null) {
            mIPrint.printLabel();
        }
    }

    public void printOrder() throws Exception {
        if (mIPrint != null) {
            mIPrint.printOrder();
        }
    }
}
