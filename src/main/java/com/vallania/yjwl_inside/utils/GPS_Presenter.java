package com.vallania.yjwl_inside.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * Description:GPS 开关监听. Watches the location switch while a screen is open and tells the
 * screen (GPS_Interface) each time GPS is turned on or off; onDestroy stops watching.
 */
public class GPS_Presenter {
    private final Context mContext;
    private final GPS_Interface mInterface;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) && mInterface != null) {
                mInterface.gpsSwitchState(gpsIsOpen(context));
            }
        }
    };

    public GPS_Presenter(Context context, GPS_Interface gpsInterface) {
        mContext = context;
        mInterface = gpsInterface;
        mContext.registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    /** Whether the GPS provider is switched on. */
    private static boolean gpsIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void onDestroy() {
        mContext.unregisterReceiver(mReceiver);
    }
}
