/*
 * Builds a command frame: callers set cmd, para and optional data, size a buffer with
 * getPacketLen, and packet writes prefix, length, body and XOR checksum into it.
 */
package com.quanetia.id310.ble.meta;

/**
 * Packet: AA AA AA 96 69, len(2byte), cmd, para, data, check(1byte XOR of len, cmd, para and data)
 */
public class IDCardReaderSendData {
	
	byte                                     cmd;
	byte                                     para;
	byte                                     len1;
	byte   													 len2;
	byte                                     checksum;
	byte                                     data[];
	
	
	public IDCardReaderSendData(){
		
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
	
  public void setData(byte[] data)
  {
    if (data != null && data.length > 0){
      this.data = new byte[data.length];
      System.arraycopy(data, 0, this.data, 0, data.length);
    }
  }
  
  /**
   * Ten bytes cover the 5-byte prefix, 2 length bytes, cmd, para and checksum, plus the payload.
   */
  public int getPacketLen(){
    int length = 0;
     
    if (data != null && data.length > 0)
      length += data.length;
        
    length += 10;
    
    System.out.println("IDCardReader SendData getPacketLen length =" + length);
  
    return length;
  }
  
  public boolean packet(byte[] buffer){
    int length  = 0;
    // The encoded length counts cmd, para and checksum, hence the starting 3; e.g. 2 data bytes
    // give length bytes 00 05, a 12-byte frame and the checksum at index 11.
    int dataLen = 3;
		
		checksum = 0;
     
    if (data != null && data.length > 0)
      dataLen +=  data.length;
        
    len1 = (byte) ((dataLen & 0xFF00)>>8);
		len2 = (byte) (dataLen & 0xFF);   
          
    length = dataLen + 7;

		// The checksum covers the length bytes, cmd, para and data but not the AA AA AA 96 69
		// prefix; it is computed and kept in the field even when the buffer check then fails.
		checksum = (byte) (checksum ^ len1);
		checksum = (byte) (checksum ^ len2);
		checksum = (byte) (checksum ^ cmd);
		checksum = (byte) (checksum ^ para);        

		if(data != null && data.length > 0)
		{
			for(int i = 0;i<data.length;i++)
				checksum = (byte) (checksum ^ data[i]);
		}
    
    if (buffer == null || buffer.length < length){
      System.out.println("IDCardReaderSendData unPacket fail, buffer length not enough, length=" + length);
      return false;
    }
    
    buffer[0] = (byte) 0xAA;
    buffer[1] = (byte) 0xAA;
    buffer[2] = (byte) 0xAA;
    buffer[3] = (byte) 0x96;
    buffer[4] = (byte) 0x69;
    buffer[5] = len1;
    buffer[6] = len2;
    buffer[7] = cmd;
    buffer[8] = para;
    
    int nPos = 9;
    
    if (data != null && data.length > 0){
      System.arraycopy(data, 0, buffer, nPos, data.length);
      nPos += data.length;
    }
		
		buffer[nPos] = checksum;
    
    return true;
  }
}
