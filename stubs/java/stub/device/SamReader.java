// Stand-in for an ID-card reader module (a device); see the README.
package stub.device;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for an ID-card reader module (the kind behind the "CVR" Bluetooth readers and the BLE
 * and multi-function readers): it takes command frames, reads the card lying on it and answers.
 * Frame, both ways: AA AA AA 96 69, length (2 bytes, big-endian, counting what follows it), then
 * command and parameter (to the reader) or three status bytes with data (from the reader), and an
 * XOR of everything after the header. Commands: 12 FF SAM number; 20 01 find card (status 9F, or
 * 80 with no card); 20 02 select card (90); 30 01 read text and photo; 30 10 read text, photo and
 * fingerprint (90 with lengths and data, 41 with no card); 00 xx sleep and wake (no answer).
 */
public class SamReader {
    private volatile IdCard card;
    private final byte[] samId;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public SamReader(IdCard card, byte[] samId) {
        this.card = card;
        this.samId = samId;
    }

    public SamReader(IdCard card) {
        this(card, new byte[]{0x05, 0x00, 0x01, 0x00, 0x15, 0x04, 0x01, 0x20, 0x21, 0x43, 0x65, 0x00, 0x12, 0x34, 0x56, 0x00});
    }

    /** Puts a card on the reader, or takes it away (null). */
    public void setCard(IdCard card) {
        this.card = card;
    }

    /**
     * Takes bytes as they arrive (a link may split frames) and returns the answer once a whole
     * frame is in: null while a frame is incomplete, an empty array for a frame that has no answer.
     */
    public synchronized byte[] receive(byte[] chunk, int len) {
        pending.write(chunk, 0, len);
        byte[] buf = pending.toByteArray();
        int start = 0;
        while (start + 5 <= buf.length && !isHeader(buf, start)) {
            start++;
        }
        if (start + 7 > buf.length) {
            return null;
        }
        int frameLen = 7 + ((buf[start + 5] & 0xFF) << 8) + (buf[start + 6] & 0xFF);
        if (start + frameLen > buf.length) {
            return null;
        }
        pending.reset();
        pending.write(buf, start + frameLen, buf.length - start - frameLen);
        byte xor = 0;
        for (int i = start + 5; i < start + frameLen; i++) {
            xor ^= buf[i];
        }
        if (xor != 0) {
            return frame(0x10, new byte[0]);
        }
        byte cmd = buf[start + 7];
        byte para = frameLen > 9 ? buf[start + 8] : 0;
        return answer(cmd, para, frameLen - 7);
    }

    private static boolean isHeader(byte[] b, int at) {
        return b[at] == (byte) 0xAA && b[at + 1] == (byte) 0xAA && b[at + 2] == (byte) 0xAA
                && b[at + 3] == (byte) 0x96 && b[at + 4] == (byte) 0x69;
    }

    private byte[] answer(byte cmd, byte para, int bodyLen) {
        IdCard c = card;
        if (bodyLen == 2) {
            return new byte[0];
        }
        if (cmd == 0x12 && para == (byte) 0xFF) {
            return frame(0x90, samId);
        }
        if (cmd == 0x20 && para == 0x01) {
            return frame(c == null ? 0x80 : 0x9F, new byte[0]);
        }
        if (cmd == 0x20 && para == 0x02) {
            return frame(c == null ? 0x81 : 0x90, new byte[0]);
        }
        if (cmd == 0x30 && (para == 0x01 || para == 0x10)) {
            if (c == null) {
                return frame(0x41, new byte[0]);
            }
            boolean withFp = para == 0x10;
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] text = c.text();
            writeLen(data, text.length);
            writeLen(data, c.photo.length);
            if (withFp) {
                writeLen(data, c.fingerprint.length);
            }
            data.write(text, 0, text.length);
            data.write(c.photo, 0, c.photo.length);
            if (withFp) {
                data.write(c.fingerprint, 0, c.fingerprint.length);
            }
            return frame(0x90, data.toByteArray());
        }
        return frame(0x21, new byte[0]);
    }

    private static void writeLen(ByteArrayOutputStream out, int len) {
        out.write(len >> 8);
        out.write(len);
    }

    private static byte[] frame(int status, byte[] data) {
        int len = 3 + data.length + 1;
        byte[] f = new byte[7 + len];
        f[0] = (byte) 0xAA;
        f[1] = (byte) 0xAA;
        f[2] = (byte) 0xAA;
        f[3] = (byte) 0x96;
        f[4] = 0x69;
        f[5] = (byte) (len >> 8);
        f[6] = (byte) len;
        f[7] = 0;
        f[8] = 0;
        f[9] = (byte) status;
        System.arraycopy(data, 0, f, 10, data.length);
        byte xor = 0;
        for (int i = 5; i < f.length - 1; i++) {
            xor ^= f[i];
        }
        f[f.length - 1] = xor;
        return f;
    }
}
