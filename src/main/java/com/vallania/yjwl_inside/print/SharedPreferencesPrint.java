/*
 * Stores and reads printer addresses and enable flags in one private SharedPreferences file named
 * after the Print class, with each Print field kept under a fixed key. getPrint rebuilds a Print
 * from those keys, with strings defaulting to empty and flags to false. The two store methods each
 * write one channel's addresses plus both enable flags. setPrintDisable and printBlueClear reset
 * flags or blank single keys. Every write uses apply(), so later reads in the same process see the
 * new values at once while the disk write happens in the background.
 */
package com.vallania.yjwl_inside.print;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesPrint {

    /**
     * Used when a flag was never stored, so a fresh install reads both the Bluetooth and Wi-Fi
     * channels as disabled.
     */
    public static final Boolean PRINT_BOOLEAN_DEFAULT_VALUE = false;

    /**
     * 初始化打印机,在当前app中进行打印前一定需要先获取本地保存的打印机信息
     */
    public Print getPrint(Context context) {
        Print print = new Print();
        SharedPreferences sharedPreferences = context.getSharedPreferences(Print.class.getName(), Context.MODE_PRIVATE);
        // Absent keys come back as empty strings, which UpPrint checks with TextUtils.isEmpty to
        // mean "no printer set".
        print.printBlueOrderAddr = sharedPreferences.getString("BLUE_ORDER", "");
        print.lastPrintBlueOrderAddr = sharedPreferences.getString("LAST_BLUE_ORDER", "");
        print.printBlueLabelAddr = sharedPreferences.getString("BLUE_LABEL", "");
        print.lastPrintBlueLabelAddr = sharedPreferences.getString("LAST_BLUE_LABEL", "");
        print.printBlueIsEnable = sharedPreferences.getBoolean("BLUE_IS_ENABLE", PRINT_BOOLEAN_DEFAULT_VALUE);
        print.printWifiOrderAddr = sharedPreferences.getString("WIFI_ORDER", "");
        // The key "WIFI_LABLE" must stay identical here, in printWifiAddrLocalStore and in
        // printBlueClear, or stored Wi-Fi label addresses stop being found.
        print.printWifiLabelAddr = sharedPreferences.getString("WIFI_LABLE", "");
        print.printWifiIsEnable = sharedPreferences.getBoolean("WIFI_IS_ENABLE", PRINT_BOOLEAN_DEFAULT_VALUE);
        return print;
    }

    /**
     * Writes the four Bluetooth address fields but leaves the stored Wi-Fi addresses untouched;
     * both enable flags are overwritten with the values in print.
     */
    public void printBlueAddrLocalStore(Print print, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Print.class.getName(), Context.MODE_PRIVATE).edit();
        editor.putString("BLUE_ORDER", print.printBlueOrderAddr);
        editor.putString("LAST_BLUE_ORDER", print.lastPrintBlueOrderAddr);
        editor.putString("BLUE_LABEL", print.printBlueLabelAddr);
        editor.putString("LAST_BLUE_LABEL", print.lastPrintBlueLabelAddr);
        editor.putBoolean("BLUE_IS_ENABLE", print.printBlueIsEnable);
        editor.putBoolean("WIFI_IS_ENABLE", print.printWifiIsEnable);

        editor.apply();
    }

    /**
     * Counterpart of printBlueAddrLocalStore for the Wi-Fi addresses; it also rewrites both flags,
     * so whichever store method runs last decides both.
     */
    public void printWifiAddrLocalStore(Print print, Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(Print.class.getName(), Context.MODE_PRIVATE).edit();
        editor.putString("WIFI_ORDER", print.printWifiOrderAddr);
        editor.putString("WIFI_LABLE", print.printWifiLabelAddr);
        editor.putBoolean("WIFI_IS_ENABLE", print.printWifiIsEnable);
        editor.putBoolean("BLUE_IS_ENABLE", print.printBlueIsEnable);

        editor.apply();
    }

    /**
     * Clears only the two flags, so the saved addresses survive and are found again when a channel
     * is re-enabled.
     */
    public void setPrintDisable(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(Print.class.getName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("BLUE_IS_ENABLE", false);
        editor.putBoolean("WIFI_IS_ENABLE", false);
        editor.apply();
    }

    /**
     * Blanks the one key named by flag, e.g. "wifiLabelAddr" clears WIFI_LABLE; an unrecognised or
     * null flag changes nothing, though apply still runs.
     */
    public void printBlueClear(String flag, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Print.class.getName(), Context.MODE_PRIVATE).edit();
        if ("blueOrderAddr".equals(flag)) {
            editor.putString("BLUE_ORDER", "");
        } else if ("blueLabelAddr".equals(flag)) {
            editor.putString("BLUE_LABEL", "");
        }

        if ("lastPrintBlueLabelAddr".equals(flag)) {
            editor.putString("LAST_BLUE_LABEL", "");
        } else if ("lastPrintBlueOrderAddr".equals(flag)) {
            editor.putString("LAST_BLUE_ORDER", "");
        } else if ("wifiOrderAddr".equals(flag)) {
            editor.putString("WIFI_ORDER", "");
        } else if ("wifiLabelAddr".equals(flag)) {
            editor.putString("WIFI_LABLE", "");
        }
        editor.apply();
    }

}
