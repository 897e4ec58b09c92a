// Stand-in for the multi-reader SDK's ID-card module (its read result); see the README.
package com.brameza.idcard;

/**
 * Stand-in for the multi-reader SDK's ID read result (com.brameza.idcard.IDCardReaderRetInfo):
 * errCode 0 for a card read, -1 when no card was found, -2 when the card was found but reading
 * its data failed (getLastBaseMsg may then read it again); with the card's name and number.
 */
public class IDCardReaderRetInfo {
    public int errCode;
    public String name = "";
    public String number = "";

    public IDCardReaderRetInfo(int errCode) {
        this.errCode = errCode;
    }
}
