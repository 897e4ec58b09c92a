/*
 * Wraps one page of account records, each with identity, contact, bank, organisation, billing
 * flags, credit and settlement settings, and audit fields. The outer bean exposes a PageResultBean
 * and a bankNameType string, both read-only. The page carries counts, an untyped totalObject and
 * the list of ContentBean records. Only ContentBean has setters, so records can be edited in place
 * while the page frame cannot. Each of the three yes/no flags has two readers: a boolean getter
 * and an is-prefixed method that turns the flag into display text.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class BigManagerListBean implements Serializable {
    /**
     * Has no setter, so it stays null unless it is filled by means outside this class's methods.
     * Code that chains getPageResult().getContent() must allow for that null.
     */
    private PageResultBean pageResult;

    public PageResultBean getPageResult() {
        return pageResult;
    }

    private String bankNameType;
    public String getBankNameType() {
        return bankNameType;
    }

    /**
     * Non-static inner class that implements Serializable. Serializing an instance also writes its
     * hidden reference to the enclosing BigManagerListBean, which is Serializable too.
     */
    public class PageResultBean implements Serializable{
        private int totalElements;
        private int totalPages;
        private int size;
        /**
         * Typed as Object, so this class does not describe the structure it holds; callers must
         * cast or inspect it.
         */
        private Object totalObject;

        public int getTotalElements() {
            return totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getSize() {
            return size;
        }

        public Object getTotalObject() {
            return totalObject;
        }

        /**
         * No method in this class creates the list, so it is null until it is filled from outside.
         * Callers should treat null and an empty list alike.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * Nested two levels deep and non-static, so an instance needs a PageResultBean, which in
         * turn needs a BigManagerListBean. Building one in code takes outer.new
         * PageResultBean().new ContentBean().
         */
        public class ContentBean implements Serializable {

            private String createTime;
            private String creator;
            private String modifier;
            private String modifyTime;
            /**
             * Boxed Long ids can be null, and unboxing a null id into a long throws
             * NullPointerException.
             */
            private Long id;
            private String customerNo;
            private String name;
            private String phone;
            private String addr;
            private String idCardNo;
            private String bankName;
            private String bankUsername;
            private String bankNum;
            private String status;
            private String takeOrg;
            private Long takeOrgId;
            private boolean monthly;
            private boolean receiptPay;
            private boolean nonServiceCharge;
            /**
             * collectProportion, remainAmount, consumeAmount, settlementPeriod and settlementDate
             * are boxed, so each can be null. Neither their fields nor their setters apply any
             * range check.
             */
            private Integer collectProportion;
            /**
             * Held as text, not a number, beside the separate creditLineNoLimit flag. No method
             * here links the two, so a value may be present even when that flag is true.
             */
            private String creditLine;
            private boolean creditLineNoLimit;
            private Integer remainAmount;
            private Integer consumeAmount;
            private Integer settlementPeriod;
            private Integer settlementDate;
            private boolean takeLimit;
            /**
             * Stored separately from takeLimit, and neither setter updates the other. The text and
             * the boolean can therefore disagree if only one of them is set.
             */
            private String takeLimitAsString;
            private Long userId;

            public Long getId() {
                return id;
            }

            public Long getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public String getCustomerNo() {
                return customerNo;
            }

            public String getAddr() {
                return addr;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankUsername() {
                return bankUsername;
            }

            public String getBankNum() {
                return bankNum;
            }

            /**
             * Returns the fixed text "是" when monthly is true and "否" otherwise. Because it
             * returns a String, JavaBeans introspection does not treat it as the property reader;
             * getMonthly below is the boolean accessor for the same field.
             */
            public String isMonthly() {
                if (monthly){
                    return "是";
                }else
                    return "否";
            }
            /**
             * Boolean reader for monthly. The is-prefixed name is already taken by the text method
             * above, and Java does not allow two parameterless methods with the same name.
             */
            public boolean getMonthly() {
                return monthly;
            }

            /**
             * Applies the same mapping as isMonthly to receiptPay: true gives "是" and false gives
             * "否".
             */
            public String isReceiptPay() {
                if (receiptPay){
                    return "是";
                }else
                    return "否";
            }
            public boolean getReceiptPay() {
                return receiptPay;
            }

            /**
             * Applies the same mapping to nonServiceCharge. For example, a record with
             * nonServiceCharge false shows "否" here, while getNonServiceCharge returns false.
             */
            public String isNonServiceCharge() {
                if (nonServiceCharge){
                    return "是";
                }else
                return "否";
            }

            public boolean getNonServiceCharge() {
                return nonServiceCharge;
            }

            public Integer getCollectProportion() {
                return collectProportion;
            }

            public String getStatus() {
                return status;
            }

            public String getTakeOrg() {
                return takeOrg;
            }

            public Long getTakeOrgId() {
                return takeOrgId;
            }

            public String getCreditLine() {
                return creditLine;
            }

            public boolean isCreditLineNoLimit() {
                return creditLineNoLimit;
            }

            public Integer getRemainAmount() {
                return remainAmount;
            }

            public Integer getConsumeAmount() {
                return consumeAmount;
            }

            public Integer getSettlementPeriod() {
                return settlementPeriod;
            }

            public Integer getSettlementDate() {
                return settlementDate;
            }

            public boolean isTakeLimit() {
                return takeLimit;
            }

            public String getTakeLimitAsString() {
                return takeLimitAsString;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getCreator() {
                return creator;
            }

            public String getModifier() {
                return modifier;
            }

            /**
             * The setters below assign their argument as given, with no null or range checks, so a
             * null Long or Integer is stored as is.
             */
            public void setId(Long id) {
                this.id = id;
            }

            public void setUserId(Long userId) {
                this.userId = userId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public void setCustomerNo(String customerNo) {
                this.customerNo = customerNo;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBankUsername(String bankUsername) {
                this.bankUsername = bankUsername;
            }

            public void setBankNum(String bankNum) {
                this.bankNum = bankNum;
            }

            public void setMonthly(boolean monthly) {
                this.monthly = monthly;
            }

            public void setReceiptPay(boolean receiptPay) {
                this.receiptPay = receiptPay;
            }

            public void setNonServiceCharge(boolean nonServiceCharge) {
                this.nonServiceCharge = nonServiceCharge;
            }

            public void setCollectProportion(Integer collectProportion) {
                this.collectProportion = collectProportion;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTakeOrg(String takeOrg) {
                this.takeOrg = takeOrg;
            }

            public void setTakeOrgId(Long takeOrgId) {
                this.takeOrgId = takeOrgId;
            }

            public void setCreditLine(String creditLine) {
                this.creditLine = creditLine;
            }

            public void setCreditLineNoLimit(boolean creditLineNoLimit) {
                this.creditLineNoLimit = creditLineNoLimit;
            }

            public void setRemainAmount(Integer remainAmount) {
                this.remainAmount = remainAmount;
            }

            public void setConsumeAmount(Integer consumeAmount) {
                this.consumeAmount = consumeAmount;
            }

            public void setSettlementPeriod(Integer settlementPeriod) {
                this.settlementPeriod = settlementPeriod;
            }

            public void setSettlementDate(Integer settlementDate) {
                this.settlementDate = settlementDate;
            }

            public void setTakeLimit(boolean takeLimit) {
                this.takeLimit = takeLimit;
            }

            public void setTakeLimitAsString(String takeLimitAsString) {
                this.takeLimitAsString = takeLimitAsString;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setModifier(String modifier) {
                this.modifier = modifier;
            }
        }
    }

}
