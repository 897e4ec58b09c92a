package com.brameza.bluetoothInterface;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Answers the pairing request that connecting to a reader raises, so the user is not asked to
 * confirm it. Where the app may not confirm pairing itself, the system's own dialog shows as usual.
 */
public class BluetoothConnectActivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) {
            return;
        }
        try {
            device.setPairingConfirmation(true);
            abortBroadcast();
        } catch (SecurityException e) {
            Log.i("BtPair", "pairing left to the user: " + e.getMessage());
        }
    }
}
