/*
 * Checks whether a Bluetooth or Wi-Fi printer address is usable and lists paired Bluetooth
 * devices, using the default BluetoothAdapter. The two checkPrinter overloads differ in how they
 * report. One throws an Exception carrying a message. The other reports through a Callback's
 * onError or onSuccess.
 */
package com.vallania.yjwl_inside.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BluePrintUtil {
	/**
	 * Returns true or throws; it never returns false. It checks only that some device is bonded,
	 * not that printerAddress is one of them.
	 */
	public static boolean checkPrinter(String printerAddress) throws Exception {
		if (TextUtils.isEmpty(printerAddress)) {
			throw new Exception("没有设置蓝牙连接地址");
		}

		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothAdapter == null) {
			throw new Exception("没有蓝牙设备");
		}

		Set bondedDevices = bluetoothAdapter.getBondedDevices();
		if (bondedDevices.size() <= 0) {
			throw new Exception("没有蓝牙设备");
		}
		
		return true;
	}
	
	/**
	 * Checks only that the address is non-empty; no device is contacted.
	 */
	public static boolean checkPrinterWifi(String address) throws Exception {
		if (TextUtils.isEmpty(address)) {
			throw new Exception("没有设置wifi连接地址");
		}
		return true;
	}

	public static void checkPrinter(String address, Callback<BluetoothAdapter, BluetoothDevice> callback) {
		if (TextUtils.isEmpty(address)) {
			callback.onError("未设置蓝牙打印机地址");
			return;
		}

		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {

			callback.onError("没有找到蓝牙适配器!");

		} else if (!adapter.isEnabled()) {
			// When Bluetooth is off, only a toast is shown, and the callback gets neither onError
			// nor onSuccess.
			Utils.shortToast(YJApplication.getContext(),"请打开蓝牙");

		} else if (adapter.getBondedDevices().size() <= 0) {
			callback.onError("没有找到已经配对过的蓝牙设备!");

		} else {
			// getRemoteDevice throws IllegalArgumentException for a malformed address, and that
			// exception leaves this method instead of reaching the callback.
			BluetoothDevice device = adapter.getRemoteDevice(address);
			if (device == null) {
				callback.onError("读取蓝牙设置错误");
				return;
			} else if (device.getBondState() == BluetoothDevice.BOND_NONE) {
				// After "not bonded" is reported, the callback does not receive onSuccess. Below
				// KITKAT no bond is
				// attempted.
				callback.onError("蓝牙未绑定");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// If createBond returns false, onError fires a second time, so one check can
					// produce two error calls.
					if (!device.createBond()) {
						callback.onError("蓝牙设置未配对，请重新绑定蓝牙设置");
						return;
					}
				}
				return;
			}
			// Reached for BOND_BONDED and also for BOND_BONDING, since only BOND_NONE is rejected
			// above.
			callback.onSuccess(adapter, device);
		}
	}
	
	public static Map<String,String> getAddressMap(){
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// A missing adapter and an empty bonded set both yield an empty address-to-name map.
		Set bluetoothSets = adapter == null ? null : adapter.getBondedDevices();

		Map map = new HashMap();

		if (bluetoothSets != null && bluetoothSets.size() > 0)
		{
			Iterator iterator = bluetoothSets.iterator();
			while (iterator.hasNext())
			{
				BluetoothDevice bluetoothDevice = (BluetoothDevice)iterator.next();
				map.put(bluetoothDevice.getAddress(), bluetoothDevice.getName());
				Log.i("---","---KEY:"+bluetoothDevice.getAddress()+"---VALUE:"+bluetoothDevice.getName());
			}
		}else{
			Log.i("","----NONONNNNNNNNNNNNNNNNNNNNN");
		}
		return map;
	}
}
