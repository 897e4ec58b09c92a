/*
 * Carries one salesman's statistics row, or a totals row, as boxed Long amounts grouped by payment
 * kind, read and written through plain getters and setters. No method computes anything:
 * totalMoney and the ...FreightSum fields are stored as given, never derived from their parts, so
 * they agree with those parts only if whatever fills them keeps them in step. Every Long may be
 * null, and unboxing a null for arithmetic throws NullPointerException. Unlike the sibling beans,
 * it does not implement Serializable.
 */
package com.vallania.yjwl_inside.bean;

public class SalesmanStatisticsBean {
    //content - 业务员
    private String name;//业务员
    /**
     * Held as a String even though the existing comment calls it an id, so compare it as text, not
     * as a number.
     */
    private String branchOrg;//机构id
    private String orgName;//机构名字
    private Long totalMoney;//总计金额
    /**
     * A plain String with a getter and setter; nothing here ties it to name or requires it to be
     * non-null.
     */
    private String loginName;

    //content - 提货单
    private Long deliveryCollectionSum;//提货单代收货款合计

    //content - 代收单
    private Long destinationFreight;//目的站应收运费
    private Long destinationReceiptsFee;//目的站应收回单费
    private Long destinationDeliverFee;//目的站应收送货费
    /**
     * Has a getter but no setter, so outside code can only read it, and it stays null unless
     * filled reflectively; monthlyReceiveFee and receiptReceiveFee are the same.
     */
    private Long destinationReceiveFee;//目的站接货费

    private Long collectAmount;//到付金额

    //content - 代理单
    private Long agencyFreight;//代理费
    private Long advanceFreight;//垫付费金额

    //content - 统计项
    //目的站应收金额
    private Long destinationFreightSum;

    //金额
    private Long collectionSum;

    //预收款(prepaid)
    private Long prepaidFreightSum; //运费合计
    /**
     * prepaidFreightSum above is a separate stored field, not computed from this fee and the ones
     * below it; the monthly and receipt groups follow the same layout.
     */
    private Long prepaidFreight; //运费
    private Long prepaidReceiptsFee;//回单费
    private Long prepaidDeliverFee;//送货费
    private Long prepaidReceiveFee;//接货费
    /**
     * Only the prepaid group has a premium fee; the monthly and receipt groups have none.
     */
    private Long prepaidPremiumFee;//保险费

    //月结(monthly)
    private Long monthlyFreightSum;//运费合计
    private Long monthlyFreight; //运费
    private Long monthlyReceiptsFee;//回单费
    private Long monthlyDeliverFee;//送货费
    private Long monthlyReceiveFee;//接货费

    //提货(receipt)
    private Long receiptFreightSum;//运费合计
    private Long receiptFreight; //运费
    /**
     * Named receiptReceipts rather than receiptReceiptsFee, so its bean property and accessors are
     * getReceiptReceipts and setReceiptReceipts; receiptDeliver is short in the same way. Both
     * differ from the ...Fee names in the other groups and from receiptReceiptsFee in the
     * performance list's ContentBean.
     */
    private Long receiptReceipts;//回单费
    private Long receiptDeliver;//送货费
    private Long receiptReceiveFee;//接货费

    public Long getDestinationReceiveFee() {
        return destinationReceiveFee;
    }

    public Long getMonthlyReceiveFee() {
        return monthlyReceiveFee;
    }

