/*
 * Holds one page of fee records: the paging counts, the rows in content and one more record of the
 * same row type in totalObject. The outer class offers getters only, with no setter for any of its
 * fields. On a row, only the take and arrive branch names can be changed after it is built.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class ReturnInfoBean {

    private int size;
    private int totalElements;
    private int totalPages;
    private List<ContentBean> content;
    private ContentBean totalObject;

    public int getSize() {
        return size;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public ContentBean getTotalObject() {
        return totalObject;
    }

    /**
     * Static nested class, so a row can be created without an enclosing ReturnInfoBean. totalFee
     * is a double and therefore binary floating point rather than exact decimal. Refund state is
     * held as the string refundAsString, not as a boolean.
     */
    public static class ContentBean {
        private String orgName;//机构
        private String takeBranch;//取件网点
        private String arriveBranch;//到件网点
        private String billingDate;//开单日期
        private double totalFee;//金额
        private String feeType;//费用类型
        private String payee;//收款人
        private String creator;//经办人
        private String refundAsString;//是否退款
        private String feeName;   //费用名称
        private String date;      //付款日期
        private String orderNo;   //运单号
        private String routerType;  //快件类别
        private String operationType;// 操作项目
        private String createDate;// 结算日期

        public String getOperationType() {
            return operationType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRouterType() {
            return routerType;
        }

        public String getFeeName() {
            return feeName;
        }

        public String getDate() {
            return date;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public String getRefundAsString() {
            return refundAsString;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPayee() {
            return payee;
        }

        public String getCreator() {
            return creator;
        }

        public String getFeeType() {
            return feeType;
        }

        public String getTakeBranch() {
            return takeBranch;
        }

        /**
         * The two branch-name setters are the only mutators on a row, so these are the only row
         * values that can be rewritten after construction.
         */
        public void setTakeBranch(String takeBranch) {
            this.takeBranch = takeBranch;
        }

        public String getArriveBranch() {
            return arriveBranch;
        }

        public void setArriveBranch(String arriveBranch) {
            this.arriveBranch = arriveBranch;
        }
    }
}
