/*
 * Holds an organisation's editable address, with a getter and a setter for every field, so the
 * screen can load it, change any part and send the same object back. The place is held three ways:
 * the province, city and district parts, the text addresses (sub, map and manual), and the
 * coordinates. Each setter changes only its own field, so changing the map address does not update
 * the coordinates, or the reverse. When one is edited, the other must be set to match.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * An organisation's address as the address-maintenance screen loads and saves it.
 */
public class OrgAddressBean implements Serializable {

    /**
     * A primitive int, so an address that was never saved reads as 0.
     */
    private int id;
    private String name;
    private String province;
    private String city;
    private String district;
    /**
     * subAddress and mapAddress are separate texts; a full address needs both of them.
     */
    private String subAddress;
    private String mapAddress;
    /**
     * Typed-in text kept apart from the map-derived fields; nothing here merges it into them.
     */
    private String manualAddress;
    /**
     * The contact person and phone are saved together with the address.
     */
    private String linkMan;
    private String phone;
    /**
     * Latitude and longitude, each 0.0 until set; 0.0 is a real point, not a missing value.
     */
    private double latY;
    private double lngX;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public void setMapAddress(String mapAddress) {
        this.mapAddress = mapAddress;
    }

    public String getManualAddress() {
        return manualAddress;
    }

    public void setManualAddress(String manualAddress) {
        this.manualAddress = manualAddress;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLatY() {
        return latY;
    }

    /**
     * Set latitude and longitude together; setting only one leaves the point wrong.
     */
    public void setLatY(double latY) {
        this.latY = latY;
    }

    public double getLngX() {
        return lngX;
    }

    public void setLngX(double lngX) {
        this.lngX = lngX;
    }
}
