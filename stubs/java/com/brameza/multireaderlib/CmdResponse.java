// Stand-in for the multi-reader SDK's command response; see the README.
package com.brameza.multireaderlib;

/**
 * Stand-in for the multi-reader SDK's command answer (com.brameza.multireaderlib.CmdResponse):
 * the status bytes of a reader frame and the data after them.
 */
public class CmdResponse {
    private final byte[] status;
    private final byte[] data;

    public CmdResponse(byte[] status, byte[] data) {
        this.status = status;
        this.data = data;
    }

    /** The reader's status is 00 00 90. */
    public boolean SwIs9000() {
        return status.length == 3 && status[0] == 0 && status[1] == 0 && status[2] == (byte) 0x90;
    }

    /** Last status byte: 90 done, 9F card found, 80 no card. */
    public byte getSw3() {
        return status[2];
    }

    public byte[] getCommonData() {
        return data;
    }
}
