/*
 * Runs a serial barcode scanner through CommonApi: onCreate opens /dev/ttyMT1 at 9600 baud, 8N1,
 * starts a reader thread, raises two GPIO lines and listens for screen broadcasts. The reader
 * thread decodes each chunk as UTF-8, retrying as GBK, and posts the text to a main-thread handler
 * that rebroadcasts it under two actions and beeps. openScan pulses the lines and starts a static
 * one-second timer that drops both lines after about three ticks unless a code arrived first. The
 * static helpers share the static mCommonApi, so they need onCreate to have run.
 */
package com.qs.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.zyapi.CommonApi;

import com.uuzuche.lib_zxing.R;

import java.io.UnsupportedEncodingException;

public class ScanService extends Service {

    /**
     * Static so the static GPIO helpers and timer can reach it; it stays null until initGPIO runs
     * in onCreate.
     */
    private static CommonApi mCommonApi;
    /**
     * GPIO numbers kept as strings and parsed with Integer.parseInt at every use.
     */
    private static String pin_1 = "78";
    private static String pin_2 = "86";
    private final int MAX_RECV_BUF_SIZE = 512;
    private static final int SHOW_RECV_DATA = 1;
    /**
     * Volatile because onDestroy clears it on the main thread while the reader thread polls it to
     * decide whether to keep looping.
     */
    private volatile boolean isOpen = false;
    /**
     * -1 means no port; openCom results above zero are treated as an open descriptor.
     */
    private int mComFd = -1;
    boolean iscanScan = false;
    boolean isexist = false;

