/*
 * Reads identity-card data through a native JNIReadTwoCard reader, either over an NFC tag taken
 * from an activity intent or through an attached USB reader, and decodes the raw bytes into a
 * TwoCardInfo. The constructor probes NFC and USB, creates the native reader and registers this
 * driver in its static m_yzwlCallBack field. readCard connects to the tag, has the native reader
 * fill the shared TwoCardByteArray, closes the tag and decodes the buffer with parseCardInfo.
 * getACardSN and getTwoCardSN use the same connect, read and close sequence to get serial numbers,
 * and setServerInfo hands a JSON server list to the native reader. callBackExtendIdDeviceProcess
 * is a static helper that exchanges a length-prefixed buffer with an NfcB tag.
 */
package com.obdeLor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TwoCardDriver {
    Context m_thiscontext = null;
    JNIReadTwoCard jniReader = null;
    TwoCardInfo cardInfo = null;
    /**
     * Raw byte buffer the native reader fills in readCard; it is created on the first read and
     * reused by every later read.
     */
    TwoCardByteArray rawCardData = null;
    /**
     * The connection, endpoints and device are set only by a successful openUsbDevice, which
     * returns true at once when the connection and both endpoints are already set.
     */
    UsbDeviceConnection usbConnection = null;
    UsbDevice readerDevice = null;
    UsbEndpoint inEndpoint = null;
    UsbEndpoint outEndpoint = null;

    /**
     * Main server list from the last setServerInfo call; only this list is serialized and sent to
     * the native reader.
     */
    ArrayList<Serverinfo> serverList;
    ArrayList<Serverinfo> backupServerList;
    /**
     * Reset by each readCard call and then sent to the callback as ':' followed by the elapsed
     * milliseconds.
     */
    String timingInfo;
    /**
     * openUsbDevice takes a USB device only when both its vendor ID and its product ID match these
     * values.
     */
    private final int vendorId = 0x051A;
    private final int productId = 0x511B;
    ActiveCallBack callBack = null;
    boolean serverEnabled = true;//是否启用服务器
    /**
     * Set true in the constructor when NFC or USB is usable, in the same branch that creates
     * cardInfo; readCard returns 41 while this is false, so it can rely on cardInfo being
     * non-null.
     */
    boolean available = false;

    /**
     * NFC is probed before USB. If USB permission has not been granted yet, openUsbDevice only
     * asks for it and returns false, so USB counts as unavailable for this driver.
     */
    public TwoCardDriver(Context context, ActiveCallBack cb) {
        callBack = cb;
        m_thiscontext = context;

        if (jniReader == null)
            jniReader = new JNIReadTwoCard(m_thiscontext);

        boolean bNfcAvailable = checkNfcAvailable();
        boolean bUsbAvail = openUsbDevice();

        if (bNfcAvailable || bUsbAvail) {
            available = true;
            cardInfo = new TwoCardInfo();

            // The field is static, so it holds the most recently constructed driver that found NFC
            // or USB.
            JNIReadTwoCard.m_yzwlCallBack = this;
        }
        // The callback receives both probe results whether or not either one succeeded.
        if (callBack != null)
            callBack.DeviceOpenFailed(bNfcAvailable, bUsbAvail);
    }
    /**
     * Serializes only mainServer into a JSON array with one object per server, keyed 'ip' and
     * 'port': two servers give a two-element array. The array and the enable flag go to the native
     * reader; backUpServer is only stored. An entry whose put fails is logged and left out of the
     * array.
     */
    public final void setServerInfo(ArrayList<Serverinfo> mainServer,
                                         ArrayList<Serverinfo> backUpServer, boolean enable) {

        JSONArray jsonArrServer = new JSONArray();
        for (int i = 0; i < mainServer.size(); i++) {

            JSONObject serverInfo = new JSONObject();
            try {
                serverInfo.put("ip", mainServer.get(i).szIP);
                serverInfo.put("port", mainServer.get(i).nPort);
                jsonArrServer.put(serverInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jniReader != null) {
            jniReader.setServerInfo(jsonArrServer.toString(), enable);
        }

        // These fields are set even when jniReader is null, so they always hold the last call's
        // values.
        serverEnabled = enable;
        serverList = mainServer;
        backupServerList = backUpServer;
    }
    /**
     * Works on one buffer for input and output. Byte 0 holds the length and the following bytes
     * hold the payload: the command on the way in, the tag's reply on the way out. Returns false
     * when there is no tag or the reply counts as empty.
     */
    public static boolean callBackExtendIdDeviceProcess(Object techNfc, byte[] inDataAndOutData) {
        // Masked with 0xff so that lengths from 128 to 255 are not read as negative.
        int nSrcLen = inDataAndOutData[0] & 0xff;
        byte[] sendData = new byte[nSrcLen];
        System.arraycopy(inDataAndOutData, 1, sendData, 0, nSrcLen);
        // Clears the length byte and the command bytes, so after a failed exchange the first
        // nSrcLen+1 bytes are zero.
        for (int i = 0; i < nSrcLen + 1; ++i) inDataAndOutData[i] = '\0';

        if (techNfc == null)
            return false;

        // The cast needs an NfcB; passing any other object throws ClassCastException.
        NfcB tech = (NfcB) techNfc;
        if (tech != null) {
            byte[] recvData = null;
            try {
                // An IOException is logged and leaves recvData null before the
                // JNIReadTwoCard.isZero check.
                recvData = tech.transceive(sendData);
            } catch (IOException e) {
                recvData = null;
                e.printStackTrace();
            }

            if (!JNIReadTwoCard.isZero(recvData)) {
                if (recvData.length > 2) {
                    // -112 is the signed value of byte 0x90. A reply ending 0x90 0x00 0x00 is
                    // reported one byte shorter, so a 10-byte reply ending that way gives length
                    // 9, and its first 9 bytes are copied.
                    if (-112 == recvData[recvData.length - 3] && 0 == recvData[recvData.length - 2] && 0 == recvData[recvData.length - 1])
                        inDataAndOutData[0] = (byte) (recvData.length - 1);
                    else
                        inDataAndOutData[0] = (byte) (recvData.length);
                } else {
                    // A reply of one or two bytes is passed through whole.
                    inDataAndOutData[0] = (byte) (recvData.length);
                }

                // The length byte wraps for replies over 255 bytes: 300 is stored as 44, and only
                // 44 bytes are copied.
                int nOutLen = inDataAndOutData[0] & 0xff;
                // If the caller's buffer is shorter than 1 + nOutLen, arraycopy throws before it
                // copies anything. The error is logged and the method still returns true, with
                // only the length byte set.
                try {
                    System.arraycopy(recvData, 0, inDataAndOutData, 1, nOutLen);
                } catch (Exception e) {
                    Log.e("YZWL_CARD_DRIVER", "读数据异常：" + e.getMessage());
                }
            } else
                return false;
        } else
            return false;


        return true;
    }//endfunction
    /**
     * Returns null without a native reader and an empty string when the NfcB tag from the intent
     * can't be connected; otherwise it returns jniReader.getACardSN's result. With a null intent,
     * tech stays null and the native reader is called with null.
     */
    public final String getACardSN(Intent passIntentFromActivity)
    {
        if (jniReader != null)
        {
            TagTechnology tech = null;

            if (passIntentFromActivity != null)
            {
                passIntentFromActivity.getAction();
                Tag tag = passIntentFromActivity.getParcelableExtra(NfcAdapter.EXTRA_TAG);

                //判断二代证
                tech = NfcB.get(tag);
                if (tech == null)
                {//此处tech仍为null，NfcA卡直接返回
                    NfcA nfcA = NfcA.get(tag);
                    if (tech == null)
                        return "";

                    try
                    {
                        nfcA.connect();
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                        return "";
                    }
                    if (!nfcA.isConnected())
                        return "";
                    tech = nfcA;
                } else
                {
                    try
                    {
                        ((NfcB) tech).connect();
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                        return "";
                    }
                    if (!((NfcB) tech).isConnected())
                        return "";
                }
            }//endif(passIntentFromActivity)

            String strSN = "";
            // The result from the native reader is returned as is.
            strSN = jniReader.getACardSN(tech);
            // The tag is closed after the read whether or not a serial number came back; a failure
            // to close is only logged.
            if (tech != null && tech.isConnected())
            {
                try
                {
                    tech.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            return strSN;
        }//endif(jniReader)

        return null;
    }
    /**
     * Follows the same connect, read and close sequence as getACardSN but reads through
     * jniReader.getTwqCardSN. It returns null without a native reader and an empty string when the
     * tag can't be connected.
     */
    public final String getTwoCardSN(Intent passIntentFromActivity) {

        if(jniReader != null) {

            TagTechnology tech = null;

            if(passIntentFromActivity != null) {

                passIntentFromActivity.getAction();
                Tag tag = passIntentFromActivity.getParcelableExtra(NfcAdapter.EXTRA_TAG);

                //判断二代证
                tech = NfcB.get(tag);
                if (tech == null)
                {//此处tech仍为null，NfcA卡直接返回
                    NfcA nfcA = NfcA.get(tag);
                    if (tech == null)
                        return "";

                    try
                    {
                        nfcA.connect();
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                        return "";
                    }
                    if (!nfcA.isConnected())
                        return "";
                    tech = nfcA;
                } else
                {
                    try
                    {
                        ((NfcB) tech).connect();
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                        return "";
                    }
                    if (!((NfcB) tech).isConnected())
                        return "";
                }
            }

            String strSN = "";
            strSN = jniReader.getTwqCardSN(tech);
            if (tech != null && tech.isConnected()) {
                try {
                    tech.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return strSN;
        }
        return null;
    }
    /**
     * Returns 90 after a successful read and decode into cardInfo. It returns 41 in each failure
     * case: driver unavailable, no native reader, tag not connectable, or native read failed. A
     * non-null intent selects the NFC path with its tag; a null intent selects the USB path, where
     * the native reader gets a null tag and the false flag.
     */
    int readCard(String gpsInfo, Intent passIntentFromActivity,String cardpasswd) {

        if (!available)
            return 41;
        else
        {
            if (jniReader == null)
                return 41;

            boolean bTransViaNfc = false;
            TagTechnology tech = null;
            if (passIntentFromActivity != null)
            {
                passIntentFromActivity.getAction();
                Tag tag = passIntentFromActivity.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                // The NfcB tag is connected here and stays connected through the native read
                // below.
                tech = NfcB.get(tag);

                if (tech == null)
                {//此处tech仍为null，NfcA卡直接返回
                    NfcA nfcA = NfcA.get(tag);
                    if (tech == null)
                        return 41;
                    try {
                        nfcA.connect();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return 41;
                    }
                    if (!nfcA.isConnected())
                        return 41;
                    else
                        bTransViaNfc = true;
                } else
                {
                    //判断是否为非接卡规范
                    try {
                        ((NfcB) tech).connect();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return 41;
                    }
                    if (!((NfcB) tech).isConnected())
                        return 41;
                    else
                        bTransViaNfc = true;
                }
            }

            // Clears the previous card's fields before the read; cardInfo can't be null here
            // because it is created together with available=true.
            cardInfo.Zero();
            if (rawCardData == null)
                rawCardData = new TwoCardByteArray();
            long starttime = System.currentTimeMillis();
            timingInfo = "";


            boolean bGetInfo = false;
            // On the NFC path the native read runs only if the tag is still connected; otherwise
            // bGetInfo stays false and the method returns 41.
            if (bTransViaNfc) {
                if (tech != null)
                {
                    if(tech.isConnected())
                    {
                        bGetInfo = jniReader.getTwoCardInfo(tech, m_thiscontext, gpsInfo, rawCardData, true,cardpasswd);
                    }
                }
            } else//走USB卡规范
                bGetInfo = jniReader.getTwoCardInfo(null, m_thiscontext, gpsInfo, rawCardData, false,cardpasswd);
            long endTime = System.currentTimeMillis();
            if (callBack != null) {
                // For example, a read that takes 350 ms leaves timingInfo as ':350'.
                timingInfo = timingInfo +":"+ String.valueOf(endTime - starttime);
                callBack.setUserInfo(timingInfo);
            }

            // The tag is closed before the result is checked, so it is released after both success
            // and failure.
            if (tech!=null)
            {
                if(tech.isConnected())
                {
                    try
                    {
                        tech.close();
                    } catch (IOException e)
                    {

                        e.printStackTrace();
                    }
                }
            }

            if (!bGetInfo)
                return 41;

            // cardInfo is replaced by a new object rather than updated in place, so a reference
            // taken before this call keeps the old card.
            cardInfo = parseCardInfo(rawCardData);
            return 90;
        }
    }

    /**
     * Returns true only when a matching reader is opened, its first interface is claimed and its
     * endpoints are stored. It returns false when there is no context or USB service, no matching
     * device, no interface, no permission, or the claim fails.
     */
    boolean openUsbDevice() {
        if (m_thiscontext == null)
            return false;
        if (usbConnection != null && inEndpoint != null && outEndpoint != null) {
            return true;
        }

        UsbDevice device = null;

        Boolean bDeviceOk = false;


        // The permission request below uses this broadcast, which is how the user's answer arrives
        // later.
        final PendingIntent mPermissionIntent = PendingIntent.getBroadcast(m_thiscontext, 0, new Intent("com.android.example.USB_PERMISSION"), 0);

        UsbManager usbManager = (UsbManager) m_thiscontext.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return bDeviceOk;
        }

        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

        // do/while(false) makes a block that break can leave early; the first device whose IDs
        // both match is used.
        do {
            if (deviceList.isEmpty()) {
                break;
            }

            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

            UsbDevice appointDevice = null;
            while (deviceIterator.hasNext()) {
                appointDevice = deviceIterator.next();

                if (vendorId == appointDevice.getVendorId() && productId == appointDevice.getProductId()) {
                    device = appointDevice;
                    break;
                }
            }
        } while (false);

        if (device == null) {
            return bDeviceOk;
        }
        if (device.getInterfaceCount() <= 0) {
            return bDeviceOk;
        }
        UsbInterface usbInterface = device.getInterface(0);
        if (usbInterface == null) {
            return bDeviceOk;
        }
        UsbDeviceConnection connection = null;

        // requestPermission only asks the user and returns at once. When permission wasn't granted
        // yet, the check below fails and this call returns false; a later call made after the user
        // agrees can succeed.
        if (!usbManager.hasPermission(device)) {
            usbManager.requestPermission(device, mPermissionIntent);
        }
        if (usbManager.hasPermission(device)) {
            connection = usbManager.openDevice(device);
        }

        if (connection == null) {
            return bDeviceOk;
        }
        // Claims interface 0 with force=true, which detaches any kernel driver bound to it. If the
        // claim fails, the connection is closed and usbConnection stays null.
        if (connection.claimInterface(usbInterface, true)) {
            usbConnection = connection;
        } else {
            connection.close();
        }
        if (usbConnection == null) {
            return bDeviceOk;
        }

        // Endpoint 1 is stored as the output endpoint and endpoint 0 as the input endpoint.
        if (usbInterface.getEndpoint(1) != null)
            outEndpoint = usbInterface.getEndpoint(1);
        if (usbInterface.getEndpoint(0) != null)
            inEndpoint = usbInterface.getEndpoint(0);
        readerDevice = device;

        return true;
    }

    /**
     * Returns true only when the device has an NFC adapter and that adapter is switched on.
     */
    boolean checkNfcAvailable() {
        if (m_thiscontext == null)
            return false;
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(m_thiscontext);
        if (nfcAdapter == null) {
            return false;
        } else if (!nfcAdapter.isEnabled()) {
            return false;
        }
        new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        ndef.addCategory("*/*");

        return true;
    }
    //将原始字节数据转化成卡片信息
    private TwoCardInfo parseCardInfo(TwoCardByteArray rawCardData) {
        // Builds a new object from the raw buffer. The serial fields are decoded with the platform
        // default charset; every other text field is decoded as UTF-16LE and then trimmed.
        TwoCardInfo tciowCardInfo = new TwoCardInfo();
        try {

            tciowCardInfo.szSNID = new String(rawCardData.arrSNID).trim();
            tciowCardInfo.szDNID = new String(rawCardData.arrDNID).trim();
            tciowCardInfo.szTwoIdNo = new String(rawCardData.arrTwoIdNo,0,rawCardData.arrTwoIdNo.length,"UTF-16LE").trim();
            tciowCardInfo.szTwoIdName = new String(rawCardData.arrTwoIdName,0,rawCardData.arrTwoIdName.length,"UTF-16LE").trim();
            tciowCardInfo.szTwoIdAddress = new String(rawCardData.arrTwoIdAddress,0,rawCardData.arrTwoIdAddress.length,"UTF-16LE").trim();
            tciowCardInfo.szTwoIdValidityPeriodBegin = new String(rawCardData.arrTwoIdValidityPeriodBegin,0,rawCardData.arrTwoIdValidityPeriodBegin.length,"UTF-16LE").trim();
            tciowCardInfo.szTwoIdValidityPeriodEnd = new String(rawCardData.arrTwoIdValidityPeriodEnd,0,rawCardData.arrTwoIdValidityPeriodEnd.length,"UTF-16LE").trim();
            tciowCardInfo.szTwoIdBirthday = new String(rawCardData.arrTwoIdBirthday,0,rawCardData.arrTwoIdBirthday.length,"UTF-16LE").trim();
            // Expects the birthday as eight digits, year then month then day: '19900102' becomes
            // '1990年01月02日'. A shorter string throws StringIndexOutOfBoundsException, which this
            // method does not catch.
            tciowCardInfo.szTwoIdBirthdayL = tciowCardInfo.szTwoIdBirthday;
            tciowCardInfo.szTwoIdBirthdayL = tciowCardInfo.szTwoIdBirthdayL.substring(0, 4);
            tciowCardInfo.szTwoIdBirthdayL += "年";
            tciowCardInfo.szTwoIdBirthdayL += tciowCardInfo.szTwoIdBirthday.substring(4, 6);
            tciowCardInfo.szTwoIdBirthdayL += "月";
            tciowCardInfo.szTwoIdBirthdayL += tciowCardInfo.szTwoIdBirthday.substring(6, 8);
            tciowCardInfo.szTwoIdBirthdayL += "日";

            String strNation = new String(rawCardData.arrTwoIdNation,0,rawCardData.arrTwoIdNation.length,"UTF-16LE").trim();
            // An empty nation field gives an empty name and code 0. Otherwise the field must be an
            // integer string, or Integer.parseInt throws NumberFormatException.
            if (strNation.isEmpty())
            {
                tciowCardInfo.szTwoIdNation = "";
                tciowCardInfo.nTwoIdNation = 0;
            } else
            {
                int nNation = Integer.parseInt(strNation);
                String strNation_ch = "";

                // Maps the numeric nation code to its Chinese name. Codes 1 to 56 and 59, 95, 97
                // and 98 have names; any other code, such as 57, gives '未识别'.
                switch (nNation) {
                    case 1:
                        strNation_ch = "汉";
                        break;
                    case 2:
                        strNation_ch = "蒙古";
                        break;
                    case 3:
                        strNation_ch = "回";
                        break;
                    case 4:
                        strNation_ch = "藏";
                        break;
                    case 5:
                        strNation_ch = "维吾尔";
                        break;
                    case 6:
                        strNation_ch = "苗";
                        break;
                    case 7:
                        strNation_ch = "彝";
                        break;
                    case 8:
                        strNation_ch = "壮";
                        break;
                    case 9:
                        strNation_ch = "布依";
                        break;
                    case 10:
                        strNation_ch = "朝鲜";
                        break;
                    case 11:
                        strNation_ch = "满";
                        break;
                    case 12:
                        strNation_ch = "侗";
                        break;
                    case 13:
                        strNation_ch = "瑶";
                        break;
                    case 14:
                        strNation_ch = "白";
                        break;
                    case 15:
                        strNation_ch = "土家";
                        break;
                    case 16:
                        strNation_ch = "哈尼";
                        break;
                    case 17:
                        strNation_ch = "哈萨克";
                        break;
                    case 18:
                        strNation_ch = "傣";
                        break;
                    case 19:
                        strNation_ch = "黎";
                        break;
                    case 20:
                        strNation_ch = "傈僳";
                        break;
                    case 21:
                        strNation_ch = "佤";
                        break;
                    case 22:
                        strNation_ch = "畲";
                        break;
                    case 23:
                        strNation_ch = "高山";
                        break;
                    case 24:
                        strNation_ch = "拉祜";
                        break;
                    case 25:
                        strNation_ch = "水";
                        break;
                    case 26:
                        strNation_ch = "东乡";
                        break;
                    case 27:
                        strNation_ch = "纳西";
                        break;
                    case 28:
                        strNation_ch = "景颇";
                        break;
                    case 29:
                        strNation_ch = "柯尔克孜";
                        break;
                    case 30:
                        strNation_ch = "土";
                        break;
                    case 31:
                        strNation_ch = "达斡尔";
                        break;
                    case 32:
                        strNation_ch = "仫佬";
                        break;
                    case 33:
                        strNation_ch = "羌";
                        break;
                    case 34:
                        strNation_ch = "布朗";
                        break;
                    case 35:
                        strNation_ch = "撒拉";
                        break;
                    case 36:
                        strNation_ch = "毛南";
                        break;
                    case 37:
                        strNation_ch = "仡佬";
                        break;
                    case 38:
                        strNation_ch = "锡伯";
                        break;
                    case 39:
                        strNation_ch = "阿昌";
                        break;
                    case 40:
                        strNation_ch = "普米";
                        break;
                    case 41:
                        strNation_ch = "塔吉克";
                        break;
                    case 42:
                        strNation_ch = "怒";
                        break;
                    case 43:
                        strNation_ch = "乌孜别克";
                        break;
                    case 44:
                        strNation_ch = "俄罗斯";
                        break;
                    case 45:
                        strNation_ch = "鄂温克";
                        break;
                    case 46:
                        strNation_ch = "德昂";
                        break;
                    case 47:
                        strNation_ch = "保安";
                        break;
                    case 48:
                        strNation_ch = "裕固";
                        break;
                    case 49:
                        strNation_ch = "京";
                        break;
                    case 50:
                        strNation_ch = "塔塔尔";
                        break;
                    case 51:
                        strNation_ch = "独龙";
                        break;
                    case 52:
                        strNation_ch = "鄂伦春";
                        break;
                    case 53:
                        strNation_ch = "赫哲";
                        break;
                    case 54:
                        strNation_ch = "门巴";
                        break;
                    case 55:
                        strNation_ch = "珞巴";
                        break;
                    case 56:
                        strNation_ch = "基诺";
                        break;
                    case 59:
                        strNation_ch = "穿青人";
                        break;
                    case 95:
                        strNation_ch = "摩梭人";
                        break;
                    case 97:
                        strNation_ch = "其他";
                        break;
                    case 98:
                        strNation_ch = "外国血统中国籍人士";
                        break;
                    default:
                        strNation_ch = "未识别";
                        break;
                }
                tciowCardInfo.szTwoIdNation =strNation_ch;
                // Parses the same decoded text again, so nTwoIdNation ends up equal to nNation.
                tciowCardInfo.nTwoIdNation = Integer.parseInt(new String(rawCardData.arrTwoIdNation,0,rawCardData.arrTwoIdNation.length,"UTF-16LE").trim());
            }
            tciowCardInfo.szTwoIdSignedDepartment = new String(rawCardData.arrTwoIdSignedDepartment,0,rawCardData.arrTwoIdSignedDepartment.length,"UTF-16LE").trim();
            String sex = new String(rawCardData.arrTwoIdSex,0,rawCardData.arrTwoIdSex.length,"UTF-16LE").trim();
            // Only the exact string '1' maps to '男'; any other value, including an empty one, maps
            // to '女'.
            tciowCardInfo.szTwoIdSex = sex.equals("1")?"男":"女";
            // nTwoIdSex needs an integer string; empty sex text makes parseInt throw
            // NumberFormatException.
            tciowCardInfo.nTwoIdSex = Integer.parseInt(new String(rawCardData.arrTwoIdSex,0,rawCardData.arrTwoIdSex.length,"UTF-16LE").trim());
            // The fingerprint bytes are copied in full, so the result doesn't share the raw buffer
            // that the next readCard overwrites.
            tciowCardInfo.arrTwoIdFingerprint= new byte[rawCardData.arrTwoIdFingerprint.length];
            System.arraycopy(rawCardData.arrTwoIdFingerprint, 0, tciowCardInfo.arrTwoIdFingerprint, 0, rawCardData.arrTwoIdFingerprint.length);
            tciowCardInfo.szTwoOtherNO = new String(rawCardData.arrTwoOtherNO,0,rawCardData.arrTwoOtherNO.length,"UTF-16LE").trim();
            tciowCardInfo.szTwoSignNum = new String(rawCardData.arrTwoSignNum,0,rawCardData.arrTwoSignNum.length,"UTF-16LE").trim();
            tciowCardInfo.szTwoRemark1 = new String(rawCardData.arrTwoRemark1,0,rawCardData.arrTwoRemark1.length,"UTF-16LE").trim();
            tciowCardInfo.szTwoType = new String(rawCardData.arrTwoType,0,rawCardData.arrTwoType.length,"UTF-16LE").trim();
            tciowCardInfo.szTwoRemark2 = new String(rawCardData.arrTwoRemark2,0,rawCardData.arrTwoRemark2.length,"UTF-16LE").trim();
            // Only the first nTwoIdPhotoLen bytes of the photo buffer are copied; that length must
            // not exceed the size of arrTwoIdPhoto.
            tciowCardInfo.arrTwoIdPhoto = new byte[rawCardData.nTwoIdPhotoLen];
            System.arraycopy(rawCardData.arrTwoIdPhoto, 0, tciowCardInfo.arrTwoIdPhoto, 0, rawCardData.nTwoIdPhotoLen);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return tciowCardInfo;
        }


        return tciowCardInfo;
    }

}