    public Long getReceiptReceiveFee() {
        return receiptReceiveFee;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBranchOrg() {
        return branchOrg;
    }

    public void setBranchOrg(String branchOrg) {
        this.branchOrg = branchOrg;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getTotalMoney() {
        return totalMoney;
    }

    /**
     * Accepts null, and nothing checks that the value matches the sum of the grouped amounts.
     */
    public void setTotalMoney(Long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Long getDeliveryCollectionSum() {
        return deliveryCollectionSum;
    }

    public void setDeliveryCollectionSum(Long deliveryCollectionSum) {
        this.deliveryCollectionSum = deliveryCollectionSum;
    }

    public Long getDestinationFreight() {
        return destinationFreight;
    }

    public void setDestinationFreight(Long destinationFreight) {
        this.destinationFreight = destinationFreight;
    }

    public Long getDestinationReceiptsFee() {
        return destinationReceiptsFee;
    }

    public void setDestinationReceiptsFee(Long destinationReceiptsFee) {
        this.destinationReceiptsFee = destinationReceiptsFee;
    }

    public Long getDestinationDeliverFee() {
        return destinationDeliverFee;
    }

    public void setDestinationDeliverFee(Long destinationDeliverFee) {
        this.destinationDeliverFee = destinationDeliverFee;
    }

    public Long getCollectAmount() {
        return collectAmount;
    }

    /**
     * Kept apart from deliveryCollectionSum and collectionSum; none of the three is derived from
     * another here.
     */
    public void setCollectAmount(Long collectAmount) {
        this.collectAmount = collectAmount;
    }

    public Long getAgencyFreight() {
        return agencyFreight;
    }

    public void setAgencyFreight(Long agencyFreight) {
        this.agencyFreight = agencyFreight;
    }

    public Long getAdvanceFreight() {
        return advanceFreight;
    }

    public void setAdvanceFreight(Long advanceFreight) {
        this.advanceFreight = advanceFreight;
    }

    public Long getDestinationFreightSum() {
        return destinationFreightSum;
    }

    /**
     * Stores the value as given and never recomputes it from destinationFreight,
     * destinationReceiptsFee and destinationDeliverFee. Setting those to 100, 10 and 5 leaves this
     * field unchanged until it is explicitly set to 115.
     */
    public void setDestinationFreightSum(Long destinationFreightSum) {
        this.destinationFreightSum = destinationFreightSum;
    }

    public Long getCollectionSum() {
        return collectionSum;
    }

    public void setCollectionSum(Long collectionSum) {
        this.collectionSum = collectionSum;
    }

    public Long getPrepaidFreightSum() {
        return prepaidFreightSum;
    }

    public void setPrepaidFreightSum(Long prepaidFreightSum) {
        this.prepaidFreightSum = prepaidFreightSum;
    }

    public Long getPrepaidFreight() {
        return prepaidFreight;
    }

    public void setPrepaidFreight(Long prepaidFreight) {
        this.prepaidFreight = prepaidFreight;
    }

    public Long getPrepaidReceiptsFee() {
        return prepaidReceiptsFee;
    }

    public void setPrepaidReceiptsFee(Long prepaidReceiptsFee) {
        this.prepaidReceiptsFee = prepaidReceiptsFee;
    }

    public Long getPrepaidDeliverFee() {
        return prepaidDeliverFee;
    }

    public void setPrepaidDeliverFee(Long prepaidDeliverFee) {
        this.prepaidDeliverFee = prepaidDeliverFee;
    }

    public Long getPrepaidReceiveFee() {
        return prepaidReceiveFee;
    }

    /**
     * prepaidReceiveFee has both accessors, unlike the receive fees of the destination, monthly
     * and receipt groups, which have getters only.
     */
    public void setPrepaidReceiveFee(Long prepaidReceiveFee) {
        this.prepaidReceiveFee = prepaidReceiveFee;
    }

    public Long getPrepaidPremiumFee() {
        return prepaidPremiumFee;
    }

    public void setPrepaidPremiumFee(Long prepaidPremiumFee) {
        this.prepaidPremiumFee = prepaidPremiumFee;
    }

    public Long getMonthlyFreightSum() {
        return monthlyFreightSum;
    }

    public void setMonthlyFreightSum(Long monthlyFreightSum) {
        this.monthlyFreightSum = monthlyFreightSum;
    }

    public Long getMonthlyFreight() {
        return monthlyFreight;
    }

    public void setMonthlyFreight(Long monthlyFreight) {
        this.monthlyFreight = monthlyFreight;
    }

    public Long getMonthlyReceiptsFee() {
        return monthlyReceiptsFee;
    }

    public void setMonthlyReceiptsFee(Long monthlyReceiptsFee) {
        this.monthlyReceiptsFee = monthlyReceiptsFee;
    }

    public Long getMonthlyDeliverFee() {
        return monthlyDeliverFee;
    }

    public void setMonthlyDeliverFee(Long monthlyDeliverFee) {
        this.monthlyDeliverFee = monthlyDeliverFee;
    }

    public Long getReceiptFreightSum() {
        return receiptFreightSum;
    }

    public void setReceiptFreightSum(Long receiptFreightSum) {
        this.receiptFreightSum = receiptFreightSum;
    }

    public Long getReceiptFreight() {
        return receiptFreight;
    }

    public void setReceiptFreight(Long receiptFreight) {
        this.receiptFreight = receiptFreight;
    }

    public Long getReceiptReceipts() {
        return receiptReceipts;
    }

    public void setReceiptReceipts(Long receiptReceipts) {
        this.receiptReceipts = receiptReceipts;
    }

    public Long getReceiptDeliver() {
        return receiptDeliver;
    }

    public void setReceiptDeliver(Long receiptDeliver) {
        this.receiptDeliver = receiptDeliver;
    }
}
