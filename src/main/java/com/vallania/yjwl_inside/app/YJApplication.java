/*
 * Application class that installs MultiDex first. On creation it records the application context,
 * registers itself for activity lifecycle callbacks, and initializes Bugly with automatic upgrade
 * checks off, then sets up ZXing's display settings. It tracks the most recently created activity
 * and clears it when that activity is destroyed. The remaining static fields hold process-wide
 * state: print lists and maps, organization lists, order phone data and a shared HSBlueApi. Any
 * class can change them, and only releaseApi takes a lock.
 */
package com.vallania.yjwl_inside.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.milatro.bluetooth.HSBlueApi;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.vallania.yjwl_inside.BuildConfig;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.OrderPhoneBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YJApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static Context sApplicationContext;
    private static Context activityContext;
    public static int reConnectTime = 10;
    public static boolean isShowCouponTip = true;
    public static boolean isShowOrderTip = true;
    /**
     * The static lists and maps are plain ArrayList and HashMap objects, so callers on different
     * threads must coordinate access themselves.
     */
    public static List<Integer> list = new ArrayList<Integer>();
    public static List<String> orderNoList = new ArrayList<String>();

    public static List<String> printListBig = new ArrayList<String>();
    public static List<String> printList = new ArrayList<String>();
    public static Map<String, List<String>> printMap = new HashMap<>();

    public static List<String> printListArriveBig = new ArrayList<String>();
    public static List<String> printListArrive = new ArrayList<String>();
    public static Map<String, List<String>> printMapArrive = new HashMap<>();

    public static List<String> printListStubBig = new ArrayList<String>();
    public static List<String> printListStub = new ArrayList<String>();
    public static Map<String, List<String>> printMapStub = new HashMap<>();


    public static List<String> orderPrintList = new ArrayList<String>();

    public static Map<String, OrderPhoneBean> orderPhoneMap = new HashMap<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext so that classes in secondary dex files
        // can be loaded before onCreate uses the libraries.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // getContext returns null until this line has run.
        sApplicationContext = getApplicationContext();
        registerActivityLifecycleCallbacks(this);

        // Switched off before Bugly.init so that no upgrade check starts at init.
        Beta.autoCheckUpgrade = false;

        // The last argument turns Bugly's debug mode off.
        Bugly.init(getApplicationContext(), BuildConfig.BUGLY_APPID, false);

        ZXingLibrary.initDisplayOpinion(this);


    }


    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        Log.e("Application", "onTerminate");
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        // 低内存的时候执行
        Log.e("Application", "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // 程序在内存清理的时候执行
        Log.e("Application", "onTrimMemory");
        super.onTrimMemory(level);
    }

    public static Context getContext() {
        return sApplicationContext;
    }

    /**
     * Returns the activity last recorded in onActivityCreated; null until that callback has run
     * and again once that activity has been destroyed.
     */
    public static Context getActivityContext() {
        return activityContext;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Overwritten on each creation, so it always names the newest activity, even after the
        // user returns to an older one.
        activityContext = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the recorded activity clears the field. If A is created and then B, destroying B
        // leaves null rather than A, while destroying A leaves B in place.
        if (activityContext == activity) {
            activityContext = null;
        }
    }


    /**
     * The organization lists stay null until code assigns them.
     */
    public static List<OrganItemBean> allOrgan;
    public static List<OrganItemBean> driverOrgList;
    public static List<OrganItemBean> notBusinessLockOrgan;
    public static List<OrganItemBean> notBusinessOrgan;
    public static List<OrganItemBean> notLockOrgan;

    public static int MOBILE_PARAM;

    /**
     * Null until some code builds it; releaseApi checks and clears it under the class lock, so
     * other writers need that same lock.
     */
    public static HSBlueApi api;

    /** Tears the shared card reader down, so that the next read builds and inits it again. */
    public static void releaseApi() {
        // The lock makes check, unInit and clear run as one step, so two threads releasing
        // together call unInit only once.
        synchronized (YJApplication.class) {
            if (api != null) {
                api.unInit();
                api = null;
            }
        }
    }
    public static String ID_ADDR;
    public static String ID_NAME;
    /**
     * Primitive longs that start at 0 until assigned.
     */
    public static long printNumLine;
    public static long PRINT_QTY;

}
