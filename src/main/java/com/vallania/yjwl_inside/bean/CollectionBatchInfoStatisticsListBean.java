/*
 * Models one page of batch detail statistics: paging counts, a list of row objects and a separate
 * total row of the same row type. Rows carry BigDecimal money amounts, status codes paired with
 * display strings, and dates kept as strings, and the row type exposes getters only.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;
import java.util.List;

public class CollectionBatchInfoStatisticsListBean {

    /**
     * Primitive counters default to 0 when no value is set, so a zero cannot be told apart from a
     * missing value.
     */
    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Uses the same ContentBean type as each list row, so totals are read through the same
     * getters; this class has a getter for it but no setter.
     */
    private ContentBean totalObject;
    /**
     * Null until set; setContent stores the given list reference itself, without copying it.
     */
    private List<ContentBean> content;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing list bean and cannot be
     * created without one.
     */
    public class ContentBean {
        /**
         * Money values are BigDecimal, so sums keep exact decimal digits; each may be null when
         * absent.
         */
        private BigDecimal sumFee;
        private BigDecimal agencyFreight;
        private String bankCode;
        private String bankName;
        private String billingDate;
        private BigDecimal collectAmount;
        private BigDecimal collectServiceCharge;
        private String consigneePhone;
        private String failCause;
        private String grantStatus;
        /**
         * Code and display string are separate fields, and nothing here derives grantStatusStr
         * from grantStatus; the same holds for the issue pairs and the status pair.
         */
        private String grantStatusStr;
        private String issueStatus;
        private String issueStatusStr;
        private String issueType;
        private String issueTypeStr;
        private String modifier;
        private String modifyTime;
        private String orderNo;
        private String orgName;
        private String payDate;
        private String payee;
        private String payeeUser;
        /**
         * A primitive flag, so it reads false when no value is supplied.
         */
        private boolean phoneHide;
        private String signForDate;
        private String signPayOnline;
        private String status;
        private String statusAsString;

        public String getOrderNo() {
            return orderNo;
        }

        public String getSignForDate() {
            return signForDate;
        }

        public String getSignPayOnline() {
            return signPayOnline;
        }

        public BigDecimal getCollectAmount() {
            return collectAmount;
        }

        public BigDecimal getCollectServiceCharge() {
            return collectServiceCharge;
        }

        public BigDecimal getAgencyFreight() {
            return agencyFreight;
        }

        public BigDecimal getSumFee() {
            return sumFee;
        }

        public String getPayee() {
            return payee;
        }

        public String getPayeeUser() {
            return payeeUser;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getModifier() {
            return modifier;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getGrantStatus() {
            return grantStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public String getIssueStatus() {
            return issueStatus;
        }

        public String getIssueStatusStr() {
            return issueStatusStr;
        }

        public String getIssueType() {
            return issueType;
        }

        public String getIssueTypeStr() {
            return issueTypeStr;
        }

        public String getFailCause() {
            return failCause;
        }

        public boolean isPhoneHide() {
            return phoneHide;
        }

        public String getGrantStatusStr() {
            return grantStatusStr;
        }

        public String getStatusAsString() {
            return statusAsString;
        }
    }
}
