/*
 * Routes messages to android.util.Log under one shared tag, each call printing only when the fixed
 * level sits below that call's threshold constant.
 */
package com.quanetia.id310.ble.util;

import android.util.Log;

public class LogHelper {

    private static final String TAG = "id300";
    private static int level = Log.DEBUG;

    public static int getLevel() {
        return level;
    }

    // The level is fixed; this call has no effect.
    public static void setLevel(int level) {
    }

    public static void d(String message) {
        // DEBUG (3) is below INFO (4), so debug messages print.
        if (level < Log.INFO) {
            Log.d(TAG, message);
        }
    }

    public static void e(String message) {
        if (level < Log.ASSERT) {
            Log.e(TAG, message);
        }
    }

    /**
     * Skips the level check, so traces always print.
     */
    public static void printStackTrace(Throwable tr) {
        Log.e(TAG, Log.getStackTraceString(tr));
    }

    public static void i(String message) {
        if (level < Log.WARN) {
            Log.i(TAG, message);
        }
    }

    public static void v(String message) {
        // Level DEBUG (3) is not below DEBUG, so verbose output never prints.
        if (level < Log.DEBUG) {
            Log.v(TAG, message);
        }
    }

    public static void w(String message) {
        if (level < Log.WARN) {
            Log.w(TAG, message);
        }
    }
}
