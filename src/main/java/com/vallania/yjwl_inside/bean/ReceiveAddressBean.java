/*
 * Mutable holder for a receiver's delivery address: destination, name, phone, province, city,
 * district, map address, sub address, detail address, adcode and a coordinate pair kept as lat Y
 * and lng X. Each field has a plain getter and setter with no checks or conversion, so strings
 * pass through as given, including null and empty ones.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class ReceiveAddressBean implements Serializable {

    /**
     * destination : string
     * receiveName : string
     * receivePhone : string
     * receiveDetailAddress : string
     * receiveCityName : string
     * adcode : string
     * receiveMapAddress : string
     * receiveLatY : 0
     * receiveLngX : 0
     */

    private String destination;
    private String receiveName;
    private String receivePhone;
    private String receiveDetailAddress;
    private String receiveCityName;
    private String adcode;
    /**
     * Not in the sample field list above, but treated like the other strings: null until its
     * setter runs. The same holds for receiveSubAddress and receiveProvince.
     */
    private String receiveDistrict;
    private String receiveMapAddress;
    private String receiveSubAddress;
    /**
     * Primitive doubles, so an unset coordinate reads 0.0 instead of null, and a real 0.0 cannot
     * be told apart from a missing one.
     */
    private double receiveLatY;
    private double receiveLngX;
    private String receiveProvince;

    public String getDestination() {
        return destination;
    }

    /**
     * Setters store the argument unchanged, with no trimming or validation, so callers must supply
     * already cleaned values.
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveDetailAddress() {
        return receiveDetailAddress;
    }

    public void setReceiveDetailAddress(String receiveDetailAddress) {
        this.receiveDetailAddress = receiveDetailAddress;
    }

    public String getReceiveCityName() {
        return receiveCityName;
    }

    public void setReceiveCityName(String receiveCityName) {
        this.receiveCityName = receiveCityName;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getReceiveDistrict() {
        return receiveDistrict;
    }

    public void setReceiveDistrict(String receiveDistrict) {
        this.receiveDistrict = receiveDistrict;
    }

    public double getReceiveLngX() {
        return receiveLngX;
    }

    /**
     * Longitude is the X value and latitude the Y value, as the field names give them; callers
     * must not swap the pair.
     */
    public void setReceiveLngX(double receiveLngX) {
        this.receiveLngX = receiveLngX;
    }

    public double getReceiveLatY() {
        return receiveLatY;
    }

    public void setReceiveLatY(double receiveLatY) {
        this.receiveLatY = receiveLatY;
    }

    public String getReceiveMapAddress() {
        return receiveMapAddress;
    }

    public void setReceiveMapAddress(String receiveMapAddress) {
        this.receiveMapAddress = receiveMapAddress;
    }

    public String getReceiveSubAddress() {
        return receiveSubAddress;
    }

    public void setReceiveSubAddress(String receiveSubAddress) {
        this.receiveSubAddress = receiveSubAddress;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }
}
