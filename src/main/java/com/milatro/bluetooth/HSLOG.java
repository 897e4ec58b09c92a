package com.milatro.bluetooth;

import android.util.Log;

/**
 * Logs the frames HSBlueApi sends and receives, as hex.
 */
public class HSLOG {
	private static final String TAG = "HSLOG";

	public static void ADDLog(String title, byte[] data) {
		Log.i(TAG, title + ByteUtlis.bytesToHexStr(data));
	}

	public static void ADDLog(String title, byte[] data, int len) {
		Log.i(TAG, title + ByteUtlis.bytesToHexStr(data, len));
	}
}
