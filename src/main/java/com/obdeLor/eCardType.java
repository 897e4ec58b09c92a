package com.obdeLor;

/**
 * Kind of card NfcReadCard is asked to read.
 */
public enum eCardType {
    eTwoGeneralCard//二代身份证
}
