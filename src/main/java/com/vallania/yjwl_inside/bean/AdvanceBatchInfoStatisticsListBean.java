/*
 * Models a statistics response: three int counters, a list of ContentBean rows, and a totalObject
 * that reuses the row type for one extra record. The outer class has setters for the counters and
 * the list. It has no setter for totalObject, and ContentBean has only getters, so their fields
 * can be filled only by reflection or by code inside these classes. Readers get every value
 * through the getters, and the class does no arithmetic or conversion of its own.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class AdvanceBatchInfoStatisticsListBean {

    /**
     * The three counters are primitives, so a response that omits them leaves 0 rather than null.
     */
    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Shares the ContentBean shape with the rows, so any row field can also appear here; with no
     * setter it stays null unless written reflectively.
     */
    private ContentBean totalObject;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    /**
     * A non-static inner class, so creating an instance needs an enclosing
     * AdvanceBatchInfoStatisticsListBean, as in outer.new ContentBean().
     */
    public class ContentBean {

        private String advanceFreightPayeeName;
        private String advanceFreightBankName;
        private String advanceFreightBankAccount;
        /**
         * The three amounts are boxed Integer, so they may be null; unboxing one into an int
         * throws NullPointerException.
         */
        private Integer advanceFreight;
        private Integer advanceServiceCharge;
        private Integer practicalAdvanceFreight;
        private String issueType;
        private String auditPerson;
        private String auditDate;
        private String advanceFreightPhone;
        private String grantStatus;
        private String orgName;
        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean phoneHide;
        /**
         * Returned by reference, so a caller that edits the list changes the row's own data.
         */
        private List<String> rowData;
        private String signForDate;
        private String orderNo;
        private String receiveOrg;
        private String issueStatus;
        /**
         * The *Str fields are kept as separate strings next to grantStatus, issueType and
         * issueStatus; nothing here derives one from the other.
         */
        private String grantStatusStr;
        private String issueTypeStr;
        private String issueStatusStr;
        public String getOrderNo() {
            return orderNo;
        }

        public String getSignForDate() {
            return signForDate;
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

        public String getReceiveOrg() {
            return receiveOrg;
        }

        public String getGrantStatus() {
            return grantStatus;
        }

        public String getAdvanceFreightBankName() {
            return advanceFreightBankName;
        }

        public String getAdvanceFreightBankAccount() {
            return advanceFreightBankAccount;
        }

        public String getAdvanceFreightPayeeName() {
            return advanceFreightPayeeName;
        }

        public String getAdvanceFreightPhone() {
            return advanceFreightPhone;
        }
        public String getAuditDate() {
            return auditDate;
        }

        public String getAuditPerson() {
            return auditPerson;
        }

        public String getOrgName() {
            return orgName;
        }

        public boolean isPhoneHide() {
            return phoneHide;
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

        public String getGrantStatusStr() {
            return grantStatusStr;
        }
        public List<String> getRowData() {
            return rowData;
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
    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }
    /**
     * Declared after its accessors; it holds the rows, while totalObject holds the separate single
     * record.
     */
    private List<ContentBean> content;


}
