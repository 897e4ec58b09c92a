/*
 * Holds one row of arrival statistics for an organization: counts, weight, volume, averages, and
 * many fee amounts grouped by settlement mode, each with freight, delivery, receipt, pickup and
 * total parts. Every getter returns a stored field as is, and no method computes anything. Totals
 * are kept as their own fields rather than derived from their parts. Amounts mix Integer, Long,
 * BigDecimal and String types, and each is null until filled, so callers must check for null and
 * convert types before doing arithmetic. Some fields have setters; others can only be read through
 * this class.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes that value, and previously serialized rows then fail to deserialize.
 */
public class ArrivalStatisticsBean implements Serializable{

    /**
     * 组织机构 或者 提货网点
     */
    private String arriveOrg;
    /**
     * Stored beside arriveOrg. Nothing keeps the name and the id in step, so setting one leaves
     * the other unchanged.
     */
    private Long arriveOrgId;
    /**
     * Both averages are stored BigDecimal values with getters only. They are not computed from
     * num, orderNum or any fee field in this class.
     */
    private BigDecimal averageFreight;
    private BigDecimal averageNum;

    /**
     * A free-text name with its own setter, separate from arriveOrg and takeOrg.
     */
    private String name;

    /**
     * 返点费用
     */
    private Integer rebateFee;

    /**
     * 到付应收 合计
     */
    private Integer destinationTotalFee;

    /**
     * 日结 到付费用
     */
    private Integer destinationFreight;

    /**
     * 到付送货费
     */
    private Integer destinationDeliverFee;

    /**
     * 到付回单费
     */
    private Integer destinationReceiptsFee;

    /**
     * 到付提货费
     */
    private Integer destinationReceiveFee;


    /**
     * 月结
     */
    private Integer monthlyTotalFee;

    /**
     * 月结运费
     */
    private Integer monthlyFreight;

    /**
     * 月结 送货费
     */
    private Integer monthlyDeliverFee;

    /**
     * 月结 回单费
     */
    private Integer monthlyReceiptsFee;

    /**
     * 月结 提货费
     */
    private Integer monthlyReceiveFee;


    /**
     * 回单付 合计
     */
    private Integer receiptTotalFee;

    /**
     * 日结回单付
     */
    private Integer receiptFreight;

    /**
     * 回单付送货费
     */
    private Integer receiptDeliverFee;

    /**
     * 回单付回单费
     */
    private Integer receiptReceiptsFee;

    /**
     * 回单付 提货费
     */
    private Integer receiptReceiveFee;

    /**
     * 预付网点  合计
     */
    private Integer prepaidTotalFee;

    /**
     * 预付运费
     */
    private Integer prepaidFreight;

    /**
     * 保价费
     */
    private Integer prepaidPremiumFee;

    /**
     * 预付送货费
     */
    private Integer prepaidDeliverFee;

    /**
     * 预付回单费
     */
    private Integer prepaidReceiptsFee;

    /**
     * 垫付提货费
     */
    private Integer prepaidReceiveFee;

    /**
     * 货费
     */
    private String suggestFreight;
    /**
     * 收货建议货费
     */
    private Long destinationReceivable;

    /**
     * Readable through getTakeFreight but not assignable through any method of this class.
     */
    private Integer takeFreight;

    /**
     * 收货货费折扣率
     */
    private String freightGrowthRate;

    /**
     * 保价费
     */
    private Integer destinationPremiumFee;
    /**
     * The offline and online receivables are BigDecimal, while destinationReceivable is a Long.
     * Comparing or adding them needs a conversion such as BigDecimal.valueOf(long). For example, a
     * receivable of 1200 and an offline value of 700.50 can only be summed after converting the
     * Long.
     */
    private BigDecimal destinationReceivableOffline;
    private BigDecimal destinationReceivableOnline;
    /**
     * takeOrg and takeOrgId form a second organization pair beside arriveOrg and arriveOrgId. Both
     * have getters only.
     */
    private String takeOrg;
    private Long takeOrgId;

    /**
     * 订单数量
     */
    private Long orderNum;

    /**
     * 日结总费用
     */
    private Integer transportCharge;

    /**
     * 单量
     */
    private Integer num;
    /**
     * 重量
     */
    private Integer weight;
    /**
     * 体积
     */
    private BigDecimal volume;

    /**
     * 代收款金额
     */
    private Integer collectAmount;

    /**
     * 代收货款费
     */
    private Integer agencyFreight;

    /**
     * 送货费
     */
    private Long deliverFee;

    /**
     * 保费金额
     */
    private Integer premiumAmount;

