// Stand-in for the multi-reader SDK; see the README.
package com.brameza.multireaderlib;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the multi-reader SDK's reader object (com.brameza.multireaderlib.MultiReader, one
 * per process): it frames commands for the reader and collects the answers over the data channel
 * the app sets. Frames as the ID module speaks them: AA AA AA 96 69, two length bytes (counting
 * what follows them), command and parameter, data, XOR of the bytes after the header; answers
 * carry three status bytes where the command stood. Reader management commands use command byte
 * 0xF0 (battery 0x01, power save 0x02) and 0xF1 (ID module parameter set 0x01, get 0x02).
 */
public class MultiReader {
    private static final long TIMEOUT_MS = 3000;
    private static MultiReader reader;
    private DataTransInterface channel;

    private MultiReader() {
    }

    public static synchronized MultiReader getReader() {
        if (reader == null) {
            reader = new MultiReader();
        }
        return reader;
    }

    public void setDataTransInterface(DataTransInterface channel) {
        this.channel = channel;
    }

    /** Sends one command and waits for its answer; null when none came in time or it was damaged. */
    public CmdResponse transceive(byte cmd, byte para, byte[] data) {
        if (channel == null) {
            return null;
        }
        int bodyLen = 3 + data.length;
        byte[] frame = new byte[7 + bodyLen];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) 0xAA;
        frame[3] = (byte) 0x96;
        frame[4] = 0x69;
        frame[5] = (byte) (bodyLen >> 8);
        frame[6] = (byte) bodyLen;
        frame[7] = cmd;
        frame[8] = para;
        System.arraycopy(data, 0, frame, 9, data.length);
        byte xor = 0;
        for (int i = 5; i < frame.length - 1; i++) {
            xor ^= frame[i];
        }
        frame[frame.length - 1] = xor;
        channel.clear();
        channel.sendData(frame, frame.length);

        byte[] buf = new byte[8192];
        int got = 0;
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            got += channel.recvData(buf, got);
            if (got >= 7) {
                int total = 7 + ((buf[5] & 0xFF) << 8) + (buf[6] & 0xFF);
                if (got >= total) {
                    byte x = 0;
                    for (int i = 5; i < total; i++) {
                        x ^= buf[i];
                    }
                    if (x != 0 || total < 11) {
                        return null;
                    }
                    byte[] status = {buf[7], buf[8], buf[9]};
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(buf, 10, total - 11);
                    return new CmdResponse(status, out.toByteArray());
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    /** Two bytes of battery voltage reading, big-endian; null when the reader does not answer. */
    public byte[] getBatteryInfo() {
        CmdResponse r = transceive((byte) 0xF0, (byte) 0x01, new byte[0]);
        return r != null && r.SwIs9000() ? r.getCommonData() : null;
    }

    public void EnterSavePowerMode(long delayMs) {
        transceive((byte) 0xF0, (byte) 0x02, new byte[]{(byte) (delayMs >> 8), (byte) delayMs});
    }

    public CmdResponse setIdModulePara(byte para, int value) {
        return transceive((byte) 0xF1, (byte) 0x01, new byte[]{para, (byte) value});
    }

    public CmdResponse getIdModulePara(byte para) {
        return transceive((byte) 0xF1, (byte) 0x02, new byte[]{para});
    }
}
