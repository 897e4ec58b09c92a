/*
 * Holds one card's fields as raw byte buffers with fixed default sizes; the driver keeps an
 * instance as rawCardData, and OTGReadCardAPI.GetTwoCardArrayInfo hands it to callers by
 * reference. Zero wipes every buffer and the photo length so the same instance can be reused
 * between reads. SetPhotoSize is the only method here that changes a buffer's size.
 */
package com.obdeLor;

public class TwoCardByteArray {
    public byte[] arrTwoIdName = new byte[30];
    public byte[] arrTwoIdSex = new byte[2];
    public byte[] arrTwoIdNation = new byte[4];
    public byte[] arrTwoIdBirthday = new byte[16];
    public byte[] arrTwoIdAddress = new byte[70];
    public byte[] arrTwoIdNo = new byte[36];
    public byte[] arrTwoIdSignedDepartment = new byte[30];
    public byte[] arrTwoIdValidityPeriodBegin = new byte[16];
    public byte[] arrTwoIdValidityPeriodEnd = new byte[16];
    public byte[] arrTwoIdNewAddress = new byte[70];
    /**
     * This is the largest buffer, 40960 bytes by default. SetPhotoSize can replace it with a
     * larger array, so code should use its current length rather than this number.
     */
    public byte[] arrTwoIdPhoto = new byte[40960];
    public byte[] arrTwoIdFingerprint = new byte[1024];
    public byte[] arrSNID = new byte[64];
    public byte[] arrDNID = new byte[128];
    /**
     * Tracked separately from arrTwoIdPhoto.length, which only grows; Zero sets this count back to
     * 0 but leaves the array's size unchanged.
     */
    public int nTwoIdPhotoLen = 0;
    public byte[] arrTwoOtherNO = new byte[18];
    public byte[] arrTwoSignNum = new byte[4];
    public byte[] arrTwoRemark1 = new byte[6];
    public byte[] arrTwoType = new byte[2];
    public byte[] arrTwoRemark2 = new byte[6];

    /**
     * Clears contents in place without reallocating any array. References handed out earlier
     * therefore see the zeros, and a photo buffer enlarged by SetPhotoSize stays enlarged and is
     * cleared over its full length.
     */
    public void Zero() {
        for (int i = 0; i < arrTwoIdName.length; i++) {
            arrTwoIdName[i] = 0;
        }
        for (int i = 0; i < arrTwoIdSex.length; i++) {
            arrTwoIdSex[i] = 0;
        }
        for (int i = 0; i < arrTwoIdNation.length; i++) {
            arrTwoIdNation[i] = 0;
        }
        for (int i = 0; i < arrTwoIdBirthday.length; i++) {
            arrTwoIdBirthday[i] = 0;
        }
        for (int i = 0; i < arrTwoIdAddress.length; i++) {
            arrTwoIdAddress[i] = 0;
        }
        for (int i = 0; i < arrTwoIdNo.length; i++) {
            arrTwoIdNo[i] = 0;
        }
        for (int i = 0; i < arrTwoIdSignedDepartment.length; i++) {
            arrTwoIdSignedDepartment[i] = 0;
        }
        for (int i = 0; i < arrTwoIdValidityPeriodBegin.length; i++) {
            arrTwoIdValidityPeriodBegin[i] = 0;
        }
        for (int i = 0; i < arrTwoIdValidityPeriodEnd.length; i++) {
            arrTwoIdValidityPeriodEnd[i] = 0;
        }
        for (int i = 0; i < arrTwoIdNewAddress.length; i++) {
            arrTwoIdNewAddress[i] = 0;
        }
        for (int i = 0; i < arrTwoIdPhoto.length; i++) {
            arrTwoIdPhoto[i] = 0;
        }
        for (int i = 0; i < arrTwoIdFingerprint.length; i++) {
            arrTwoIdFingerprint[i] = 0;
        }
        for (int i = 0; i < arrSNID.length; i++) {
            arrSNID[i] = 0;
        }
        for (int i = 0; i < arrDNID.length; i++) {
            arrDNID[i] = 0;
        }
        nTwoIdPhotoLen = 0;
        for (int i = 0; i < arrTwoOtherNO.length; i++) {
            arrTwoOtherNO[i] = 0;
        }
        for (int i = 0; i < arrTwoSignNum.length; i++) {
            arrTwoSignNum[i] = 0;
        }
        for (int i = 0; i < arrTwoRemark1.length; i++) {
            arrTwoRemark1[i] = 0;
        }
        for (int i = 0; i < arrTwoType.length; i++) {
            arrTwoType[i] = 0;
        }
        for (int i = 0; i < arrTwoRemark2.length; i++) {
            arrTwoRemark2[i] = 0;
        }
    }

    // grows the photo buffer, never shrinks it
    public void SetPhotoSize(int size) {
        // Example: with the default 40960 bytes, SetPhotoSize(50000) swaps in a new zero-filled
        // 50000-byte array and drops the old photo bytes, while SetPhotoSize(30000) changes
        // nothing.
        if (arrTwoIdPhoto.length < size)
            arrTwoIdPhoto = new byte[size];
    }

}
