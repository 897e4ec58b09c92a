/*
 * Keeps one shared TCP connection to a network printer and offers open, write, read, drain and
 * close calls over it. OpenPrinter must succeed first, since it fills the static socket and stream
 * fields every other method uses, and wifiClose releases and nulls them. Failures return false and
 * leave a reason in ErrorMessage instead of throwing. Reads poll in 50 ms steps until enough bytes
 * arrive or time runs out, and zp_realtime_status sends a three-byte query and checks a one-byte
 * reply this way.
 */
package com.vallania.yjwl_inside.print.wanhe;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class WifiSocketUtil {

	/** 错误代码提示 */
	public static String ErrorMessage = "No Error";

	private static Socket wifiSocket = null;
	/** 输出流 */
	private static OutputStream myOutStream = null;
	/** 输入流 */
	private static InputStream myInStream = null;

	public static boolean OpenPrinter(String ip) 
	{
		int port = 9100;

		if(ip == null)
		{
			return false;
		}
		try {
			// Name lookup happens here, so an unresolvable address gets its own message in the
			// UnknownHostException branch.
			InetAddress mInetaddr = InetAddress.getByName(ip);
			wifiSocket = new Socket(mInetaddr, port);
			myOutStream = wifiSocket.getOutputStream();
			myInStream = wifiSocket.getInputStream();
			return true;
		} catch (UnknownHostException e) {
			ErrorMessage = "WIFI打印机IP错误,请检查IP地址后重试!";
			return false;
		} catch (IOException e) {
			ErrorMessage = "WIFI打印机连接失败,请检查网络后重试!";
			return false;
		}
	}

	public static boolean zp_realtime_status(int timeout) 
	{
		byte data[] = { (byte) 0x1D, (byte) 0x61, (byte) 0x0F };
		wifiWrite(data, 3);
		byte readata[] = new byte[10];
		// Waits for exactly one reply byte: a timeout of 1000 gives 20 polls of 50 ms.
		if (wifiReadTimeout(readata, 1, timeout) == false) {
			ErrorMessage = "请检查打印机连接";
			return false;
		}
		// Any other first byte counts as failure.
		if (readata[0] == 20) {
			System.out.println("------111执行到" + readata[0]);
			return true;
		} else {
			ErrorMessage = "请检查打印机";
			return false;
		}
	}
	
	public static boolean wifiClose() 
	{

		try {
			Thread.sleep(1000);
		} catch (InterruptedException e1) {
		}
		if (myOutStream != null) {
			try {
				myOutStream.flush();
			} catch (IOException e) {
				
			}
			try {
				myOutStream.close();
			} catch (IOException e) {
				
			}
			// Fields are nulled even if close throws, so a repeat call does nothing and a later
			// OpenPrinter starts fresh.
			myOutStream = null;
		}
		if (myInStream != null) {
			try {
				myInStream.close();
			} catch (IOException e) {
				
			}
			myInStream = null;
		}
		if (wifiSocket != null) {
			try {
				wifiSocket.close();
			} catch (IOException e) {
				
			}
			wifiSocket = null;
		}
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			
		}
		return true;
	}

	public static boolean wifiWrite(byte[] Data) 
	{
		try {
			myOutStream.write(Data);
			return true;
		} catch (IOException e) {
			ErrorMessage = "读取错误";
			return false;
		}
	}

	public static boolean wifiWrite(byte[] Data, int DataLen) 
	{
		try {
			myOutStream.write(Data, 0, DataLen);
			return true;
		} catch (IOException e) {
			ErrorMessage = "读取错误";
			return false;
		}
	}

	/**
	 * Discards only bytes already buffered when called, as counted by available(), so a following
	 * read sees newer data.
	 */
	public static void SPPFlush() 
	{
		int DataLen = 0;
		try {
			DataLen = myInStream.available();
		} catch (IOException e) {
		}
		for (int i = 0; i < DataLen; i++) {
			try {
				myInStream.read();
			} catch (IOException e) {
			}
		}
	}

	public static boolean wifiead(byte[] Data, int DataLen) 
	{
		return wifiReadTimeout(Data, DataLen, 2000);
	}

	public static boolean wifiReadTimeout(byte[] Data, int DataLen,int Timeout) 
	{
		// Timeout is in milliseconds, cut to whole 50 ms steps: 120 gives 2 polls, and under 50
		// gives none and fails at once.
		for (int i = 0; i < (Timeout / 50); i++) {
			try {
				// Bytes stay buffered until all DataLen are available.
				if (myInStream.available() >= DataLen) {
					try {
						myInStream.read(Data, 0, DataLen);
						return true;
					} catch (IOException e) {
						ErrorMessage = "读取数据出错" + e.toString();
						return false;
					}
				}
			} catch (IOException e1) {
				ErrorMessage = "读写错误";
				return false;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				ErrorMessage = "线程错误";
				return false;
			}
		}
		ErrorMessage = "wifi错误";
		return false;
	}
}
