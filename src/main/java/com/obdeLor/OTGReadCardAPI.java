/*
 * Wraps a TwoCardDriver behind one ReentrantLock so that card reads, server setup and queries on
 * the driver's JNIReadTwoCard do not overlap. setServerInfo waits for the lock. Most other methods
 * use tryLock: if another thread holds the lock, they return at once with a default value (an
 * empty string, null, or a code such as -1, -3 or 41) instead of blocking. NfcReadCard opens the
 * USB or NFC path, builds the native reader and result holder when they are missing, and retries
 * the read. GetTwoCardInfo, GetTwoCardArrayInfo and the error getters then read what that call
 * left on the driver.
 */
package com.obdeLor;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class OTGReadCardAPI {
    /**
     * Set in the constructor and not reassigned in this class; holds the device handles, the
     * native reader and the last read's results that every method shares.
     */
    private TwoCardDriver reader = null;
    private ActiveCallBack callBack = null;
    /**
     * A single lock guards every access to the driver; because it is reentrant, a thread that
     * already holds it can take it again.
     */
    private Lock lock = new ReentrantLock();

    public OTGReadCardAPI(Context context, ActiveCallBack callbackfunction,
                          boolean isLocalServer) {
        // The same callback object is handed to the driver and also kept in callBack.
        reader = new TwoCardDriver(context, callbackfunction);
        callBack = callbackfunction;
    }

    public String GetVersion() {
        return "V1.0.0";
    }

    public void setServerInfo(ArrayList<Serverinfo> serverList, ArrayList<Serverinfo> backupServerList,
                              boolean islocal) {
        // Blocks until the lock is free, unlike the other locked methods, so new server lists are
        // applied even while a read is in progress.
        lock.lock();
        try {
            if (reader != null)
                reader.setServerInfo(serverList, backupServerList, islocal);
        } finally {
            lock.unlock();
        }
    }

    public String GetErrorInfo() {
        String result = "";
        // Returns an empty string when another thread holds the lock, or when the driver has no
        // open device or no native reader.
        if (lock.tryLock()) {
            try {
                if (!reader.available || reader.jniReader == null)
                    result = "";
                else
                    result = reader.jniReader.getErrorInfo();
            } finally {
                lock.unlock();
            }
        }
        return result;
    }

    public int GetErrorCode() {
        // -1 covers both a busy lock and a device or native reader that is not ready; otherwise
        // the native reader's own code is returned.
        int retcode = -1;
        if (lock.tryLock()) {
            try {
                if (reader.available && reader.jniReader != null)
                    retcode = reader.jniReader.getErrorCode();
            } finally {
                lock.unlock();
            }
        }
        return retcode;
    }

    public int NfcReadCard(String userKey, String appKey, Intent intent, eCardType type,
                           String strAddress, boolean islocal) {
        // Stays 41 unless an attempt returns 0x5a, so a busy lock and ten failed attempts both
        // give back 41.
        int retcode = 41;
        if (!lock.tryLock())
            return retcode;
        int readTimes = 0;
        try {
            // up to 10 attempts; an exception ends the attempts
            while (readTimes < 10) {
                try {
                    if (reader == null) {
                        ++readTimes;
                        continue;
                    }
                    boolean opened;
                    // A null intent selects the USB device path; a non-null intent is treated as
                    // an NFC event, and the NFC check is used instead.
                    if (intent == null)
                        opened = reader.openUsbDevice();
                    else
                        opened = reader.checkNfcAvailable();

                    if (opened) {
                        reader.available = true;
                        // The native reader and the card holder are created only when missing, so
                        // later reads reuse them.
                        if (reader.jniReader == null)
                            reader.jniReader = new JNIReadTwoCard(reader.m_thiscontext);
                        if (reader.cardInfo == null)
                            reader.cardInfo = new TwoCardInfo();
                        // This is a static field, so the driver that opened most recently becomes
                        // the callback target for the whole JNIReadTwoCard class.
                        JNIReadTwoCard.m_yzwlCallBack = reader;
                        // Reapplies the driver's stored server settings after each successful
                        // open.
                        reader.setServerInfo(reader.serverList, reader.backupServerList, reader.serverEnabled);
                    }
                    // Runs even when opening failed, and any result other than 0x5a counts as a
                    // failed attempt. Example: if the third attempt returns 0x5a, readCard is
                    // called three times and the result is 0x5a; if 0x5a never comes back, it is
                    // called ten times and the result is 41.
                    int retcodetemp = reader.readCard(userKey, intent, strAddress);
                    if (retcodetemp != 0x5a) {
                        ++readTimes;
                        continue;
                    }
                    retcode = 0x5a;
                } catch (Exception f) {
                    Log.e("YZWL_CARD_DRIVER", "exceptionf" + f.getMessage());
                    f.printStackTrace();
                }
                // Reached after a success or an exception and leaves the loop; only a failed
                // result or a null reader goes round again.
                break;
            }
        } finally {
            lock.unlock();
        }
        return retcode;
    }

    public TwoCardInfo GetTwoCardInfo() {
        TwoCardInfo tmpcardInfo = null;
        if (lock.tryLock()) {
            try {
                // Hands out the driver's own TwoCardInfo object by reference, so later reads
                // change what the caller holds; the result is null if the lock was busy or the
                // driver has none.
                if (reader != null)
                    tmpcardInfo = reader.cardInfo;
            } catch (Exception e) {

            }
            finally {
                lock.unlock();
            }
        }
        return tmpcardInfo;
    }

    public void ResetUSBDevice() {
        if (lock.tryLock()) {
            try {
                if (reader != null) {
                    // Drops the cached USB device, connection and endpoint; if the lock is busy,
                    // nothing is cleared.
                    reader.readerDevice = null;
                    reader.usbConnection = null;
                    reader.inEndpoint = null;
                }
            } finally {
                lock.unlock();
            }
        }
    }

    public TwoCardByteArray GetTwoCardArrayInfo() {
        TwoCardByteArray tmparray = null;
        if (lock.tryLock()) {
            try {
                // Works the same way as GetTwoCardInfo: the driver's rawCardData is returned by
                // reference, not copied.
                if (reader != null)
                    tmparray = reader.rawCardData;
            } catch (Exception e) {
            }
            finally {
                lock.unlock();
            }
        }
        return tmparray;
    }

    public void release() {
        if (lock.tryLock()) {
            lock.unlock();
        }
    }

    public int GetVerificationCode(String strAppKeyNo) {
        // -3 means the lock was busy, there was no driver, or an exception occurred; -1 means the
        // driver has no native reader yet.
        int ret = -3;
        if (lock.tryLock()) {
            try {
                if (reader != null) {
                    if (reader.jniReader != null) {
                        ret = reader.jniReader.GetVerificationCode(strAppKeyNo);
                    } else {
                        ret = -1;
                    }
                }
            } catch (Exception e) {
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    public String GetLogonAppKey(String strLogonAppName, String strSalt, String appKeyName) {
        // The empty string covers a busy lock, a missing native reader and an exception alike, so
        // callers cannot tell these cases apart.
        String ret = "";
        if (lock.tryLock()) {
            try {
                if (reader != null) {
                    if (reader.jniReader != null) {
                        ret = reader.jniReader.GetLogonAppKey(strLogonAppName, strSalt, appKeyName);
                    } else {
                        ret = "";
                    }
                }
            } catch (Exception e) {
            } finally {
                lock.unlock();
            }
        }

        return ret;
    }

    public String FindLogonAppKey(String strLogonAppNo, String appKeyName) {
        String ret = "";
        if (lock.tryLock()) {
            try {
                if (reader != null) {
                    if (reader.jniReader != null) {
                        ret = reader.jniReader.FindLogonAppKey(strLogonAppNo, appKeyName);
                    } else {
                        ret = "";
                    }
                }
            } catch (Exception e) {
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    public String getACardSN(Intent intent) {
        String strSN = "";
        if (lock.tryLock()) {
            try {
                // Delegates to the driver; an empty string comes back when the lock is busy or
                // there is no driver.
                if (reader != null)
                    strSN = reader.getACardSN(intent);
            } finally {
                lock.unlock();
            }
        }
        return strSN;
    }

    public String getTwoCardSN(Intent intent) {
        String strSN = "";
        if (lock.tryLock()) {
            try {
                // Same pattern as getACardSN: an empty string is returned when the lock is busy.
                if (reader != null)
                    strSN = reader.getTwoCardSN(intent);
            } finally {
                lock.unlock();
            }
        }
        return strSN;
    }

    public int GetAppKeyUseNum(String strLogonAppNo, String appKeyName) {
        // -12345 is returned only when the lock is busy; with no native reader the count is 0.
        int useNum = -12345;
        if (lock.tryLock()) {
            try {
                if (reader.jniReader != null) {
                    useNum = reader.jniReader.GetAppKeyUseNum(strLogonAppNo, appKeyName);
                } else {
                    useNum = 0;
                }

            } finally {
                lock.unlock();
            }
        }

        return useNum;
    }

}
