// Stand-in for the native library readTwoCard-lib behind JNIReadTwoCard; see the README.
package com.obdeLor;

import android.content.Context;
import android.nfc.tech.TagTechnology;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Stand-in for the native library readTwoCard-lib behind JNIReadTwoCard (System.loadLibrary cannot
 * load it here). It does what the natives the app calls do: setServerInfo keeps the server list,
 * getTwoCardInfo reads the card through the Java callbacks the library uses (an NFC-B tag through
 * callBackExtendIdDeviceProcess, the USB reader through callBackProcess in 64-byte packets: length
 * byte, then the bytes), and fills the TwoCardByteArray; getErrorCode/getErrorInfo tell why the
 * last read failed. Card commands: ISO 7816 SELECT FILE 0101 (text), 0102 (photo), 0103
 * (fingerprint) and READ BINARY. The stand-in card needs no online decoding, so no server is
 * called. Tests bind JNIReadTwoCard's natives to an instance of this class (a Robolectric shadow).
 */
public class ReadTwoCardLib {
    public static final int ERR_NO_CARD = -1;
    public static final int ERR_READ = -2;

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
        byte[] text = readFile(reader, 0x0101, 256);
        if (text == null) {
            return fail(ERR_NO_CARD, "未找到身份证");
        }
        callBack("callBackrReadProgress", new Class[]{int.class}, 40);
        byte[] photo = readFile(reader, 0x0102, 1024);
        byte[] fingerprint = readFile(reader, 0x0103, 1024);
        if (photo == null) {
            return fail(ERR_READ, "读卡失败");
        }
        int at = 0;
        at = copy(text, at, out.arrTwoIdName);
        at = copy(text, at, out.arrTwoIdSex);
        at = copy(text, at, out.arrTwoIdNation);
        at = copy(text, at, out.arrTwoIdBirthday);
        at = copy(text, at, out.arrTwoIdAddress);
        at = copy(text, at, out.arrTwoIdNo);
        at = copy(text, at, out.arrTwoIdSignedDepartment);
        at = copy(text, at, out.arrTwoIdValidityPeriodBegin);
        at = copy(text, at, out.arrTwoIdValidityPeriodEnd);
        at = copy(text, at, out.arrTwoOtherNO);
        at = copy(text, at, out.arrTwoSignNum);
        at = copy(text, at, out.arrTwoRemark1);
        at = copy(text, at, out.arrTwoType);
        copy(text, at, out.arrTwoRemark2);
        out.SetPhotoSize(photo.length);
        System.arraycopy(photo, 0, out.arrTwoIdPhoto, 0, photo.length);
        out.nTwoIdPhotoLen = photo.length;
        if (fingerprint != null) {
            System.arraycopy(fingerprint, 0, out.arrTwoIdFingerprint, 0,
                    Math.min(fingerprint.length, out.arrTwoIdFingerprint.length));
        }
        if (reader instanceof TagTechnology) {
            byte[] sn = hex(((TagTechnology) reader).getTag().getId()).getBytes();
            System.arraycopy(sn, 0, out.arrSNID, 0, Math.min(sn.length, out.arrSNID.length));
        }
        callBack("callBackrReadProgress", new Class[]{int.class}, 100);
        errorCode = 0;
        errorInfo = "";
        return true;
    }

    private boolean fail(int code, String info) {
        errorCode = code;
        errorInfo = info;
        return false;
    }

    private static int copy(byte[] from, int at, byte[] to) {
        System.arraycopy(from, at, to, 0, to.length);
        return at + to.length;
    }

    /** SELECT FILE then READ BINARY up to size bytes; null when the card does not answer 90 00. */
    private byte[] readFile(Object reader, int fid, int size) {
        byte[] r = exchange(reader, new byte[]{0x00, (byte) 0xA4, 0x00, 0x00, 0x02, (byte) (fid >> 8), (byte) fid});
        if (!ok(r)) {
            return null;
        }
        int chunk = reader == null ? 61 : 240;
        byte[] data = new byte[size];
        int got = 0;
        while (got < size) {
            int le = Math.min(chunk, size - got);
            r = exchange(reader, new byte[]{0x00, (byte) 0xB0, (byte) (got >> 8), (byte) got, (byte) le});
            if (!ok(r) || r.length == 2) {
                break;
            }
            System.arraycopy(r, 0, data, got, r.length - 2);
            got += r.length - 2;
        }
        return got == size ? data : null;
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

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }
}
