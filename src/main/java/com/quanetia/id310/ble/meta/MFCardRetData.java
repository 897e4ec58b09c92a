package com.quanetia.id310.ble.meta;

/**
 * Answer to an M1 card command: AA AA AA 96 69, len(2byte), sw1, sw2, sw3, data, checksum. The
 * command succeeded when sw3 is 0x90.
 */
public class MFCardRetData {
	byte sw3;
	byte data[];

	public boolean UnPacket(byte[] buf) {
		if (buf == null || buf.length < 11 || buf[0] != (byte) 0xAA || buf[1] != (byte) 0xAA
				|| buf[2] != (byte) 0xAA || buf[3] != (byte) 0x96 || buf[4] != (byte) 0x69) {
			return false;
		}
		int datalen = ((buf[5] & 0xFF) << 8) + (buf[6] & 0xFF);
		if (datalen < 4 || datalen + 7 > buf.length) {
			return false;
		}
		sw3 = buf[9];
		data = new byte[datalen - 4];
		System.arraycopy(buf, 10, data, 0, data.length);
		return sw3 == (byte) 0x90;
	}
}
