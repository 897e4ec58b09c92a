// Stand-in for the multi-reader SDK's data link; see the README.
package com.brameza.multireaderlib;

/**
 * Stand-in for the multi-reader SDK's data channel interface (com.brameza.multireaderlib): the
 * app implements it over its Bluetooth link. recvData copies what has arrived into recvbuf from
 * offset on and returns the byte count (0 when nothing is waiting).
 */
public interface DataTransInterface {
    void sendData(byte[] buf, int datalen);

    int recvData(byte[] recvbuf, int offset);

    void clear();
}
