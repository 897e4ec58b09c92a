/*
 * Drives a Bluetooth LE identity-card reader over GATT, and returns card data as a JSON string.
 * openDevice connects and blocks on the `object` monitor until the GATT callback reports service
 * discovery through notifyConnect. It then writes the notification descriptors and sends the
 * wake-up frame. Each command is packed by a meta class and written in 20-byte pieces by
 * sendBuffer/writeWhenIdle; a controlDevice overload then polls the volatile bluetoothData that
 * onCharacteristicChanged fills on the Binder thread. readCard needs a prior setDevice and
 * openDevice. readCardEx opens the device itself; both then run SAM id, find, select and read in
 * that order.
 */
package com.quanetia.id310.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.quanetia.android.IDReader.IDPhotoHelper;
import com.quanetia.android.IDReader.WLTService;
import com.quanetia.id310.ble.meta.FingerRetData;
import com.quanetia.id310.ble.meta.FingerSendData;
import com.quanetia.id310.ble.meta.IDCardInfo;
import com.quanetia.id310.ble.meta.IDCardReaderRetData;
import com.quanetia.id310.ble.meta.IDCardReaderSendData;
import com.quanetia.id310.ble.meta.MFCardRetData;
import com.quanetia.id310.ble.meta.MFCardSendData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Formatter;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a single GATT connection and the reply buffer it shares with the callback, so one instance
 * serves one reader at a time.
 */
public class IDCardReader {
	/**
	 * Values placed in the "ret" field of the JSON from readCard/readCardEx, and returned by
	 * openDevice.
	 */
	public static int ERROR_SUCC = 0;
	public static int ERROR_GET_ADAPTER_FAIL = -1;
	public static int ERROR_ENABLE_BLUETOOTH = -2;
	public static int ERROR_NULL_MAC = -3;
	public static int ERROR_GET_DEVICE_FAIL = -4;
	public static int ERROR_CONNECT_FAIL = -5;
	public static int ERROR_NOT_SUPPORT = -6;
	public static int ERROR_READ = -7;

	/**
	 * Lowercase digits indexed by nibble value; bytesToHexString uppercases the result afterwards.
	 */
	private static final char[] HexCode = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private BluetoothAdapter mBluetoothAdapter = null;
	private BluetoothGatt bluetoothGatt;
	private BluetoothGattService bluetoothGattService;
	private BluetoothGattCharacteristic writeCharacteristic;
	private BluetoothGattCharacteristic notifyCharacteristic;
	/**
	 * Written by the GATT callback thread and read by controlDevice; in append mode it is a fixed
	 * 4096-byte array, otherwise it holds the latest notification value.
	 */
	private volatile byte[] bluetoothData;

	/**
	 * Looked up in onServicesDiscovered; the write UUID carries commands and the notify UUID
	 * carries replies.
	 */
	private String SEVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
	private String WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";
	private String NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";

	private Context context;
	private String mac = null;

	/**
	 * Serializes connect, disconnect and every command/response exchange.
	 */
	protected Object deviceLock = new Object();
	/**
	 * Monitor used only for the connect handshake between openDevice and notifyConnect.
	 */
	private Object object = new Object();

	/**
	 * Result of the last connect attempt, set together with connectDone.
	 */
	private boolean connectOption = false;
	private volatile boolean connectDone = false;
	/**
	 * True selects append mode, where notifications are concatenated into bluetoothData at offset
	 * len instead of replacing it.
	 */
	private volatile boolean dataOption = false;

	/**
	 * Next write offset into bluetoothData in append mode; reset to 0 before each multi-packet
	 * command.
	 */
	private volatile int len = 0;

	/**
	 * Leaves context null, and openDevice passes it to connectGatt as it stands.
	 */
	public IDCardReader() {

	}

	public IDCardReader(Context context) {
		this.context = context;
	}

	/**
	 * Must be called before openDevice, which rejects a null or empty address with ERROR_NULL_MAC.
	 */
	public void setDevice(String mac) {
		this.mac = mac;
	}

