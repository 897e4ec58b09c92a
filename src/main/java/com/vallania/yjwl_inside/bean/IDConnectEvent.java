package com.vallania.yjwl_inside.bean;

/**
 * The Bluetooth ID-card reader to connect to: its address (MAC) and name.
 */
public class IDConnectEvent {
    private String mac;
    private String name;

    public IDConnectEvent(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}
