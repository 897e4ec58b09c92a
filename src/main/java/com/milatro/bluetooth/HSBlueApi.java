/*
 * Drives a Bluetooth reader over an RFCOMM socket to read ID card data, a SAM identifier and
 * fingerprint features and images. init turns the adapter on, scanf reports bonded and newly
 * discovered devices to the HsInterface callback, and connect opens the socket and its two
 * streams. Card commands then go through send2Recv, which checks a fixed-header frame with a
 * length field and an XOR byte; fingerprint commands go through send2RecvFP, which follows chained
 * packets. Each good reply refreshes m_ReadTime, and CPUThread uses that time to notice a silent
 * link and reconnect to m_Mac, until unInit clears m_Auto and closes everything.
 */
package com.milatro.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import cn.com.aratek.Bione;

import com.example.libdecodewlt.RAW2BMP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class HSBlueApi {

	private BluetoothAdapter bluetoothAdapter;
	private List<BluetoothDevice> bindDevices;
	private List<BluetoothDevice> notDevices;
	private HsInterface mInterface;
	private final static String TAG = "HSBlueApi";
	private Context context;
	private BluetoothSocket mSocket;
	private BluetoothServerSocket mServer;
	private OutputStream mOut;
	private InputStream mIn;
	private String path;
	/**
	 * Time of the last good reply in milliseconds; getReadTime subtracts it from the current time,
	 * and connect(String) can set it ahead of now to delay the first CPUThread check.
	 */
	private long m_ReadTime;
	/**
	 * Service UUID used both for the outgoing RFCOMM socket and for the server listener opened
	 * during connect.
	 */
	UUID MY_UUID = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private String m_Mac = "";
	/**
	 * True once connect(String) has run and until unInit; it keeps CPUThread looping and makes
	 * GetBlueState report 3 while disconnected.
	 */
	private boolean m_Auto = false;
	private boolean isConn = false;
	/**
	 * Set by sleep and cleared by weak, and only after their command write succeeds; Authenticate
	 * and Read_Card refuse to run while it is set.
	 */
	private boolean isSlepp = false;
	private boolean isRecevier = false;
	/**
	 * Raised for the length of ISPorobeFinger so that CPUThread skips its liveness probe and does
	 * not interleave commands on the same streams.
	 */
	private boolean isPorobeFinger = false;

	public HSBlueApi(Context context, String filepath) {
		this.context = context;
		path = filepath;
	}

	public void setmInterface(HsInterface mInterface) {
		this.mInterface = mInterface;
	}

	/**
	 * Returns -1 when the device has no Bluetooth adapter; otherwise it asks the adapter to enable
	 * and returns 0 at once, without waiting for the adapter to finish turning on.
	 */
	public int init() {
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		new Thread() {
			@Override
			public void run() {
				super.run();
			}
		}.start();
		if (bluetoothAdapter == null) {
			return -1;
		}
		bluetoothAdapter.enable();
		return 0;
	}

	public void aut() {
		this.send2Recv(ByteUtlis.hexStrToBytes("DD4E4C00000001C200C3"),500);
	}

	/**
	 * setmInterface must be called first, because the result callback here and in the receiver is
	 * invoked without a null check.
	 */
	public void scanf() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		context.registerReceiver(recevier, filter);
		isRecevier = true;
		bluetoothAdapter.cancelDiscovery();
		// Both lists are replaced on every scan, so devices found by an earlier scan are reported
		// again only if discovery finds them again.
		if (bindDevices != null && notDevices != null) {
			bindDevices = null;
			notDevices = null;
		}
		bindDevices = new ArrayList<BluetoothDevice>();
		notDevices = new ArrayList<BluetoothDevice>();
		Set<BluetoothDevice> set = bluetoothAdapter.getBondedDevices();
		Iterator<BluetoothDevice> it = set.iterator();
		while (it.hasNext()) {
			BluetoothDevice d = it.next();
			bindDevices.add(d);
		}
		// Discovery is stopped after 10000 ms by a one-shot timer, which also cancels itself so
		// its thread ends.
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				Log.i(TAG, "run: 停止搜索");
				bluetoothAdapter.cancelDiscovery();
				timer.cancel();
			}
		};
		bluetoothAdapter.startDiscovery();
		Log.i(TAG, "scanf: 开始搜索");
		timer.schedule(task, 10000);
		// The first report is sent at once with the bonded devices and an empty unbound list;
		// later reports come from the receiver as devices are found.
		Map<String, List<BluetoothDevice>> map = new HashMap<String, List<BluetoothDevice>>();
		map.put("bind", bindDevices);
		map.put("notBind", new ArrayList<BluetoothDevice>());
		mInterface.reslut2Devices(map);
	}

	/**
	 * Handles only found-device broadcasts, even though scanf also registers for bond, scan-mode
	 * and adapter-state changes.
	 */
	BroadcastReceiver recevier = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			isRecevier = true;
			String action = intent.getAction();
			if (action.equals(BluetoothDevice.ACTION_FOUND)) {
				BluetoothDevice device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Skips devices already listed as bonded or found, so each device causes at most
				// one callback per scan, and every callback carries the full current lists.
				if (bindDevices.contains(device)) {
					return;
				}
				if (notDevices.contains(device)) {
					return;
				}
				Log.i(TAG, "onReceive: 搜索到设备");
				notDevices.add(device);
				Map<String, List<BluetoothDevice>> map = new HashMap<String, List<BluetoothDevice>>();
				map.put("bind", bindDevices);
				map.put("notBind", notDevices);
				mInterface.reslut2Devices(map);
			}
		}
	};

	/**
	 * Copies an asset into savePath/saveName with a 1024-byte buffer; mkdir creates only the last
	 * directory level, and any exception is logged and swallowed.
	 */
	private void copy(Context context, String fileName, String saveName,
			String savePath) {
		File path = new File(savePath);
		if (!path.exists()) {
			path.mkdir();
		}
		try {
			File file = new File(savePath + "/" + saveName);
			// An existing non-empty target file is kept as it is, so the asset is copied at most
			// once.
			if (file.exists() && file.length() > 0) {
				Log.i("LU", saveName + "存在了");
				return;
			}
			FileOutputStream fos = new FileOutputStream(file);
			InputStream is = context.getResources().getAssets().open(fileName);
			int len = -1;
			byte[] buf = new byte[1024];
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}
			fos.close();
			is.close();
			Log.i(TAG, "copy: 解码库复制成功");
		} catch (Exception e) {
			Log.i("LU", "IO异常");
		}
	}

	/**
	 * Connects to the first bonded device whose name equals the fixed string; the method returns
	 * on the first match whether or not it succeeds, and returns -1 when no bonded device has that
	 * name.
	 */
	public int connect() {
		Set<BluetoothDevice> pairedDevices = bluetoothAdapter
				.getBondedDevices();
		if (pairedDevices.size() > 0) {
			Iterator<BluetoothDevice> iterator = pairedDevices.iterator();
			while (iterator.hasNext()) {
				BluetoothDevice device = iterator.next();
				if (!"CVR-100B".equals(device.getName())) {
					continue;
				}
				try {
					bluetoothAdapter.enable();
					Intent discoverableIntent = new Intent(
							BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
					discoverableIntent.putExtra(
							BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 150);
					mSocket = device
							.createRfcommSocketToServiceRecord(MY_UUID);
					// On SDK level 10 and above an insecure RFCOMM socket is used, so no
					// authenticated link key is required; older levels fall back to the secure
					// socket.
					if (Integer.parseInt(Build.VERSION.SDK) >= 10) {
						mSocket = device
								.createInsecureRfcommSocketToServiceRecord(MY_UUID);
					} else {
						mSocket = device
								.createRfcommSocketToServiceRecord(MY_UUID);
					}
					// A server listener with the same UUID is opened next to the client socket;
					// closeSockets and unInit close it together with the socket.
					mServer = bluetoothAdapter
							.listenUsingRfcommWithServiceRecord("myServerSocket",
									MY_UUID);
					mSocket.connect();
					mIn = mSocket.getInputStream();
					mOut = mSocket.getOutputStream();
				} catch (IOException e) {
					closeSockets();
					return -1;
				}
				// The connection counts as made only when both streams were obtained; isConn is
				// set only on this path.
				if (mIn != null && mOut != null) {
					isConn = true;
					return 0;
				} else {
					return -1;
				}

			}

		}
		return -1;
	}

	/**
	 * Connects to a device by MAC address and turns on automatic reconnection for CPUThread, which
	 * calls this method again with the stored m_Mac.
	 */
	public int connect(String mac) {
		if ("".equals(mac)) {
			return -1;
		}
		m_Mac = mac;
		// Only the first call after unInit pushes m_ReadTime ten seconds ahead: if called at time
		// t, getReadTime is -5000 at t+5000 and passes 3000 only after t+13000, unless a good
		// reply has refreshed it first.
		if (!m_Auto) {
			m_ReadTime = System.currentTimeMillis() + 10000;
		}
		m_Auto = true;
		boolean returnValue = false;
		BluetoothDevice device = null;
		try {
			if (mac != "" && mac != null) {
				device = bluetoothAdapter.getRemoteDevice(mac);
			}
			// Reflection lookup of createBond; a NoSuchMethodException, like an invalid address or
			// a null device, lands in the Exception catch and gives -1.
			device.getClass().getMethod("createBond");
			returnValue = this.connect(device);
		} catch (Exception e) {
			returnValue = false;
		} catch (Throwable e) {
			if (!returnValue) {
				throw e;
			}
			return 0;
		}
		if (returnValue) {
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Builds the socket, opens the listener and connects; on any exception both sockets are closed
	 * and false is returned, leaving mIn and mOut as they were.
	 */
	private boolean connect(BluetoothDevice device) {
		bluetoothAdapter.enable();
		Intent discoverableIntent = new Intent(
				BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
		discoverableIntent.putExtra(
				BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 150);
		try {
			if (Integer.parseInt(Build.VERSION.SDK) >= 10) {
				mSocket = device.createInsecureRfcommSocketToServiceRecord(MY_UUID);
			}else{
				mSocket = device.createRfcommSocketToServiceRecord(MY_UUID);
			}
			mServer = bluetoothAdapter
					.listenUsingRfcommWithServiceRecord("myServerSocket",
							MY_UUID);
			mSocket.connect();
			mIn = mSocket.getInputStream();
			mOut = mSocket.getOutputStream();
		} catch (Exception e) {
			closeSockets();
			return false;
		}
		if (mOut == null || mIn == null) {
			return false;
		}
		isConn = true;
		return true;

	}

	/**
	 * Closes the listener and the socket separately, so a failure closing one does not stop the
	 * other from being closed; close errors are ignored.
	 */
	private void closeSockets() {
		try {
			if (mServer != null) {
				mServer.close();
			}
		} catch (IOException e) {
		}
		try {
			if (mSocket != null) {
				mSocket.close();
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Unregisters the receiver only if scanf registered it, and clears m_Auto so CPUThread leaves
	 * its loop even when no connection is open.
	 */
	public int unInit() {
		if (isRecevier) {
			context.unregisterReceiver(recevier);
			isRecevier = false;
		}
		m_Auto = false;
		if (!isConn) {
			return 0;
		}
		try {
			if (mIn != null && mOut != null) {
				// A sleeping reader is woken before the streams close.
				if (isSlepp) {
					weak();
				}
				mOut.close();
				mIn.close();
				mServer.close();
				mSocket.close();
				isConn = false;
				m_Auto = false;
				m_Mac = "";
			}
		} catch (IOException e) {
			return -1;
		}
		
		return 0;
	}

	/**
	 * Returns an empty string when the reply's status byte at index 9 is not 0x90 or when anything
	 * throws, including a null reply from send2Recv; timeOut is not used, as the wait is fixed at
	 * 500 ms.
	 */
	public String Get_SAM(long timeOut) {
		try {
			byte[] recv = send2Recv(HsCmd.cmd_SAM, 500);
			if (recv[9] == (byte) 0x90) {
				return AnalyzeSAM(recv);
			}
			return "";
		} catch (Exception e) {
			return "";
		}

	}
	// 解析设备SAM号
	private String AnalyzeSAM(byte[] sambuffer) {
		// The result is the two bytes at 10 and 12 as "%02d.%02d", then three 4-byte fields at
		// offsets 14, 18 and 22 decoded by getLong and padded to 8, 10 and 10 digits, all joined
		// with dashes.
		if (sambuffer.length < 10)
			return "";
		if (sambuffer[9] != (byte) 0x90)
			return "设备SAM号读取错误";

		byte[] samdate = new byte[4];
		System.arraycopy(sambuffer, 14, samdate, 0, 4);

		byte[] samtenid = new byte[4];
		System.arraycopy(sambuffer, 18, samtenid, 0, 4);

		byte[] samstr = new byte[4];
		System.arraycopy(sambuffer, 22, samstr, 0, 4);

		String samid = String.format("%02d.%02d", sambuffer[10], sambuffer[12]);
		return samid + "-" + getLong(samdate, 8) + "-" + getLong(samtenid, 10)
				+ "-" + getLong(samstr, 10);
	}

	/**
	 * 字节数组 转换为 16进制 字符串后，再转换为10进制字符串
	 * 
	 * @param buf
	 *            字节数组
	 * @return 返回10进制字符串
	 */
	private static String getLong(byte[] buf, int buflen) {
		String Out = "";
		// The index 3 - j reads the 4-byte array last byte first: bytes 01 00 00 00 give hex
		// "00000001", decimal "1", which with buflen 10 is padded to "0000000001".
		for (int j = 0; j < buf.length; j++) {
			Out += String.format("%02x", buf[3 - j]);
		}
		Out = new BigInteger(Out, 16).toString(10);
		int len = Out.length();
		if (len < buflen) {
			for (int i = 0; i < buflen - len; i++) {
				Out = "0" + Out;
			}
		}
		return Out;

	}

	/**
	 * Returns 0 when not connected, -1 while sleeping, 1 when both the find and select steps
	 * report status 0, and 0 otherwise; timeOut is not used.
	 */
	public int Authenticate(long timeOut) {
		if (!isConn) {
			return 0;
		}
		if (isSlepp) {
			return -1;
		}
		byte Status = 0;
		Status = startFindIDCard();
		if (Status == 0) {
			Status = selectIDCard();
			if (Status == 0) {
				return 1;
			}
		}
		return 0;
	}

	/**
	 * Returns 1 on success, -1 when the status byte at index 9 is not 0x90 or the reader is
	 * asleep, and 0 when not connected or when anything throws, including a null reply.
	 */
	public int Read_Card(IDCardInfo ic, long timeOut) {
		if (!isConn) {
			return 0;
		}
		if (isSlepp) {
			return -1;
		}
		try {
			byte[] headByte = new byte[256];
			byte[] wltData = new byte[1024];
			byte[] fbData = new byte[1024];
			byte[] recv = send2Recv(HsCmd.cmd_read_ftp, timeOut);
			if ((byte) 0x90 != recv[9]) {
				return -1;
			}
			Log.e("Read_Card", ""+ByteUtlis.bytesToHexStr(recv));
			// The three blocks lie back to back: 256 header bytes from offset 16, 1024 from 272
			// and 1024 from 1296, ending at 2320, within the 4096-byte reply buffer.
			System.arraycopy(recv, 16, headByte, 0, headByte.length);
			System.arraycopy(recv, 272, wltData, 0, wltData.length);
			System.arraycopy(recv, 1296, fbData, 0, fbData.length);
			ic.setHeader(headByte);
			ic.setwltdata(wltData);
			ic.setFpDate(fbData);
			Utility.PersonInfoUtoG(ic.getHeader(),ic);
		} catch (Exception e) {
			return 0;
		}
		return 1;
	}

	/**
	 * Writes the sleep command without reading a reply; if the write throws, isSlepp stays false.
	 */
	public void sleep() {
		if (!isConn) {
			return;
		}
		if (isSlepp) {
			return;
		}
		try {
			mOut.write(HsCmd.cmd_sleep);
		} catch (Exception e) {
			return;
		}
		isSlepp = true;
	}

	/**
	 * Writes the wake command without reading a reply and clears isSlepp only after the write
	 * succeeds.
	 */
	public void weak() {
		if (!isConn) {
			return;
		}
		if (!isSlepp) {
			return;
		}

		try {
			mOut.write(HsCmd.cmd_weak);
		} catch (Exception e) {
			return;
		}
		isSlepp = false;
	}

	/**
	 * Decodes wltdata into a BGR buffer of 102 * 126 * 3 = 38556 bytes, then has RAW2BMP write the
	 * bitmap into bmpBuf and filepath; the decoder's return code is returned unchanged.
	 */
	public int unpack(byte[] wltdata, byte[] bmpBuf,String filepath) {
		byte[] BGRbuf = new byte[102 * 126 * 3];
		int Eor = RAW2BMP.HS_RAW2BMP(wltdata, BGRbuf, 602);
		RAW2BMP.BGR2BMP(BGRbuf,bmpBuf, filepath);
		return Eor;
	}

	/**
	 * Status 1 means no valid reply, 0 means bytes 7 and 8 are zero and byte 9 is 0x9F, and 2
	 * covers any other reply.
	 */
	private byte startFindIDCard() {
		byte Status = 1;
		byte[] recvl;
		recvl = send2Recv(HsCmd.cmd_find, 1000);
		if (recvl == null) {
			Status = 1;
		} else if (recvl[7] == 0 && recvl[8] == 0 && recvl[9] == (byte) 0x9F) {
			Status = 0;
		} else {
			Status = 2;
		}
		Log.e("startFindIDCard", ""+ByteUtlis.bytesToHexStr(recvl));
		return Status;
	}

	/**
	 * 0 means connected and awake, 2 connected and asleep, 3 disconnected while automatic
	 * reconnection is on, and 1 disconnected with it off.
	 */
	public int GetBlueState() {
		if (isConn) {
			if (isSlepp) {
				return 2;
			}
			return 0;
		} else {
			if (m_Auto) {
				return 3;
			}
			return 1;
		}
	}

	/**
	 * Negative while m_ReadTime lies ahead of now, which connect(String) can cause.
	 */
	private long getReadTime() {
		return System.currentTimeMillis() - m_ReadTime;
	}

	/**
	 * Sends a 10-byte frame built in place; status 0 needs bytes 7 and 8 to be zero and byte 9 to
	 * be 0x90 or 0x81, 1 means no valid reply, and 2 covers anything else.
	 */
	private byte selectIDCard() {
		byte Status = 0;
		byte[] recvl = new byte[10];
		recvl[0] = (byte) 0xAA;
		recvl[1] = (byte) 0xAA;
		recvl[2] = (byte) 0xAA;
		recvl[3] = (byte) 0x96;
		recvl[4] = (byte) 0x69;
		recvl[5] = (byte) 0x00;
		recvl[6] = (byte) 0x03;
		recvl[7] = (byte) 0x20;
		recvl[8] = (byte) 0x02;
		recvl[9] = (byte) 0x21;
		recvl = send2Recv(recvl, 1000);
		if (recvl == null) {
			Status = 1;
		} else if (recvl[7] != 0 || recvl[8] != 0
				|| !((byte) 0x90 == recvl[9] || (byte) 0x81 == recvl[9])) {
			Status = 2;
		}
		Log.e("selectIDCard", ""+ByteUtlis.bytesToHexStr(recvl));
		return Status;
	}

	/**
	 * Returns the whole 4096-byte buffer holding the frame, or null when the header, length,
	 * arrival within timeout or XOR check fails, or when any exception occurs.
	 */
	private byte[] send2Recv(byte[] command, long timeout) {
		byte[] recv = new byte[4096];
		byte[] rbuf = new byte[4096];
		byte head, Xor;
		int len, count = 0, readCount;
		long TickCount;
		try {
			// Bytes left in the stream are read once and dropped before the command goes out, so a
			// late reply to an earlier command is not taken as this one's answer.
			if (mIn.available() > 0) {
				mIn.read(rbuf);
			}
			mOut.write(command);
			HSLOG.ADDLog("下发：",command);
			TickCount = System.currentTimeMillis();
			// Reads until more than 7 bytes have arrived, which covers the five header bytes and
			// the two length bytes; the 100 ms pause follows each read.
			while (System.currentTimeMillis() - TickCount < timeout) {
				if (mIn.available() > 0) {
					readCount = mIn.read(rbuf);
					System.arraycopy(rbuf, 0, recv, count, readCount);
					count += readCount;
					if (count > 7) {
						break;
					}
					Thread.sleep(100);
				}
			}
			head = recv[0];
			if (head != (byte) 0xAA || recv[1] != (byte) 0xAA
					|| recv[2] != (byte) 0xAA || recv[3] != (byte) 0x96
					|| recv[4] != (byte) 0x69) {
				return null;
			}
			// The length field is big-endian in bytes 5 and 6 and counts the bytes after byte 6,
			// so a whole frame is len + 7 bytes long.
			len = ((recv[5] & 0xFF) << 8) + (recv[6] & 0xFF);
			if (len < 4) {
				return null;
			}

			// Turns len into the bytes still missing: with a length field of 4 and 8 bytes already
			// read, 4 - 8 + 7 = 3 more are needed.
			len = len - count + 7;

			while ((len > 0)
					&& (System.currentTimeMillis() - TickCount < timeout)) {
				if (mIn.available() > 0) {
					readCount = mIn.read(rbuf);
					System.arraycopy(rbuf, 0, recv, count, readCount);
					len -= readCount;
					count += readCount;
					Thread.sleep(50);
				}
			}
			HSLOG.ADDLog("接收：",recv,count);
			// A frame still short when the timeout ends is dropped as a whole.
			if (len > 0) {
				return null;
			}
			// XOR check over everything from the length field to the end of the frame
			len = ((recv[5] & 0xFF) << 8) + (recv[6] & 0xFF) + 7;
			Xor = 0;
			for (int i = 5; i < len; i++) {
				Xor ^= recv[i];
			}
			if (Xor != 0) {
				return null;
			}
		} catch (NullPointerException ex) {
			recv = null;
		} catch (Exception e) {
			recv = null;
		}
		// Only a reply that passed every check refreshes m_ReadTime, which keeps CPUThread from
		// reconnecting.
		if (recv != null) {
			m_ReadTime = System.currentTimeMillis();
		}
		return recv;
	}

	/**
	 * Fingerprint replies start with 0x55 0xAA; the first 16 bytes hold the first packet header,
	 * and any further data is a chain of packets whose byte +2 says whether another follows and
	 * byte +3 gives its payload length.
	 */
	private byte[] send2RecvFP(byte[] command, long timeout) {
		byte[] recv = new byte[1024 * 100];
		byte[] rbuf = new byte[1024 * 100];

		int LastLen = 16, IfNext = 0, len, count = 0, readCount;
		long TickCount;
		try {
			if (mIn.available() > 0) {
				mIn.read(rbuf);
			}
			mOut.write(command);
			HSLOG.ADDLog("指纹下发：",command);
			TickCount = System.currentTimeMillis();
			while (System.currentTimeMillis() - TickCount < timeout) {
				if (mIn.available() > 0) {
					Thread.sleep(100);
					readCount = mIn.read(rbuf);
					System.arraycopy(rbuf, 0, recv, count, readCount);
					count += readCount;
					if (count >= LastLen) {
						break;
					}
				}
			}
			// A reply with the wrong first two bytes yields null, and so does a timeout with
			// nothing read, because the buffer then starts with zeros.
			if (recv[0] != (byte) 0x55 || recv[1] != (byte) 0xAA) {
				return null;
			}
			// Exactly 16 bytes means a short reply with no chain to follow, and it is returned as
			// it is.
			if (count > 16) {
				LastLen = 12;
				len = recv[LastLen + 3];
				if (len < 0) {
					len += 256;
				}
				IfNext = recv[LastLen + 2];

				// Each packet spans its payload plus 6 bytes: a first packet at offset 12 with a
				// payload of 200 ends, and the next begins, at 12 + 200 + 6 = 218.
				LastLen = len + LastLen + 6;
				while ((System.currentTimeMillis() - TickCount) < timeout) {
					if (mIn.available() > 0) {
						readCount = mIn.read(rbuf);
						System.arraycopy(rbuf, 0, recv, count, readCount);
						count += readCount;
						Thread.sleep(50);
					}
					// The next packet's header is read only after at least four bytes past its
					// start have arrived, and the loop ends once a packet with flag 0 is complete.
					if (IfNext == 1 && count > LastLen + 4) {
						len = recv[LastLen + 3] & 0xFF;
						IfNext = recv[LastLen + 2];
						LastLen = len + LastLen + 6;
					}
					if (IfNext == 0 && count >= LastLen) {
						break;
					}
				}
				// A chain cut short by the timeout gives null.
				if (count < LastLen) {
					return null;
				}
			}
		} catch (NullPointerException ex) {
			recv = null;
		} catch (Exception e) {
			recv = null;
		}
		HSLOG.ADDLog("指纹接收：",recv,count);
		if (recv != null) {
			m_ReadTime = System.currentTimeMillis();
		}
		return recv;
	}

	/**
	 * Reads until at least len bytes arrive or the timeout passes, with no frame or length checks,
	 * so a short reply is returned without an error; the 500 ms pause before each read lets more
	 * bytes build up.
	 */
	private byte[] send2RecvFP(byte[] command, long timeout,int len) {
		byte[] recv = new byte[1024 * 50];
		byte[] rbuf = new byte[1024 * 50];
		int count = 0, readCount;
		long TickCount = System.currentTimeMillis();

		try {
			if (mIn.available() > 0) {
				mIn.read(rbuf);
			}
			mOut.write(command);
			HSLOG.ADDLog("指纹图片下发：", command);
			while (System.currentTimeMillis() - TickCount < timeout) {
				if(mIn.available() > 0){
					Thread.sleep(500);
					readCount = mIn.read(rbuf);
					System.arraycopy(rbuf, 0, recv, count, readCount);
					count += readCount;
					if (count >= len) {
						break;
					}
				}
			}
		} catch (NullPointerException ex) {
			recv = null;
		} catch (Exception e) {
			recv = null;
		}
		HSLOG.ADDLog("指纹图片接收：", recv, count);
		if (recv != null) {
			m_ReadTime = System.currentTimeMillis();
		}
		return recv;
	}

	/**
	 * The connection counts as present when byte 8 of the reply is zero; a null reply or any
	 * exception gives false.
	 */
	public boolean ISFpConnect(long timeOut) {
		try {
			byte[] recv = send2RecvFP(HsCmd.cmd_FpISConnect, timeOut);
			if (recv == null) {
				return false;
			}
			return recv[8] == 0;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Polls for a finger until byte 8 of a reply is zero; a null reply throws inside the try and
	 * ends the poll with false.
	 */
	public boolean ISPorobeFinger(long timeOut) {
		byte[] recv;
		// A timeOut of 2000 gives count 4 and so 5 attempts, each waiting up to 500 ms and then
		// pausing 500 ms more.
		int count = (int) timeOut / 500;
		isPorobeFinger = true;
		for (int i = 0; i <= count; i++) {
			try {
				recv = send2RecvFP(HsCmd.cmd_PorobeFinger, 500);
				if (recv[8] == (byte) 0x0) {
					isPorobeFinger = false;
					return true;
				}
				Thread.sleep(500);
			} catch (Exception e) {
				isPorobeFinger = false;
				return false;
			}
		}
		isPorobeFinger = false;
		return false;
	}

	/**
	 * Joins the payloads of the chained packets, each at header offset + 4, into one buffer, and
	 * returns all 1024 bytes of it, so bytes past the joined length stay zero.
	 */
	public byte[] GetFeature(long timeOut) {
		byte[] recv;
		try {
			recv = send2RecvFP(HsCmd.cmd_GetFeature, timeOut);
			if (recv == null) {
				return null;
			}
			if (recv[8] == 0) {
				int LastLen = 12, len = recv[LastLen + 3];
				int IfNext = 0;
				IfNext = recv[LastLen + 2];

				if (len < 0) {
					len += 256;
				}
				byte[] OutBuf = new byte[1024];
				int OutLen = 0;
				System.arraycopy(recv, LastLen + 4, OutBuf, OutLen, len);
				OutLen += len;
				while (IfNext == 1) {
					LastLen += len + 6;
					len = recv[LastLen + 3];
					IfNext = recv[LastLen + 2];
					if (len < 0) {
						len += 256;
					}
					System.arraycopy(recv, LastLen + 4, OutBuf, OutLen, len);
					OutLen += len;
				}
				HSLOG.ADDLog("指纹特征码",OutBuf,OutLen);
				return OutBuf;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Expands each received byte into two pixels, so the pixel buffer is twice the length of the
	 * raw data before Bione.rawToBmp builds the Bitmap.
	 */
	public Bitmap GetBmpImage(long timeOut) {
		byte[] Imagebuf = GetImage(timeOut);
		if (Imagebuf == null) {
			return null;
		}
		int len = Imagebuf.length;
		byte[] bmpbuf = new byte[len * 2];
		for (int i = 0; i < len; i++) {
			int tmpI = Imagebuf[i];
			if (tmpI < 0) {
				tmpI = tmpI + 256;
			}
			// The high nibble goes first and the low nibble second, each scaled by 16: byte 0xA7
			// (167) gives 167 / 16 * 16 = 160 and 167 % 16 * 16 = 112.
			bmpbuf[i * 2] = (byte) (tmpI / 16 * 16);
			bmpbuf[i * 2 + 1] = (byte) (tmpI % 16 * 16);
		}
		return Bione.rawToBmp(bmpbuf, 256, 360, 500);
	}

	/**
	 * Waits for at least 48252 bytes, then joins the chained payloads just as GetFeature does and
	 * returns a copy trimmed to their total length.
	 */
	public byte[] GetImage(long timeOut) {
		byte[] recv;
		try {
			recv = send2RecvFP(HsCmd.cmd_GetImage, timeOut, 48252);
			if (recv == null) {
				return null;
			}
			if (recv[8] == 0) {
				int LastLen = 12, len = recv[LastLen + 3];
				int IfNext = 0;
				IfNext = recv[LastLen + 2];

				if (len < 0) {
					len += 256;
				}
				byte[] OutBuf = new byte[1024 * 100];
				int OutLen = 0;
				System.arraycopy(recv, LastLen + 4, OutBuf, OutLen, len);
				OutLen += len;
				while (IfNext == 1) {
					LastLen += len + 6;
					len = recv[LastLen + 3];
					IfNext = recv[LastLen + 2];
					if (len < 0) {
						len += 256;
					}
					System.arraycopy(recv, LastLen + 4, OutBuf, OutLen, len);
					OutLen += len;
				}
				HSLOG.ADDLog("图片raw原始数据",OutBuf,OutLen);
				byte[] bmpBuf = new byte[OutLen];
				System.arraycopy(OutBuf, 0, bmpBuf, 0, OutLen);
				return bmpBuf;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Runs while m_Auto is true, checking every 500 ms whether an awake reader has gone quiet, and
	 * pauses its checks while ISPorobeFinger polls.
	 */
	public class CPUThread extends Thread {
		@Override
		public void run() {
			super.run();
			while (m_Auto) {
				if (!isSlepp) {
					if (isPorobeFinger) {
						continue;
					}
					// Probes only when more than 3000 ms have passed since the last good reply;
					// the link is rebuilt only when the SAM probe also fails.
					if (getReadTime() > 3000 && Get_SAM(500) == "") {
						isConn = false;
						try {
							if (mIn != null && mOut != null) {
								mOut.close();
								mIn.close();
							}
							mServer.close();
							mSocket.close();
						} catch (IOException e) {

						}
						// Close errors are ignored, and connect(m_Mac) opens new sockets and
						// streams and sets isConn again if it succeeds.
						connect(m_Mac);
					}
				}
				SystemClock.sleep(500);
			}
		}
	}

}
