/*
 * Bridges Java to a native card-reading library, loaded once at class initialisation, and exposes
 * its native methods for card serials, card info, errors, app keys and server settings. The
 * private helpers route progress, accumulated user text and 64-byte USB bulk packets to the driver
 * held in the static m_yzwlCallBack field, which all instances share and which must be set before
 * they do anything. Other helpers gather device identity (IMEI, serial number, Wi-Fi MAC), falling
 * back through several sources.
 */
package com.obdeLor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class JNIReadTwoCard {
    static {
        System.loadLibrary("readTwoCard-lib");
    }

    /**
     * Static, so every instance routes through the same driver; while it is null each callback
     * helper returns early, and the two boolean ones return false.
     */
    public static TwoCardDriver m_yzwlCallBack = null;  //身份证驱动回调
    private String m_szSN = null;
    /**
     * Used only by the IMEI and Wi-Fi MAC lookups; when null those lookups return an empty string.
     */
    private Context m_thiscontext = null;

    public JNIReadTwoCard(Context context) {
        this.m_thiscontext = context;
    }

    /**
     * Null and empty arrays count as zero; otherwise true only when every byte is 0, so {0, 0}
     * gives true and {0, 1} gives false at its second byte.
     */
    public static boolean isZero(byte[] bs) {
        if (bs == null)
            return true;

        for (int i = 0; i < bs.length; i++) {
            if (bs[i] != 0)
                return false;
        }
        return true;
    }

    private void callBackrReadProgress(int data) {
        if (m_yzwlCallBack == null)
            return;

        if (m_yzwlCallBack.callBack != null)
            m_yzwlCallBack.callBack.readProgress(data);

    }

    /**
     * Appends rather than replaces, so chunks from successive calls accumulate in timingInfo; each
     * is decoded as UTF-8 and trimmed, which strips trailing NULs from a padded buffer.
     */
    private void callBackUserInfo(byte[] data) {
        if (m_yzwlCallBack == null)
            return;

        try {
            m_yzwlCallBack.timingInfo += new String(data, 0, data.length, "UTF-8").trim();//返回内容
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // USB 收发一包数据：isRead 为 true 时读入 data（首字节置为长度），否则写出 data
    private boolean callBackProcess(boolean isRead, byte[] data) {
        if (m_yzwlCallBack == null)
            return false;

        boolean result = false;
        TwoCardDriver driver = m_yzwlCallBack;
        Log.e("YZWL_CARD_DRIVER", "USB通讯");
        int length = data.length;
        if (driver.usbConnection == null) {
            Log.e("YZWL_CARD_DRIVER", "UsbDeviceConnection 为空 ");
        } else if (driver.outEndpoint == null) {
            Log.e("YZWL_CARD_DRIVER", "OutEndpoint 为空 ");
        } else if (driver.inEndpoint == null) {
            Log.e("YZWL_CARD_DRIVER", "InEndpoint 为空 ");
        } else if (length < 65) {
            Log.e("YZWL_CARD_DRIVER", "缓冲区长度太小 ");
        } else {
            if (isRead) {
                Log.e("YZWL_CARD_DRIVER", "开始读数据 ");
                // Clearing the first byte lets the loop tell a packet that carries data (first
                // byte non-zero) from an empty poll; zero-led packets are read again.
                data[0] = 0;
                int count = 0;
                int transferred;
                while (true) {
                    // Each poll reads at most 64 bytes with a 3000 ms timeout; a result of zero or
                    // less ends the loop and makes the call fail.
                    transferred = driver.usbConnection.bulkTransfer(driver.inEndpoint, data, 64, 3000);
                    if (transferred <= 0) {
                        Log.e("YZWL_CARD_DRIVER", "数据长度小于0 ");
                        break;
                    }
                    // Shifts the packet one place right and stores its length in front: a 64-byte
                    // read ends up in data[1..64] with data[0] == (byte) 64.
                    if (data[0] != 0) {
                        System.arraycopy(data, 0, data, 1, transferred);
                        data[0] = (byte) transferred;
                        Log.e("YZWL_CARD_DRIVER", "数据读完");
                        break;
                    }
                    // Gives up after 3000 zero-led packets; forcing transferred to 0 makes the
                    // result false.
                    if (++count > 3000) {
                        Log.e("YZWL_CARD_DRIVER", "数据超时");
                        transferred = 0;
                        break;
                    }
                }
                // Only a full 64-byte packet counts as success; a shorter packet is still shifted
                // into data but the call returns false.
                if (transferred == 64) {
                    result = true;
                }
            } else {
                Log.e("YZWL_CARD_DRIVER", "开始写数据");
                if (driver.usbConnection.bulkTransfer(driver.outEndpoint, data, 64, 3000) == 64) {
                    result = true;
                }
            }
            Log.e("YZWL_CARD_DRIVER", "USB 通讯结束");
        }
        return result;
    }

    private boolean callBackExtendIdDeviceProcess(Object APPInfo, byte[] pszerr) {
        if (m_yzwlCallBack == null)
            return false;
        return TwoCardDriver.callBackExtendIdDeviceProcess(APPInfo, pszerr);
    }

    /**
     * Returns an empty string when there is no context or telephony service, when READ_PHONE_STATE
     * is not granted, or on any exception.
     */
    private String getIMEINo() {
        if (null == m_thiscontext)
            return "";

        try {
            TelephonyManager tm = (TelephonyManager) m_thiscontext.getSystemService(Context.TELEPHONY_SERVICE);
            if (null == tm)
                return "";

            if (ActivityCompat.checkSelfPermission(m_thiscontext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                return "";
            return tm.getDeviceId();

        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Reads ro.boot.serialno through reflection on android.os.SystemProperties; only the first
     * entry of serialnoProps is queried, and a reflection failure yields an empty string.
     */
    private String getDeviceSN() {
        String sn = "";
        String serialnoProps[] = new String[]{
                "ro.boot.serialno", "ro.serialno"
        };
        try {
            String prop = serialnoProps[0];
            String value;
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                value = (String) get.invoke(null, prop);

            } catch (Exception e) {
                e.printStackTrace();
                value = "";
            }
            // A null property value throws at isEmpty and the outer catch turns it into an empty
            // string.
            return !value.isEmpty() ? value : sn;

        } catch (Exception ex) {
            return "";
        }
    }

    private String getSerialNo() {
        String sn = getDeviceSN();
        if (sn.isEmpty()) {
            sn = Build.SERIAL;
        }
        return sn;
    }

    /**
     * Returns an empty string without a context or WifiManager, but null when the connection info
     * is unavailable.
     */
    private String getMacAddress1(Context context) {
        if (null == context)
            return "";

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null == wifiManager)
            return "";

        WifiInfo w = null;
        try {
            w = wifiManager.getConnectionInfo();
        } catch (Exception ex) {
        }
        if (w == null) {
            return null;
        }
        return w.getMacAddress();
    }

    /**
     * Reads the first line of the wlan0 sysfs address file; an I/O error leaves the empty string,
     * and the reader is closed in finally either way.
     */
    private String getMacAddress2() {
        String macSerial = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
            macSerial = reader.readLine();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return macSerial;
    }

    /**
     * Formats each non-empty hardware address as upper-case colon-separated hex but returns only
     * wlan0's, so bytes {0x02, (byte) 0xAB} become "02:AB"; returns an empty string if wlan0 is
     * absent or enumeration throws.
     */
    private static String getMacAddress3() {
        String macAddr = "";
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            while (all.hasMoreElements()) {
                NetworkInterface nif = all.nextElement();
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    continue;
                }
                if (macBytes.length == 0) {
                    continue;
                }

                StringBuilder macText = new StringBuilder();
                for (byte b : macBytes) {
                    macText.append(String.format("%02X:", b));
                }

                if (macText.length() > 0) {
                    macText.deleteCharAt(macText.length() - 1);
                }
                String mac = macText.toString();
                if (nif.getName().equalsIgnoreCase("wlan0"))
                    return mac;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return macAddr;
    }

    /**
     * Tries interface enumeration, then the sysfs file, then WifiManager, moving on only when the
     * previous source gave an empty string.
     */
    private String getMacAddress() {
        String macAddr = "";  //使用IO读取
        macAddr = getMacAddress3();
        if (macAddr.isEmpty()) {
            macAddr = getMacAddress2();
            if (macAddr.isEmpty())
                macAddr = getMacAddress1(m_thiscontext);
        }
        return macAddr;
    }

    public native String getTwqCardSN(Object reader);

    public native String getACardSN(Object reader);

    public native boolean getTwoCardInfo(Object reader, Context context, String auth_path, TwoCardByteArray rece_struct, boolean bCardSam, String verCode);

    public native int getErrorCode();

    public native String getErrorInfo();

    public native int GetVerificationCode(String sn);

    public native int GetAppKeyUseNum(String appId, String key);

    public native String GetLogonAppKey(String appId, String key, String newKey);

    public native String FindLogonAppKey(String appId, String key);

    public native boolean getEpassportDeviceAuth(Context context, String appkey, String url);

    public native void retEpassportDeviceAuth(boolean ifSucc);

    public native void setServerInfo(String ip, boolean isHttps);
}
