/*
 * Receives a scan-trigger broadcast and routes it by device model: when the model name contains
 * "mipi" it uses SDLguiActivity, otherwise ScanService, calling the component's static trigger if
 * it is already running and starting it as a service if not.
 */
package com.qs.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zebra.sdl.SDLguiActivity;

import java.util.List;

public class RemoteControlReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.MODEL.contains("mipi")) {
            boolean isRun = isServiceRunning(context, "com.zebra.sdl.SDLguiActivity");
            if (isRun) {
                SDLguiActivity.doDecode();
            } else {//开启服务
                final Intent newIntent = new Intent(context, SDLguiActivity.class);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startService(newIntent);
            }

        } else {
            boolean isRun = isServiceRunning(context, "com.qs.service.ScanService");
            if (isRun) {
                ScanService.openScan();
            } else {//开启服务
                // Starting ScanService only runs its setup, which raises the scanner lines but
                // does not trigger a scan; a later broadcast does that.
                final Intent newIntent = new Intent(context, ScanService.class);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startService(newIntent);
            }
        }
    }

    /**
     * Checks at most 30 running services and matches by substring, so any service whose class name
     * contains className counts as running.
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        // An empty running-service list means nothing matches.
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().contains(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }


}
