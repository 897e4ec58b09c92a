// Stand-in for the native binding of JNIReadTwoCard (readTwoCard-lib); see the README.
package com.obdeLor;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Binds the natives of JNIReadTwoCard that the app calls to the stand-in library ReadTwoCardLib
 * (stubs/java). Registered for every Robolectric run in robolectric.properties, together with
 * instrumenting com.obdeLor, which also makes its System.loadLibrary a no-op.
 */
@Implements(JNIReadTwoCard.class)
public class ShadowJNIReadTwoCard {
    @RealObject
    private JNIReadTwoCard real;
    private ReadTwoCardLib lib;

    private ReadTwoCardLib lib() {
        if (lib == null) {
            lib = new ReadTwoCardLib(real);
        }
        return lib;
    }

    @Implementation
    public boolean getTwoCardInfo(Object reader, Context context, String auth_path, TwoCardByteArray rece_struct,
                                  boolean bCardSam, String verCode) {
        return lib().getTwoCardInfo(reader, context, auth_path, rece_struct, bCardSam, verCode);
    }

    @Implementation
    public int getErrorCode() {
        return lib().getErrorCode();
    }

    @Implementation
    public String getErrorInfo() {
        return lib().getErrorInfo();
    }

    @Implementation
    public void setServerInfo(String ip, boolean isHttps) {
        lib().setServerInfo(ip, isHttps);
    }
}
