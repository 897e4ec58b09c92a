package com.vallania.yjwl_inside.print;

/**
 * Printer settings read from SharedPreferencesPrint: which transport is enabled, plus current and
 * previous device addresses.
 */
public class Print {
    public Boolean printBlueIsEnable; // 是否启用蓝牙打印
    public Boolean printWifiIsEnable; // 是否启用WiFi打印
    public String printBlueOrderAddr; // 蓝牙票据打印机地址
    public String printBlueLabelAddr; // 蓝牙标签打印机地址
    public String printWifiOrderAddr; // WiFi票据打印机地址
    public String printWifiLabelAddr; // WiFi标签打印机地址
    public String lastPrintBlueOrderAddr; // 上次蓝牙票据打印机地址
    public String lastPrintBlueLabelAddr; // 上次蓝牙标签打印机地址
}
