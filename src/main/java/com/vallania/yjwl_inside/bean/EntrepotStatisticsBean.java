/*
 * Holds one summary row of inventory statistics for an organisation: order, piece, weight and
 * volume totals, plus freight and fee amounts split by payment mode (prepaid, destination,
 * monthly, on receipt). It is a plain Serializable data holder with no logic, and it derives no
 * value from another. Every value is a nullable wrapper, so a missing figure is null rather than
 * zero. Several fields have getters but no setters, so they can only be filled by writing the
 * field directly. No call order is needed beyond populating before reading.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 库存统计
 */
public class EntrepotStatisticsBean implements Serializable {


    /**
     * Name and id of the destination organisation are stored separately. Setting one never updates
     * the other, so a caller changing the destination must set both.
     */
    private String arriveOrg;   //目的地机构
    private Long arriveOrgId;   //目的地机构ID
    /**
     * The order count is a Long while the piece count num is an Integer. Unboxing either one while
     * it is null throws NullPointerException, so null-check before doing arithmetic.
     */
    private Long orderNum;      //当前库存订单数量
    private Long destinationReceivable;   //当前库存目的地应收
    private Integer num;        //数量
    private Integer weight ;    //物品总重量
    /**
     * Volume is the only BigDecimal total here. Combine it with volume.add(...), and compare
     * values with compareTo rather than equals, because BigDecimal.equals treats 1.0 and 1.00 as
     * different.
     */
    private BigDecimal volume;     //物品总体积
    private Integer transportCharge;    //总运费
    /**
     * The average has no setter and is never computed here from transportCharge and orderNum. For
     * example, with transportCharge 300 and orderNum 4, this class does not produce 75.0; the
     * field stays null unless it is assigned directly.
     */
    private Double  averageFreight ;        //订单均价
    private Integer collectAmount ;    //退票款
    private Integer agencyFreight;      // 代收货款金额
    /**
     * deliverFee and receiveFee are Long while the other collected-fee fields are Integer, so
     * summing them together widens to long. Nothing here checks that totalFee or collectTotalFee
     * matches such a sum.
     */
    private Long deliverFee;            // 代收 运费
    private Integer premiumFee;         // 代收 保价费
    private Long receiveFee;            // 代收 接货费
    private Integer receiptsFee;        // 代收 回单费
    private Integer totalFee;           // 代收 多项费用合计
    private Integer collectTotalFee;    // 代收 费用合计
    /**
     * Freight, delivery fee, pick-up fee and receipt fee each come in four payment-mode variants.
     * Each variant is stored independently, so changing one never adjusts another or the totals.
     */
    private Integer prepaidFreight;        //打印预付运费
    private Integer destinationFreight;  //打印目的地运费
    private Integer monthlyFreight; //打印月结运费
    private Integer receiptFreight;  //回单付运费
    private Integer prepaidDeliverFee; //预付送货费
    private Integer destinationDeliverFee; //目的地送货费
    private Integer monthlyDeliverFee;//月结送货费
    private Integer receiptDeliverFee; //回单付送货费
    private Integer premiumAmount; //保险费
    private Integer prepaidReceiveFee;  //提货费预付
    private Integer destinationReceiveFee;  //提货费目的地
    private Integer monthlyReceiveFee; //提货费月结
    private Integer receiptReceiveFee; //提货费回单付
    private Integer prepaidReceiptsFee; //回单费预付
    private Integer destinationReceiptsFee; //回单费目的地
    private Integer monthlyReceiptsFee; //回单费月结
    private Integer receiptReceiptsFee; //回单费回单付
    /**
     * Per-mode totals are stored exactly as given. Nothing checks that prepaidTotalFee equals the
     * sum of prepaidFreight, prepaidDeliverFee and the other prepaid fields.
     */
    private Integer prepaidTotalFee; //预付计合计
    private Integer prepaidPremiumFee; //预付计保险费

    private Integer destinationTotalFee; //目的地计合计
    private Integer destinationPremiumFee; //目的地计保险费

    private Integer monthlyTotalFee; //月结计合计
    private Integer receiptTotalFee; //回单付计合计

    /**
     * This amount is a Long and has only a getter, so it cannot be assigned through this class.
     */
    private Long advanceFreight; //短途运费(金钱)

    /**
     * These five accessors have no matching setter, unlike prepaidReceiveFee further down, so
     * their values are read-only from a caller's view.
     */
    public Integer getPrepaidPremiumFee() {
        return prepaidPremiumFee;
    }

    public Integer getDestinationPremiumFee() {
        return destinationPremiumFee;
    }

    public Integer getDestinationReceiveFee() {
        return destinationReceiveFee;
    }

    public Integer getMonthlyReceiveFee() {
        return monthlyReceiveFee;
    }

    public Integer getReceiptReceiveFee() {
        return receiptReceiveFee;
    }

    /**
     * suggestFreight and freightGrowthRate are Strings rather than numbers. Any numeric use needs
     * parsing, and a non-numeric value would throw NumberFormatException at that point.
     */
    private String suggestFreight;      //建议运费
    private String freightGrowthRate;   //运费增长率
    private String type;                //类型
    private String name;            //日期名称
    private String currentOrg;      //当前机构
    private Long currentOrgId;      //当前机构ID
    private String takeOrg;         //提货机构
    private Long takeOrgId;         //提货机构ID
    /**
     * Returns the stored text unchanged, with no formatting or rounding applied.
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

    /**
     * Returns null unless the field was written directly, since the class has no setter for it and
     * computes nothing.
     */
    public Double getAverageFreight() {
        return averageFreight;
    }

    /**
     * Stores the total freight only; averageFreight is not recomputed from it.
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
     * The combined collected-fee total is returned as stored, not summed from deliverFee,
     * premiumFee, receiveFee and receiptsFee.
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

    public Integer getPremiumAmount() {
        return premiumAmount;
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
     * Returns a Long, while the detail bean's advanceFreight is an Integer. Copying a value
     * between the two beans needs an explicit conversion.
     */
    public Long getAdvanceFreight() {
        return advanceFreight;
    }

    /**
     * The current and take organisation names and ids are getter-only, so these four values stay
     * null unless assigned directly to the fields.
     */
    public String getCurrentOrg() {
        return currentOrg;
    }

    public Long getCurrentOrgId() {
        return currentOrgId;
    }

    public String getTakeOrg() {
        return takeOrg;
    }

    public Long getTakeOrgId() {
        // Only a getter exists, matching takeOrg above. The name and id pair is never
        // cross-checked.
        return takeOrgId;
    }
}
