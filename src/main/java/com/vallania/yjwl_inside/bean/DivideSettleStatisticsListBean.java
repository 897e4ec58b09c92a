/*
 * Holds one page of settlement statistics rows together with whatever BasePageBean carries. Each
 * row pairs an outgoing and an incoming branch organisation, by number and by name, for one order.
 * Each row also records the settlement date and time and the settlement amounts. The row mixes
 * BigDecimal amounts, which stay null when unset, with int amounts, which default to 0. No total
 * is derived from its parts here.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;
import java.util.List;

public class DivideSettleStatisticsListBean extends BasePageBean {
    /**
     * content : 内容列表
     */

    private List<ContentBean> content;

    /**
     * Returns the stored list itself, or null if setContent was never called.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Non-static inner class: each row needs an enclosing instance, created as outer.new
     * ContentBean().
     */
    public class ContentBean {
        /**
         * orderNo : 业务编号
         * rebateFee : 公布费的平账
         * settleDate : 结算日期
         * settleTime : 结算时间
         * outBranchOrgNo : 出件组织编号
         * outBranchOrg : 出件组织名称
         * inBranchOrgNo : 入件组织编号
         * inBranchOrg : 入件组织名称
         * outAmount : 出件金额
         * balanceAmouont : 轧差金额
         * totalSettleAmount : 结算总金额
         * settleTransportCharge : 结算运费
         * settlePremiumFee : 结算保价费
         * settleReceiveFee : 结算代收货款费
         * settleDeliverFee : 结算代送费
         */

        private int id;
        /**
         * A row carries three identifiers: id and orderId as ints, which read 0 when unset, and
         * orderNo as a String, which reads null.
         */
        private String orderNo;
        private int orderId;
        /**
         * An int here, while the monthly bean declares the same name as a String; only a getter
         * exists, so this class never changes it.
         */
        private int rebateFee;
        /**
         * Date and time are kept as separate raw strings; nothing here parses them or checks that
         * they agree.
         */
        private String settleDate;
        private String settleTime;
        private String outBranchOrgNo;
        private String outBranchOrg;
        private String inBranchOrgNo;
        private String inBranchOrg;
        /**
         * BigDecimal amounts keep exact decimal values and are null when unset, whereas the int
         * settlement fields below default to 0 and cannot hold fractions.
         */
        private BigDecimal outAmount;
        private BigDecimal balanceAmouont;
        /**
         * totalSettleAmount is stored as given and not derived from the four settle fields. For
         * example, parts of 60 + 10 + 5 + 25 are not checked against a total of 100 anywhere in
         * this class.
         */
        private int totalSettleAmount;
        private int settleTransportCharge;
        private int settlePremiumFee;
        private int settleReceiveFee;
        private int settleDeliverFee;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public void setSettleDate(String settleDate) {
            this.settleDate = settleDate;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public void setSettleTime(String settleTime) {
            this.settleTime = settleTime;
        }

        public String getOutBranchOrgNo() {
            return outBranchOrgNo;
        }

        public void setOutBranchOrgNo(String outBranchOrgNo) {
            this.outBranchOrgNo = outBranchOrgNo;
        }

        public String getOutBranchOrg() {
            return outBranchOrg;
        }

        public void setOutBranchOrg(String outBranchOrg) {
            this.outBranchOrg = outBranchOrg;
        }

        public String getInBranchOrgNo() {
            return inBranchOrgNo;
        }

        public void setInBranchOrgNo(String inBranchOrgNo) {
            this.inBranchOrgNo = inBranchOrgNo;
        }

        public String getInBranchOrg() {
            return inBranchOrg;
        }

        public void setInBranchOrg(String inBranchOrg) {
            this.inBranchOrg = inBranchOrg;
        }

        public BigDecimal getOutAmount() {
            return outAmount;
        }

        public void setOutAmount(BigDecimal outAmount) {
            this.outAmount = outAmount;
        }

        public BigDecimal getBalanceAmouont() {
            return balanceAmouont;
        }

        public void setBalanceAmouont(BigDecimal balanceAmouont) {
            this.balanceAmouont = balanceAmouont;
        }

        public int getTotalSettleAmount() {
            return totalSettleAmount;
        }

        public void setTotalSettleAmount(int totalSettleAmount) {
            this.totalSettleAmount = totalSettleAmount;
        }

        public int getSettleTransportCharge() {
            return settleTransportCharge;
        }

        public void setSettleTransportCharge(int settleTransportCharge) {
            this.settleTransportCharge = settleTransportCharge;
        }

        public int getSettlePremiumFee() {
            return settlePremiumFee;
        }

        public void setSettlePremiumFee(int settlePremiumFee) {
            this.settlePremiumFee = settlePremiumFee;
        }

        public int getSettleReceiveFee() {
            return settleReceiveFee;
        }

        public void setSettleReceiveFee(int settleReceiveFee) {
            this.settleReceiveFee = settleReceiveFee;
        }

        public int getSettleDeliverFee() {
            return settleDeliverFee;
        }

        public void setSettleDeliverFee(int settleDeliverFee) {
            this.settleDeliverFee = settleDeliverFee;
        }

        /**
         * The sole accessor for rebateFee.
         */
        public int getRebateFee() {
            return rebateFee;
        }
    }
}
