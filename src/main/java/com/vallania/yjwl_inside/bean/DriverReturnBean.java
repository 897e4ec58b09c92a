/*
 * Holds a result page for driver returns and declares its own size, totalElements and totalPages
 * instead of extending BasePageBean. The page has a row list and a totalObject that share one row
 * type. Every accessor is a getter, so this class never changes a value after it is filled.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DriverReturnBean implements Serializable {
    /**
     * Uses the same ContentBean as each row, so totals are read with the row getters.
     */
    private ContentBean totalObject;
    private int size;
    private int totalElements;
    private int totalPages;
    private List<ContentBean> content;

    public int getSize() {
        return size;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public ContentBean getTotalObject() {
        return totalObject;
    }

    /**
     * Static nested class, so a row can be created without an outer DriverReturnBean, unlike the
     * inner row classes of the settlement beans; its amounts are BigDecimal and null when unset.
     */
    public static class ContentBean implements Serializable {

        private String branchOrgName;
        private String driver;
        private String departmentOrg;
        private String createTime;
        private String phone;
        private BigDecimal onlineDayAmount;
        private BigDecimal onlineAmount;
        private Long driverId;

        public String getBranchOrgName() {
            return branchOrgName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDriver() {
            return driver;
        }

        public String getPhone() {
            return phone;
        }

        public String getDepartmentOrg() {
            return departmentOrg;
        }

        public BigDecimal getOnlineDayAmount() {
            return onlineDayAmount;
        }

        public BigDecimal getOnlineAmount() {
            return onlineAmount;
        }

        public Long getDriverId() {
            return driverId;
        }
    }
}
