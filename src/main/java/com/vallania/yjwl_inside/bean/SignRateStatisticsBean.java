/*
 * Carries one row of sign-off rate statistics for an organization and billing month: counts,
 * amounts and fees for the unsigned, signed and overall groups, all kept as strings exactly as
 * supplied. The nested TotalObjectBean holds integer totals for five of the fee columns, and
 * SignRateStatisticsListBean pairs those totals with a list of these rows. No method computes,
 * parses or checks anything, since each accessor reads or writes one field. Any consistency
 * between the unsigned, signed and overall figures must therefore come from whoever fills the
 * object.
 */
package com.vallania.yjwl_inside.bean;

/**
 * Every reference field starts null and orgId starts at 0 until its setter runs, so readers must
 * handle null for any column left unset.
 */
public class SignRateStatisticsBean {


    /**
     * 机构id
     */
    private int orgId;
    /**
     * 是否本部机构
     */
    private String branchOrg;
    //机构名称
    private String name;
    /**
     * 排单专线部门类型
     */
    private Object routerTypeCode;
    /**
     * 排单专线部门类型
     */
    private String routerType;
    /**
     * 计费月份
     */
    private String billingDate;


    /**
     * 未签收-数量
     */
    private String rateSignedNumberUncollected;
    /**
     * 未签收-金额
     */
    private String rateSignedAmountUncollected;
    /**
     * 未签收-金额
     */
    private String signedNotTotalFeeUncollected;
    /**
     * 未签收-应收
     */
    private String signedTotalFeeUncollected;
    /**
     * 已签收-数量
     */
    private String rateSignatureNumberReceived;
    /**
     * 已签收-金额
     */
    private String rateSignatureAmountReceived;
    /**
     * 已签收-已收
     */
    private String rateSignedTotalFeeReceived;
    /**
     * 已签收-金额
     */
    private String rateSignedNotTotalFeeReceived;
    /**
     * 总计-数量
     */
    private String rateSignedNumberOverall;
    /**
     * 总计-包含金额
     */
    private String rateSignedAmountOverall;
    /**
     * 总计-包含已收
     */
    private String rateSignedTotalFeeOverall;


    /**
     * Separate string form of the billing month; nothing here derives it from billingDate or keeps
     * the two in step, so setting one leaves the other unchanged.
     */
    private String billingDateStr;
    /**
     * String counterpart of routerTypeCode, which is typed Object; the two are independent fields
     * and this class does no conversion between them.
     */
    private String routerTypeCodeStr;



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

    public String getBranchOrg() {
        return branchOrg;
    }

    public void setBranchOrg(String branchOrg) {
        this.branchOrg = branchOrg;
    }

    /**
     * Returns whatever object was stored, with no fixed type, so callers must check or convert it
     * before use, or read routerTypeCodeStr when they need a string.
     */
    public Object getRouterTypeCode() {
        return routerTypeCode;
    }

    public void setRouterTypeCode(Object routerTypeCode) {
        this.routerTypeCode = routerTypeCode;
    }

