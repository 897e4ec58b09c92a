package com.vallania.yjwl_inside.scan;

import android.os.Build;

/**
 * The device model (Build.MODEL), by which ScanManager picks the scanner of the PDA.
 */
public class MobileUtil {

    public static String getMobileModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
