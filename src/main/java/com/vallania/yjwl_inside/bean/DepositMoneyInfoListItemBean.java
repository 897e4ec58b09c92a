/*
 * Describes one deposit money movement tied to an order: signed amount and type, organizations,
 * dates, and the order's fees broken down by payment mode. Fees come in groups for freight,
 * delivery fee, premium, receipt fee and totals, each split into prepaid, destination, monthly and
 * receipt columns, though not every group has every column. Every field has a plain getter and
 * setter with no checks or derived values. The class also extends BasePageBean, so each item
 * carries inherited paging fields beside its own.
 */
package com.vallania.yjwl_inside.bean;

public class DepositMoneyInfoListItemBean extends BasePageBean {

    /**
     * orderNo : AY2322100557287
     * amount : -100
     * balance : null
     * type : OUTPUT
     * orgId : 586
     * name : null
     * createTime : 2022-03-15 08:58:01
     * arriveOrg : 静宁管理区
     * arriveOrgId : 0
     * takeOrg : 静宁管理区
     * takeOrgId : 0
     * billingDate : 2022-03-15 08:58:01
     * signForDate :
     * voidDate : null
     * modifyTime : null
     * <p>
     * 运费：
     * prepaidFreight : null
     * destinationFreight : 0
     * monthlyFreight : 0
     * receiptFreight : 0
     * <p>
     * 送货费：
     * prepaidDeliverFee : 0
     * destinationDeliverFee : null
     * monthlyDeliverFee : 0
     * receiptDeliverFee : 0
     * <p>
     * 保价费：
     * premiumFee : null
     * prepaidPremiumFee : null
     * destinationPremiumFee : 0
     * premiumAmount : null
     * <p>
     * 回单运费：
     * prepaidReceiveFee : null
     * prepaidReceiptsFee : 0
     * destinationReceiptsFee : 0
     * monthlyReceiptsFee : 0
     * receiptReceiptsFee : 0
     * <p>
     * 费用合计：
     * prepaidTotalFee : 0
     * destinationTotalFee : 0
     * monthlyTotalFee : 0
     * receiptTotalFee : 0
     * <p>
     * 代收款：
     * collectAmount : null
     * agencyFreight : null
     * advanceFreight : 0
     */


    private String orderNo;
    /**
     * amount is a signed double; the sample pairs -100 with type OUTPUT. Summing doubles can leave
     * binary rounding residue, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amount;
    /**
     * Fields typed Object held null in the sample, so their runtime type depends on whatever fills
     * them. Check with instanceof before casting.
     */
    private Object balance;
    private String type;
    /**
     * orgId is an int, but arriveOrgId and takeOrgId are strings, although the sample shows them
     * as 0, so comparing them with orgId needs a conversion.
     */
    private int orgId;
    private String name;
    private String createTime;
    private String arriveOrg;
    private String arriveOrgId;
    private String takeOrg;
    private String takeOrgId;
    /**
     * Dates are strings. The sample has billingDate in yyyy-MM-dd HH:mm:ss form and signForDate
     * empty, so an empty value must be handled before parsing.
     */
    private String billingDate;
    private String signForDate;
    private Object voidDate;
    private Object modifyTime;

    /**
     * Freight by payment mode. prepaidFreight is Object while the other three are ints, so it can
     * be null while they read 0 when absent.
     */
    private Object prepaidFreight;
    private int destinationFreight;
    private int monthlyFreight;
    private int receiptFreight;

    /**
     * Delivery fee by payment mode. In this group destinationDeliverFee is the Object field, and
     * the sample gives it as null.
     */
    private int prepaidDeliverFee;
    private Object destinationDeliverFee;
    private int monthlyDeliverFee;
    private int receiptDeliverFee;

    /**
     * Premium fields: only destinationPremiumFee is an int; the other three are Object and null in
     * the sample.
     */
    private Object premiumFee;
    private Object prepaidPremiumFee;
    private int destinationPremiumFee;
    private Object premiumAmount;

    /**
     * prepaidReceiveFee and prepaidReceiptsFee are separate fields with near-identical names. The
     * receipt fee group uses the Receipts spelling for all four payment modes.
     */
    private Object prepaidReceiveFee;
    private int prepaidReceiptsFee;
    private int destinationReceiptsFee;
    private int monthlyReceiptsFee;
    private int receiptReceiptsFee;

    /**
     * Totals per payment mode are stored as received. Nothing here adds the freight, delivery,
     * premium and receipt fee fields to produce or check them.
     */
    private int prepaidTotalFee;
    private int destinationTotalFee;
    private int monthlyTotalFee;
    private int receiptTotalFee;

    //代收款
    private Object collectAmount;
    /**
     * collectAmount and agencyFreight are Object and null in the sample. advanceFreight is an int
     * that reads 0 when absent, so a zero there cannot be told apart from a missing value.
     */
    private Object agencyFreight;
    private int advanceFreight;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns the raw Object. balance is null in the sample, so callers must null-check before
     * formatting or casting.
     */
    public Object getBalance() {
        return balance;
    }