    /**
     * 保价费
     */
    private Integer premiumFee;

    /**
     * 提货费
     */
    private Long receiveFee;
    /**
     * 垫付提货费
     */
    private Long advanceFreight;

    /**
     * 回单费
     */
    private Integer receiptsFee;


    /**
     * An unconstrained string with a setter. No value is enforced here.
     */
    private String type;

    /**
     * 垫付总费用
     */
    private Integer totalFee;

    /**
     * 代收款费用总金额
     */
    private Integer collectTotalFee;


    public String getTakeOrg() {
        return takeOrg;
    }

    public Long getTakeOrgId() {
        return takeOrgId;
    }

    /**
     * The pickup-fee parts use different types: the destination, monthly, receipt and prepaid ones
     * are Integer, while receiveFee and advanceFreight are Long. Summing across them is best done
     * in long, since several int values can exceed 2147483647.
     */
    public Integer getDestinationReceiveFee() {
        return destinationReceiveFee;
    }

    public Integer getMonthlyReceiveFee() {
        return monthlyReceiveFee;
    }

    public Integer getReceiptReceiveFee() {
        return receiptReceiveFee;
    }

    public Integer getTakeFreight() {
        return takeFreight;
    }


    /**
     * suggestFreight and freightGrowthRate are Strings, not numbers, so they must be parsed before
     * arithmetic. A null or non-numeric value makes new BigDecimal(...) throw.
     */
    public String getSuggestFreight() {
        return suggestFreight;
    }