	public int openDevice() {
		synchronized (deviceLock) {
			if (null == mac || "".equals(mac)) {
				System.out.println("null mac");
				return ERROR_NULL_MAC;
			}
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter != null) {
				if (!mBluetoothAdapter.isEnabled()) {
					if (!mBluetoothAdapter.enable()) {
						System.out.println("bluetooth is disable");
						return ERROR_ENABLE_BLUETOOTH;
					}
					// A disabled adapter only starts turning on when enable() returns, so the
					// fixed one-second pause gives it time before getRemoteDevice.
					try {
						Thread.sleep(1000);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				}
				BluetoothDevice device = mBluetoothAdapter
						.getRemoteDevice(mac);
				if (device == null) {
					System.out.println("null device");
					return ERROR_GET_DEVICE_FAIL;
				}
				// Releases any earlier GATT client so the new connectGatt does not leave a second
				// one open.
				if (bluetoothGatt != null) {
					bluetoothGatt.close();
				}
				// Cleared before connecting so a signal left over from an earlier attempt cannot
				// satisfy the wait below.
				connectDone = false;
				bluetoothGatt = device.connectGatt(context, false,
						mGattCallback);

				// wait until the connection is ready or has failed
				synchronized (object) {
					try {
						// The loop re-checks the flag, so a spurious wake-up does not end the
						// wait; only notifyConnect sets it.
						while (!connectDone) {
							object.wait();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// connectOption is false when discovery could not start, the link dropped, or
					// the service was missing.
					if (!connectOption) {
						bluetoothGatt.close();
						return ERROR_CONNECT_FAIL;
					}
				}
				// enable the notifications, then wake the reader up, one
				// write after the other
				for (BluetoothGattDescriptor dp : notifyCharacteristic
						.getDescriptors()) {
					writeWhenIdle(dp);
				}
				// Runs only after the descriptor writes, because writeWhenIdle retries until the
				// previous GATT write is no longer pending.
				wakeup();
				return ERROR_SUCC;
			} else {
				System.out.println("null adapter");
				return ERROR_GET_ADAPTER_FAIL;
			}
		}
	}

	/**
	 * Disconnects and closes under deviceLock, so it cannot interleave with a running command.
	 */
	public void closeDevice() {
		synchronized (deviceLock) {
			if (bluetoothGatt != null) {
				bluetoothGatt.disconnect();
				bluetoothGatt.close();
			}
		}
	}

	public void wakeup() {
		sendBuffer(cmd_weak);
	}

	public void sleep() {
		sendBuffer(cmd_sleep);
	}

	/**
	 * Uses the connection left by openDevice; a null writeCharacteristic means no successful
	 * connect and gives ERROR_CONNECT_FAIL without sending anything.
	 */
	public String readCard() throws JSONException {
		JSONObject result = new JSONObject();
		JSONObject info = new JSONObject();

		int ret = ERROR_SUCC;
		String samid = "";
		IDCardInfo idCardInfo = new IDCardInfo();

		if (writeCharacteristic != null) {
			samid = sdtSAMID();
			// The results of find and select are not checked; only sdtReadCard decides between
			// ERROR_SUCC and ERROR_READ.
			sdtFindCard();
			sdtSelectCard();
			if (sdtReadCard(1, idCardInfo)) {
				info.put("name", idCardInfo.getName());
				info.put("sex", idCardInfo.getSex());
				info.put("nation", idCardInfo.getNation());
				info.put("born", idCardInfo.getBirth());
				info.put("address", idCardInfo.getAddress());
				info.put("licenseid", idCardInfo.getId());
				info.put("issueat", idCardInfo.getDepart());
				info.put("vailddate", idCardInfo.getValidityTime());

				Bitmap bitmap = null;
				byte[] bgrBuf = new byte[WLTService.imgLength];
				// The photo is decoded into a buffer of WLTService.imgLength bytes only if one was
				// read and wlt2Bmp returns 1; otherwise "photo" is an empty string.
				if (idCardInfo.getPhotolength() > 0
						&& 1 == WLTService.wlt2Bmp(idCardInfo.getPhoto(),
								bgrBuf)) {
					bitmap = IDPhotoHelper.Bgr2Bitmap(bgrBuf);
				}
				if (bitmap != null) {
					String photo = bitmapToBase64(bitmap);
					info.put("photo", photo);
				} else {
					info.put("photo", "");
				}
				ret = ERROR_SUCC;
			} else {
				ret = ERROR_READ;
			}
		} else {
			ret = ERROR_CONNECT_FAIL;
		}

		// The shape is {"ret":..,"samid":..,"data":{..}}; on failure "data" is an empty object and
		// "samid" may be "".
		result.put("ret", ret);
		result.put("samid", samid);
		result.put("data", info);

		return result.toString();
	}

	/**
	 * Same card sequence and JSON as readCard, but it connects first and returns openDevice's
	 * error code if that fails; the connection stays open afterwards.
	 */
	public String readCardEx() throws JSONException {
		JSONObject result = new JSONObject();
		JSONObject info = new JSONObject();

		int ret = ERROR_SUCC;
		String samid = "";
		IDCardInfo idCardInfo = new IDCardInfo();

		ret = openDevice();
		if (ERROR_SUCC == ret) {
			samid = sdtSAMID();
			sdtFindCard();
			sdtSelectCard();
			if (!sdtReadCard(1, idCardInfo)) {
				ret = ERROR_READ;
			} else {
				info.put("name", idCardInfo.getName());
				info.put("sex", idCardInfo.getSex());
				info.put("nation", idCardInfo.getNation());
				info.put("born", idCardInfo.getBirth());
				info.put("address", idCardInfo.getAddress());
				info.put("licenseid", idCardInfo.getId());
				info.put("issueat", idCardInfo.getDepart());
				info.put("vailddate", idCardInfo.getValidityTime());

				Bitmap bitmap = null;
				byte[] bgrBuf = new byte[WLTService.imgLength];
				if (idCardInfo.getPhotolength() > 0
						&& 1 == WLTService.wlt2Bmp(idCardInfo.getPhoto(),
								bgrBuf)) {
					bitmap = IDPhotoHelper.Bgr2Bitmap(bgrBuf);
				}
				if (bitmap != null) {
					String photo = bitmapToBase64(bitmap);
					info.put("photo", photo);
				} else {
					info.put("photo", "");
				}
				ret = ERROR_SUCC;
			}
		}

		result.put("ret", ret);
		result.put("samid", samid);
		result.put("data", info);

		return result.toString();
	}

	/**
	 * Two digits per byte, high nibble first; the & 0xf after >>> 4 drops sign-extended bits. For
	 * example, (byte)0xA5 gives "A5", and null gives "".
	 */
	public static String bytesToHexString(byte[] bytes) {
		if (null == bytes) {
			return "";
		}
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			stringBuilder.append(HexCode[(bytes[i] >>> 4) & 0xf]);
			stringBuilder.append(HexCode[bytes[i] & 0xf]);
		}
		return stringBuilder.toString().toUpperCase();
	}

	// writes are split into 20-byte chunks
	private boolean sendBuffer(byte[] buffer) {
		if (writeCharacteristic != null) {
			// A 20-byte chunk is the payload of one write at the default ATT MTU of 23.
			if (buffer.length <= 20) {
				writeCharacteristic.setValue(buffer);
				return writeWhenIdle(null);
			} else {
				// For 45 bytes: num = (45+19)/20 = 3 and left = 45-40 = 5, so the chunks are
				// [0,20), [20,40) and [40,45).
				int num = (buffer.length + 19) / 20;
				int left = buffer.length - (num - 1) * 20;
				for (int t = 0; t < num; t++) {
					if (t != num - 1) {
						writeCharacteristic.setValue(Arrays.copyOfRange(buffer,
								t * 20, t * 20 + 20));
						if (!writeWhenIdle(null)) {
							return false;
						}
					} else {
						writeCharacteristic.setValue(Arrays.copyOfRange(buffer,
								t * 20, t * 20 + left));
						if (!writeWhenIdle(null)) {
							return false;
						}
					}
					// A 5 ms gap separates chunks; the first failed chunk aborts the whole send.
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				return true;
			}
		}

		else {
			return false;
		}

	}

	/**
	 * Holds deviceLock for one request/reply exchange. It prepares bluetoothData, sends the
	 * packet, busy-polls until the timeout, a reply in replace mode, or readSize reaching
	 * totalsize, and then hands the reply to unPacket.
	 */
	private boolean controlDevice(IDCardReaderSendData idCardReaderSendData,
			IDCardReaderRetData idCardReaderRetData, int timeout) {
		synchronized (deviceLock) {
			int len = idCardReaderSendData.getPacketLen();
			byte[] inbuf = new byte[len];

			// Append mode needs an empty buffer ready before the first notification arrives;
			// replace mode sets it to null so that a non-null value means a new reply.
			if (dataOption) {
				bluetoothData = new byte[4096];
			} else {
				bluetoothData = null;
			}

			if (!idCardReaderSendData.packet(inbuf)) {
				return false;
			} else {
				if (!sendBuffer(inbuf)) {
					return false;
				}
			}
			if (idCardReaderSendData.getPara() != 1) {
				idCardReaderSendData.getPara();
			}
			long tickStart = System.currentTimeMillis();
			// Starts at an 11-byte header; once that much is counted, preGetDataLen supplies the
			// full packet length.
			int totalsize = 11;
			int readSize = 0;
			int realLen = 0;
			while (System.currentTimeMillis() - tickStart < timeout) {
				if (bluetoothData == null) {
					// wait
					continue;
				}
				if (dataOption) {
					if (realLen == 0) {
						if (readSize >= totalsize) {
							realLen = idCardReaderRetData
									.preGetDataLen(bluetoothData);
							if (realLen > 0) {
								totalsize = realLen;
							}
						}
					}
				} else {
					break;
				}
				if (readSize >= totalsize) {
					break;
				}
			}

			// No reply, a reply shorter than totalsize, or a failed unPacket all give false.
			if (bluetoothData == null) {
				return false;
			} else if (bluetoothData.length >= totalsize) {
				if (idCardReaderRetData.unPacket(bluetoothData)) {

				} else {
					return false;
				}
			}
			else {
				return false;
			}
			return true;
		}
	}

	/**
	 * Same exchange for MF card packets, with a 6-byte initial size and UnPacket deciding the
	 * result.
	 */
	private boolean controlDevice(MFCardSendData mfCardSendData,
			MFCardRetData mfCardRetData, int timeout) {
		synchronized (deviceLock) {
			int len = mfCardSendData.getPacketLen();
			byte[] inbuf = new byte[len];

			if (dataOption) {
				bluetoothData = new byte[4096];
			} else {
				bluetoothData = null;
			}
			if (!mfCardSendData.Packet(inbuf)) {
				return false;
			} else {
				if (!sendBuffer(inbuf)) {
					return false;
				}
			}
			long tickStart = System.currentTimeMillis();
			int totalsize = 6;
			int readSize = 0;
			int realLen = 0;
			while (System.currentTimeMillis() - tickStart < timeout) {
				if (bluetoothData == null) {
					// wait
					continue;
				}
				if (dataOption) {
					if (realLen == 0) {
						if (readSize >= totalsize) {
							totalsize = realLen;
						}
					}
				} else {
					break;
				}
				if (readSize >= totalsize) {
					break;
				}
			}

			if (readSize < totalsize) {
				return false;
			}
			return mfCardRetData.UnPacket(bluetoothData);
		}
	}

	/**
	 * Runs in append mode with a 2000 ms timeout; dataOption is cleared on every return path so
	 * later commands use replace mode.
	 */
	public String sdtSAMID() {
		dataOption = true;
		len = 0;
		String samID;
		IDCardReaderSendData idCardReaderSendData = new IDCardReaderSendData();
		IDCardReaderRetData idCardReaderRetData = new IDCardReaderRetData();
		idCardReaderSendData.setCmd((byte) 0x12);
		idCardReaderSendData.setPara((byte) 0xFF);
		int len = 0;
		if (controlDevice(idCardReaderSendData, idCardReaderRetData, 2000)) {
			// The reply data must hold at least 16 bytes, or the indexing below throws
			// ArrayIndexOutOfBoundsException.
			if (idCardReaderRetData.getSw3() == (byte) 0x90) {
				len = idCardReaderRetData.getDataLen();
				byte[] bufSamid = new byte[len];
				idCardReaderRetData.getData(bufSamid);
				Formatter fmt = new Formatter();
				// Bytes 4–7 form a little-endian int. Masking each shifted term stops a negative
				// byte's sign bits from spreading; for example, 0x10,0x27,0,0 gives 0x2710 =
				// 10000.
				int date = (0x000000ff & (int) (bufSamid[4]));
				date += (0x0000ff00 & (((int) (bufSamid[5])) << 8));
				date += (0x00ff0000 & (((int) (bufSamid[6])) << 16));
				date += (0xff000000 & (((int) (bufSamid[7])) << 24));
				int unknow1 = (0x000000ff & (int) (bufSamid[8]));
				unknow1 += (0x0000ff00 & (((int) (bufSamid[9])) << 8));
				unknow1 += (0x00ff0000 & (((int) (bufSamid[10])) << 16));
				unknow1 += (0xff000000 & (((int) (bufSamid[11])) << 24));
				int unknow2 = (0x000000ff & (int) (bufSamid[12]));
				unknow2 += (0x0000ff00 & (((int) (bufSamid[13])) << 8));
				unknow2 += (0x00ff0000 & (((int) (bufSamid[14])) << 16));
				unknow2 += (0xff000000 & (((int) (bufSamid[15])) << 24));
				// Bytes 1,0,3,2 print as signed decimals (0xF0 prints -16), followed by date,
				// unknow1, a literal "000" and unknow2; for example, bytes 0..3 = 5,1,3,2 start
				// the id with "1523".
				fmt.format("%d%d%d%d%d000%d", bufSamid[1], bufSamid[0],
						bufSamid[3], bufSamid[2], date, unknow1, unknow2);
				samID = fmt.toString();
				dataOption = false;
				return samID;
			}
		}
		dataOption = false;
		return "";
	}

	/**
	 * Uses replace mode, and its success status is 0x9f rather than the 0x90 checked by the other
	 * commands.
	 */
	public boolean sdtFindCard() {
		IDCardReaderSendData idCardReaderSendData = new IDCardReaderSendData();
		IDCardReaderRetData idCardReaderRetData = new IDCardReaderRetData();
		idCardReaderSendData.setCmd((byte) 0x20);
		idCardReaderSendData.setPara((byte) 0x01);
		if (controlDevice(idCardReaderSendData, idCardReaderRetData, 2000)) {
			if (idCardReaderRetData.getSw3() == (byte) 0x9f) {
				return true;
			}
		}
		return false;
	};

	/**
	 * Uses replace mode; succeeds only on status 0x90.
	 */
	public boolean sdtSelectCard() {
		IDCardReaderSendData idCardReaderSendData = new IDCardReaderSendData();
		IDCardReaderRetData idCardReaderRetData = new IDCardReaderRetData();
		idCardReaderSendData.setCmd((byte) 0x20);
		idCardReaderSendData.setPara((byte) 0x02);
		if (controlDevice(idCardReaderSendData, idCardReaderRetData, 2000)) {
			if (idCardReaderRetData.getSw3() == (byte) 0x90) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Action 0 sends para 0x01 and parses with unPacket; action 1 sends 0x10 and parses with
	 * unPacketExt. Any other value returns false without sending.
	 */
	public boolean sdtReadCard(int action, IDCardInfo idCardInfo) {
		dataOption = true;
		len = 0;
		IDCardReaderSendData idCardReaderSendData = new IDCardReaderSendData();
		IDCardReaderRetData idCardReaderRetData = new IDCardReaderRetData();
		idCardReaderSendData.setCmd((byte) 0x30);
		if (action == 0) {
			idCardReaderSendData.setPara((byte) 0x01);
		} else if (action == 1) {
			idCardReaderSendData.setPara((byte) 0x10);
		} else {
			dataOption = false;
			return false;
		}

		if (controlDevice(idCardReaderSendData, idCardReaderRetData, 2000)) {
			if (idCardReaderRetData.getSw3() == (byte) 0x90) {
				int len = idCardReaderRetData.getDataLen();
				byte[] infoData = new byte[len];
				idCardReaderRetData.getData(infoData);
				if (action == 0) {
					idCardInfo.unPacket(infoData, len);
				} else if (action == 1) {
					idCardInfo.unPacketExt(infoData, len);
				}
				dataOption = false;
				return true;
			}
		}
		dataOption = false;
		return false;
	}

	/**
	 * Produces a quality-100 JPEG as single-line Base64 (NO_WRAP) that fits a JSON string; a null
	 * bitmap gives "".
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		String result = "";
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				baos.flush();
				baos.close();

				// ByteArrayOutputStream.close has no effect, so toByteArray still returns the
				// written bytes after it.
				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Values returned by verifyFinger.
	 */
	public static int VERIFY_SUCCESS = 0;
	public static int VERIFY_FAIL = 1;
	public static int VERIFY_NO_MATCH = 2;

	public boolean uploadFinger(byte[] template) {
		FingerSendData fingerSendData = new FingerSendData();
		FingerRetData fingerRetData = new FingerRetData();
		// A template of exactly 512 bytes selects one length/para set; every other length,
		// including longer ones, gets the second set. A null template throws NullPointerException.
		if (template.length == 512) {
			fingerSendData.setLen1((byte) 0x04); // len1
			fingerSendData.setLen2((byte) 0x02); // len2
			fingerSendData.setPara((byte) 0x01);
		} else {
			fingerSendData.setLen1((byte) 0x04); // len1
			fingerSendData.setLen2((byte) 0x04); // len2
			fingerSendData.setPara((byte) 0x02);
		}

		fingerSendData.setCmd((byte) 0x93);
		fingerSendData.setData(template);
		fingerSendData.setFlag((byte) 0x00);
		fingerSendData.setIsCMD(false);

		// Uses a 10-second timeout, and succeeds only when the reply contains 0x61.
		if (controlDevice(fingerSendData, fingerRetData, 10000)) {
			if (fingerRetData.getResponse() == 0x61) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps response 0x61 to VERIFY_SUCCESS and 0x63 to VERIFY_FAIL; any other response, or no
	 * reply at all, gives VERIFY_NO_MATCH.
	 */
	public int verifyFinger() {
		FingerSendData fingerSendData = new FingerSendData();
		FingerRetData fingerRetData = new FingerRetData();
		fingerSendData.setIsCMD(true);
		fingerSendData.setCmd((byte) 0x90);
		fingerSendData.setFlag((byte) 0x00);
		fingerSendData.setPara((byte) 0x00);
		fingerSendData.setLen1((byte) 0x00);
		fingerSendData.setLen2((byte) 0x00);

		if (controlDevice(fingerSendData, fingerRetData, 2000)) {
			if (fingerRetData.getResponse() == 0x61) {
				return VERIFY_SUCCESS;
			} else if (fingerRetData.getResponse() == 0x63) {
				return VERIFY_FAIL;
			} else {
				return VERIFY_NO_MATCH;
			}
		}

		return VERIFY_NO_MATCH;
	}

	/**
	 * Finger replies are not unpacked. The whole buffer is scanned for marker bytes, and true is
	 * returned whenever any reply arrived, even if it holds no marker.
	 */
	private boolean controlDevice(FingerSendData fingerSendData,
			FingerRetData fingerRetData, int timeout) {
		synchronized (deviceLock) {
			int len = fingerSendData.getPacketLen();
			byte[] inbuf = new byte[len];

			if (dataOption) {
				bluetoothData = new byte[4096];
			} else {
				bluetoothData = null;
			}

			if (!fingerSendData.packet(inbuf)) {
				Log.e("packe false", "" + inbuf.length);
				return false;
			} else {
				if (!sendBuffer(inbuf)) {
					Log.e("send false", "" + inbuf.length);
					return false;
				}
			}

			long tickStart = System.currentTimeMillis();
			int totalsize = 11;
			int readSize = 0;
			int realLen = 0;
			while (System.currentTimeMillis() - tickStart < timeout) {
				if (bluetoothData == null) {
					// wait
					continue;
				}
				if (dataOption) {
					if (realLen == 0) {
						if (readSize >= totalsize) {
							totalsize = realLen;
						}
					}
				} else {
					break;
				}
				if (readSize >= totalsize) {
					break;
				}
			}
			byte[] ans = bluetoothData;
			if (ans == null) {
				return false;
			}
			// Priority is 0x61, then 0x63, then 0x6A; with none present, fingerRetData keeps
			// whatever response it had before.
			if (containsByte(ans, (byte) 0x61)) {
				fingerRetData.setResponse((byte) 0x61);
			} else if (containsByte(ans, (byte) 0x63)) {
				fingerRetData.setResponse((byte) 0x63);
			} else if (containsByte(ans, (byte) 0x6A)) {
				fingerRetData.setResponse((byte) 0x6A);
			}

			return true;
		}
	}

	/**
	 * Linear scan; an empty array gives false.
	 */
	private static boolean containsByte(byte[] data, byte value) {
		for (byte b : data) {
			if (b == value) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs on the GATT callback thread. The result is stored before the flag, under the same
	 * monitor openDevice waits on, so the woken thread reads both.
	 */
	private void notifyConnect(boolean connected) {
		synchronized (object) {
			connectOption = connected;
			connectDone = true;
			object.notify();
		}
	}

	// a write is refused while the one before is still pending: try it
	// again for a while (dp null: the write characteristic)
	private boolean writeWhenIdle(BluetoothGattDescriptor dp) {
		// Up to 100 attempts 10 ms apart, about one second, before giving up and returning false.
		for (int i = 0; i < 100; i++) {
			if (dp != null ? bluetoothGatt.writeDescriptor(dp) : bluetoothGatt
					.writeCharacteristic(writeCharacteristic)) {
				return true;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Sent by sleep() and wakeup(); each fits in a single 20-byte write.
	 */
	byte[] cmd_sleep = { (byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0x96,
			(byte) 0x69, 0, 2, 0, 2 };
	byte[] cmd_weak = { (byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0x96,
			(byte) 0x69, 0, 2, 1, 3 };

	/**
	 * Its callbacks run on a Binder thread, not the one blocked in openDevice, and they report
	 * back only through notifyConnect and the shared fields.
	 */
	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status,
				int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				// On success the connect result waits for onServicesDiscovered; if discovery
				// cannot even start, the failure is reported at once.
				if (!gatt.discoverServices()) {
					notifyConnect(false);
				}
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				notifyConnect(false);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			bluetoothGattService = gatt.getService(UUID
					.fromString(SEVICE_UUID));
			// A failed discovery status or a missing service ends the connect attempt as a
			// failure.
			if (status != BluetoothGatt.GATT_SUCCESS
					|| bluetoothGattService == null) {
				notifyConnect(false);
				return;
			}
			writeCharacteristic = bluetoothGattService
					.getCharacteristic(UUID.fromString(WRITE_UUID));
			notifyCharacteristic = bluetoothGattService
					.getCharacteristic(UUID.fromString(NOTIFY_UUID));
			// Enables delivery locally and only sets the descriptor values here; openDevice writes
			// them after it is woken.
			gatt.setCharacteristicNotification(notifyCharacteristic,
					true);
			for (BluetoothGattDescriptor dp : notifyCharacteristic
					.getDescriptors()) {

				dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			}
			notifyConnect(true);
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {

			if (dataOption) {
				byte[] value = characteristic.getValue();
				// Reads the field once, so the copy targets a single array even if controlDevice
				// replaces bluetoothData meanwhile.
				byte[] buffer = bluetoothData;
				// A notification that would run past the end of the 4096-byte buffer is dropped
				// whole, and len stays unchanged.
				if (value != null && buffer != null && len >= 0
						&& value.length <= buffer.length - len) {
					System.arraycopy(value, 0, buffer, len, value.length);
					len += value.length;
				}
			} else {
				// In replace mode each notification overwrites the previous one; the value turning
				// non-null is what ends controlDevice's wait.
				bluetoothData = characteristic.getValue();
			}

		}
	};
}
