/*
 * Builds an outgoing Finger frame: callers set the header fields and optional data, size a buffer
 * with getPacketLen, then call packet to fill it. The 13-byte header starts with 0x70 and ends
 * with 0x0A, with a one-byte sum at index 11; in data mode the payload follows, then a four-byte
 * little-endian sum of the payload bytes.
 */
package com.quanetia.id310.ble.meta;

/**
 * Packet: 0x70, cmd, para, 3 zero bytes, len1, len2, 2 zero bytes, flag, SUM, 0x0A;
 * when not a command, followed by data and a 4-byte checksum.
 */
public class FingerSendData {
	
	byte                                     cmd;
	byte                                     para;
	/**
	 * len1 and len2 are written into the header as set; nothing here derives them from data.
	 */
	byte                                     len1;
	byte   													 len2;
	byte                                     flag;
	byte                                     data[];
	boolean                                  isCMD;
	
	
	public FingerSendData(){
		
	}
	
	public void setCmd(byte cmd){
		this.cmd = cmd;
	}
	
	public void setPara(byte para)
	{
		this.para = para;
	}

	public byte getPara()
	{
		return para;
	}

	public void setIsCMD(boolean isCMD){
    this.isCMD = isCMD;
  }
	public void setLen1(byte len1)
	{
		this.len1 = len1;
	}
	public void setLen2(byte len2)
	{
		this.len2 = len2;
	}
	
	public void setFlag(byte flag){
		this.flag = flag;
	}

  public void setData(byte[] data)
  {
    if (data != null && data.length > 0){
      this.data = new byte[data.length];
      System.arraycopy(data, 0, this.data, 0, data.length);
    }
  }
  
  /**
   * Command frames are 13 bytes; data frames add the payload and a 4-byte sum, e.g. 5 data bytes
   * give 13 + 5 + 4 = 22. A non-command frame with no data yields 0.
   */
  public int getPacketLen(){
    int length = 0;
    
    if (isCMD)
      length = 13;
    else{
      if (data != null && data.length > 0)
        length = 13 + data.length + 4;
    }
    
    return length;
  }
  
  public boolean packet(byte[] buffer){
    int length = 0;
    
    if (isCMD)
      length = 13;
    else{
      if (data != null && data.length > 0)
        length = 13 + data.length + 4;
    }
    
    // The buffer must hold the 13-byte header even when length is 0; a non-command frame without
    // data then gets only the header.
    if (buffer == null || buffer.length < Math.max(length, 13)){
      System.out.println("Finger unPacket fail, buffer length not enough, length=" + (7+length));
      return false;
    }
    
    buffer[0] = 0x70;
    buffer[1] = cmd;
    buffer[2] = para;
    buffer[3] = 0;
    buffer[4] = 0;
    buffer[5] = 0;
    buffer[6] = len1;
    buffer[7] = len2;
    buffer[8] = 0;
    buffer[9] = 0;
    buffer[10] = flag;
    // The sum is taken after bytes 0 to 10 are in place but covers only indices 0 to 9, with byte
    // wraparound.
    byte sum      = Checksum(buffer);
    buffer[11] = sum;
    buffer[12] = (byte) 0xA;
    
    int nPos = 13;
    
    if (!isCMD){
      if (data != null && data.length > 0){
        System.arraycopy(data, 0, buffer, nPos, data.length);
        nPos += data.length;
        
        byte[] checkArray = countCheckSumByteArray(data);
        System.arraycopy(checkArray, 0, buffer, nPos, checkArray.length);
      }
    }
    
    return true;
  }
  
  private byte Checksum(byte[] buffer)
  {
      byte sum = 0;
      for (int i = 0; i < 10; i++)
      {
          sum += buffer[i];
      }
      return (byte)((sum) & 0xFF);
  }
  
  /**
   * Adds each byte as an unsigned value, e.g. {0xFF, 0x01} sums to 256 and is returned as 00 01 00
   * 00; null or empty input returns null.
   */
  public static byte[] countCheckSumByteArray(byte[] value){
    int         checkSum  = 0;
    
    if (value != null && value.length > 0){
      for (byte v: value){
        int vInt = v;
        if (vInt < 0)
          vInt += 256;
        checkSum += vInt;
      }
      
      return integerToByteArray(checkSum);
    }
    return null;
  }
  
  /**
   * Writes the low byte first, so 0x01020304 becomes 04 03 02 01.
   */
  public static byte[] integerToByteArray(int value){
    int         tempInt = value;
    byte[]      tempByte = new byte[4];
    
    for (int nPos = 0; nPos < tempByte.length; nPos++){
      tempByte[nPos] = (byte) (tempInt & 0xFF);
      tempInt >>= 8;
    }
    
    return tempByte;
  }
}