    public String getFreightGrowthRate() {
        return freightGrowthRate;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    public void setArriveOrg(String arriveOrg) {
        this.arriveOrg = arriveOrg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getArriveOrgId() {
        return arriveOrgId;
    }

    public void setArriveOrgId(Long arriveOrgId) {
        this.arriveOrgId = arriveOrgId;
    }

    public Long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Long orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Returns the stored Long as is. Unboxing a null result into a long throws
     * NullPointerException.
     */
    public Long getDestinationReceivable() {
        return destinationReceivable;
    }

    public void setDestinationReceivable(Long destinationReceivable) {
        this.destinationReceivable = destinationReceivable;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public Integer getTransportCharge() {
        return transportCharge;
    }

    public BigDecimal getAverageFreight() {
        return averageFreight;
    }

    public BigDecimal getAverageNum() {
        return averageNum;
    }

    /**
     * This setter sits after the two average getters but writes the same field that
     * getTransportCharge reads.
     */
    public void setTransportCharge(Integer transportCharge) {
        this.transportCharge = transportCharge;
    }

    public Integer getCollectAmount() {
        return collectAmount;
    }

    public void setCollectAmount(Integer collectAmount) {
        this.collectAmount = collectAmount;
    }

    public Integer getAgencyFreight() {
        return agencyFreight;
    }

    public void setAgencyFreight(Integer agencyFreight) {
        this.agencyFreight = agencyFreight;
    }

    public Long getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(Long deliverFee) {
        this.deliverFee = deliverFee;
    }

    public Integer getPremiumFee() {
        return premiumFee;
    }

    public void setPremiumFee(Integer premiumFee) {
        this.premiumFee = premiumFee;
    }

    public Long getReceiveFee() {
        return receiveFee;
    }

    public void setReceiveFee(Long receiveFee) {
        this.receiveFee = receiveFee;
    }

    public Integer getReceiptsFee() {
        return receiptsFee;
    }

    public void setReceiptsFee(Integer receiptsFee) {
        this.receiptsFee = receiptsFee;
    }

    /**
     * A stored value with its own setter. No other setter in this class updates it when a fee
     * changes.
     */
    public Integer getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }

    public Integer getCollectTotalFee() {
        return collectTotalFee;
    }

    public void setCollectTotalFee(Integer collectTotalFee) {
        this.collectTotalFee = collectTotalFee;
    }

    public Integer getPrepaidFreight() {
        return prepaidFreight;
    }

    public void setPrepaidFreight(Integer prepaidFreight) {
        this.prepaidFreight = prepaidFreight;
    }

    /**
     * The destination fee parts are separate Integer fields, and destinationTotalFee is not
     * derived from them. Example: with destinationFreight at 120 and destinationDeliverFee at 30,
     * getDestinationFreight() + getDestinationDeliverFee() gives 150, but if either is null the
     * unboxing throws NullPointerException.
     */
    public Integer getDestinationFreight() {
        return destinationFreight;
    }

    public void setDestinationFreight(Integer destinationFreight) {
        this.destinationFreight = destinationFreight;
    }

    public Integer getMonthlyFreight() {
        return monthlyFreight;
    }

    public void setMonthlyFreight(Integer monthlyFreight) {
        this.monthlyFreight = monthlyFreight;
    }

    public Integer getReceiptFreight() {
        return receiptFreight;
    }

    public void setReceiptFreight(Integer receiptFreight) {
        this.receiptFreight = receiptFreight;
    }

    public Integer getPrepaidDeliverFee() {
        return prepaidDeliverFee;
    }

    public void setPrepaidDeliverFee(Integer prepaidDeliverFee) {
        this.prepaidDeliverFee = prepaidDeliverFee;
    }

    public Integer getDestinationDeliverFee() {
        return destinationDeliverFee;
    }

    public void setDestinationDeliverFee(Integer destinationDeliverFee) {
        this.destinationDeliverFee = destinationDeliverFee;
    }

    public Integer getMonthlyDeliverFee() {
        return monthlyDeliverFee;
    }

    public void setMonthlyDeliverFee(Integer monthlyDeliverFee) {
        this.monthlyDeliverFee = monthlyDeliverFee;
    }

    public Integer getReceiptDeliverFee() {
        return receiptDeliverFee;
    }

    public void setReceiptDeliverFee(Integer receiptDeliverFee) {
        this.receiptDeliverFee = receiptDeliverFee;
    }

    /**
     * premiumAmount and premiumFee have setters, while prepaidPremiumFee and destinationPremiumFee
     * have getters only.
     */
    public Integer getPremiumAmount() {
        return premiumAmount;
    }

    public Integer getPrepaidPremiumFee() {
        return prepaidPremiumFee;
    }

    public Integer getDestinationPremiumFee() {
        return destinationPremiumFee;
    }

    public void setPremiumAmount(Integer premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public Integer getPrepaidReceiveFee() {
        return prepaidReceiveFee;
    }

    public void setPrepaidReceiveFee(Integer prepaidReceiveFee) {
        this.prepaidReceiveFee = prepaidReceiveFee;
    }

    public Integer getPrepaidReceiptsFee() {
        return prepaidReceiptsFee;
    }

    public void setPrepaidReceiptsFee(Integer prepaidReceiptsFee) {
        this.prepaidReceiptsFee = prepaidReceiptsFee;
    }

    public Integer getDestinationReceiptsFee() {
        return destinationReceiptsFee;
    }

    public void setDestinationReceiptsFee(Integer destinationReceiptsFee) {
        this.destinationReceiptsFee = destinationReceiptsFee;
    }

    public Integer getMonthlyReceiptsFee() {
        return monthlyReceiptsFee;
    }

    public void setMonthlyReceiptsFee(Integer monthlyReceiptsFee) {
        this.monthlyReceiptsFee = monthlyReceiptsFee;
    }

    public Integer getReceiptReceiptsFee() {
        return receiptReceiptsFee;
    }

    public void setReceiptReceiptsFee(Integer receiptReceiptsFee) {
        this.receiptReceiptsFee = receiptReceiptsFee;
    }

    public Integer getPrepaidTotalFee() {
        return prepaidTotalFee;
    }

    public void setPrepaidTotalFee(Integer prepaidTotalFee) {
        this.prepaidTotalFee = prepaidTotalFee;
    }

    /**
     * Each of the four total fields is replaced outright by its setter. None of them is recomputed
     * when its part fields change.
     */
    public Integer getDestinationTotalFee() {
        return destinationTotalFee;
    }

    public void setDestinationTotalFee(Integer destinationTotalFee) {
        this.destinationTotalFee = destinationTotalFee;
    }

    public Integer getMonthlyTotalFee() {
        return monthlyTotalFee;
    }

    public void setMonthlyTotalFee(Integer monthlyTotalFee) {
        this.monthlyTotalFee = monthlyTotalFee;
    }

    public Integer getReceiptTotalFee() {
        return receiptTotalFee;
    }

    public void setReceiptTotalFee(Integer receiptTotalFee) {
        this.receiptTotalFee = receiptTotalFee;
    }

    /**
     * A Long with a getter only, unlike prepaidReceiveFee, which is an Integer with a setter.
     */
    public Long getAdvanceFreight() {
        return advanceFreight;
    }

    public BigDecimal getDestinationReceivableOffline() {
        return destinationReceivableOffline;
    }

    public BigDecimal getDestinationReceivableOnline() {
        return destinationReceivableOnline;
    }

    /**
     * rebateFee can be read but not changed through this class's methods.
     */
    public Integer getRebateFee() {
        return rebateFee;
    }
}
