/*
 * Models a statistics response with three int counters, a list of ContentBean rows and a single
 * totalObject of the same row type. The outer class has a getter and setter for every field,
 * including totalObject. ContentBean has getters only, so row values can come only from reflection
 * or from code inside the class. Nothing is computed; every value comes back exactly as stored.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class AdvanceBatchStatisticsListBean {

    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Unlike the batch-info variant, this totalObject has a setter, so callers can replace it
     * directly.
     */
    private ContentBean totalObject;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(ContentBean totalObject) {
        this.totalObject = totalObject;
    }

    /**
     * A non-static inner class; an instance holds a hidden reference to its enclosing
     * AdvanceBatchStatisticsListBean and needs one to be created.
     */
    public class ContentBean{

        private String accountName;
        private String bankName;
        private String bankNum;
        private String receiveOrg;
        private String payStall;
        private String payOrg;
        /**
         * Boxed Long, so an absent id reads as null and cannot be unboxed without a check.
         */
        private Long id;
        private String payTime;
        private String orderNo;
        private String issueType;
        /**
         * signPerson, serviceFee and orderCount are boxed Integer and may be null; check them
         * before using them as ints.
         */
        private Integer signPerson;
        private Integer serviceFee;
        private Integer orderCount;
        private String branchOrgName;

        public String getBranchOrgName() {
            return branchOrgName;
        }

        public Long getId() {
            return id;
        }


        public String getOrderNo() {
            return orderNo;
        }

        public String getIssueType() {
            return issueType;
        }

        public Integer getSignPerson() {
            return signPerson;
        }

        public Integer getServiceFee() {
            return serviceFee;
        }

        public Integer getOrderCount() {
            return orderCount;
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

        public String getReceiveOrg() {
            return receiveOrg;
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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }
    /**
     * Holds the page's rows; the setter stores the given list itself, so later edits to it show
     * through getContent.
     */
    private List<ContentBean> content;

}
