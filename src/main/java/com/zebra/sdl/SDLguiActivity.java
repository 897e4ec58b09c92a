/*
 * Runs a barcode engine inside an Android Service: onCreate opens the BarCodeReader, registers
 * this object for decode and error callbacks and applies fixed parameters, and doDecode starts a
 * read that ends in onDecodeComplete. Decoded text is accumulated, a beep sound is played and the
 * text goes out in two broadcasts carrying a "code" extra. The reader handle, session state,
 * trigger mode and decode strings are static fields, so static entry points such as doDecode and
 * setIdle act on the reader last opened by onCreate; onDestroy idles and releases the reader and
 * the player.
 */
package com.zebra.sdl;

import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.IBinder;
import android.util.Log;
import android.view.SurfaceHolder;

import com.uuzuche.lib_zxing.R;
import com.zebra.adc.decoder.BarCodeReader;

public class SDLguiActivity extends Service implements BarCodeReader.DecodeCallback, BarCodeReader.PictureCallback,
		BarCodeReader.PreviewCallback, BarCodeReader.VideoCallback, BarCodeReader.ErrorCallback {

	static final int STATE_IDLE      = 0;
	static final int STATE_DECODE    = 1;
	static final int STATE_HANDSFREE = 2;
	static final int STATE_PREVIEW   = 3;
	static final int STATE_SNAPSHOT  = 4;
	static final int STATE_VIDEO     = 5;

	private static String decodeDataString;
	private static String decodeStatString;

	private static boolean sigcapImage = true;
	static SDLguiActivity app = null;
	private static BarCodeReader bcr  = null;
	private ToneGenerator           tg   = null;

	private boolean beepMode = true;
	private static boolean snapPreview = false;
	private static int  trigMode = 0;
	private static int  state    = STATE_IDLE;
	private static int  decCount = 0;

	private int decodes = 0;
	private int motionEvents = 0;
	private int modechgEvents = 0;

	MediaPlayer player;

	@Override
	public void onCreate() {
		// SDK level 18 and up use the open overload that takes a Context, matching the library
		// picked in the static initializer; exceptions are caught so the service still finishes
		// creating.
		try {
			if (android.os.Build.VERSION.SDK_INT >= 18) {
				bcr = BarCodeReader.open(1, getApplicationContext());
			} else {
				bcr = BarCodeReader.open(1);
			}

			if (bcr == null) {
				dspErr("open failed");
				return;
			}

			bcr.setDecodeCallback(this);
			bcr.setErrorCallback(this);

			initBar();

		} catch (Exception e) {
			dspErr("open excp:" + e);
		}
		// The player is created even when opening the reader failed; onDecodeComplete starts it on
		// every non-SigCap read.
		player = MediaPlayer.create(getApplicationContext(), R.raw.beep);
		super.onCreate();
	}

	public void onVideoFrame(int format, int width, int height, byte[] data, BarCodeReader reader) {
	}

	public void onPictureTaken(int format, int width, int height, byte[] data, BarCodeReader reader) {
	}


	/**
	 * Applies four fixed engine parameters right after open; it assumes bcr is non-null, which
	 * onCreate checks first.
	 */
	private void initBar(){
		bcr.setParameter(765, 0);

		bcr.setParameter(764, 0);

		bcr.setParameter(8610, 1);

		bcr.setParameter(687, 4);
	}



	public void surfaceCreated(SurfaceHolder holder) {
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}


	private static void dspData(String s) {
	}

	// Beep once at decode
	private void beep() {
		if (tg != null) {
			tg.startTone(43);
		}
	}

	// Update decode parameters
	private void getParam() {
		setIdle();
	}

	// Update snapshot parameters
	private void setParam() {
		setIdle();
	}

	// Check if Imager is in Handsfree mode
	private boolean isHandsFree() {
		return (trigMode == 7);
	}

	// Check if Imager is in Auto-Aim mode
	private boolean isAutoAim() {
		return (trigMode == 9);
	}

	// Set Imager to Level mode
	static void resetTrigger() {
		doSetParam(138, 0);
		trigMode = 0;
	}

	// Set a parameter, tracking trigger mode (#138) and snapshot preview (#324)
	private static int doSetParam(int num, int val) {
		String s = "";
		// setParameter returns -1 on failure; only on success are trigMode and snapPreview
		// updated, so they follow what the engine accepted. For trigger mode 9 the result of
		// startHandsFreeDecode replaces the return value.
		int ret = bcr.setParameter(num, val);
		if (ret != -1) {
			if (num == 138) {
				trigMode = val;
				if (val == 7) {
					s = "HandsFree";
				} else if (val == 9) {
					s = "AutoAim";
					ret = bcr.startHandsFreeDecode(9);
					if (ret != 0) {
						dspErr("AUtoAIm start FAILED");
					}
				} else if (val == 0) {
					s = "Level";
				}
			} else if (num == 324) {
				snapPreview = (val == 1);
				if (snapPreview) {
					s = "SnapPreview";
				}
			}
		} else {
			s = " FAILED (" + ret + ")";
		}
		dspStat("Set #" + num + " to " + val + " " + s);
		return ret;
	}

	// Restore default parameters and re-read the trigger mode
	private void doDefaultParams() {
		setIdle();
		bcr.setDefaultParameters();
		dspStat("Parameters Defaulted");

		snapPreview = false;
		// Defaults may change the trigger mode, so it is read back from parameter 138; on -1 the
		// previous trigMode is kept.
		int val = bcr.getNumParameter(138);
		if (val != -1) {
			trigMode = val;
		}
	}

	// Show engine properties in a dialog
	private void doGetProp() {
		setIdle();
		String sMod = bcr.getStrProperty(1).trim();
		String sSer = bcr.getStrProperty(2).trim();
		String sImg = bcr.getStrProperty(6).trim();
		String sEng = bcr.getStrProperty(7).trim();
		String sBTLD = bcr.getStrProperty(11).trim();
		int buf = bcr.getNumProperty(3);
		int hRes = bcr.getNumProperty(4);
		int vRes = bcr.getNumProperty(5);

		String s = "Model:\t\t" + sMod + "\n";
		s += "Serial:\t\t" + sSer + "\n";
		s += "Bytes:\t\t" + buf + "\n";
		s += "V-Res:\t\t" + vRes + "\n";
		s += "H-Res:\t\t" + hRes + "\n";
		s += "ImgKit:\t\t" + sImg + "\n";
		s += "Engine:\t" + sEng + "\n";
		s += "FW BTLD:\t" + sBTLD + "\n";

		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setTitle("SDL Properties");
		dlg.setMessage(s);
		dlg.setPositiveButton("ok", null);
		dlg.show();
	}

	public void openScan() {
		doDecode();
	}


	public static void doDecode() {
		// setIdle returns non-zero when a decode, hands-free or video session was running and has
		// just been stopped, so calling doDecode during a decode stops it instead of restarting
		// it.
		if (setIdle() != 0) {
			return;
		}
		if (bcr == null) {
			dspErr("open failed");
			return;
		}
		state  = STATE_DECODE;
		decCount = 0;
		decodeDataString = new String("");
		decodeStatString = new String("");

		dspData("");

		// Start decode session
		int status;
		status = bcr.getNumProperty(19);

		decodeStatString = new String("[Decoding] Engine Status 0x" + Integer.toHexString(status));
		dspStat(decodeStatString);

		decodeStatString = new String("");
		try {
			bcr.startDecode();
		} catch (Exception e) {
			dspErr("open excp:" + e);
		}
	}

	public void onDecodeComplete(int symbology, int length, byte[] data, final BarCodeReader reader) {

		// Only a pending single decode returns to idle; hands-free and other states keep their
		// value.
		if (state == STATE_DECODE) {
			state = STATE_IDLE;
		}

		if (length == -3) {
			// Save stream count for status line display
			decCount = symbology;
		}

		// Hands-free and auto-aim sessions keep decoding after a read, so only a triggered decode
		// is stopped here.
		if (length > 0) {
			if (!isHandsFree() && !isAutoAim()) {
				bcr.stopDecode();
			}
			decodes++;
			if (symbology == 105) {
				if (sigcapImage) {
					int scHdr = 6;
					if (length > scHdr) {
						// Make bitmap from image (skip 6 byte SigCap header)
						BitmapFactory.decodeByteArray(data, scHdr, length - scHdr);
					}
				}
				// SigCap - Display type and length
				decodeStatString += new String("[" + decodes + "] type: " + symbology + " len: " + length);
				decodeDataString += new String(data);

			} else {
				// Composite - Separate components
				if (symbology == 153 && data.length >= 2) {
					// Each component is two symbology bytes, one length byte and its payload;
					// payloads are joined back to back and zero-terminated. The bounds checks stop
					// early on a truncated entry and keep one byte free for the terminator, e.g.
					// {s, 1, x, y, 3, 'A', 'B', 'C'} yields ABC followed by zeros.
					byte[] joinedComponents = new byte[data.length];
					int s, d, n;

					// Get symbology of primary component
					symbology = data[0];

					// Get component count
					n = data[1] & 0xFF;

					// Copy each component to output buffer
					s = 2;
					d = 0;
					for (int i = 0; i < n; i++) {
						if (s + 3 > data.length) {
							break;
						}
						// Bypass symbology of current component
						s += 2;

						int len = data[s++] & 0xFF;
						if (len > data.length - s || len > joinedComponents.length - 1 - d) {
							break;
						}
						System.arraycopy(data, s, joinedComponents, d, len);
						s += len;
						d += len;
					}

					// Terminate buffer
					joinedComponents[d] = 0;
					// The joined array keeps the full input length, so the string built from it
					// carries trailing NUL characters, which the later trim() removes.
					data = joinedComponents;
				} // Display symbology/length
				decodeStatString += new String("[" + decodes + "] type: " + symbology + " len: " + length);
				decodeDataString += new String(data);

				final String barCodeStr = decodeDataString;

				// The broadcast carries everything accumulated in decodeDataString, so when the
				// stream count is above 1 each later broadcast also repeats earlier codes
				// separated by " ; ".
				player.start();
				Intent qsBroadcast = new Intent();
				Intent zkcBroadcast = new Intent();
				qsBroadcast.setAction("com.qs.scancode");
				zkcBroadcast.setAction("com.zkc.scancode");
				qsBroadcast.putExtra("code",barCodeStr.trim());
				zkcBroadcast.putExtra("code",barCodeStr.trim());
				Log.e("","扫描信息："+barCodeStr);
				this.sendBroadcast(qsBroadcast);
				this.sendBroadcast(zkcBroadcast);

				// decCount comes from a callback with length -3 and is zeroed by doDecode; with a
				// count of 1 or less the strings are cleared so the next read starts fresh.
				if (decCount > 1) {
					decodeStatString += new String(" ; ");
					decodeDataString += new String(" ; ");
				} else {
					decodeDataString = new String("");
					decodeStatString = new String("");
				}
			}

			if (beepMode) {
				beep();
			}
		} else {
			dspData("");
			switch (length) {
				default:
					break;
			}
		}
	}

	// Take a snapshot (or Preview)
	private void doSnap() {
		// Like doVideo, refuses to start if setIdle just stopped a running session and puts the
		// trigger back to level mode first; snapPreview picks a viewfinder preview or a single
		// picture.
		if (setIdle() != 0) {
			return;
		}
		resetTrigger();

		dspData("");

		// Start Snapshot
		if (snapPreview) {
			state = STATE_PREVIEW;
			dspStat("Snapshot Preview");
			bcr.startViewFinder(this);
		} else {
			state = STATE_SNAPSHOT;
			bcr.takePicture(app);
		}
	}

	// Implement the PreviewCallback interface to receive Preview data.
	public void onPreviewFrame(byte[] data, BarCodeReader reader) {
	}

	// Start continuous video session
	private void doVideo() {
		if (setIdle() != 0) {
			return;
		}
		resetTrigger();

		dspData("");
		dspStat("video started");
		state = STATE_VIDEO;
		// Start video capture (callback in VideoCallback)
		bcr.startVideoCapture(this);
	}

	// Set imager into Idle state; returns the previous state if a decode or video session was stopped, else 0
	private static int setIdle() {
		// HANDSFREE falls through into DECODE, so it resets the trigger and then stops the decode.
		// A snapshot and the idle, preview and unknown states return 0, letting callers proceed;
		// state is set to idle in every case.
		int prevState = state;
		int ret = prevState;
		state = STATE_IDLE;
		switch (prevState) {
		case STATE_HANDSFREE:
			resetTrigger();
		case STATE_DECODE:
			dspStat("decode stopped");
			if (bcr != null) {
				bcr.stopDecode();
			}
			break;
		case STATE_SNAPSHOT:
			ret = 0;
			break;
		case STATE_VIDEO:
			if (bcr != null) {
				bcr.stopPreview();
			}
			break;
		default:
			ret = 0;
			break;
		}
		return ret;
	}

	// This function is called for various engine events
	public void onEvent(int event, int info, byte[] data, BarCodeReader reader) {
		// Counts mode-change and motion events separately and reports them through dspStat; other
		// event codes are ignored.
		switch (event) {
		case 5:
			modechgEvents++;
			dspStat("Scan Mode Changed Event (#" + modechgEvents + ")");
			break;
		case 6:
			motionEvents++;
			dspStat("Motion Detect Event (#" + motionEvents + ")");
			break;
		case 7:
			dspStat("Reset Event");
			break;
		default:
			break;
		}
	}

	// Called for error in Engine h/w or communication
	public void onError(final int error, BarCodeReader reader) {
	}

	public static void dspStat(String msg) {
	}

	public static void dspErr(String msg) {

	}

	static {
		// Runs once at class initialisation, before onCreate; the reader library is picked by SDK
		// level: 19 and up, 18, or older.
		System.loadLibrary("IAL");
		System.loadLibrary("SDL");

		if (android.os.Build.VERSION.SDK_INT >= 19) {
			System.loadLibrary("barcodereader44");
		} else if (android.os.Build.VERSION.SDK_INT >= 18) {
			System.loadLibrary("barcodereader43");
		} else {
			System.loadLibrary("barcodereader");
		}
	}

	class ScanBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast delivered to this receiver goes through the static doDecode, so it
			// also stops a decode already in progress.
			doDecode();
		}
	};

	@Override
	public void onDestroy() {
		// Idles the engine before releasing it; nulling bcr makes a later static doDecode report
		// failure instead of touching a released reader.
		setIdle();
		if (bcr != null) {
			bcr.release();
			bcr = null;
		}
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service only runs when started.
		return null;
	}
}
