/*
 * Holds one page of statistics rows plus one extra row of the same shape. Each row is a flat
 * record of freight, fee, count and payment-type figures, mostly stored as strings. The outer
 * class adds content, the row list, and totalObject, a single ContentBean, to whatever
 * BasePageBean carries. Both have only getters, so no code here assigns them and they stay null
 * until set through field access. ContentBean has no logic: each accessor reads or writes exactly
 * one field. Callers that need arithmetic must parse the string figures themselves.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class NotTakeDeliveryStatisticsListBean extends BasePageBean {

    /**
     * Shares the ContentBean type with the list rows, so the same getters and formatting code read
     * it. It is null until something writes the field, and nothing here ties its values to the
     * rows.
     */
    private ContentBean totalObject;
    /**
     * Null rather than empty until assigned, so callers must check for null before iterating. Row
     * order is whatever order the list was filled in; nothing here sorts or deduplicates it.
     */
    private List<ContentBean> content;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Static nested, so rows can be created without an outer page instance. Absent string figures
     * and arriveOrgId read back as null. The primitives volume and transportCharge read back as
     * 0.0 and 0, which cannot be told apart from real zeros.
     */
    public static class ContentBean {

        /**
         * Kept apart from prepaidFreight. Each has its own accessors, and neither is computed from
         * the other in this class.
         */
        private String advanceFreight;
        /**
         * destinationFreight, monthlyFreight, receiptFreight and prepaidFreight split one freight
         * figure by the prefixes prepaid, destination, monthly and receipt. The same four prefixes
         * recur for ReceiveFee, ReceiptsFee, DeliverFee and TotalFee, and two of them (prepaid,
         * destination) for PremiumFee. Nothing here sums or checks these parts against deliverFee,
         * receiveFee, receiptsFee or totalFee.
         */
        private String destinationFreight;
        private String monthlyFreight;
        private String receiptFreight;
        /**
         * The name arriveOrg and the id arriveOrgId are set by separate setters, so nothing keeps
         * them in step. Changing one does not update the other.
         */
        private String arriveOrg;
        private String prepaidFreight;
        private String prepaidReceiveFee;
        private String monthlyReceiveFee;
        private String receiptReceiveFee;
        private String prepaidReceiptsFee;
        private String destinationReceiptsFee;
        private String monthlyReceiptsFee;
        private String receiptReceiptsFee;
        /**
         * Has a getter but no setter, like takeOrg, prepaidPremiumFee and destinationPremiumFee.
         * Only direct field access can fill these four.
         */
        private String destinationReceiveFee;
        /**
         * num and weight are strings while volume is a double. Summing or sorting rows by them
         * needs parsing first: Double.parseDouble throws NumberFormatException on unparsable text
         * and NullPointerException on null.
         */
        private String num;
        private String weight;
        /**
         * Primitive double, so a row that never received a volume reports 0.0.
         */
        private double volume;
        /**
         * The only int figure, so it cannot hold a fractional amount the way the string fees can.
         * A missing value reads as 0.
         */
        private int transportCharge;
        private String suggestFreight;
        /**
         * Kept as the text it arrived as; no percentage conversion or rounding happens here.
         */
        private String freightGrowthRate;
        private String collectAmount;
        private String agencyFreight;
        private String deliverFee;
        private String premiumFee;
        private String receiveFee;
        private String receiptsFee;
        private String totalFee;
        private String collectTotalFee;
        /**
         * A plain string with no parsing or format check. Comparing two rows' billingDate values
         * compares text unless the caller parses them first.
         */
        private String billingDate;
        /**
         * paymentType, bigCustomPaymentType and signPaymentType are three independent fields. No
         * code here picks one over another or derives one from the others.
         */
        private String paymentType;
        private String bigCustomPaymentType;
        /**
         * premiumFeeNum and premiumAmount sit beside premiumFee and its prepaid and destination
         * parts as separate strings; none is computed from another here.
         */
        private String premiumFeeNum;
        private String premiumAmount;
        private String prepaidDeliverFee;
        private String destinationDeliverFee;
        private String monthlyDeliverFee;
        private String receiptDeliverFee;
        private String prepaidTotalFee;
        private String destinationTotalFee;
        private String monthlyTotalFee;
        private String receiptTotalFee;
        private String typeCode;
        /**
         * Read-only from the class's own API, since only getTakeOrg exists for it.
         */
        private String takeOrg;
        private String orderNum;
        private String destinationReceivable;
        /**
         * Boxed Long, so it is null when absent. Unboxing it to a long in that case throws
         * NullPointerException.
         */
        private Long arriveOrgId;
        private String prepaidPremiumFee;
        private String signPaymentType;
        private String destinationPremiumFee;

        public String getTakeOrg() {
            return takeOrg;
        }

        public String getPrepaidPremiumFee() {
            return prepaidPremiumFee;
        }

        public String getDestinationPremiumFee() {
            return destinationPremiumFee;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        /**
         * Updates only the display name. arriveOrgId must be set separately if it should match.
         */
        public void setArriveOrg(String arriveOrg) {
            this.arriveOrg = arriveOrg;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public Long getArriveOrgId() {
            return arriveOrgId;
        }

        public void setArriveOrgId(Long arriveOrgId) {
            this.arriveOrgId = arriveOrgId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getDestinationReceivable() {
            return destinationReceivable;
        }

        public void setDestinationReceivable(String destinationReceivable) {
            this.destinationReceivable = destinationReceivable;
        }

        public String getAdvanceFreight() {
            return advanceFreight;
        }

        public void setAdvanceFreight(String advanceFreight) {
            this.advanceFreight = advanceFreight;
        }

        public String getDestinationReceiveFee() {
            return destinationReceiveFee;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public double getVolume() {
            return volume;
        }

        /**
         * Accepts any double, including negative or NaN, because no range check is made.
         */
        public void setVolume(double volume) {
            this.volume = volume;
        }

        public int getTransportCharge() {
            return transportCharge;
        }

        public void setTransportCharge(int transportCharge) {
            this.transportCharge = transportCharge;
        }

        public String getSuggestFreight() {
            return suggestFreight;
        }

        public void setSuggestFreight(String suggestFreight) {
            this.suggestFreight = suggestFreight;
        }

        public String getFreightGrowthRate() {
            return freightGrowthRate;
        }

        public void setFreightGrowthRate(String freightGrowthRate) {
            this.freightGrowthRate = freightGrowthRate;
        }

        public String getCollectAmount() {
            return collectAmount;
        }

        public void setCollectAmount(String collectAmount) {
            this.collectAmount = collectAmount;
        }

        public String getAgencyFreight() {
            return agencyFreight;
        }

        public void setAgencyFreight(String agencyFreight) {
            this.agencyFreight = agencyFreight;
        }

        public String getDeliverFee() {
            return deliverFee;
        }

        public void setDeliverFee(String deliverFee) {
            this.deliverFee = deliverFee;
        }

        public String getPremiumFee() {
            return premiumFee;
        }

        public void setPremiumFee(String premiumFee) {
            this.premiumFee = premiumFee;
        }

        public String getReceiveFee() {
            return receiveFee;
        }

        public void setReceiveFee(String receiveFee) {
            this.receiveFee = receiveFee;
        }

        public String getReceiptsFee() {
            return receiptsFee;
        }

        public void setReceiptsFee(String receiptsFee) {
            this.receiptsFee = receiptsFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getCollectTotalFee() {
            return collectTotalFee;
        }

        public void setCollectTotalFee(String collectTotalFee) {
            this.collectTotalFee = collectTotalFee;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public void setBillingDate(String billingDate) {
            this.billingDate = billingDate;
        }

        public String getPrepaidFreight() {
            return prepaidFreight;
        }

        public void setPrepaidFreight(String prepaidFreight) {
            this.prepaidFreight = prepaidFreight;
        }

        public String getDestinationFreight() {
            return destinationFreight;
        }

        public void setDestinationFreight(String destinationFreight) {
            this.destinationFreight = destinationFreight;
        }

        public String getMonthlyFreight() {
            return monthlyFreight;
        }

        public void setMonthlyFreight(String monthlyFreight) {
            this.monthlyFreight = monthlyFreight;
        }

        public String getReceiptFreight() {
            return receiptFreight;
        }

        public void setReceiptFreight(String receiptFreight) {
            this.receiptFreight = receiptFreight;
        }

        public String getPrepaidDeliverFee() {
            return prepaidDeliverFee;
        }

        public void setPrepaidDeliverFee(String prepaidDeliverFee) {
            this.prepaidDeliverFee = prepaidDeliverFee;
        }

        public String getDestinationDeliverFee() {
            return destinationDeliverFee;
        }

        public void setDestinationDeliverFee(String destinationDeliverFee) {
            this.destinationDeliverFee = destinationDeliverFee;
        }

        public String getMonthlyDeliverFee() {
            return monthlyDeliverFee;
        }

        public void setMonthlyDeliverFee(String monthlyDeliverFee) {
            this.monthlyDeliverFee = monthlyDeliverFee;
        }

        public String getReceiptDeliverFee() {
            return receiptDeliverFee;
        }

        public void setReceiptDeliverFee(String receiptDeliverFee) {
            this.receiptDeliverFee = receiptDeliverFee;
        }

        public String getPremiumFeeNum() {
            return premiumFeeNum;
        }

        public void setPremiumFeeNum(String premiumFeeNum) {
            this.premiumFeeNum = premiumFeeNum;
        }

        public String getPremiumAmount() {
            return premiumAmount;
        }

        public void setPremiumAmount(String premiumAmount) {
            this.premiumAmount = premiumAmount;
        }

        public String getPrepaidReceiveFee() {
            return prepaidReceiveFee;
        }

        public void setPrepaidReceiveFee(String prepaidReceiveFee) {
            this.prepaidReceiveFee = prepaidReceiveFee;
        }

        public String getMonthlyReceiveFee() {
            return monthlyReceiveFee;
        }

        public void setMonthlyReceiveFee(String monthlyReceiveFee) {
            this.monthlyReceiveFee = monthlyReceiveFee;
        }

        public String getReceiptReceiveFee() {
            return receiptReceiveFee;
        }

        public void setReceiptReceiveFee(String receiptReceiveFee) {
            this.receiptReceiveFee = receiptReceiveFee;
        }

        public String getPrepaidReceiptsFee() {
            return prepaidReceiptsFee;
        }

        public void setPrepaidReceiptsFee(String prepaidReceiptsFee) {
            this.prepaidReceiptsFee = prepaidReceiptsFee;
        }

        public String getDestinationReceiptsFee() {
            return destinationReceiptsFee;
        }

        public void setDestinationReceiptsFee(String destinationReceiptsFee) {
            this.destinationReceiptsFee = destinationReceiptsFee;
        }

        public String getMonthlyReceiptsFee() {
            return monthlyReceiptsFee;
        }

        public void setMonthlyReceiptsFee(String monthlyReceiptsFee) {
            this.monthlyReceiptsFee = monthlyReceiptsFee;
        }

        public String getReceiptReceiptsFee() {
            return receiptReceiptsFee;
        }

        public void setReceiptReceiptsFee(String receiptReceiptsFee) {
            this.receiptReceiptsFee = receiptReceiptsFee;
        }

        public String getPrepaidTotalFee() {
            return prepaidTotalFee;
        }

        public void setPrepaidTotalFee(String prepaidTotalFee) {
            this.prepaidTotalFee = prepaidTotalFee;
        }

        public String getDestinationTotalFee() {
            return destinationTotalFee;
        }

        public void setDestinationTotalFee(String destinationTotalFee) {
            this.destinationTotalFee = destinationTotalFee;
        }

        public String getMonthlyTotalFee() {
            return monthlyTotalFee;
        }

        public void setMonthlyTotalFee(String monthlyTotalFee) {
            this.monthlyTotalFee = monthlyTotalFee;
        }

        public String getReceiptTotalFee() {
            return receiptTotalFee;
        }

        public void setReceiptTotalFee(String receiptTotalFee) {
            this.receiptTotalFee = receiptTotalFee;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getBigCustomPaymentType() {
            return bigCustomPaymentType;
        }

        public void setBigCustomPaymentType(String bigCustomPaymentType) {
            this.bigCustomPaymentType = bigCustomPaymentType;
        }

        public String getSignPaymentType() {
            return signPaymentType;
        }

        public void setSignPaymentType(String signPaymentType) {
            this.signPaymentType = signPaymentType;
        }

        public static class CellStyleMapBean {
        }
    }
}
