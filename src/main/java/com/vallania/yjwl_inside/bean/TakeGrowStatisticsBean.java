/*
 * Holds one row of growth statistics, labelled by its take and arrive organisations and exposed
 * only through getters. Each measure comes as a group of five values: the current figure, its mom
 * and yoy figures, and a mom and a yoy growth rate stored as text. The class assigns none of its
 * fields and is not Serializable, so every getter returns null until the fields are filled by
 * other means.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;

/**
 * 取货增长统计和送货增长统计的列表数据实体对象
 */

public class TakeGrowStatisticsBean {

    private String arriveOrg;//到件省区
    private String takeOrg;//揽件省区
    /**
     * Counts and money fields are Integer, so a missing value reads as null instead of zero, and
     * unboxing it into an int throws NullPointerException.
     */
    private Integer orderNum;
    private Integer momOrderNum;
    private Integer yoyOrderNum;
    /**
     * Growth rates are plain strings, so they reach the getter exactly as received, and any
     * arithmetic on them needs parsing by the caller.
     */
    private String momOrderNumGrowthRate;
    private String yoyOrderNumGrowthRate;
    /**
     * num is a measure separate from orderNum, with its own five-value group.
     */
    private Integer num;
    private Integer momNum;
    private Integer yoyNum;
    private String momNumGrowthRate;
    private String yoyNumGrowthRate;
    /**
     * weight is an Integer, so it holds only whole numbers, unlike volume.
     */
    private Integer weight;
    private Integer momWeight;
    private Integer yoyWeight;
    private String momWeightGrowthRate;
    private String yoyWeightGrowthRate;
    /**
     * The volume group alone uses BigDecimal, which keeps decimal figures exact; its growth rates
     * are still text.
     */
    private BigDecimal volume;
    private BigDecimal momVolume;
    private BigDecimal yoyVolume;
    private String momVolumeGrowthRate;
    private String yoyVolumeGrowthRate;
    private Integer transportCharge;
    private Integer momTransportCharge;
    private Integer yoyTransportCharge;
    private String momTransportChargeGrowthRate;
    private String yoyTransportChargeGrowthRate;
    private Integer receiptsFee; //代收金额
    private Integer momReceiptsFee;
    private Integer yoyReceiptsFee;
    private String momReceiptsFeeGrowthRate;
    private String yoyReceiptsFeeGrowthRate;
    private Integer premiumFee; //保费
    private Integer momPremiumFee;
    private Integer yoyPremiumFee;
    private String momPremiumFeeGrowthRate;
    private String yoyPremiumFeeGrowthRate;
    private Integer collectAmount; //COD代收货款
    private Integer momCollectAmount;
    private Integer yoyCollectAmount;
    private String momCollectAmountGrowthRate;
    private String yoyCollectAmountGrowthRate;

    public String getTakeOrg() {
        return takeOrg;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    /**
     * Each getter returns its field unchanged, with no default for null and no formatting.
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public Integer getMomOrderNum() {
        return momOrderNum;
    }

    public Integer getYoyOrderNum() {
        return yoyOrderNum;
    }

    public String getMomOrderNumGrowthRate() {
        return momOrderNumGrowthRate;
    }

    public String getYoyOrderNumGrowthRate() {
        return yoyOrderNumGrowthRate;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getMomNum() {
        return momNum;
    }

    public Integer getYoyNum() {
        return yoyNum;
    }

    public String getMomNumGrowthRate() {
        return momNumGrowthRate;
    }

    public String getYoyNumGrowthRate() {
        return yoyNumGrowthRate;
    }

    public Integer getWeight() {
        return weight;
    }

    public Integer getMomWeight() {
        return momWeight;
    }

    public Integer getYoyWeight() {
        return yoyWeight;
    }

    public String getMomWeightGrowthRate() {
        return momWeightGrowthRate;
    }

    public String getYoyWeightGrowthRate() {
        return yoyWeightGrowthRate;
    }

    /**
     * Returns the BigDecimal itself; since BigDecimal is immutable, callers cannot alter the row
     * through it.
     */
    public BigDecimal getVolume() {
        return volume;
    }

    public BigDecimal getMomVolume() {
        return momVolume;
    }

    public BigDecimal getYoyVolume() {
        return yoyVolume;
    }

    public String getMomVolumeGrowthRate() {
        return momVolumeGrowthRate;
    }

    public String getYoyVolumeGrowthRate() {
        return yoyVolumeGrowthRate;
    }

    public Integer getTransportCharge() {
        return transportCharge;
    }

    public Integer getMomTransportCharge() {
        return momTransportCharge;
    }

    public Integer getYoyTransportCharge() {
        return yoyTransportCharge;
    }

    public String getMomTransportChargeGrowthRate() {
        return momTransportChargeGrowthRate;
    }

    public String getYoyTransportChargeGrowthRate() {
        return yoyTransportChargeGrowthRate;
    }

    public Integer getReceiptsFee() {
        return receiptsFee;
    }

    public Integer getMomReceiptsFee() {
        return momReceiptsFee;
    }

    public Integer getYoyReceiptsFee() {
        return yoyReceiptsFee;
    }

    public String getMomReceiptsFeeGrowthRate() {
        return momReceiptsFeeGrowthRate;
    }

    public String getYoyReceiptsFeeGrowthRate() {
        return yoyReceiptsFeeGrowthRate;
    }

    public Integer getPremiumFee() {
        return premiumFee;
    }

    public Integer getMomPremiumFee() {
        return momPremiumFee;
    }

    public Integer getYoyPremiumFee() {
        return yoyPremiumFee;
    }

    public String getMomPremiumFeeGrowthRate() {
        return momPremiumFeeGrowthRate;
    }

    public String getYoyPremiumFeeGrowthRate() {
        return yoyPremiumFeeGrowthRate;
    }

    public Integer getCollectAmount() {
        return collectAmount;
    }

    public Integer getMomCollectAmount() {
        return momCollectAmount;
    }

    public Integer getYoyCollectAmount() {
        return yoyCollectAmount;
    }

    public String getMomCollectAmountGrowthRate() {
        return momCollectAmountGrowthRate;
    }

    public String getYoyCollectAmountGrowthRate() {
        return yoyCollectAmountGrowthRate;
    }
}
