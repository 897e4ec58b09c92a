/*
 * A read-only trip record: there are only getters, so values are set from outside the class's
 * methods and stay as received. Serializable lets a trip go whole into an Intent, and every field
 * is a primitive or a String.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One trip (车次): vehicle, driver, destination, status and its totals.
 */
public class CarDepartBean implements Serializable {

    private int id;
    private String vehicleNo;//车次号
    private String plateNo;//车牌号
    private String driver;
    private String driverPhone;
    private String arriveOrg;
    private String status;
    private String statusCode;//车次状态编码
    private String departureDate;
    /**
     * Freight, weight and volume are doubles and therefore approximate; totalOrders and num are
     * independent int counts that nothing here relates.
     */
    private double totalFreight;
    private int totalOrders;
    private int num;//件数
    private double totalWeight;
    private double totalVolume;

    public int getId() {
        return id;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getDriver() {
        return driver;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public int getNum() {
        return num;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public double getTotalVolume() {
        return totalVolume;
    }
}
