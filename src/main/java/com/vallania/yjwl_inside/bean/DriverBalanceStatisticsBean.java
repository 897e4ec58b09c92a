/*
 * One driver balance record: who the driver is, which organisation and modifier touched it, and
 * the business number and type. It also records the in/out direction, amount, resulting balance,
 * status and remark, bank details and a service charge. DriverBalanceStatisticsListBean uses this
 * same type both for each row and for its totalObject, so a total is read through the same getters
 * as a single record. Values are stored as given and nothing is computed here.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;

public class DriverBalanceStatisticsBean extends BasePageBean {

    /**
     * id and driverId are ints and read 0 when unset; driverId has only a getter, so this class
     * never changes it.
     */
    private int id;
    private int driverId;
    private String driverAccount;//司机帐号
    private String driverName;//司机姓名
    private String modifier;//修改人
    private String modifyOrg;//修改机构
    private String orgName;//城市组织
    private String branchOrgName;//网点组织
    private String createTime;//创建时间
    private String businessNo;//业务单号
    /**
     * businessType and businessTypeAsString are separate fields, neither derived from the other;
     * both have only getters.
     */
    private String businessType;//业务类型 充值（缓存）;提现;运单;运单结清;运单退货;发货退还;转账;结算;物流转入;差价补录
    private String businessTypeAsString;//业务类型转字符串
    private String inOutType;//收/付款方向 收款;付款
    /**
     * amount and balance are BigDecimal, null until set, and are not recomputed from each other:
     * setting amount leaves balance unchanged.
     */
    private BigDecimal amount;// 收款金额
    private BigDecimal balance;// 余额
    private String statusAsString;//状态
    private String remark;// 备注
    /**
     * The bank fields, serviceCharges and inOutType have getters only, so this class offers no way
     * to change them after they are filled.
     */
    private String bankStr;
    private String bankName;
    private String bankAccount;
    private BigDecimal serviceCharges;
    private String tradeNo;

    public String getBankStr() {
        return bankStr;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public BigDecimal getServiceCharges() {
        return serviceCharges;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDriverAccount() {
        return driverAccount;
    }

    public void setDriverAccount(String driverAccount) {
        this.driverAccount = driverAccount;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getStatusAsString() {
        return statusAsString;
    }

    public void setStatusAsString(String statusAsString) {
        this.statusAsString = statusAsString;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifyOrg() {
        return modifyOrg;
    }

    public void setModifyOrg(String modifyOrg) {
        this.modifyOrg = modifyOrg;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getBranchOrgName() {
        return branchOrgName;
    }

    public void setBranchOrgName(String branchOrgName) {
        this.branchOrgName = branchOrgName;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns 0 when no driver id was supplied.
     */
    public int getDriverId() {
        return driverId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public String getInOutType() {
        return inOutType;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getBusinessTypeAsString() {
        return businessTypeAsString;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
