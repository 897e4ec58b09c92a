/*
 * Carries one driver's contact, vehicle, rating, position and distance data as a serializable
 * bean. Gson fills it from JSON by field name except for type, and most setters return the
 * instance so calls can be chained.
 */
package com.vallania.yjwl_inside.utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverView implements Serializable {

    private String nickname;//姓名
    private String phone;//电话
    private String plateNo;//车牌
    private String vhTypeName;
    private int count;//配送次数
    private String fullHeadShot;//头像
    private float score;//评分
    private double lngX;//经度
    private double latY;//纬度
    private String driverMapId;
    private double distance;
    /**
     * Gson reads and writes this field under the JSON key vhType, not type.
     */
    @SerializedName("vhType")
    private String type;

    /**
     * This class has no setter for vhTypeName, so it stays null unless filled by deserialization.
     */
    public String getVhTypeName() {
        return vhTypeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDriverMapId() {
        return driverMapId;
    }

    public void setDriverMapId(String driverMapId) {
        this.driverMapId = driverMapId;
    }

    public DriverView() {
    }

    /**
     * Leaves plateNo, vehicle type, coordinates, map id and distance at their defaults, null or 0.
     */
    public DriverView(String nickname, String phone, int count, String fullHeadShot, float score) {
        this.nickname = nickname;
        this.phone = phone;
        this.count = count;
        this.fullHeadShot = fullHeadShot;
        this.score=score;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns this so calls chain, e.g. new DriverView().setNickname(n).setPhone(p); setType,
     * setDistance, setDriverMapId and setFullHeadShot return void and end such a chain.
     */
    public DriverView setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public DriverView setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public DriverView setPlateNo(String plateNo) {
        this.plateNo = plateNo;
        return this;
    }

    public int getCount() {
        return count;
    }

    public DriverView setCount(int count) {
        this.count = count;
        return this;
    }

    public String getFullHeadShot() {
        return fullHeadShot;
    }

    public void setFullHeadShot(String fullHeadShot) {
        this.fullHeadShot = fullHeadShot;
    }

    public float getScore() {
        return score;
    }

    public DriverView setScore(float score) {
        this.score = score;
        return this;
    }

    public double getLngX() {
        return lngX;
    }

    public DriverView setLngX(double lngX) {
        this.lngX = lngX;
        return this;
    }

    public double getLatY() {
        return latY;
    }

    public DriverView setLatY(double latY) {
        this.latY = latY;
        return this;
    }
}
