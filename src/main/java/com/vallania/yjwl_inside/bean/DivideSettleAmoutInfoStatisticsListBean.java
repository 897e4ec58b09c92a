/*
 * Holds one page of settlement-amount rows in content and a totals row in totalObject, both typed
 * as the inner ContentBean, and extends BasePageBean. Every row field has both a getter and a
 * setter, so rows can be built or changed in code as well as filled from data.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;
import java.util.List;

public class DivideSettleAmoutInfoStatisticsListBean extends BasePageBean {

    /**
     * Totals reuse the row type, so the same getters read them. isSummation is a separate per-row
     * flag and is false unless set.
     */
    private ContentBean totalObject;
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(ContentBean totalObject) {
        this.totalObject = totalObject;
    }



    /**
     * Non-static inner class: each instance belongs to an enclosing
     * DivideSettleAmoutInfoStatisticsListBean. Code outside that class must create one as
     * outer.new ContentBean().
     */
    public class ContentBean {

        private String orderNo;//运单号
        /**
         * Plain text; nothing here parses or validates it.
         */
        private String billingDate;//时间
        private String outBranchOrgNo;//结算网点编号
        private String outBranchOrg;//结算网点名称
        private String inBranchOrgNo;//收益网点编号
        private String inBranchOrg;//收益网点名称
        /**
         * Primitive, so it is false when the source omits it or when no setter runs.
         */
        private boolean summation;//是否汇总
        /**
         * Held as text rather than a number, so any arithmetic on the ratio first needs parsing.
         */
        private String feeProportion;//费用比例
        private String feeName;//费用名称
        private String settleFeeMode;//结算费用方式 代收 代付
        private String settleFeeType;
        /**
         * The three amounts are BigDecimal and may be null. Calling a method such as add on a null
         * amount throws NullPointerException.
         */
        private BigDecimal outAmount;
        private BigDecimal settleAmount;//结算金额
        private BigDecimal balanceAmount;//清算金额

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public BigDecimal getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(BigDecimal settleAmount) {
            this.settleAmount = settleAmount;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public void setBillingDate(String billingDate) {
            this.billingDate = billingDate;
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

        public String getSettleFeeMode() {
            return settleFeeMode;
        }

        public void setSettleFeeMode(String settleFeeMode) {
            this.settleFeeMode = settleFeeMode;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getSettleFeeType() {
            return settleFeeType;
        }

        public void setSettleFeeType(String settleFeeType) {
            this.settleFeeType = settleFeeType;
        }

        public BigDecimal getOutAmount() {
            return outAmount;
        }

        public void setOutAmount(BigDecimal outAmount) {
            this.outAmount = outAmount;
        }

        public String getFeeProportion() {
            return feeProportion;
        }

        public void setFeeProportion(String feeProportion) {
            this.feeProportion = feeProportion;
        }

        public boolean isSummation() {
            return summation;
        }

        public void setSummation(boolean summation) {
            this.summation = summation;
        }

        public BigDecimal getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(BigDecimal balanceAmount) {
            this.balanceAmount = balanceAmount;
        }
    }
}
