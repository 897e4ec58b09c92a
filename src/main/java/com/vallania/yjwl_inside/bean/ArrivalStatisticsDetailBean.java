/*
 * Holds one order's detail row for arrival statistics as a plain data holder. It carries
 * identifiers, the taking, arriving and current organisations, shipper and receiver contacts,
 * goods measures, dates kept as strings, and a family of fee amounts split by payment way
 * (prepaid, at destination, monthly, on receipt). No calculation happens here: every getter
 * returns a single field as stored, and totals such as destinationTotalFee are held values, not
 * sums built from their parts. Several fields have a getter but no setter, so they are read-only
 * through the public methods.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;

/**
 * No constructor is declared, so the implicit one leaves every field null; all fields are boxed or
 * reference types, so callers must null-check before unboxing or doing arithmetic.
 */
public class ArrivalStatisticsDetailBean {
    /**
     * Has a getter but no setter, so outside this class it can only be filled through reflection.
     */
    private String relationOrderNo;
    /**
     * Kept apart from arrivedDate; nothing here derives one from the other, so the two strings can
     * differ.
     */
    private String arrivedDateString;
    private String orderNo;
    private String takeOrg;
    /**
     * Numeric id paired with the takeOrg name; the two are set independently and nothing keeps
     * them consistent.
     */
    private Long takeOrgId;
    private String arriveOrg;
    /**
     * Same pairing as takeOrgId, for the arriveOrg name.
     */
    private Long arriveOrgId;
    private String currentOrg;
    private String shipPhone;
    private String shipName;
    private String receivePhone;
    private String receiveName;
    private String receiveMapAddress;
    private String receiveDetailAddress;
    private String goodsName;
    private Integer num;
    /**
     * Weight is a whole-number Integer while volume is a BigDecimal, so only volume can carry a
     * fractional part.
     */
    private Integer weight;
    private BigDecimal volume;
    private String remark;
    private String bigCustomerNo;
    private Integer transportCharge;
    /**
     * Boxed Boolean with three states: null (never set) is distinct from false, and unboxing null
     * in a condition throws NullPointerException.
     */
    private Boolean receipt;
    private String arrivedDate;
    /**
     * Read only through getChangeOrg; there is no getEditOrg and no setter.
     */
    private String editOrg;
    /**
     * Read only through getChangeName; there is no getModifier and no setter.
     */
    private String modifier;
    private String creator;
    private String companyRemark;
    private String signForDate;
    private Integer collectAmount;
    private String billingDate;
    /**
     * Stored as a String, unlike the Integer freight fields, so it must be parsed before any
     * arithmetic.
     */
    private String suggestFreight;
    /**
     * Getter only, no setter, like takeFreight, rebateFee and most of the prepaid, destination,
     * monthly and receipt split fees below.
     */
    private Integer advanceFreight;
    private Integer takeFreight;//提货时（预付）运费
    private Integer premiumFee;
    private Integer monthlyFreight;//月结运费
    private Integer collectTotalFee;//代收货款
    private Integer agencyFreight;
    private Integer deliverFee;//提货费
    private Integer receiveFee;
    private Integer receiptsFee;//回单承付费
    private Integer totalFee;//总费用
    private Integer rebateFee;//返佣

    /**
     * A separate field from destinationTotalFee; the class does not relate or reconcile the two.
     */
    private Integer destinationReceivable;//到站应收合计
    /**
     * A stored total: changing prepaidFreight, prepaidDeliverFee or the other prepaid parts does
     * not update it, and it has no setter.
     */
    private Integer prepaidTotalFee;//预付合计
    private Integer destinationFreight;//到付运费
    private Integer prepaidFreight;//预付运费
    private Integer receiptFreight;//回单运费
    private Integer monthlyDeliverFee;//月结提货费
    private Integer prepaidDeliverFee;//预付提货费
    private Integer receiptDeliverFee;//回单提货费
    /**
     * Distinct from premiumFee; both have setters and neither is derived from the other.
     */
    private Integer premiumAmount;
    private Integer destinationPremiumFee;//到付保价费
    private Integer prepaidPremiumFee;//预付保价费
    private Integer prepaidReceiveFee;//预付到货费
    private Integer prepaidReceiptsFee;//预付回单费
    private Integer destinationTotalFee;//到站应收总计
    private Integer monthlyReceiveFee;//月结到货费
    private Integer receiptReceiveFee;//回单到货费
    private Integer destinationReceiveFee;//到付到货费
    private Integer destinationDeliverFee;//到付提货费
    private Integer destinationReceiptsFee;//到付回单费
    private Integer monthlyReceiptsFee;//月结回单费
    private Integer receiptReceiptsFee;//回单回单费

    /**
     * Getters with no setters, so these values stay null unless populated by reflection.
     */
    public Integer getMonthlyReceiveFee() {
        return monthlyReceiveFee;
    }

    public Integer getReceiptReceiveFee() {
        return receiptReceiveFee;
    }

    /**
     * Returns modifier, not a changeName field; JavaBeans introspection therefore exposes modifier
     * under the property name changeName.
     */
    public String getChangeName() {
        return modifier;
    }

