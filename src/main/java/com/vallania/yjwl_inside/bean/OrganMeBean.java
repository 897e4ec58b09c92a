/*
 * Describes one organization's settings: its id, name and code, a print line count, a rebate flag,
 * several payment method flags and three insurance premium proportions. Only the three proportions
 * have setters; everything else is read through getters.
 */
package com.vallania.yjwl_inside.bean;

public class OrganMeBean {

    /**
     * Every field except name is a primitive, so an unset value reads as false or 0. A missing
     * value therefore cannot be told apart from an explicit false or zero.
     */
    private boolean rebate;
    private long printNumLine;
    private String name;
    private long id;
    private String orgCode;
    private double premiumProportion;//本级保价费比例
    private double premiumProportionParent;//上级保价费比例
    private double premiumProportionSpecial;//可调保价费比例
    private boolean monthlyPay;
    private boolean nowPay;

    /**
     * receiptPay and receivePay are only stored and returned. This class does not check or enforce
     * the account rules described in their comments.
     */
    private boolean receiptPay;//开单层客户必须通过月结或者现付账号开单
    private boolean receivePay;//揽件层客户必须通过月结账号开单
    private boolean takePresentationVisitFee;//提货(上门服务)费计提提示

    public boolean isRebate() {
        return rebate;
    }

    public long getPrintNumLine() {
        return printNumLine;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public double getPremiumProportion() {
        return premiumProportionParent;
    }

    public void setPremiumProportion(double premiumProportion) {
        this.premiumProportion = premiumProportion;
    }

    public void setPremiumProportionParent(double premiumProportionParent) {
        this.premiumProportionParent = premiumProportionParent;
    }

    public void setPremiumProportionSpecial(double premiumProportionSpecial) {
        this.premiumProportionSpecial = premiumProportionSpecial;
    }

    public double getPremiumProportionSpecial() {
        return premiumProportionSpecial;
    }

    public boolean isMonthlyPay() {
        return monthlyPay;
    }

    public boolean isNowPay() {
        return nowPay;
    }

    public boolean isReceiptPay() {
        return receiptPay;
    }

    public boolean isReceivePay() {
        return receivePay;
    }

    public boolean isTakePresentationVisitFee() {
        return takePresentationVisitFee;
    }
}
