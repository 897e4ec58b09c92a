/*
 * Query criteria for driver returns: a time range, department organisation ids, a department type
 * code, sort property and direction, driver name and phone, and a region code. The time setters
 * normalise a bare day into a full start or end of day. setDepartmentOrgId turns selected
 * organisation items into their ids. Every other field is stored as given.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriverReturnQuaryBean implements Serializable {

    /**
     * departmentTypeCode : 部门类型编码
     * property : 排序字段，司机姓名：driver，创建时间：createTime
     * direction : 排序方式升序：ASC，降序：DESC
     * driver : 司机姓名
     * driverPhone : 联系方式
     */

    private String startTime;
    private String endTime;
    /**
     * Built only by setDepartmentOrgId; null until that method is first called.
     */
    private List<Long> departmentOrgId;
    private String departmentTypeCode;
    private String property;
    private String direction;
    private String driver;
    private String driverPhone;
    /**
     * 区域编码
     */
    private String returnOrgCode;

    public String getStartTime() {
        return startTime;
    }

    /**
     * A value that does not contain " 00:00:00" gets it appended, so "X" is stored as "X
     * 00:00:00"; a value that already contains it is stored unchanged. Null or empty input, as
     * judged by TextUtils.isEmpty, leaves the previous startTime in place rather than clearing it.
     */
    public void setStartTime(String startTime) {
        if (startTime == null || !startTime.contains(" 00:00:00")) {
            if (!TextUtils.isEmpty(startTime)) {
                this.startTime = startTime + " 00:00:00";
            }
        } else {
            this.startTime = startTime;
        }

    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Mirrors setStartTime with " 23:59:59": "X" becomes "X 23:59:59", a value already containing
     * it is kept as is, and null or empty input keeps the earlier endTime.
     */
    public void setEndTime(String endTime) {
        if (endTime == null || !endTime.contains(" 23:59:59")) {
            if (!TextUtils.isEmpty(endTime)) {
                this.endTime = endTime + " 23:59:59";
            }
        } else {
            this.endTime = endTime;
        }

    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getProperty() {
        return property;
    }

    public String getDirection() {
        return direction;
    }

    public List<Long> getDepartmentOrgId() {
        return departmentOrgId;
    }

    /**
     * Rebuilds the list on every call from getId() of each selected item, in selection order. Null
     * or empty selections give an empty list rather than null.
     */
    public void setDepartmentOrgId(List<OrganItemBean> selects) {
        departmentOrgId = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                departmentOrgId.add(select.getId());
            }
        }
    }

    public String getDepartmentTypeCode() {
        return departmentTypeCode;
    }

    public void setDepartmentTypeCode(String departmentTypeCode) {
        this.departmentTypeCode = departmentTypeCode;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }


    public String getReturnOrgCode() {
        return returnOrgCode;
    }

    public void setReturnOrgCode(String returnOrgCode) {
        this.returnOrgCode = returnOrgCode;
    }
}
