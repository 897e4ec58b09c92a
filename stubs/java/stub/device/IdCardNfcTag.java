// Stand-in for an ID card held to the NFC antenna (a device); see the README.
package stub.device;

import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for an ID card held to the phone's NFC antenna (ISO 14443-B): the tag service behind
 * the android.nfc.Tag that an NFC intent carries. It answers ISO 7816 commands from the card's
 * data: SELECT FILE (00 A4 00 00 02 fid) and READ BINARY (00 B0 offset le) on file 0101 (the
 * 256-byte text block), 0102 (photo) and 0103 (fingerprint); status 90 00, 6A 82 for an unknown
 * file, 6B 00 for an offset past the end, 6D 00 for any other command.
 */
public class IdCardNfcTag implements INfcTag {
    private final IdCard card;
    private byte[] selected;

    public IdCardNfcTag(IdCard card) {
        this.card = card;
    }

    /**
     * The Tag for an NFC intent (NfcAdapter.EXTRA_TAG). It is marked as connected to NfcB up
     * front: under Robolectric, NfcB.connect() does not reach the tag service.
     */
    public Tag tag() {
        Bundle extras = new Bundle();
        extras.putByteArray("appdata", new byte[4]);
        extras.putByteArray("protinfo", new byte[3]);
        Tag tag = new Tag(card.uid, new int[]{TagTechnology.NFC_B}, new Bundle[]{extras}, 1, 0L, this);
        tag.setConnectedTechnology(TagTechnology.NFC_B);
        return tag;
    }

    /** The card's answer to one ISO 7816 command (also what a reader with the card on it gets). */
    public byte[] apdu(byte[] c) {
        if (c.length >= 7 && c[0] == 0 && c[1] == (byte) 0xA4) {
            int fid = ((c[5] & 0xFF) << 8) | (c[6] & 0xFF);
            if (fid == 0x0101) {
                selected = card.text();
            } else if (fid == 0x0102) {
                selected = card.photo;
            } else if (fid == 0x0103) {
                selected = card.fingerprint;
            } else {
                selected = null;
                return new byte[]{0x6A, (byte) 0x82};
            }
            return new byte[]{(byte) 0x90, 0x00};
        }
        if (c.length >= 5 && c[0] == 0 && c[1] == (byte) 0xB0) {
            if (selected == null) {
                return new byte[]{0x69, (byte) 0x86};
            }
            int offset = ((c[2] & 0xFF) << 8) | (c[3] & 0xFF);
            int le = c[4] & 0xFF;
            if (offset >= selected.length) {
                return new byte[]{0x6B, 0x00};
            }
            int n = Math.min(le == 0 ? 256 : le, selected.length - offset);
            byte[] r = new byte[n + 2];
            System.arraycopy(selected, offset, r, 0, n);
            r[n] = (byte) 0x90;
            r[n + 1] = 0x00;
            return r;
        }
        return new byte[]{0x6D, 0x00};
    }

    @Override
    public TransceiveResult transceive(int nativeHandle, byte[] data, boolean raw) {
        return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, apdu(data));
    }

    @Override
    public int connect(int nativeHandle, int technology) {
        return 0;
    }

    @Override
    public int reconnect(int nativeHandle) {
        return 0;
    }

    @Override
    public int[] getTechList(int nativeHandle) {
        return new int[]{TagTechnology.NFC_B};
    }

    @Override
    public boolean isNdef(int nativeHandle) {
        return false;
    }

    @Override
    public boolean isPresent(int nativeHandle) {
        return true;
    }

    @Override
    public NdefMessage ndefRead(int nativeHandle) {
        return null;
    }

    @Override
    public int ndefWrite(int nativeHandle, NdefMessage msg) {
        return -1;
    }

    @Override
    public int ndefMakeReadOnly(int nativeHandle) {
        return -1;
    }

    @Override
    public boolean ndefIsWritable(int nativeHandle) {
        return false;
    }

    @Override
    public int formatNdef(int nativeHandle, byte[] key) {
        return -1;
    }

    @Override
    public Tag rediscover(int nativehandle) {
        return tag();
    }

    @Override
    public int setTimeout(int technology, int timeout) {
        return 0;
    }

    @Override
    public int getTimeout(int technology) {
        return 0;
    }

    @Override
    public void resetTimeouts() {
    }

    @Override
    public boolean canMakeReadOnly(int ndefType) {
        return false;
    }

    @Override
    public int getMaxTransceiveLength(int technology) {
        return 253;
    }

    @Override
    public boolean getExtendedLengthApdusSupported() {
        return false;
    }

    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
