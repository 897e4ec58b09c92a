package com.milatro.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.List;
import java.util.Map;

/**
 * Receives the device lists HSBlueApi.scanf finds: "bind" holds the paired devices, "notBind" the
 * ones discovery turned up.
 */
public interface HsInterface {
	void reslut2Devices(Map<String, List<BluetoothDevice>> map);
}
