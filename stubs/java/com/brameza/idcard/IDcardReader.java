// Stand-in for the multi-reader SDK's ID-card module; see the README.
package com.brameza.idcard;

import android.content.Context;

import com.brameza.multireaderlib.CmdResponse;
import com.brameza.multireaderlib.MultiReader;

import java.nio.charset.Charset;

/**
 * Stand-in for the multi-reader SDK's ID-card module (com.brameza.idcard.IDcardReader): find and
 * select a card (commands 20 01 and 20 02, answered 9F and 90), read its text and photo (30 01)
 * and take the name and number out of the 256-byte UTF-16LE text block; the SAM number (12 FF).
 */
public class IDcardReader {
    private static final Charset UTF16LE = Charset.forName("UTF-16LE");
    private final MultiReader reader;
    private boolean opened;

    public IDcardReader(MultiReader reader) {
        this.reader = reader;
    }

    public void open(Context context) {
        opened = true;
    }

    public void close() {
        opened = false;
    }

    /** Finds and selects a card; true when one lies on the reader. */
    public boolean findIDCard() {
        CmdResponse found = reader.transceive((byte) 0x20, (byte) 0x01, new byte[0]);
        if (found == null || found.getSw3() != (byte) 0x9F) {
            return false;
        }
        CmdResponse selected = reader.transceive((byte) 0x20, (byte) 0x02, new byte[0]);
        return selected != null && selected.SwIs9000();
    }

    /** Finds the card and reads it, without fingerprint; blocks until done. */
    public IDCardReaderRetInfo getIDcardBlockingNoFpRetInfo(boolean withPhotoDecode) {
        if (!opened || !findIDCard()) {
            return new IDCardReaderRetInfo(-1);
        }
        return getLastBaseMsg(withPhotoDecode);
    }

    /** Reads the card found last again. */
    public IDCardReaderRetInfo getLastBaseMsg(boolean withPhotoDecode) {
        CmdResponse r = reader.transceive((byte) 0x30, (byte) 0x01, new byte[0]);
        if (r == null || !r.SwIs9000() || r.getCommonData().length < 4 + 256) {
            return new IDCardReaderRetInfo(-2);
        }
        byte[] d = r.getCommonData();
        IDCardReaderRetInfo info = new IDCardReaderRetInfo(0);
        info.name = new String(d, 4, 30, UTF16LE).trim();
        info.number = new String(d, 4 + 122, 36, UTF16LE).trim();
        return info;
    }

    public String getSamvIDStr() {
        CmdResponse r = reader.transceive((byte) 0x12, (byte) 0xFF, new byte[0]);
        if (r == null || !r.SwIs9000()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : r.getCommonData()) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
