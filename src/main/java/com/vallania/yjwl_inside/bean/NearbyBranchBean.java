package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One branch near the user (org/nearOrgs), for the nearby-branch list, its map and the branch
 * location screen: who and where it is (latY latitude, lngX longitude), and how far away it is
 * (distance in metres; km, the same in kilometres as the server words it).
 */
public class NearbyBranchBean implements Serializable {
    private String name;
    private String address;
    private String subAddress;
    private String mapAddress;
    private String linkMan;
    private String phone;
    private int distance;
    private String km;
    private double latY;
    private double lngX;
    private Boolean delivery;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getPhone() {
        return phone;
    }

    public int getDistance() {
        return distance;
    }

    public String getKm() {
        return km;
    }

    public double getLatY() {
        return latY;
    }

    public double getLngX() {
        return lngX;
    }

    /** Whether the branch delivers to the searched place (null when the server does not say). */
    public Boolean isDelivery() {
        return delivery;
    }
}
