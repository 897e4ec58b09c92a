/*
 * Holds one page of profit proportion rows keyed by orderNo in content. It also holds a
 * totalObject row, and both use the inner NewProfitStatisticsInfoBean type. This outer class is
 * read-only. The row class has a setter for every field except paymentType.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class NewProfitStatisticsInfoListBean extends BasePageBean{

    /**
     * content and totalObject have getters only.
     */
    private List<NewProfitStatisticsInfoBean> content;
    private NewProfitStatisticsInfoBean totalObject;


    public List<NewProfitStatisticsInfoBean> getContent() {
        return content;
    }

    public NewProfitStatisticsInfoBean getTotalObject() {
        return totalObject;
    }

    /**
     * Inner rather than static nested class. Each instance keeps an implicit reference to its
     * enclosing NewProfitStatisticsInfoListBean, so creating one needs an outer instance, as in
     * outer.new NewProfitStatisticsInfoBean().
     */
    public class NewProfitStatisticsInfoBean{

        private String orderNo;
        /**
         * proportionTime and proportionTimeStr are separate fields. Neither is derived from the
         * other here, so setting one leaves the other unchanged.
         */
        private String proportionTime;
        /**
         * Long rather than long, so a missing id stays null, and unboxing it would throw.
         */
        private Long nodeOrgId;
        private String nodeOrgName;
        private String type;
        /**
         * The money fields from here to sumProportionTotal are all Strings. No arithmetic or
         * rounding happens in this class, and a caller that sums them must parse them first.
         */
        private String transportCharge;
        private String premiumFee;
        private String proportionMoney;
        private String proportionAmount;
        private String proportionDeliverFee;
        private String proportionReceiveFee;
        /**
         * Stored as given. Nothing here computes it from transportCharge, premiumFee or the other
         * proportion fields.
         */
        private String sumProportionTotal;
        private String takeOrgName;
        private String arriveOrgName;
        /**
         * Held as a String, like the amounts, so any percentage formatting is whatever was
         * supplied.
         */
        private String nodeProportion;
        private String proportionTimeStr;
        /**
         * Has a getter but no setter, unlike every other field of this inner class.
         */
        private String paymentType;


        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getProportionTime() {
            return proportionTime;
        }

        public void setProportionTime(String proportionTime) {
            this.proportionTime = proportionTime;
        }

        public Long getNodeOrgId() {
            return nodeOrgId;
        }

        public void setNodeOrgId(Long nodeOrgId) {
            this.nodeOrgId = nodeOrgId;
        }

        public String getNodeOrgName() {
            return nodeOrgName;
        }

        public void setNodeOrgName(String nodeOrgName) {
            this.nodeOrgName = nodeOrgName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTransportCharge() {
            return transportCharge;
        }

        public void setTransportCharge(String transportCharge) {
            this.transportCharge = transportCharge;
        }

        public String getPremiumFee() {
            return premiumFee;
        }

        public void setPremiumFee(String premiumFee) {
            this.premiumFee = premiumFee;
        }

        public String getProportionMoney() {
            return proportionMoney;
        }

        public void setProportionMoney(String proportionMoney) {
            this.proportionMoney = proportionMoney;
        }

        public String getProportionAmount() {
            return proportionAmount;
        }

        public void setProportionAmount(String proportionAmount) {
            this.proportionAmount = proportionAmount;
        }

        public String getProportionDeliverFee() {
            return proportionDeliverFee;
        }

        public void setProportionDeliverFee(String proportionDeliverFee) {
            this.proportionDeliverFee = proportionDeliverFee;
        }

        public String getProportionReceiveFee() {
            return proportionReceiveFee;
        }

        public void setProportionReceiveFee(String proportionReceiveFee) {
            this.proportionReceiveFee = proportionReceiveFee;
        }

        public String getSumProportionTotal() {
            return sumProportionTotal;
        }

        public void setSumProportionTotal(String sumProportionTotal) {
            this.sumProportionTotal = sumProportionTotal;
        }

        public String getTakeOrgName() {
            return takeOrgName;
        }

        public void setTakeOrgName(String takeOrgName) {
            this.takeOrgName = takeOrgName;
        }

        public String getArriveOrgName() {
            return arriveOrgName;
        }

        public void setArriveOrgName(String arriveOrgName) {
            this.arriveOrgName = arriveOrgName;
        }

        public String getNodeProportion() {
            return nodeProportion;
        }

        public void setNodeProportion(String nodeProportion) {
            this.nodeProportion = nodeProportion;
        }

        public String getProportionTimeStr() {
            return proportionTimeStr;
        }

        public void setProportionTimeStr(String proportionTimeStr) {
            this.proportionTimeStr = proportionTimeStr;
        }

        public String getPaymentType() {
            return paymentType;
        }
    }
}
