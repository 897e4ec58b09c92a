package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * A registered vehicle with its driver, as the vehicle search answers it.
 */
public class CarInfoBean implements Serializable {

    private String licenseNo;//车牌号
    private String driver;
    private String driverPhone;

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getDriver() {
        return driver;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    /**
     * The vehicle history is kept without repeats, so two entries with the same plate are one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CarInfoBean)) return false;
        return licenseNo != null && licenseNo.equals(((CarInfoBean) o).licenseNo);
    }

    @Override
    public int hashCode() {
        return licenseNo == null ? 0 : licenseNo.hashCode();
    }
}
