/*
 * Holds the detail of one order in inventory: sender and receiver contacts and addresses, goods
 * size, order numbers and dates, the take, arrive and current organisations, and a fee breakdown
 * by payment mode like the statistics bean's. It is a plain data holder with no logic. Many fields
 * have only getters, so they stay null unless written to the field directly, while the
 * collected-fee, payment-mode fee and remark fields also have setters. Field declarations are
 * scattered between methods, which Java allows and which changes nothing. Unlike
 * EntrepotStatisticsBean, it does not implement Serializable.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;

/**
 * 库存统计详情
 */
public class EntrepotStatisticsInfoBean {
    /**
     * Contact names, phones and addresses are kept as raw strings with no format checks. The
     * receiver address is split into a region part and a detail part, which are never joined here.
     */
    private String shipPhone;   //发货电话
    private String shipName;    //发货人name
    private String receivePhone;    //收货电话
    private String receiveName;     //收货人name
    private String receiveMapAddress;   //收货的省市区地址
    private String receiveDetailAddress;    //收货的详细地址
    private String goodsName;   //物品名称
    /**
     * Weight and piece count are Integer and volume is BigDecimal. Any of them may be null, and
     * unboxing a null Integer throws NullPointerException.
     */
    private Integer weight;     //重量(千克)
    private BigDecimal volume;  //体积
    private Integer num;        //件数
    private String  bigCustomerNo;  // 客户单号(单号类型为大客号单号)
    //单据信息
    private String relevanceOrderNo; //关联单号
    private String orderNo;          //主单号
    /**
     * Billing and arrival dates are plain Strings and are never parsed, so their format is
     * whatever the source supplies.
     */
    private String billingDate;     //开单日期
    /**
     * This is an Integer, while the statistics bean holds the same concept as a Long. Moving a
     * value from there to here needs intValue(), which silently truncates values beyond the int
     * range.
     */
    private Integer destinationReceivable; //目的地应收
    private String arrivedDate;     //物品到达时间
    //机构信息
    private Long takeOrgId;        //接货机构id
    private String takeOrg;         //接货机构
    private Long arriveOrgId;      //达到机构id
    private String arriveOrg;       //达到机构
    private String currentOrg;      //当前机构

    /**
     * As a Boolean, this field has three states. A null value makes a plain if (getReceipt())
     * throw NullPointerException on unboxing, so test against Boolean.TRUE instead.
     */
    private Boolean receipt;    //订单是否是回单
    private String companyRemark;
    private String remark;
    private String creator;

    /**
     * These getter-only accessors read fields declared further down; Java resolves fields
     * regardless of declaration order.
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

    public String getArrivedDate() {
        return arrivedDate;
    }

    public Integer getTransportCharge() {
        return transportCharge;
    }

    /**
     * Total freight is declared between methods and has only a getter.
     */
    private Integer transportCharge;       //总运费
    public String getSuggestFreight() {
        return suggestFreight;
    }

    private String suggestFreight;          //建议运费
    public String getOrderNo() {
        return orderNo;
    }

    public String getRelevanceOrderNo() {
        return relevanceOrderNo;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public Integer getDestinationReceivable() {
        return destinationReceivable;
    }


    public Long getTakeOrgId() {
        return takeOrgId;
    }

    public String getTakeOrg() {
        return takeOrg;
    }

    public Long getArriveOrgId() {
        return arriveOrgId;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    public String getCurrentOrg() {
        return currentOrg;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public String getShipName() {
        return shipName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveMapAddress() {
        return receiveMapAddress;
    }

    public String getReceiveDetailAddress() {
        return receiveDetailAddress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Integer getWeight() {
        return weight;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public Integer getNum() {
        return num;
    }

    public String getBigCustomerNo() {
        return bigCustomerNo;
    }

    private Integer collectAmount ;    //退票款
    private Integer agencyFreight;      // 代收货款金额
    /**
     * deliverFee and receiveFee are Integer here but Long in EntrepotStatisticsBean, so the same
     * named fee needs conversion when copied between the two beans.
     */
    private Integer deliverFee;//代收 运费
    private Integer premiumFee;//代收 保价费
    private Integer receiveFee;//代收 接货费
    private Integer receiptsFee;//代收 回单费
    /**
     * Both totals are stored as given. Nothing checks them against the sum of the individual
     * collected fees above.
     */
    private Integer totalFee;//代收 多项费用合计
    private Integer collectTotalFee;// 代收 费用合计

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

    public Integer getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(Integer deliverFee) {
        this.deliverFee = deliverFee;
    }

    public Integer getPremiumFee() {
        return premiumFee;
    }

    public void setPremiumFee(Integer premiumFee) {
        this.premiumFee = premiumFee;
    }

    public Integer getReceiveFee() {
        return receiveFee;
    }

    public void setReceiveFee(Integer receiveFee) {
        this.receiveFee = receiveFee;
    }

    public Integer getReceiptsFee() {
        return receiptsFee;
    }

    public void setReceiptsFee(Integer receiptsFee) {
        this.receiptsFee = receiptsFee;
    }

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

    private Integer prepaidFreight;        //打印预付运费
    private Integer destinationFreight;  //打印目的地运费
    private Integer monthlyFreight; //打印月结运费
    private Integer receiptFreight;  //回单付运费
    /**
     * The short-haul freight is an Integer with only a getter, whereas the statistics bean stores
     * it as a Long.
     */
    private Integer advanceFreight; //短途运费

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

    public Integer getAdvanceFreight() {
        return advanceFreight;
    }

    private Integer prepaidDeliverFee; //预付送货费
    private Integer destinationDeliverFee; //目的地送货费
    private Integer monthlyDeliverFee;//月结送货费
    private Integer receiptDeliverFee; //回单付送货费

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
     * premiumAmount has a setter, but the prepaid and destination premium fees declared beside it
     * are read-only.
     */
    private Integer premiumAmount; //保险费
    private Integer prepaidPremiumFee; //预付计保险费
    private Integer destinationPremiumFee; //目的地计保险费
    public Integer getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(Integer premiumAmount) {
        this.premiumAmount = premiumAmount;
    }


    /**
     * Only the prepaid pick-up fee has a setter; the destination, monthly and on-receipt variants
     * can only be read.
     */
    private Integer prepaidReceiveFee;  //提货费预付
    private Integer destinationReceiveFee;  //提货费目的地
    private Integer monthlyReceiveFee; //提货费月结
    private Integer receiptReceiveFee; //提货费回单付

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

    /**
     * These receipt-fee fields are declared after their accessors. Each one has both a getter and
     * a setter.
     */
    private Integer prepaidReceiptsFee; //回单费预付
    private Integer destinationReceiptsFee; //回单费目的地
    private Integer monthlyReceiptsFee; //回单费月结
    private Integer receiptReceiptsFee; //回单费回单付

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompanyRemark() {
        return companyRemark;
    }

    public void setCompanyRemark(String companyRemark) {
        this.companyRemark = companyRemark;
    }

    /**
     * Returns the wrapper, which may be null, so callers must treat null as a separate case from
     * false.
     */
    public Boolean getReceipt() {
        return receipt;
    }

    public void setReceipt(Boolean receipt) {
        this.receipt = receipt;
    }
}