    public String getRouterType() {
        return routerType;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    /**
     * The count is a String, not a number, so callers have to parse it before any arithmetic, and
     * a null or non-numeric value reaches them unchanged.
     */
    public String getRateSignedNumberUncollected() {
        return rateSignedNumberUncollected;
    }

    public void setRateSignedNumberUncollected(String rateSignedNumberUncollected) {
        this.rateSignedNumberUncollected = rateSignedNumberUncollected;
    }

    public String getRateSignedAmountUncollected() {
        return rateSignedAmountUncollected;
    }

    public void setRateSignedAmountUncollected(String rateSignedAmountUncollected) {
        this.rateSignedAmountUncollected = rateSignedAmountUncollected;
    }

    public String getSignedNotTotalFeeUncollected() {
        return signedNotTotalFeeUncollected;

    }

    public void setSignedNotTotalFeeUncollected(String signedNotTotalFeeUncollected) {
        this.signedNotTotalFeeUncollected = signedNotTotalFeeUncollected;
    }

    public String getSignedTotalFeeUncollected() {
        return signedTotalFeeUncollected;
    }

    public void setSignedTotalFeeUncollected(String signedTotalFeeUncollected) {
        this.signedTotalFeeUncollected = signedTotalFeeUncollected;
    }

    public String getRateSignatureNumberReceived() {
        return rateSignatureNumberReceived;
    }

    public void setRateSignatureNumberReceived(String rateSignatureNumberReceived) {
        this.rateSignatureNumberReceived = rateSignatureNumberReceived;
    }

    public String getRateSignatureAmountReceived() {
        return rateSignatureAmountReceived;
    }

    public void setRateSignatureAmountReceived(String rateSignatureAmountReceived) {
        this.rateSignatureAmountReceived = rateSignatureAmountReceived;
    }

    public String getRateSignedTotalFeeReceived() {
        return rateSignedTotalFeeReceived;
    }

    public void setRateSignedTotalFeeReceived(String rateSignedTotalFeeReceived) {
        this.rateSignedTotalFeeReceived = rateSignedTotalFeeReceived;
    }

    public String getRateSignedNotTotalFeeReceived() {
        return rateSignedNotTotalFeeReceived;
    }

    public void setRateSignedNotTotalFeeReceived(String rateSignedNotTotalFeeReceived) {
        this.rateSignedNotTotalFeeReceived = rateSignedNotTotalFeeReceived;
    }

    /**
     * The overall count, amount and fee are stored as given; no code here adds the unsigned and
     * signed figures, so the overall values are only as consistent as the source that set them.
     */
    public String getRateSignedNumberOverall() {
        return rateSignedNumberOverall;
    }

    public void setRateSignedNumberOverall(String rateSignedNumberOverall) {
        this.rateSignedNumberOverall = rateSignedNumberOverall;
    }

    public String getRateSignedAmountOverall() {
        return rateSignedAmountOverall;
    }

    public void setRateSignedAmountOverall(String rateSignedAmountOverall) {
        this.rateSignedAmountOverall = rateSignedAmountOverall;
    }

    public String getRateSignedTotalFeeOverall() {
        return rateSignedTotalFeeOverall;
    }

    public void setRateSignedTotalFeeOverall(String rateSignedTotalFeeOverall) {
        this.rateSignedTotalFeeOverall = rateSignedTotalFeeOverall;
    }

    public String getBillingDateStr() {
        return billingDateStr;
    }

    public void setBillingDateStr(String billingDateStr) {
        this.billingDateStr = billingDateStr;
    }

    public String getRouterTypeCodeStr() {
        return routerTypeCodeStr;
    }

    public void setRouterTypeCodeStr(String routerTypeCodeStr) {
        this.routerTypeCodeStr = routerTypeCodeStr;
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing SignRateStatisticsBean and
     * is created through one, for example outer.new TotalObjectBean(). Its five int fields reuse
     * the names of five String fields of the outer class and shadow them inside this class, so an
     * unqualified name here always means the int total.
     */
    public class TotalObjectBean {
        /**
         * The totals are plain ints starting at 0, so an unset total reads as zero rather than
         * null, and sums above 2147483647 cannot be represented.
         */
        private int signedNotTotalFeeUncollected;
        private int signedTotalFeeUncollected;
        private int rateSignedTotalFeeReceived;
        private int rateSignedNotTotalFeeReceived;
        private int rateSignedTotalFeeOverall;

        public int getSignedNotTotalFeeUncollected() {
            return signedNotTotalFeeUncollected;
        }

        public void setSignedNotTotalFeeUncollected(int signedNotTotalFeeUncollected) {
            this.signedNotTotalFeeUncollected = signedNotTotalFeeUncollected;
        }

        public int getSignedTotalFeeUncollected() {
            return signedTotalFeeUncollected;
        }

        public void setSignedTotalFeeUncollected(int signedTotalFeeUncollected) {
            this.signedTotalFeeUncollected = signedTotalFeeUncollected;
        }

        public int getRateSignedTotalFeeReceived() {
            return rateSignedTotalFeeReceived;
        }

        public void setRateSignedTotalFeeReceived(int rateSignedTotalFeeReceived) {
            this.rateSignedTotalFeeReceived = rateSignedTotalFeeReceived;
        }

        public int getRateSignedNotTotalFeeReceived() {
            return rateSignedNotTotalFeeReceived;
        }

        public void setRateSignedNotTotalFeeReceived(int rateSignedNotTotalFeeReceived) {
            this.rateSignedNotTotalFeeReceived = rateSignedNotTotalFeeReceived;
        }

        public int getRateSignedTotalFeeOverall() {
            return rateSignedTotalFeeOverall;
        }

        public void setRateSignedTotalFeeOverall(int rateSignedTotalFeeOverall) {
            this.rateSignedTotalFeeOverall = rateSignedTotalFeeOverall;
        }
    }
}
