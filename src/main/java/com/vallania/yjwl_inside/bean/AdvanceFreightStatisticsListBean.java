/*
 * Models a statistics response made of three int counters, a list of ContentBean rows and one
 * totalObject of the same row type. The outer class exposes setters for all of these. ContentBean
 * exposes only getters, so its fields can be set only by reflection or by code inside the class.
 * Every value is passed through unchanged, and nothing is computed or converted.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class AdvanceFreightStatisticsListBean {

    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Has the same type as a row, so a reader of totals uses the same getters as for rows; it is
     * null until set.
     */
    private ContentBean totalObject;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(ContentBean totalObject) {
        this.totalObject = totalObject;
    }

    /**
     * A non-static inner class, so it keeps a reference to its enclosing
     * AdvanceFreightStatisticsListBean, and outside code can create one only through an enclosing
     * instance.
     */
    public class ContentBean{

        private String orderNo;
        private String batchNo;
        private String takeOrg;
        private String arriveOrg;
        /**
         * advanceAmountStatus and issueStatus are plain strings here, while the query bean takes
         * advanceAmountStatus as a list; this row gets no list conversion.
         */
        private String advanceAmountStatus;
        private String issueStatus;
        private String receiveName;
        private String receivePhone;
        private String advanceFreightPayeeName;
        private String advanceFreightBankName;
        private String advanceFreightBankAccount;
        private String receiveOrg;
        private String signForDate;
        private String payTime;
        private String payStall;
        private String payOrg;
        private String billingDate;
        private String issueType;
        /**
         * The three amount fields are boxed Integer; a missing value is null, and unboxing it
         * throws NullPointerException.
         */
        private Integer advanceFreight;
        private Integer advanceServiceCharge;
        private Integer practicalAdvanceFreight;

        public String getOrderNo() {
            return orderNo;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getTakeOrg() {
            return takeOrg;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        public String getAdvanceAmountStatus() {
            return advanceAmountStatus;
        }

        public String getIssueType() {
            return issueType;
        }

        public String getIssueStatus() {
            return issueStatus;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getAdvanceFreightPayeeName() {
            return advanceFreightPayeeName;
        }

        public String getAdvanceFreightBankName() {
            return advanceFreightBankName;
        }

        public String getAdvanceFreightBankAccount() {
            return advanceFreightBankAccount;
        }

        public String getReceiveOrg() {
            return receiveOrg;
        }

        public Integer getAdvanceFreight() {
            return advanceFreight;
        }

        public Integer getAdvanceServiceCharge() {
            return advanceServiceCharge;
        }

        public Integer getPracticalAdvanceFreight() {
            return practicalAdvanceFreight;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public String getSignForDate() {
            return signForDate;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayStall() {
            return payStall;
        }

        public String getPayOrg() {
            return payOrg;
        }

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
     * Returns the stored list itself, or null if it was never set.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }
    /**
     * Declared after its accessors; default null until setContent or reflection fills it.
     */
    private List<ContentBean> content;

}
