/*
 * Connects an Android device to a card reader over Bluetooth RFCOMM and serves as the byte
 * transport for MultiReader, which IDcardReader uses to read ID cards. initBtConnect must be
 * called with an Activity first. connectBtReader then either asks the user to enable Bluetooth or
 * shows the paired-device list, and the chosen address reaches insideHandler, which starts a
 * ConnectThread. That thread opens the socket, starts RecvThread to copy incoming bytes into a
 * bounded queue, and calls open to switch the reader into card mode. MultiReader's commands go out
 * through sendData and replies come back through recvData, while status changes are announced as
 * broadcasts carrying ACTION_STATUS.
 */
package com.brameza.bluetoothInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brameza.idcard.IDCardReaderRetInfo;
import com.brameza.idcard.IDcardReader;
import com.brameza.multireaderlib.CmdResponse;
import com.brameza.multireaderlib.DataTransInterface;
import com.brameza.multireaderlib.MultiReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

public class BluetoothReader implements DataTransInterface {

    public static final int CONNECT_BT_DEVICE = 10;   // 读卡器蓝牙连接子界面请求
    public static final int CANCEL_SELECT_DEVICE = 11; // 读卡器蓝牙设备选择取消
    public static final int MESSAGE_DISCONNECTED = 162;  // 连接断开的返回消息
    public static final int MESSAGE_CONNECTING_DEVICE = 161;//连接中...
    public static final int MESSAGE_CONNECTED = 163;  // 连接成功的返回消息

    public static final String ACTION_STATUS = "com.brameza.bluethooth.action.readerstatus";   // 读卡器状态广播
    public static final String STATUS_CODE = "status_code";
    public static final String STATUS = "status";
    public MultiReader baseReader = MultiReader.getReader();
    public IDcardReader idcardReader;
    private InputStream mFileInputStream;
    private OutputStream mFileOutputStream;
    private BluetoothAdapter bluetoothAdapter;
    private FragmentManager fragManager;
    private Activity activity;
    private ConnectThread connectThread;
    private Context mContext;
    /**
     * Empty until an address is chosen; saveBtinfo skips saving while it is empty, and
     * connectBtReader reuses it when reconnecting.
     */
    private String currentMAC = "";           //当前连接的蓝牙地址
    private boolean isReaderConnect = false;  //读卡器是否连接

    /**
     * Keeps RecvThread's read loop running; cancel clears it before closing the streams, so a read
     * that fails because of that close does not trigger a second disconnect.
     */
    private boolean recvRunFlag = false;

    /**
     * Bytes received by RecvThread wait here for recvData; capacity is 10240 with fair ordering,
     * and bytes arriving while it is full are dropped rather than blocking the receiving thread.
     */
    private ArrayBlockingQueue<Byte> iReadQueueArray = new ArrayBlockingQueue<Byte>(10240, true);
    /**
     * ThreadRead buffers input through RecvThread and the queue; DirectRead makes recvData and
     * clear read the input stream themselves, and RecvThread may switch DirectRead back to
     * ThreadRead.
     */
    private RecvWay recvWay = RecvWay.ThreadRead;
    private BroadcastReceiver myBtPairReceiver;

    /**
     * Must run on a thread with a Looper, because insideHandler is built with the no-argument
     * Handler constructor during field initialisation.
     */
    public BluetoothReader(Context context) {
        // 设置baseReader数据通道
        baseReader.setDataTransInterface(this);
        idcardReader = new IDcardReader(baseReader);
        mContext = context;
    }