    public void setBalance(Object balance) {
        this.balance = balance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    public void setArriveOrg(String arriveOrg) {
        this.arriveOrg = arriveOrg;
    }

    /**
     * Returns the string id as stored. A numeric comparison with getOrgId needs parsing, which
     * throws NumberFormatException for an empty or non-numeric value.
     */
    public String getArriveOrgId() {
        return arriveOrgId;
    }

    public void setArriveOrgId(String arriveOrgId) {
        this.arriveOrgId = arriveOrgId;
    }

    public String getTakeOrg() {
        return takeOrg;
    }

    public void setTakeOrg(String takeOrg) {
        this.takeOrg = takeOrg;
    }

    public String getTakeOrgId() {
        return takeOrgId;
    }

    public void setTakeOrgId(String takeOrgId) {
        this.takeOrgId = takeOrgId;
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

    public Object getVoidDate() {
        return voidDate;
    }

    public void setVoidDate(Object voidDate) {
        this.voidDate = voidDate;
    }

    public Object getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Object getters return values unconverted, so a caller expecting a number must test the type
     * first. The int getters beside them return 0 when unset instead.
     */
    public Object getPrepaidFreight() {
        return prepaidFreight;
    }

    public void setPrepaidFreight(Object prepaidFreight) {
        this.prepaidFreight = prepaidFreight;
    }

    public int getDestinationFreight() {
        return destinationFreight;
    }

    public void setDestinationFreight(int destinationFreight) {
        this.destinationFreight = destinationFreight;
    }

    public int getMonthlyFreight() {
        return monthlyFreight;
    }

    public void setMonthlyFreight(int monthlyFreight) {
        this.monthlyFreight = monthlyFreight;
    }

    public int getReceiptFreight() {
        return receiptFreight;
    }

    public void setReceiptFreight(int receiptFreight) {
        this.receiptFreight = receiptFreight;
    }

    public int getPrepaidDeliverFee() {
        return prepaidDeliverFee;
    }

    public void setPrepaidDeliverFee(int prepaidDeliverFee) {
        this.prepaidDeliverFee = prepaidDeliverFee;
    }

    public Object getDestinationDeliverFee() {
        return destinationDeliverFee;
    }

    public void setDestinationDeliverFee(Object destinationDeliverFee) {
        this.destinationDeliverFee = destinationDeliverFee;
    }

    public int getMonthlyDeliverFee() {
        return monthlyDeliverFee;
    }

    public void setMonthlyDeliverFee(int monthlyDeliverFee) {
        this.monthlyDeliverFee = monthlyDeliverFee;
    }

    public int getReceiptDeliverFee() {
        return receiptDeliverFee;
    }

    public void setReceiptDeliverFee(int receiptDeliverFee) {
        this.receiptDeliverFee = receiptDeliverFee;
    }

    public Object getPremiumFee() {
        return premiumFee;
    }

    public void setPremiumFee(Object premiumFee) {
        this.premiumFee = premiumFee;
    }

    public Object getPrepaidPremiumFee() {
        return prepaidPremiumFee;
    }

    public void setPrepaidPremiumFee(Object prepaidPremiumFee) {
        this.prepaidPremiumFee = prepaidPremiumFee;
    }

    public int getDestinationPremiumFee() {
        return destinationPremiumFee;
    }

    public void setDestinationPremiumFee(int destinationPremiumFee) {
        this.destinationPremiumFee = destinationPremiumFee;
    }

    public Object getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(Object premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public Object getPrepaidReceiveFee() {
        return prepaidReceiveFee;
    }

    public void setPrepaidReceiveFee(Object prepaidReceiveFee) {
        this.prepaidReceiveFee = prepaidReceiveFee;
    }

    public int getPrepaidReceiptsFee() {
        return prepaidReceiptsFee;
    }

    public void setPrepaidReceiptsFee(int prepaidReceiptsFee) {
        this.prepaidReceiptsFee = prepaidReceiptsFee;
    }

    public int getDestinationReceiptsFee() {
        return destinationReceiptsFee;
    }

    public void setDestinationReceiptsFee(int destinationReceiptsFee) {
        this.destinationReceiptsFee = destinationReceiptsFee;
    }

    public int getMonthlyReceiptsFee() {
        return monthlyReceiptsFee;
    }

    public void setMonthlyReceiptsFee(int monthlyReceiptsFee) {
        this.monthlyReceiptsFee = monthlyReceiptsFee;
    }

    public int getReceiptReceiptsFee() {
        return receiptReceiptsFee;
    }

    public void setReceiptReceiptsFee(int receiptReceiptsFee) {
        this.receiptReceiptsFee = receiptReceiptsFee;
    }

    /**
     * The int total getters cannot signal absence; a result of 0 covers both a zero total and a
     * total never set.
     */
    public int getPrepaidTotalFee() {
        return prepaidTotalFee;
    }

    public void setPrepaidTotalFee(int prepaidTotalFee) {
        this.prepaidTotalFee = prepaidTotalFee;
    }

    public int getDestinationTotalFee() {
        return destinationTotalFee;
    }

    public void setDestinationTotalFee(int destinationTotalFee) {
        this.destinationTotalFee = destinationTotalFee;
    }

    public int getMonthlyTotalFee() {
        return monthlyTotalFee;
    }

    public void setMonthlyTotalFee(int monthlyTotalFee) {
        this.monthlyTotalFee = monthlyTotalFee;
    }

    public int getReceiptTotalFee() {
        return receiptTotalFee;
    }

    public void setReceiptTotalFee(int receiptTotalFee) {
        this.receiptTotalFee = receiptTotalFee;
    }

    public Object getCollectAmount() {
        return collectAmount;
    }

    public void setCollectAmount(Object collectAmount) {
        this.collectAmount = collectAmount;
    }

    public Object getAgencyFreight() {
        return agencyFreight;
    }

    public void setAgencyFreight(Object agencyFreight) {
        this.agencyFreight = agencyFreight;
    }

    /**
     * Returns 0 both for a zero advance freight and when the field was never set.
     */
    public int getAdvanceFreight() {
        return advanceFreight;
    }

    public void setAdvanceFreight(int advanceFreight) {
        this.advanceFreight = advanceFreight;
    }
}