    AudioManager audio;
    Vibrator vibrator;
    MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        initGPIO();
        //根据不同声音文件，初始化MediaPlayer对象
        player = MediaPlayer.create(getApplicationContext(), R.raw.beep);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void readData() {
        Thread mThreadRead = new Thread() {
            @Override
            public void run() {
                while (isOpen) {
                    byte[] buf = new byte[MAX_RECV_BUF_SIZE + 1];

                    // ret is the number of bytes read; zero or less means nothing came in, so the
                    // thread waits one second and polls again.
                    int ret = mCommonApi.readComEx(mComFd, buf, MAX_RECV_BUF_SIZE, 0, 0);
                    if (ret <= 0) {
                        Log.d("", "read failed!!!! ret:" + ret);
                        try {
                            sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    recv = new byte[ret];
                    System.arraycopy(buf, 0, recv, 0, ret);

                    try {
                        strRead = new String(recv, "utf-8");
                        // U+FFFD in the result means the bytes were not valid UTF-8, so they are
                        // decoded again as GBK.
                        if (strRead.contains("\uFFFD")) {
                            strRead = new String(recv, "GBK");
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String s = byteToString(recv, ret);
                    // Drops a lone 0x00 byte, whose hex form is "00 ", and any text that still has
                    // replacement characters after the GBK retry.
                    if (s.equalsIgnoreCase("00 ") || null == strRead || strRead.contains("\uFFFD")) {
                        continue;
                    }
                    Message msg = handler.obtainMessage(SHOW_RECV_DATA);
                    msg.obj = strRead;
                    msg.sendToTarget();
                }
            }
        };
        mThreadRead.start();
    }

    private String strRead;
    private byte[] recv;

    /**
     * Two upper-case hex digits and a space per byte, so {0x1F, (byte) 0xA0} gives "1F A0 ".
     */
    public String byteToString(byte[] b, int size) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < size; i++) {
            byte high = (byte) ((b[i] & 0xf0) >> 4);
            byte low = (byte) (b[i] & 0x0f);
            buf.append(findHex(high));
            buf.append(findHex(low));
            buf.append(" ");
        }
        return buf.toString();
    }

    /**
     * Maps 0–9 to '0'–'9' and 10–15 to 'A'–'F'; the masking in byteToString already keeps each
     * nibble in 0–15.
     */
    private char findHex(byte b) {
        int t = new Byte(b).intValue();
        t = t < 0 ? t + 16 : t;
        if ((0 <= t) && (t <= 9)) {
            return (char) (t + '0');
        }
        return (char) (t - 10 + 'A');
    }

    /**
     * Set false by openScan and true when a code is handled; the timer cuts the lines only while
     * it is false.
     */
    static boolean isScanEnd = false;
    static int sleepTime = 0;
    static Handler myHandler = new Handler();
    static Runnable run = new Runnable() {
        public void run() {
            // openScan posts at once and sleepTime goes 0→1, then 1→2 and 2→3 one second apart;
            // the fourth run, about three seconds in, sees 3 and stops, pulling both lines low
            // only if no code arrived.
            if (sleepTime >= 3) {

                if (!isScanEnd) {
                    mCommonApi.setGpioDir(Integer.parseInt(pin_2), 1);
                    mCommonApi.setGpioOut(Integer.parseInt(pin_2), 0);
                    mCommonApi.setGpioDir(Integer.parseInt(pin_1), 1);
                    mCommonApi.setGpioOut(Integer.parseInt(pin_1), 0);
                }
                myHandler.removeCallbacks(run);
                sleepTime = 0;
            } else {
                sleepTime++;
                //定时任务
                myHandler.postDelayed(run, 1000);
            }
        }
    };

    /**
     * For each line, reads it once as an input, waits 100 ms, then switches it to an output driven
     * high; blocks the caller about 200 ms in all.
     */
    public static void open() {
        mCommonApi.setGpioDir(Integer.parseInt(pin_1), 0);
        mCommonApi.getGpioIn(Integer.parseInt(pin_1));
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mCommonApi.setGpioDir(Integer.parseInt(pin_1), 1);
        mCommonApi.setGpioOut(Integer.parseInt(pin_1), 1);

        mCommonApi.setGpioDir(Integer.parseInt(pin_2), 0);
        mCommonApi.getGpioIn(Integer.parseInt(pin_2));
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mCommonApi.setGpioDir(Integer.parseInt(pin_2), 1);
        mCommonApi.setGpioOut(Integer.parseInt(pin_2), 1);
    }

    /**
     * Drives pin_1 high, turns pin_2 briefly into an input, then drives it low and restarts the
     * auto-off timer; blocks the caller about 200 ms.
     */
    public static void openScan() {
        mCommonApi.setGpioDir(Integer.parseInt(pin_1), 1);
        mCommonApi.setGpioOut(Integer.parseInt(pin_1), 1);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mCommonApi.setGpioDir(Integer.parseInt(pin_2), 0);
        mCommonApi.getGpioIn(Integer.parseInt(pin_2));
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mCommonApi.setGpioDir(Integer.parseInt(pin_2), 1);
        mCommonApi.setGpioOut(Integer.parseInt(pin_2), 0);

        //开启定时器，扫描3秒后自动关闭扫描
        isScanEnd = false;
        sleepTime = 0;
        // Removing pending runs first keeps repeated calls from starting parallel timer chains, so
        // each call restarts the count from zero.
        myHandler.removeCallbacks(run);
        myHandler.post(run);
    }

    private void initGPIO() {
        mCommonApi = new CommonApi();
        mComFd = mCommonApi.openCom("/dev/ttyMT1", 9600, 8, 'N', 1);

        // The reader thread starts only if the port opened, but the lines are raised and the
        // receiver registered either way.
        if (mComFd > 0) {
            isOpen = true;
            readData();
        } else {
            isOpen = false;
        }
        open();
        greenOnReceiver = new GreenOnReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        //注册
        registerReceiver(greenOnReceiver, filter);

        //初始化vibrator
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(greenOnReceiver);//取消注册

        isOpen = false;
        // Dropping queued codes stops the handler from touching the beep player after release.
        handler.removeMessages(SHOW_RECV_DATA);
        if (mComFd > 0) {
            mCommonApi.closeCom(mComFd);
            mComFd = -1;
        }
        if (player != null) {
            player.release();
        }

        super.onDestroy();
    }

    GreenOnReceiver greenOnReceiver;

    class GreenOnReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Screen-off drives both lines low; screen-on and user-present are registered but
            // ignored.
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                mCommonApi.setGpioDir(Integer.parseInt(pin_2), 1);
                mCommonApi.setGpioOut(Integer.parseInt(pin_2), 0);

                mCommonApi.setGpioDir(Integer.parseInt(pin_1), 1);
                mCommonApi.setGpioOut(Integer.parseInt(pin_1), 0);
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // isOpen is cleared at destroy, before the beep player is released
            if (msg.what == SHOW_RECV_DATA && isOpen) {
                String barCodeStr = (String) msg.obj;
                if (barCodeStr != "") {
                    Intent qsBroadcast = new Intent();
                    Intent zkcBroadcast = new Intent();
                    qsBroadcast.setAction("com.qs.scancode");
                    zkcBroadcast.setAction("com.zkc.scancode");
                    // The same trimmed code goes out under both actions.
                    qsBroadcast.putExtra("code", barCodeStr.trim());
                    zkcBroadcast.putExtra("code", barCodeStr.trim());
                    if (!isexist) {
                        qsBroadcast.putExtra("code", barCodeStr.trim());
                        zkcBroadcast.putExtra("code", barCodeStr.trim());
                    }
                    Log.e("", "扫描信息：" + barCodeStr);
                    sendBroadcast(qsBroadcast);
                    sendBroadcast(zkcBroadcast);
                    // Resetting the count while isScanEnd is true lets the timer run three more
                    // ticks and then stop without cutting the lines.
                    sleepTime = 0;//每次收到有效数据，都重置定时器。
                    isScanEnd = true;
                    player.start();
                }
            }
        }
    };

}
