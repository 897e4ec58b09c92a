package com.quanetia.id310.ble.meta;

/**
 * Packet for an M1 (MIFARE) card command, framed like IDCardReaderSendData: AA AA AA 96 69,
 * len(2byte), cmd, para, data, check(1byte XOR of len, cmd, para and data).
 */
public class MFCardSendData {
	byte cmd;
	byte para;
	byte data[];

	public int getPacketLen() {
		return 10 + (data == null ? 0 : data.length);
	}

	public boolean Packet(byte[] buffer) {
		int dataLen = 3 + (data == null ? 0 : data.length);
		int length = dataLen + 7;
		if (buffer == null || buffer.length < length) {
			return false;
		}
		buffer[0] = (byte) 0xAA;
		buffer[1] = (byte) 0xAA;
		buffer[2] = (byte) 0xAA;
		buffer[3] = (byte) 0x96;
		buffer[4] = (byte) 0x69;
		buffer[5] = (byte) ((dataLen >> 8) & 0xFF);
		buffer[6] = (byte) (dataLen & 0xFF);
		buffer[7] = cmd;
		buffer[8] = para;
		int nPos = 9;
		if (data != null) {
			System.arraycopy(data, 0, buffer, nPos, data.length);
			nPos += data.length;
		}
		byte checksum = 0;
		for (int i = 5; i < nPos; i++) {
			checksum ^= buffer[i];
		}
		buffer[nPos] = checksum;
		return true;
	}
}
