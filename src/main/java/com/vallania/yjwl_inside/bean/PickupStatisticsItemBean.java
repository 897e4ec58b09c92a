/*
 * Holds per-organization pickup statistics. It has order counts split into delivered, overtime,
 * taken and not taken, a conversion rate, and evaluation counts with a rate. A second set of
 * counts and a rate carries the CreateTimeBEE suffix, and there are goods and freight totals for
 * delivered and taken orders. Counts are boxed Integer and rates are strings, so nothing is
 * computed here and any value may be null. Only getters and toString are defined.
 */
package com.vallania.yjwl_inside.bean;

public class PickupStatisticsItemBean {

    private Long orgId;
    private String orgName;
    /**
     * Counts are boxed Integer rather than int, so an absent count stays null. Unboxing such a
     * value, for example in arithmetic or an int assignment, throws NullPointerException.
     */
    private Integer orderNum;
    private Integer delieverOrderNum;
    private Integer overTimeOrderNum;
    private Integer takeOrderNum;
    private Integer notTakeOrderNum;
    /**
     * Rates arrive as strings and are returned unchanged. No percentage parsing or formatting
     * happens in this class.
     */
    private String conversionRate;
    private Integer evaluate;
    private Integer goodEvaluate;
    private Integer badEvaluate;
    private String evaluationRate;

    /**
     * The CreateTimeBEE fields repeat orderNum, delieverOrderNum, overTimeOrderNum, takeOrderNum,
     * notTakeOrderNum and conversionRate one for one, as their names show.
     */
    private Integer orderNumCreateTimeBEE;
    private Integer delieverOrderNumCreateTimeBEE;
    private Integer overTimeOrderNumCreateTimeBEE;
    private Integer takeOrderNumCreateTimeBEE;
    private Integer notTakeOrderNumCreateTimeBEE;
    private String conversionRateCreateTimeBEE;

    /**
     * This rate pair follows the same plain and BEE split as the block above and is likewise kept
     * as strings.
     */
    private String overTimeOrderRate;
    private String overTimeOrderRateBEE;

    /**
     * The delivered group holds six totals: goods count, collected amount, and four freight
     * figures for receipt, monthly, destination and prepaid. The take group below holds the same
     * six in a different order.
     */
    private Integer delieverOrderGoodsNum;
    private Integer delieverOrderCollectAmount;
    private Integer delieverOrderReceiptFreight;
    private Integer delieverOrderMonthlyFreight;
    private Integer delieverOrderDestinationFreight;
    private Integer delieverOrderPrepaidFreight;

    private Integer takeOrderGoodsNum;
    private Integer takeOrderCollectAmount;
    private Integer takeOrderPrepaidFreight;
    private Integer takeOrderDestinationFreight;
    private Integer takeOrderMonthlyFreight;
    private Integer takeOrderReceiptFreight;

    public Integer getDelieverOrderPrepaidFreight() {
        return delieverOrderPrepaidFreight;
    }

    public Integer getDelieverOrderDestinationFreight() {
        return delieverOrderDestinationFreight;
    }

    public Integer getDelieverOrderMonthlyFreight() {
        return delieverOrderMonthlyFreight;
    }

    public Integer getDelieverOrderReceiptFreight() {
        return delieverOrderReceiptFreight;
    }

    public Integer getDelieverOrderCollectAmount() {
        return delieverOrderCollectAmount;
    }

    public Integer getDelieverOrderGoodsNum() {
        return delieverOrderGoodsNum;
    }

    public Integer getTakeOrderPrepaidFreight() {
        return takeOrderPrepaidFreight;
    }

    public Integer getTakeOrderDestinationFreight() {
        return takeOrderDestinationFreight;
    }

    public Integer getTakeOrderMonthlyFreight() {
        return takeOrderMonthlyFreight;
    }

    public Integer getTakeOrderReceiptFreight() {
        return takeOrderReceiptFreight;
    }

    public Integer getTakeOrderCollectAmount() {
        return takeOrderCollectAmount;
    }

    public Integer getTakeOrderGoodsNum() {
        return takeOrderGoodsNum;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public Integer getDelieverOrderNum() {
        return delieverOrderNum;
    }

    public Integer getOverTimeOrderNum() {
        return overTimeOrderNum;
    }

    public Integer getTakeOrderNum() {
        return takeOrderNum;
    }

    public Integer getNotTakeOrderNum() {
        return notTakeOrderNum;
    }

    public String getConversionRate() {
        return conversionRate;
    }

    public Integer getEvaluate() {
        return evaluate;
    }

    public Integer getGoodEvaluate() {
        return goodEvaluate;
    }

    public Integer getBadEvaluate() {
        return badEvaluate;
    }

    public String getEvaluationRate() {
        return evaluationRate;
    }

    public Integer getOrderNumCreateTimeBEE() {
        return orderNumCreateTimeBEE;
    }

    public Integer getDelieverOrderNumCreateTimeBEE() {
        return delieverOrderNumCreateTimeBEE;
    }

    public Integer getOverTimeOrderNumCreateTimeBEE() {
        return overTimeOrderNumCreateTimeBEE;
    }

    public Integer getTakeOrderNumCreateTimeBEE() {
        return takeOrderNumCreateTimeBEE;
    }

    public Integer getNotTakeOrderNumCreateTimeBEE() {
        return notTakeOrderNumCreateTimeBEE;
    }

    public String getConversionRateCreateTimeBEE() {
        return conversionRateCreateTimeBEE;
    }

    public String getOverTimeOrderRate() {
        return overTimeOrderRate;
    }

    public String getOverTimeOrderRateBEE() {
        return overTimeOrderRateBEE;
    }

    /**
     * Builds a debug string from the identity, the main counts, the conversion and evaluation
     * figures and the CreateTimeBEE values. The overtime rates and the goods and freight totals do
     * not appear in it.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are printed bare. A null
        // therefore shows as null for a number and as 'null' for a string.
        return "PickupStatisticsItemBean{" +
                "orgId=" + orgId +
                ", orgName='" + orgName + '\'' +
                ", orderNum=" + orderNum +
                ", delieverOrderNum=" + delieverOrderNum +
                ", overTimeOrderNum=" + overTimeOrderNum +
                ", takeOrderNum=" + takeOrderNum +
                ", notTakeOrderNum=" + notTakeOrderNum +
                ", conversionRate='" + conversionRate + '\'' +
                ", evaluate=" + evaluate +
                ", goodEvaluate=" + goodEvaluate +
                ", badEvaluate=" + badEvaluate +
                ", evaluationRate='" + evaluationRate + '\'' +
                ", orderNumCreateTimeBEE=" + orderNumCreateTimeBEE +
                ", delieverOrderNumCreateTimeBEE=" + delieverOrderNumCreateTimeBEE +
                ", overTimeOrderNumCreateTimeBEE=" + overTimeOrderNumCreateTimeBEE +
                ", takeOrderNumCreateTimeBEE=" + takeOrderNumCreateTimeBEE +
                ", notTakeOrderNumCreateTimeBEE=" + notTakeOrderNumCreateTimeBEE +
                ", conversionRateCreateTimeBEE='" + conversionRateCreateTimeBEE + '\'' +
                '}';
    }
}
