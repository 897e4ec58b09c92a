/*
 * Entry point for printing a list. Each call reads the settings, picks the Bluetooth or WiFi
 * address for labels or orders, and builds a fresh InitPrint to do the job. Bluetooth wins when
 * both are enabled; with neither enabled nothing prints.
 */
package com.vallania.yjwl_inside.print;

import android.content.Context;

import com.vallania.yjwl_inside.app.YJApplication;

import java.util.List;

public class PrintManager<T> {



    /**
     * 打印标签
     */
    public void printLabel(Context context, List<T> list) throws Exception {
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (print.printBlueIsEnable) {
            // The type key is used by InitPrint only on the Bluetooth path, to clear the stored
            // address when the device is unknown.
            InitPrint initPrint = new InitPrint<>(context, list, print.printBlueLabelAddr, "blueLabelAddr");
            initPrint.printLabel();
        } else if (print.printWifiIsEnable) {
            InitPrint initPrint = new InitPrint<>(context, list, print.printWifiLabelAddr, "wifiLabelAddr");
            initPrint.printLabel();
        }
    }

    /**
     * 打印订单
     */
    public void printOrder(Context context, List<T> list) throws Exception {
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (print.printBlueIsEnable) {
            InitPrint initPrint = new InitPrint<>(context, list, print.printBlueOrderAddr, "blueOrderAddr");
            initPrint.printOrder();
        } else if (print.printWifiIsEnable) {
            InitPrint initPrint = new InitPrint<>(context, list, print.printWifiOrderAddr, "wifiOrderAddr");
            initPrint.printOrder();
        }
    }

}
