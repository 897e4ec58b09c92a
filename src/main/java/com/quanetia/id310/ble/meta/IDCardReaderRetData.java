/*
 * Parses a reply frame that starts AA AA AA 96 69: preGetDataLen reads the two length bytes to
 * tell how long the whole frame is, and unPacket splits the status bytes, payload and trailing
 * checksum into fields. calcCheckSum then recomputes an XOR to compare with getChecksum, and
 * getDataLen and getData expose the payload.
 */
package com.quanetia.id310.ble.meta;

public class IDCardReaderRetData {

  /**
   * Eleven bytes is a frame with no payload: 5 header, 2 length, 3 status bytes and the checksum.
   */
  public static final int     min_len  = 11;

  byte                        len1;
  byte                        len2;
  byte                        sw1;
  byte                        sw2;
  byte                        sw3;
  byte                        checksum;

  byte                        data[];

  public IDCardReaderRetData() {

  }

  public byte getSw1() {
    return sw1;
  }

  public byte getSw2() {
    return sw2;
  }

  public byte getSw3() {
    return sw3;
  }

  public byte getChecksum() {
    return checksum;
  }

  /**
   * XORs the length, status and payload bytes, leaving out the fixed header, to compare with the
   * value unPacket stored.
   */
  public byte calcCheckSum() {
    byte checksum = 0;

    checksum = (byte) (checksum ^ len1);
    checksum = (byte) (checksum ^ len2);
    checksum = (byte) (checksum ^ sw1);
    checksum = (byte) (checksum ^ sw2);
    checksum = (byte) (checksum ^ sw3);

    if (data != null && data.length > 0) {
      for (int i = 0; i < data.length; i++) {
        checksum = (byte) (checksum ^ data[i]);
      }
    }

    return checksum;
  }

  public int getDataLen() {
    int datalen = 0;

    if (data != null) {
      datalen = data.length;
    }
    return datalen;
  }

  /**
   * retdata must be at least getDataLen() bytes long; nothing is copied when there is no payload.
   */
  public void getData(byte[] retdata) {
    if (data == null || data.length <= 0) {
      return;
    }

    System.arraycopy(data, 0, retdata, 0, data.length);

    return;
  }

  public int preGetDataLen(byte[] cardretbuf) {
    int packetlen = 0;
    int datalen = 0;

    if (cardretbuf == null || cardretbuf.length < min_len || cardretbuf[0] != (byte) (0xAA)
            || cardretbuf[1] != (byte) (0xAA) || cardretbuf[2] != (byte) (0xAA) || cardretbuf[3] != (byte) (0x96)
            || cardretbuf[4] != (byte) (0x69)) {
      System.out.println("invalid buffer1");
      return 0;
    }

    byte retLen1 = cardretbuf[5];
    byte retLen2 = cardretbuf[6];

    // The length is big-endian and counts status, payload and checksum, so the frame is 7 bytes
    // longer; e.g. 01 00 gives 256 + 7 = 263.
    datalen = (((int) retLen1 << 8) & 0xFF00) + (retLen2 & 0xFF);
    packetlen = datalen + 7;

    return packetlen;
  }

  public boolean unPacket(byte[] cardretbuf) {
    int nPos = 0;

    if (cardretbuf == null || cardretbuf.length < min_len || cardretbuf[0] != (byte) (0xAA)
            || cardretbuf[1] != (byte) (0xAA) || cardretbuf[2] != (byte) (0xAA) || cardretbuf[3] != (byte) (0x96)
            || cardretbuf[4] != (byte) (0x69)) {
      System.out.println("invalid buffer1");
      return false;
    }

    len1 = cardretbuf[5];
    len2 = cardretbuf[6];

    int datalen = (((int) len1 << 8) & 0xFF00) + (len2 & 0xFF);
    if (datalen + 7 > cardretbuf.length) {
      System.out.println("invalid buffer2");
      return false;
    }

    sw1 = cardretbuf[7];
    sw2 = cardretbuf[8];
    sw3 = cardretbuf[9];

    nPos = 10;

    // datalen counts three status bytes and the checksum, so the payload is datalen - 4 and the
    // checksum sits at index datalen + 6; with datalen 4 it is read from index 10.
    if (datalen > 4) {
      data = new byte[datalen - 4];
      System.arraycopy(cardretbuf, nPos, data, 0, datalen - 4);
      nPos += datalen - 4;
    }

    checksum = cardretbuf[nPos];

    return true;
  }
}