    /**
     * Must precede connectBtReader: it supplies the adapter, the fragment manager used to ask for
     * Bluetooth to be enabled, and the Activity used for dialogs; the pairing receiver registered
     * here is removed by release.
     */
    public void initBtConnect(Activity activity) {
        this.activity = activity;
        this.fragManager = activity.getFragmentManager();
        //获得BluetoothAdapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //创建蓝牙配对广播接收器
        myBtPairReceiver = new BluetoothConnectActivityReceiver();
        activity.registerReceiver(myBtPairReceiver, new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST));

    }

    /**
     * 插入读卡器蓝牙连接的IO对象
     *
     * @param inputStream  输入流
     * @param outputStream 输出流
     */
    public void setIOStream(InputStream inputStream, OutputStream outputStream) {
        // ConnectThread.run overwrites both streams with the socket's streams after a successful
        // connect, so values set here only last until then.
        this.mFileInputStream = inputStream;
        this.mFileOutputStream = outputStream;
    }

    @SuppressLint("HandlerLeak")
    public Handler insideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONNECT_BT_DEVICE:
                    String MAC = (String) msg.obj;
                    currentMAC = MAC;
                    // A missing adapter or an empty address starts no connection, although
                    // currentMAC has already been overwritten.
                    if (bluetoothAdapter != null && !TextUtils.isEmpty(currentMAC)) {
                        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(MAC);
                        connectThread = new ConnectThread(device);
                        connectThread.start();
                    }
                    break;

                case CANCEL_SELECT_DEVICE:
                    sendReaderBroadcast(MESSAGE_DISCONNECTED, "用户取消连接");
                    break;
            }
        }
    };

    /**
     * 打开读卡器设备
     *
     * @param outtime 超时连接时间
     * @return 是否连接成功
     */
    public boolean open(long outtime) {
        // Runs on ConnectThread after RecvThread has started, so replies to the commands sent here
        // land in the queue. The timeout is checked before the first pass: with outtime zero or
        // negative it disconnects and returns false; otherwise the first pass calls findIDCard,
        // marks the reader connected, saves the device, broadcasts MESSAGE_CONNECTED and returns
        // true.
        idcardReader.open(mContext);
        long startTime = System.currentTimeMillis();
        for (; ; ) {
            if (System.currentTimeMillis() - startTime >= outtime) {
                disconnect("连接超时");
                return false;
            } else {
                idcardReader.findIDCard();//开启连接，切换到卡系统。
                isReaderConnect = true;
                saveBtinfo();
                sendReaderBroadcast(MESSAGE_CONNECTED, "连接成功");
                break;
            }
        }
        return true;
    }

    /**
     * 关闭读卡器设备
     */
    public void close() {
        // Each step has its own guard, so a failure closing the card reader still lets the
        // power-saving command be sent; all errors are ignored.
        try {
            idcardReader.close();
        } catch (Exception e) {
        }
        try{
            baseReader.EnterSavePowerMode(0L);
        }catch(Exception e){
        }
    }

    /**
     * 获取身份证信息
     *
     * @return 读卡结果
     */
    public IDCardReaderRetInfo read() {
        return idcardReader.getIDcardBlockingNoFpRetInfo(false);
    }

    /**
     * Example with retranseTime 2: a first result with errCode -1 triggers one more full read; if
     * that gives -2, getLastBaseMsg is called until the code changes or two calls have been made.
     * Zero or negative retranseTime skips that loop.
     */
    public IDCardReaderRetInfo read(int retranseTime) {
        IDCardReaderRetInfo retInfo = idcardReader.getIDcardBlockingNoFpRetInfo(false);
        if (retInfo.errCode == -1) {
            retInfo = idcardReader.getIDcardBlockingNoFpRetInfo(false);
        }
        if (retranseTime > 0) {
            while (retInfo.errCode == -2 && retranseTime > 0) {
                retInfo = idcardReader.getLastBaseMsg(false);
                retranseTime--;
            }
        }
        return retInfo;
    }

    /**
     * 获取读卡器电量百分比
     *
     * @return 电量百分比，获取失败返回-1
     */
    public int getBatteryPercent() {
        // Returns -1 only when no battery bytes come back; otherwise the result is clamped to
        // 0..100.
        byte[] tmp = baseReader.getBatteryInfo();
        if (tmp == null)
            return -1;

        // Combines the first two bytes as an unsigned big-endian value: bytes 0x0A, 0xF0 give
        // 2800.
        int input = ((tmp[0] << 8) & 0x0000ff00) | tmp[1] & 0x000000ff;
        BigDecimal binput = new BigDecimal(input);
        BigDecimal factor = new BigDecimal("0.001220703125");
        // 2800 × 0.001220703125 = 3.41796875, and subtracting 3.4 leaves about 0.018.
        binput = binput.multiply(factor).subtract(new BigDecimal(3.4));
        int batteryVoltPercent = 0;
        if (binput.compareTo(new BigDecimal("0")) > 0) {
            // Rounding mode 6 is HALF_EVEN at two decimals: 0.018 / 0.8 ≈ 0.0225 rounds to 0.02,
            // giving 2 percent; a difference of zero or below leaves the result at 0.
            binput = binput.divide(new BigDecimal(0.8), 2, 6);
            batteryVoltPercent = binput.multiply(new BigDecimal("100")).intValue();
        }
        // A large input such as 3500 gives 0.8724… / 0.8 ≈ 1.09, so 109, which is clamped here to
        // 100.
        if (batteryVoltPercent > 100)
            batteryVoltPercent = 100;
        if (batteryVoltPercent < 0)
            batteryVoltPercent = 0;
        return batteryVoltPercent;
    }

    /**
     * 设置当前模码的上电开关状态
     *
     * @param: onOffStaus  上电关状态: 0--关，非0--开
     * @return: 成功/失败
     */
    private boolean setIDModulePowerStatus(int onOffStaus) {
        // Sends parameter 0x01 with the on/off value; only a response whose status word is 9000
        // counts as success, and a null response is a failure.
        CmdResponse res = baseReader.setIdModulePara((byte) 0x01, onOffStaus);
        if (res != null && res.SwIs9000()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前模码的上电开关状态
     *
     * @return ： 上电开关状态，失败返回-1
     */
    private byte getIDModulePowerStatus() {
        CmdResponse res = baseReader.getIdModulePara((byte) 0x02);
        // Stays -1 when there is no response, the status word is not 9000, or the payload has no
        // second byte.
        byte powersta = -1;
        if (res != null && res.SwIs9000()) {
            try {
                byte[] data = res.getCommonData();
                powersta = data[1];
            } catch (Exception e) {
            }
        }
        return powersta;
    }

    public boolean isModulePowerUp() {
        // True only when the status byte read is 0; a failed read yields -1 and so false.
        if (getIDModulePowerStatus() == 0)
            return true;
        else
            return false;
    }

    public boolean setModulePowerUp(boolean on) {
        // Maps true to 1 and false to 0 for setIDModulePowerStatus.
        int para = 0;
        if (on)
            para = 1;
        return setIDModulePowerStatus(para);
    }

    /**
     * 获取 SAMV ID
     *
     * @return ： SAMV ID
     */
    public String getSamvID() {
        return idcardReader.getSamvIDStr();
    }

    /**
     * 连接蓝牙设备
     */
    public void connectBtReader() {
        // Without a prior initBtConnect the adapter is null, and only a failure broadcast is sent.
        if (bluetoothAdapter == null) {
            sendReaderBroadcast(MESSAGE_DISCONNECTED, "获取蓝牙适配器失败");
            return;
        }
        // Reconnecting blocks the calling thread for one second between disconnect and the new
        // ConnectThread, and reuses currentMAC instead of showing the device list again.
        if (isReaderConnect) {
            disconnect("正在重连");
            this.mySleep(1000);
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(currentMAC);
            connectThread = new ConnectThread(device);
            connectThread.start();
            return;
        }
        if (bluetoothAdapter.isEnabled()) {
            selectDevice();
        } else {
            // A fragment with no UI is attached only to receive the result of the enable-Bluetooth
            // request: attaching it starts the request, success opens the device list, and a
            // refusal shows a toast and finishes the host Activity.
            Fragment f = new Fragment() {
                private static final int REQUEST_ENABLE_BT = 2;

                @Override
                public void onAttach(Activity activity) {
                    super.onAttach(activity);
                    Intent enableBluetoothIntent =
                            new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBluetoothIntent, REQUEST_ENABLE_BT);
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode == REQUEST_ENABLE_BT) {
                        if (resultCode == Activity.RESULT_OK) {
                            selectDevice();
                        } else {
                            Toast.makeText(BluetoothReader.this.activity,
                                    "启动蓝牙不成功", Toast.LENGTH_SHORT).show();
                            BluetoothReader.this.activity.finish();
                        }
                    }
                    super.onActivityResult(requestCode, resultCode, data);
                }
            };
            FragmentTransaction fragmentTransaction = this.fragManager.beginTransaction();
            fragmentTransaction.add(f, "getusername");
            fragmentTransaction.commit();
        }
    }

    /**
     * 断开蓝牙设备
     *
     * @param reason 断开原因
     */
    public void disconnect(String reason) {
        // Clears the connected flag first, so isConnect reports false even if a later step throws.
        // When no ConnectThread exists yet, the cancel call throws and is swallowed, so no
        // disconnect broadcast is sent.
        try {
            isReaderConnect = false;
            close();
            connectThread.cancel(reason);
        } catch (Exception e) {
        }
    }

    /**
     * 发送读卡器广播
     *
     * @param code 状态码
     * @param msg  状态信息
     */
    private void sendReaderBroadcast(int code, String msg) {
        // Receivers filter on ACTION_STATUS and read STATUS for the text and STATUS_CODE for one
        // of the MESSAGE_ constants.
        Intent intent = new Intent(ACTION_STATUS);
        intent.putExtra(STATUS, msg);
        intent.putExtra(STATUS_CODE, code);
        mContext.sendBroadcast(intent);
    }

    /**
     * 蓝牙设备选择
     */

    void selectDevice() {
        // Lists only already bonded devices. The click listener handed to the view starts a
        // discovery and shows a cancellable progress dialog; 12 seconds later, via insideHandler,
        // it cancels discovery and dismisses the dialog. If startDiscovery fails, nothing is
        // shown.
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        new GetBtDevicesListView(activity,
                pairedDevices,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!bluetoothAdapter.startDiscovery()) {
                            return;
                        }
                        final ProgressDialog pd = ProgressDialog.show(
                                activity,
                                "", "正在搜索",
                                true, true);
                        insideHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    bluetoothAdapter.cancelDiscovery();
                                    pd.dismiss();
                                } catch (Exception e) {
                                }
                            }
                        }, 12000);
                    }
                },
                insideHandler
        );
    }

    /**
     * 释放蓝牙资源
     */
    public void release() {
        // Disconnects, then unregisters the pairing receiver from initBtConnect; any failure,
        // including a receiver that was never registered, is ignored.
        try {
            this.disconnect("断开连接");
            activity.unregisterReceiver(myBtPairReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Called from open after a successful connect; stores the device name and address in the
     * private "btconfig" preferences, and does nothing while no address has been chosen.
     */
    private void saveBtinfo() {
        try {
            if (currentMAC.isEmpty()) {
                return;
            }
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(currentMAC);
            SharedPreferences sp = mContext.getSharedPreferences("btconfig", Context.MODE_PRIVATE);
            sp.edit().putString("syn_dev_Name", device.getName()).commit();
            sp.edit().putString("syn_dev_Mac", device.getAddress()).commit();
        } catch (Exception e) {
        }
    }

    public boolean isConnect() {
        return isReaderConnect;
    }

    public void mySleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception e) {

        }
    }

    /**
     * 连接蓝牙设备的线程
     */
    private class ConnectThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;

        public ConnectThread(BluetoothDevice device) {
            // The connecting broadcast goes out when the thread object is created, before start is
            // called.
            sendReaderBroadcast(MESSAGE_CONNECTING_DEVICE,"正在连接");
            BluetoothSocket tmp = null;
            mmDevice = device;

            try {
                // If socket creation throws, mmSocket stays null; run then fails at connect and
                // ends through cancel with that exception's message.
                tmp = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            } catch (IOException e) { }
            mmSocket = tmp;
        }

        @Override
        public void run() {
            // Discovery is cancelled first because an ongoing scan slows down or disrupts an
            // RFCOMM connect.
            bluetoothAdapter.cancelDiscovery();
            try {
                mmSocket.connect();

                mFileInputStream = mmSocket.getInputStream();
                mFileOutputStream = mmSocket.getOutputStream();
            } catch (Exception connectException) {
                cancel(connectException.getMessage());
                return;
            }
            // RecvThread must be running before open, since open sends commands whose replies are
            // read back through the queue.
            new Thread(new RecvThread()).start();
            open(3000);
        }

        public void cancel(String reason) {
            // Clearing the flag before closing the input stream lets RecvThread exit without
            // calling disconnect when its blocked read fails.
            recvRunFlag = false;

            try {
                if (mFileInputStream != null) {
                    mFileInputStream.close();
                    mFileInputStream = null;
                }
            } catch (Exception e) {
            }
            try {
                if (mFileOutputStream != null) {
                    mFileOutputStream.close();
                    mFileOutputStream = null;
                }
            } catch (Exception e) {
            }
            try {
                mmSocket.close();
            } catch (Exception e) {
            }
            // Sent even when closing fails; a null reason becomes the text "null" through string
            // concatenation.
            sendReaderBroadcast(MESSAGE_DISCONNECTED, "" + reason);
        }
    }

    public enum RecvWay {DirectRead, ThreadRead}

    private class RecvThread implements Runnable {
        @Override
        public void run() {
            recvRunFlag = true;
            Log.e("btRecv", "recv Thread start!");
            // In DirectRead mode a single available() call is timed, and if it takes over 100 ms
            // the thread switches to ThreadRead and goes on to run the read loop.
            if (recvWay == RecvWay.DirectRead) {
                long start = System.currentTimeMillis();
                try {
                    mFileInputStream.available();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 100) {
                    recvWay = RecvWay.ThreadRead;
                }
            }
            // Still being in DirectRead means recvData reads the stream itself, so the loop below
            // is skipped and the thread ends at once.
            if (recvWay == RecvWay.DirectRead) {
                recvRunFlag = false;
            }
            Log.e("btRecv", "RecvWay:" + recvWay);

            byte[] buffer = new byte[1024];
            int len;
            while (recvRunFlag) {
                try {
                    len = mFileInputStream.read(buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                    //disconnect
                    if (recvRunFlag) {
                        // Only an unexpected read failure disconnects; after cancel the flag is
                        // already false.
                        disconnect(e.getMessage() + "");
                    }
                    break;
                }
                if (len > 0) {
                    Byte bytetmp;
                    int iInbufLen = 0;
                    // Copies bytes only until the queue holds 10240; the rest of this chunk is
                    // discarded.
                    while (iReadQueueArray.size() < 10240 && iInbufLen < len) {
                        try {
                            bytetmp = buffer[iInbufLen++];
                            iReadQueueArray.offer(bytetmp);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            }
            Log.e("btRecv", "recv Thread quit!!");
        }
    }

    @Override
    public void sendData(byte[] buf, int datalen) {
        try {
            // Exceptions are only printed, so the caller is not told when the stream is missing or
            // closed.
            this.mFileOutputStream.write(buf, 0, datalen);
            this.mFileOutputStream.flush();
        } catch (IOException ioe) {
			 ioe.printStackTrace();
		} catch (Exception e) {
			 e.printStackTrace();
		}
    }

    @Override
    public int recvData(byte[] recvbuf, int offset) {
        try {
            if (recvWay != RecvWay.DirectRead) {
                int iInbufLen = 0;
                int needRecLen = 0;

                iInbufLen = iReadQueueArray.size();
                if (iInbufLen <= 0)
                    return 0;

                // The 20 ms pause lets more of a reply arrive before the count is taken again, so
                // a reply split across several reads is more likely to come back in one call.
                Thread.sleep(20);
                // Copies the smaller of the free space after offset and the queued count: with a
                // 100-byte buffer, offset 90 and 30 bytes queued, 10 bytes are copied and 20 stay
                // for the next call.
                needRecLen = recvbuf.length - offset > iReadQueueArray.size() ? iReadQueueArray.size() : recvbuf.length - offset;

                for (int i = 0; i < needRecLen; i++) {
                    Byte bytetmp = iReadQueueArray.poll();
                    recvbuf[i + offset] = bytetmp;
                }

                return needRecLen;
            } else {
                // In DirectRead, 0 is returned when nothing is available instead of blocking.
                if (mFileInputStream.available() > 0) {
                    return mFileInputStream.read(recvbuf, offset, recvbuf.length - offset);
                }
            }
        } catch (Exception e) {
			 e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void clear() {
        try {
            // Discards pending input from whichever source recvData currently reads.
            if (recvWay == RecvWay.ThreadRead) {
                iReadQueueArray.clear();
            } else {
                while (mFileInputStream.available() > 0) {
                    final byte[] buffer = new byte[1024];
                    mFileInputStream.read(buffer);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes effect at the next recvData or clear call and when the next RecvThread starts.
     */
    public void setRecvWay(RecvWay recvWay) {
        this.recvWay = recvWay;
    }

}
