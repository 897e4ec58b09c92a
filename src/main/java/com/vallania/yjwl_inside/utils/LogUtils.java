package com.vallania.yjwl_inside.utils;

import android.util.Log;

import com.vallania.yjwl_inside.BuildConfig;

/**
 * The app's log: written only in a debug build, under the tag "yjwl" unless one is given.
 */
public class LogUtils {

    private static final String TAG = "yjwl";

    public static void d(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
