package com.obdeLor;

/**
 * One authentication server: address and port. TwoCardDriver.setServerInfo turns a list of these
 * into the JSON it hands to the native reader.
 */
public class Serverinfo {
    public String szIP;
    public int nPort;

    public Serverinfo(String ip, int port) {
        szIP = ip;
        nPort = port;
    }
}
