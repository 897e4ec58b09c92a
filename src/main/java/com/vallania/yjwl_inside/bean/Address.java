package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * A place chosen on the map or in the region picker: the region names and code, the map address
 * with its position, and the address text typed under it.
 */
public class Address implements Serializable {
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String town;
    private String receiveTownship;
    private String adCode;
    private String mapAddress;
    private String subAddress;
    private String detailAddress;
    /**
     * Name of the arrival branch that the region matched, if any.
     */
    private String destination;
    private double lat;
    private double lon;
    /**
     * Position of the region chosen in the region picker, kept apart from lat/lon, which the map
     * choice may change.
     */
    private double choiceLat;
    private double choiceLon;
    /**
     * True when the region's position was set by hand, so a map address must still be chosen.
     */
    private boolean mastChoiceMap;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getReceiveTownship() {
        return receiveTownship;
    }

    public void setReceiveTownship(String receiveTownship) {
        this.receiveTownship = receiveTownship;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public void setMapAddress(String mapAddress) {
        this.mapAddress = mapAddress;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean isMastChoiceMap() {
        return mastChoiceMap;
    }

    public void setMastChoiceMap(boolean mastChoiceMap) {
        this.mastChoiceMap = mastChoiceMap;
    }

    public void setChoiceLat(double choiceLat) {
        this.choiceLat = choiceLat;
    }

    public void setChoiceLon(double choiceLon) {
        this.choiceLon = choiceLon;
    }
}
