/*
 * Holds one page of monthly settlement statistics: a list of per-order rows plus whatever
 * BasePageBean carries. Each row keeps the two organisations and two branch organisations of an
 * order, its total freight split over four payment columns, its fee amounts and fee settlement
 * types, and four settlement mode strings. Every field is stored and returned as given. Nothing
 * here computes, converts or cross-checks a value. Amounts are ints and names and modes are
 * Strings, so any arithmetic or formatting is left to callers.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class DivideSettleMonthInfoStatisticsListBean extends BasePageBean {

    /**
     * Rows of this page, in the order they were stored; null until something fills the field,
     * since this class has no setter for it.
     */
    private List<ContentBean> content;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show through
     * this bean.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Non-static inner class, so creating a row needs an enclosing instance, as in outer.new
     * ContentBean(); a row cannot be built on its own.
     */
    public class ContentBean {
        /**
         * orderNo : 运单编号
         * rebateFee : 公布费的平账
         * takeOrg : 入件组织企业
         * arriveOrg : 目的地组织企业
         * takeBranchOrg : 入件组织网点
         * arriveBranchOrg : 目的地组织网点
         * transportCharge : 总运费
         * destinationFreight : 目的地付
         * prepaidFreight : 提货付
         * receiptFreight : 回单付
         * monthlyFreight : 月结付
         * premiumFee : 保价费
         * receiveFee : 代收货款费
         * deliverFee : 代送费
         * deliverFeeType : 代送费结算方式
         * visitFeeType : 上门费结算方式
         *
         * settleTransportChargeMode : 轮廓系数
         * settleDeliverFeeMode : 送货费套餐（轮廓系数）
         * settleReceiveFeeMode : 代收货款套餐
         * settlePremiumFeeMode : 保价费套餐
         */

        private String orderNo;
        /**
         * Kept as a String here, while DivideSettleStatisticsListBean.ContentBean declares
         * rebateFee as an int, so moving a value between the two needs an explicit conversion.
         */
        private String rebateFee;
        private String takeOrg;
        private String arriveOrg;
        private String takeBranchOrg;
        private String arriveBranchOrg;
        /**
         * Amounts are plain ints: whole numbers only, and 0 when never set, so an unset amount
         * reads the same as a real zero. Nothing here checks that the four payment columns add up
         * to transportCharge; for example 30 + 20 + 0 + 50 against 100 is left to callers.
         */
        private int transportCharge;
        private int destinationFreight;
        private int prepaidFreight;
        private int receiptFreight;
        private int monthlyFreight;
        private int premiumFee;
        private int receiveFee;
        private int deliverFee;
        /**
         * Free text with no set of allowed values checked here.
         */
        private String deliverFeeType;
        private String visitFeeType;
        /**
         * The four settlement mode fields are opaque strings; this class neither parses nor
         * validates them.
         */
        private String settleTransportChargeMode;
        private String settleDeliverFeeMode;
        private String settleReceiveFeeMode;
        private String settlePremiumFeeMode;
        /**
         * This getter is the only accessor for settlePremiumFeeMode, so this class offers no way
         * to change the field once it is set.
         */
        public String getSettlePremiumFeeMode(){
            return this.settlePremiumFeeMode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getTakeOrg() {
            return takeOrg;
        }

        public void setTakeOrg(String takeOrg) {
            this.takeOrg = takeOrg;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        public void setArriveOrg(String arriveOrg) {
            this.arriveOrg = arriveOrg;
        }

        public String getTakeBranchOrg() {
            return takeBranchOrg;
        }

        public void setTakeBranchOrg(String takeBranchOrg) {
            this.takeBranchOrg = takeBranchOrg;
        }

        public String getArriveBranchOrg() {
            return arriveBranchOrg;
        }

        public void setArriveBranchOrg(String arriveBranchOrg) {
            this.arriveBranchOrg = arriveBranchOrg;
        }

        public int getTransportCharge() {
            return transportCharge;
        }

        public void setTransportCharge(int transportCharge) {
            this.transportCharge = transportCharge;
        }

        public int getDestinationFreight() {
            return destinationFreight;
        }

        public void setDestinationFreight(int destinationFreight) {
            this.destinationFreight = destinationFreight;
        }

        public int getPrepaidFreight() {
            return prepaidFreight;
        }

        public void setPrepaidFreight(int prepaidFreight) {
            this.prepaidFreight = prepaidFreight;
        }

        public int getReceiptFreight() {
            return receiptFreight;
        }

        public void setReceiptFreight(int receiptFreight) {
            this.receiptFreight = receiptFreight;
        }

        public int getMonthlyFreight() {
            return monthlyFreight;
        }

        public void setMonthlyFreight(int monthlyFreight) {
            this.monthlyFreight = monthlyFreight;
        }

        public int getPremiumFee() {
            return premiumFee;
        }

        public void setPremiumFee(int premiumFee) {
            this.premiumFee = premiumFee;
        }

        public int getReceiveFee() {
            return receiveFee;
        }

        public void setReceiveFee(int receiveFee) {
            this.receiveFee = receiveFee;
        }

        public int getDeliverFee() {
            return deliverFee;
        }

        public void setDeliverFee(int deliverFee) {
            this.deliverFee = deliverFee;
        }

        public String getDeliverFeeType() {
            return deliverFeeType;
        }

        public void setDeliverFeeType(String deliverFeeType) {
            this.deliverFeeType = deliverFeeType;
        }

        public String getVisitFeeType() {
            return visitFeeType;
        }

        public void setVisitFeeType(String visitFeeType) {
            this.visitFeeType = visitFeeType;
        }

        public String getSettleTransportChargeMode() {
            return settleTransportChargeMode;
        }

        public void setSettleTransportChargeMode(String settleTransportChargeMode) {
            this.settleTransportChargeMode = settleTransportChargeMode;
        }

        public String getSettleDeliverFeeMode() {
            return settleDeliverFeeMode;
        }

        public void setSettleDeliverFeeMode(String settleDeliverFeeMode) {
            this.settleDeliverFeeMode = settleDeliverFeeMode;
        }

        public String getSettleReceiveFeeMode() {
            return settleReceiveFeeMode;
        }

        public void setSettleReceiveFeeMode(String settleReceiveFeeMode) {
            this.settleReceiveFeeMode = settleReceiveFeeMode;
        }

        /**
         * Read-only here, with no setter, and returned as the String it was stored as.
         */
        public String getRebateFee() {
            return rebateFee;
        }
    }
}
