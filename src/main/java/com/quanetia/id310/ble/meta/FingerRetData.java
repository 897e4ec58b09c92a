/*
 * Holds one response byte, stored and returned unchanged through a setter and getter.
 */
package com.quanetia.id310.ble.meta;

public class FingerRetData {
	
	byte                                     response;
	
	public FingerRetData(){
		
	}
	
	public void setResponse(byte response){
		this.response = response;
	}

	public byte getResponse()
	{
		return response;
	}
}
