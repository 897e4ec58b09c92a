/*
 * Serializable holder for freight change statistics: organization ids and names, counts, amounts
 * and ratios. Amounts and ratios arrive as strings, while serial and freightEditRatioValue are
 * untyped Object fields, so callers must check the runtime type. Only takeOrg, serial,
 * takeFreight, transportCharge and the two ratio fields have setters; the rest are read-only here.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class FreightChangesStatisticsBean implements Serializable {
    /**
     * Kept as a String, so no parsing or rounding happens in this class.
     */
    private String avgModifyPrice;
    private String modifyProportion;
    private Long editOrgId;
    /**
     * Integer rather than int, so an absent count stays null, and unboxing it into an int would
     * throw.
     */
    private Integer count;
    private String changeOrg;
    private String changeAmount;    //    变更金额
    private Integer changeCount;    //    该情况下，编辑总次数



    private String takeOrg;
    private Long takeOrgId;
    private String arriveOrg;
    private Long arriveOrgId;
    /**
     * Declared as Object, so any value type can be stored and getSerial returns it as is.
     */
    private Object serial;

    /**
     * Primitive int, so an absent value reads as 0 rather than null, unlike the Integer counts
     * above; the same holds for transportCharge.
     */
    private int takeFreight;    // 收货分公司运费变更次数
    private int transportCharge;    // 发货分公司运费变更次数

    private String freightEditRatio;    // 运费被修改占比
    private Object freightEditRatioValue;    // 运费被修改占比(运费被修改比例=有运费变更的发货量/运费使用发货量)

    public Long getEditOrgId() {
        return editOrgId;
    }

    public Integer getCount() {
        return count;
    }

    public String getChangeOrg() {
        return changeOrg;
    }

    public Integer getChangeCount() {
        return changeCount;
    }

    public String getModifyProportion() {
        return modifyProportion;
    }

    public String getAvgModifyPrice() {
        return avgModifyPrice;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }
    public Long getTakeOrgId() {
        return takeOrgId;
    }

    public Long getArriveOrgId() {
        return arriveOrgId;
    }

    public Object getSerial() {
        return serial;
    }

    public String getTakeOrg() {
        return takeOrg;
    }

    public void setTakeOrg(String takeOrg) {
        this.takeOrg = takeOrg;
    }

    public void setSerial(Object serial) {
        this.serial = serial;
    }

    public int getTakeFreight() {
        return takeFreight;
    }

    public void setTakeFreight(int takeFreight) {
        this.takeFreight = takeFreight;
    }

    public int getTransportCharge() {
        return transportCharge;
    }

    public void setTransportCharge(int transportCharge) {
        this.transportCharge = transportCharge;
    }

    public String getFreightEditRatio() {
        return freightEditRatio;
    }

    public void setFreightEditRatio(String freightEditRatio) {
        this.freightEditRatio = freightEditRatio;
    }

    public Object getFreightEditRatioValue() {
        return freightEditRatioValue;
    }

    public void setFreightEditRatioValue(Object freightEditRatioValue) {
        this.freightEditRatioValue = freightEditRatioValue;
    }

    public String getChangeAmount() {
        return changeAmount;
    }
}
