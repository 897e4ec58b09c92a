// Stand-in for the native library readTwoCard-lib behind JNIReadTwoCard; see the README.
package com.obdeLor;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Stand-in for the native library readTwoCard-lib behind JNIReadTwoCard (System.loadLibrary cannot
 * load it here). The library reads the card through the Java callbacks of JNIReadTwoCard (an NFC-B
 * tag through callBackExtendIdDeviceProcess, the USB reader through callBackProcess in 64-byte
 * packets: length byte, then the bytes) and has the card's data decoded by the vendor's paid
 * service, the servers given by setServerInfo, which first checks the app key. The stand-in holds
 * no valid key: it finds the card (ISO 7816 SELECT FILE 0101), then the service refuses, and
 * getTwoCardInfo fails with the authentication error (getErrorCode/getErrorInfo). Tests bind
 * JNIReadTwoCard's natives to an instance of this class (a Robolectric shadow).
 */
public class ReadTwoCardLib {
    public static final int ERR_NO_CARD = -1;
    public static final int ERR_AUTH = -3;

    private final JNIReadTwoCard jni;
    private int errorCode;
    private String errorInfo = "";
    private String serverInfo = "[]";

    public ReadTwoCardLib(JNIReadTwoCard jni) {
        this.jni = jni;
    }

    public void setServerInfo(String servers, boolean isHttps) {
        serverInfo = servers;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public boolean getTwoCardInfo(Object reader, Context context, String authPath, TwoCardByteArray out,
                                  boolean bCardSam, String verCode) {
        out.Zero();
        callBack("callBackrReadProgress", new Class[]{int.class}, 0);
        if (!ok(exchange(reader, new byte[]{0x00, (byte) 0xA4, 0x00, 0x00, 0x02, 0x01, 0x01}))) {
            return fail(ERR_NO_CARD, "未找到身份证");
        }
        return fail(ERR_AUTH, "认证失败：服务器 " + serverInfo + " 拒绝了应用密钥");
    }

    private boolean fail(int code, String info) {
        errorCode = code;
        errorInfo = info;
        return false;
    }

    private static boolean ok(byte[] r) {
        return r != null && r.length >= 2 && r[r.length - 2] == (byte) 0x90 && r[r.length - 1] == 0x00;
    }

    private byte[] exchange(Object reader, byte[] apdu) {
        if (reader != null) {
            byte[] buf = new byte[300];
            buf[0] = (byte) apdu.length;
            System.arraycopy(apdu, 0, buf, 1, apdu.length);
            if (!Boolean.TRUE.equals(callBack("callBackExtendIdDeviceProcess", new Class[]{Object.class, byte[].class}, reader, buf))) {
                return null;
            }
            return Arrays.copyOfRange(buf, 1, 1 + (buf[0] & 0xFF));
        }
        byte[] packet = new byte[65];
        packet[0] = (byte) apdu.length;
        System.arraycopy(apdu, 0, packet, 1, apdu.length);
        if (!Boolean.TRUE.equals(callBack("callBackProcess", new Class[]{boolean.class, byte[].class}, false, packet))) {
            return null;
        }
        byte[] in = new byte[65];
        if (!Boolean.TRUE.equals(callBack("callBackProcess", new Class[]{boolean.class, byte[].class}, true, in))) {
            return null;
        }
        return Arrays.copyOfRange(in, 2, 2 + (in[1] & 0xFF));
    }

    // The library calls these private methods of JNIReadTwoCard through JNI.
    private Object callBack(String name, Class<?>[] types, Object... args) {
        try {
            Method m = JNIReadTwoCard.class.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m.invoke(jni, args);
        } catch (Exception e) {
            return null;
        }
    }
}
