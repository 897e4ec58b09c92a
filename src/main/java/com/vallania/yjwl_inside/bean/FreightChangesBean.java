/*
 * Serializable set of criteria for freight changes. The date setters add a time of day to a bare
 * date, and setOrgIds turns selected OrganItemBean items into a list of their ids. The remaining
 * fields are stored exactly as passed.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreightChangesBean implements Serializable {
    private String orgTypeCode;
    private String takeFgsCode;     //  收货分公司code
    private String billingEndTime;
    private String billingStartDate;
    private String property;
    private String direction;
    private List<Long> orgIds;

    public String getOrgTypeCode() {
        return orgTypeCode;
    }

    public void setOrgTypeCode(String orgTypeCode) {
        this.orgTypeCode = orgTypeCode;
    }

    public String getTakeFgsCode() {
        return takeFgsCode;
    }

    public void setTakeFgsCode(String takeFgsCode) {
        this.takeFgsCode = takeFgsCode;
    }

    public String getBillingEndTime() {
        return billingEndTime;
    }

    /**
     * Stores a value D as "D 23:59:59", so the bound covers the whole end day. A null or empty
     * argument is ignored and keeps any earlier value. A time already present in D would be
     * followed by a second one.
     */
    public void setBillingEndTime(String endBillingDate) {
        if (!TextUtils.isEmpty(endBillingDate)) {
            this.billingEndTime = endBillingDate + " 23:59:59";
        }
    }

    public String getBillingStartDate() {
        return billingStartDate;
    }

    /**
     * Start-of-day counterpart: D becomes "D 00:00:00", and a null or empty argument leaves the
     * field unchanged.
     */
    public void setBillingStartDate(String startSignForDate) {
        if (!TextUtils.isEmpty(startSignForDate)) {
            this.billingStartDate = startSignForDate + " 00:00:00";
        }
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    /**
     * Rebuilds orgIds on each call, so earlier ids are dropped. A null or empty selection gives an
     * empty list, not null. Each item adds its getId() in order, and duplicates are kept.
     */
    public void setOrgIds(List<OrganItemBean> selects) {
        orgIds  = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                orgIds.add(select.getId());
            }
        }
    }
}
