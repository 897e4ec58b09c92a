/*
 * Carries one page of collection-on-delivery statistics: content holds one ContentBean per order,
 * and totalObject reuses the same ContentBean type for the summary row. Unlike the other list
 * beans here, it does not extend BasePageBean and declares its own totalElements, totalPages and
 * size. The outer class has a setter for every field, while ContentBean has getters only, so rows
 * cannot be changed through methods once filled. ContentBean is a non-static inner class, so
 * creating one needs an enclosing list instance.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 代收款统计  列表bean
 */
public class CollectionStatisticsListBean {

    /**
     * content : [{"orderNo":"QY32622101137638","batchNo":"EX3200614387375","takeOrg":"庆阳古区城管理部","arriveOrg":"庆阳古区城管理部","collectAmountStatus":"待结算\u2010未开单\u2010未出账","orderCollectStatus":"未收款","grantStatus":"未发放","issueType":"未发放方式","issueStatus":"未发放付款商家","acceptPayBank":true,"bankName":"农业银行","billingDate":"2022-06-14 15:43:27","signForDate":"","collectAmount":0,"collectServiceCharge":0,"agencyFreight":"","collectAmountRelity":0,"collectAmountSum":0,"collectAmountPayDate":"","payOrg":"庆阳古区城管理部","payStall":"","sendMessage":""}]
     * totalObject : {"bigCustomerNo":"","receiveName":"","receivePhone":"","payee":"","creditCode":"","bankName":"","account":"","payOrg":"","batchNo":"","billingDate":"","signForDate":"","payStall":"","sendMessage":"","collectAmount":6338,"collectServiceCharge":75,"agencyFreight":"","collectAmountRelity":1513,"collectAmountSum":4825,"collectAmountPayDate":""}
     * totalElements : 3
     * totalPages : 1
     * size : 1
     */


    private int totalElements;
    /**
     * The paging counters are primitive ints, so a missing value reads 0 rather than null, and a
     * zero totalPages cannot be told apart from an absent one.
     */
    private int totalPages;
    private int size;
    /**
     * The totals row shares the row type, so only its amount fields carry values. In the sample
     * its text fields are empty, and collectAmount is 6338, collectServiceCharge 75,
     * collectAmountRelity 1513 and collectAmountSum 4825.
     */
    private CollectionStatisticsListBean.ContentBean totalObject;
    /**
     * Stays null until set, so callers iterating it must check for null as well as for an empty
     * list.
     */
    private List<CollectionStatisticsListBean.ContentBean> content;


    public CollectionStatisticsListBean.ContentBean getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(CollectionStatisticsListBean.ContentBean totalObject) {
        this.totalObject = totalObject;
    }

    public List<CollectionStatisticsListBean.ContentBean> getContent() {
        return content;
    }

    public void setContent(List<CollectionStatisticsListBean.ContentBean> content) {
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

    public class ContentBean {
        /**
         * orderNo : BB2621101140ZR
         * batchNo : BJ2621101140BB
         * takeOrg : 白银管理区
         * arriveOrg : 宁夏管理区
         * collectAmountStatus : 待结算‐未开单‐未出账
         * orderCollectStatus : 未收款
         * grantStatus : 未发放
         * issueType : 未发放方式
         * issueStatus : 未发放付款商家
         * acceptPayBank : true
         * bankName : 中国民生银行股份有限公司
         * billingDate : 2022-06-07 15:06:02
         * signForDate : 2022-06-08 15:35:07
         * collectAmount : 220
         * collectServiceCharge : 10
         * agencyFreight : 2
         * collectAmountRelity : 25
         * collectAmountSum : 175
         * collectAmountPayDate : 2022-06-07 15:06:02
         * payOrg : 宁夏管理区
         * payStall :
         * sendMessage :
         */

        private String orderNo;
        private String batchNo;
        private String takeOrg;
        private String arriveOrg;
        /**
         * Status texts are kept exactly as sent. The first sample's collectAmountStatus joins its
         * three parts with the character U+2010, not an ASCII hyphen, so splitting on '-' leaves
         * it whole.
         */
        private String collectAmountStatus;
        private String orderCollectStatus;
        private String grantStatus;
        private String issueType;
        private String issueStatus;
        /**
         * These fields, together with bankCode and shipPhone, do not appear in the row sample, so
         * they remain null unless the source sends them.
         */
        private String bigCustomerNo;
        private String receiveName;
        private String receivePhone;
        private String payee;
        private String bankName;
        private String account;
        private String bankCode;
        /**
         * Dates are plain strings, in yyyy-MM-dd HH:mm:ss form in the sample. An empty string
         * appears where no date is set, as with signForDate in the first sample, so check for
         * empty before parsing or comparing.
         */
        private String billingDate;
        private String signForDate;
        /**
         * Amounts use BigDecimal to keep exact decimal values. Compare them with compareTo,
         * because equals also compares scale, so 1.0 and 1.00 are not equal under equals.
         */
        private BigDecimal collectAmount;
        private BigDecimal collectServiceCharge;
        /**
         * agencyFreight is a String between BigDecimal amounts and is empty in the first sample,
         * so it must be checked for empty and parsed before any arithmetic.
         */
        private String agencyFreight;
        private BigDecimal collectAmountRelity;
        private BigDecimal collectAmountSum;
        private String collectAmountPayDate;
        private String payOrg;
        private String payStall;
        private String sendMessage;
        private String shipPhone;

        public String getSendMessage() {
            return sendMessage;
        }

        public String getAccount() {
            return account;
        }

        public String getShipPhone() {
            return shipPhone;
        }

        public String getPayOrg() {
            return payOrg;
        }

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

        public String getCollectAmountStatus() {
            return collectAmountStatus;
        }

        public String getOrderCollectStatus() {
            return orderCollectStatus;
        }

        public String getGrantStatus() {
            return grantStatus;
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

        public String getPayee() {
            return payee;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public BigDecimal getCollectAmount() {
            return collectAmount;
        }

        public BigDecimal getCollectServiceCharge() {
            return collectServiceCharge;
        }

        public String getAgencyFreight() {
            return agencyFreight;
        }

        public BigDecimal getCollectAmountSum() {
            return collectAmountSum;
        }

        public BigDecimal getCollectAmountRelity() {
            return collectAmountRelity;
        }

        public String getBigCustomerNo() {
            return bigCustomerNo;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public String getSignForDate() {
            return signForDate;
        }

        public String getCollectAmountPayDate() {
            return collectAmountPayDate;
        }

        public String getPayStall() {
            return payStall;
        }

    }
}
