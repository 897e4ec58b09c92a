/*
 * Represents one page of collection batch statistics: paging counts, row objects and a total row
 * of the same type. Unlike the batch detail list, it has a setter for the total row. Its rows hold
 * only identifying and descriptive strings plus a numeric batch id.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class CollectionBatchStatisticsListBean {

    /**
     * Primitive paging counters default to 0 when the payload omits them.
     */
    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Shares ContentBean with the rows, so the total is read through the same getters as any row.
     */
    private ContentBean totalObject;
    private List<ContentBean> content;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(ContentBean totalObject) {
        this.totalObject = totalObject;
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
     * A non-static inner class: an instance needs an enclosing list bean and keeps a reference to
     * it.
     */
    public class ContentBean {

        private String account;
        private String accountName;
        private String bankName;
        private String bankNum;
        /**
         * A boxed Long, so it is null rather than 0 when absent; unboxing it without a check
         * throws NullPointerException.
         */
        private Long batchId;
        private String batchNo;
        private String branchOrgName;
        private String issueType;
        private String orderNum;
        private String orgName;
        private String payStall;
        private String payTime;
        private String signPerson;

        public String getAccount() {
            return account;
        }

        public String getBranchOrgName() {
            return branchOrgName;
        }

        public Long getBatchId() {
            return batchId;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getIssueType() {
            return issueType;
        }

        public String getSignPerson() {
            return signPerson;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getPayStall() {
            return payStall;
        }

        public String getOrgName() {
            return orgName;
        }
    }
}
