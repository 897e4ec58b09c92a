package com.obdeLor;

/**
 * Second-generation ID card as text, filled by TwoCardDriver.parseCardInfo from the raw
 * TwoCardByteArray.
 */
public class TwoCardInfo {
    public String szSNID = "";
    public String szDNID = "";
    public String szTwoIdName = "";
    public String szTwoIdSex = "";
    public int nTwoIdSex = 0;
    public String szTwoIdNation = "";
    public int nTwoIdNation = 0;
    public String szTwoIdBirthday = "";
    // birthday as 1980年01月01日
    public String szTwoIdBirthdayL = "";
    public String szTwoIdAddress = "";
    public String szTwoIdNo = "";
    public String szTwoIdSignedDepartment = "";
    public String szTwoIdValidityPeriodBegin = "";
    public String szTwoIdValidityPeriodEnd = "";
    public String szTwoOtherNO = "";
    public String szTwoSignNum = "";
    public String szTwoRemark1 = "";
    public String szTwoType = "";
    public String szTwoRemark2 = "";
    public byte[] arrTwoIdPhoto = new byte[0];
    public byte[] arrTwoIdFingerprint = new byte[0];

    public void Zero() {
        szSNID = "";
        szDNID = "";
        szTwoIdName = "";
        szTwoIdSex = "";
        nTwoIdSex = 0;
        szTwoIdNation = "";
        nTwoIdNation = 0;
        szTwoIdBirthday = "";
        szTwoIdBirthdayL = "";
        szTwoIdAddress = "";
        szTwoIdNo = "";
        szTwoIdSignedDepartment = "";
        szTwoIdValidityPeriodBegin = "";
        szTwoIdValidityPeriodEnd = "";
        szTwoOtherNO = "";
        szTwoSignNum = "";
        szTwoRemark1 = "";
        szTwoType = "";
        szTwoRemark2 = "";
        arrTwoIdPhoto = new byte[0];
        arrTwoIdFingerprint = new byte[0];
    }
}