    /**
     * Returns editOrg; introspection sees this as a read-only property named changeOrg.
     */
    public String getChangeOrg() {
        return editOrg;
    }

    public Integer getTakeFreight() {
        return takeFreight;
    }

    public String getSuggestFreight() {
        return suggestFreight;
    }

    public Integer getAdvanceFreight() {
        return advanceFreight;
    }

    /**
     * Read-only totals; each returns the stored value, which is null if never populated.
     */
    public Integer getPrepaidTotalFee() {
        return prepaidTotalFee;
    }

    public Integer getDestinationTotalFee() {
        return destinationTotalFee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getDestinationReceivable() {
        return destinationReceivable;
    }

    /**
     * Stores the value as given; no other fee field is recalculated when it changes.
     */
    public void setDestinationReceivable(Integer destinationReceivable) {
        this.destinationReceivable = destinationReceivable;
    }

    /**
     * Getter only; its prepaid counterpart prepaidReceiveFee has a setter, but this destination
     * variant does not.
     */
    public Integer getDestinationReceiveFee() {
        return destinationReceiveFee;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getSignForDate() {
        return signForDate;
    }

    public void setSignForDate(String signForDate) {
        this.signForDate = signForDate;
    }

    public Long getTakeOrgId() {
        return takeOrgId;
    }

    public void setTakeOrgId(Long takeOrgId) {
        this.takeOrgId = takeOrgId;
    }

    public String getTakeOrg() {
        return takeOrg;
    }

    public void setTakeOrg(String takeOrg) {
        this.takeOrg = takeOrg;
    }

    public Long getArriveOrgId() {
        return arriveOrgId;
    }

    public void setArriveOrgId(Long arriveOrgId) {
        this.arriveOrgId = arriveOrgId;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    public void setArriveOrg(String arriveOrg) {
        this.arriveOrg = arriveOrg;
    }

    public String getCurrentOrg() {
        return currentOrg;
    }

    public void setCurrentOrg(String currentOrg) {
        this.currentOrg = currentOrg;
    }

    public String getArrivedDate() {
        return arrivedDate;
    }

    public void setArrivedDate(String arrivedDate) {
        this.arrivedDate = arrivedDate;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public void setShipPhone(String shipPhone) {
        this.shipPhone = shipPhone;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveMapAddress() {
        return receiveMapAddress;
    }

    public void setReceiveMapAddress(String receiveMapAddress) {
        this.receiveMapAddress = receiveMapAddress;
    }

    public String getReceiveDetailAddress() {
        return receiveDetailAddress;
    }

    public void setReceiveDetailAddress(String receiveDetailAddress) {
        this.receiveDetailAddress = receiveDetailAddress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public String getBigCustomerNo() {
        return bigCustomerNo;
    }

    public void setBigCustomerNo(String bigCustomerNo) {
        this.bigCustomerNo = bigCustomerNo;
    }

    public Integer getTransportCharge() {
        return transportCharge;
    }

    public void setTransportCharge(Integer transportCharge) {
        this.transportCharge = transportCharge;
    }

    /**
     * Read-only pair: no setter exists for relationOrderNo or arrivedDateString.
     */
    public String getRelationOrderNo() {
        return relationOrderNo;
    }

    public String getArrivedDateString() {
        return arrivedDateString;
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

    public Integer getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(Integer deliverFee) {
        this.deliverFee = deliverFee;
    }

    public Integer getPremiumFee() {
        return premiumFee;
    }

    /**
     * The prepaid and destination premium splits are read-only, while premiumFee itself has a
     * setter.
     */
    public Integer getPrepaidPremiumFee() {
        return prepaidPremiumFee;
    }

    public Integer getDestinationPremiumFee() {
        return destinationPremiumFee;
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

    /**
     * Stored verbatim; setting deliverFee, receiveFee or other parts never adjusts it, so keeping
     * it consistent is up to the caller.
     */
    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }

    public Integer getCollectTotalFee() {
        return collectTotalFee;
    }

    public void setCollectTotalFee(Integer collectTotalFee) {
        this.collectTotalFee = collectTotalFee;
    }

    public Integer getDestinationFreight() {
        return destinationFreight;
    }

    public void setDestinationFreight(Integer destinationFreight) {
        this.destinationFreight = destinationFreight;
    }

    public Integer getPrepaidFreight() {
        return prepaidFreight;
    }

    public void setPrepaidFreight(Integer prepaidFreight) {
        this.prepaidFreight = prepaidFreight;
    }

    public Integer getReceiptFreight() {
        return receiptFreight;
    }

    public void setReceiptFreight(Integer receiptFreight) {
        this.receiptFreight = receiptFreight;
    }

    public Integer getMonthlyFreight() {
        return monthlyFreight;
    }

    public void setMonthlyFreight(Integer monthlyFreight) {
        this.monthlyFreight = monthlyFreight;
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
     * May return null, so callers should compare with Boolean.TRUE rather than unbox.
     */
    public Boolean getReceipt() {
        return receipt;
    }

    public void setReceipt(Boolean receipt) {
        this.receipt = receipt;
    }

    public Integer getRebateFee() {
        return rebateFee;
    }
}
