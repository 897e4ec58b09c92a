/*
 * Holds one page of batch sign history: page counters (totalElements, totalPages, size), a
 * TotalObjectBean of aggregate figures and a list of ContentBean rows. The page, the aggregate and
 * each row implement Serializable, so the whole object graph, nested list included, can be
 * serialized together. TotalObjectBean and ContentBean share the same seven integer figure names,
 * so a summary line and each row can be shown with one field set. Values are only stored by
 * setters and returned by getters; no member derives or checks a value.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class BatchSignHistoryBean implements Serializable{

    /**
     * Primitive int, so it reads 0 until set and a missing count cannot be told apart from a real
     * zero.
     */
    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Aggregate figures for the page; null until setTotalObject is called, so callers must check
     * it before reading its counters.
     */
    private TotalObjectBean totalObject;
    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * getContent; null until set.
     */
    private List<ContentBean> content;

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

    public TotalObjectBean getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(TotalObjectBean totalObject) {
        this.totalObject = totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Aggregate counters named like the seven integer fields of ContentBean; being int, the
     * amounts hold whole units only and read 0 when unset.
     */
    public static class TotalObjectBean implements Serializable{

        /**
         * No code ties orderSum to orderNumOnline and orderNumOffline, or receivableTotal to its
         * online and offline parts; each value is kept exactly as set.
         */
        private int orderSum;
        private int orderNumOnline;
        private int orderNumOffline;
        private int needNotPay;
        private int receivableTotal;
        private int receivableOnlineTotal;
        private int receivableOfflineTotal;

        public int getOrderSum() {
            return orderSum;
        }

        public void setOrderSum(int orderSum) {
            this.orderSum = orderSum;
        }

        public int getOrderNumOnline() {
            return orderNumOnline;
        }

        public void setOrderNumOnline(int orderNumOnline) {
            this.orderNumOnline = orderNumOnline;
        }

        public int getOrderNumOffline() {
            return orderNumOffline;
        }

        public void setOrderNumOffline(int orderNumOffline) {
            this.orderNumOffline = orderNumOffline;
        }

        public int getNeedNotPay() {
            return needNotPay;
        }

        public void setNeedNotPay(int needNotPay) {
            this.needNotPay = needNotPay;
        }

        public int getReceivableTotal() {
            return receivableTotal;
        }

        public void setReceivableTotal(int receivableTotal) {
            this.receivableTotal = receivableTotal;
        }

        public int getReceivableOnlineTotal() {
            return receivableOnlineTotal;
        }

        public void setReceivableOnlineTotal(int receivableOnlineTotal) {
            this.receivableOnlineTotal = receivableOnlineTotal;
        }

        public int getReceivableOfflineTotal() {
            return receivableOfflineTotal;
        }

        public void setReceivableOfflineTotal(int receivableOfflineTotal) {
            this.receivableOfflineTotal = receivableOfflineTotal;
        }
    }

    /**
     * One history row: signTime, creator, orgName and batchNo as strings, plus the same seven
     * integer figures as TotalObjectBean.
     */
    public static class ContentBean implements Serializable{

        /**
         * Kept as a plain String, so no date format is parsed or checked here; it is returned
         * exactly as set.
         */
        private String signTime;
        private String creator;
        private String orgName;
        private int orderSum;
        private int orderNumOnline;
        private int orderNumOffline;
        private int needNotPay;
        private int receivableTotal;
        private int receivableOnlineTotal;
        private int receivableOfflineTotal;
        /**
         * Batch number as a String; null until set.
         */
        private String batchNo;

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getOrderSum() {
            return orderSum;
        }

        public void setOrderSum(int orderSum) {
            this.orderSum = orderSum;
        }

        public int getOrderNumOnline() {
            return orderNumOnline;
        }

        public void setOrderNumOnline(int orderNumOnline) {
            this.orderNumOnline = orderNumOnline;
        }

        public int getOrderNumOffline() {
            return orderNumOffline;
        }

        public void setOrderNumOffline(int orderNumOffline) {
            this.orderNumOffline = orderNumOffline;
        }

        public int getNeedNotPay() {
            return needNotPay;
        }

        public void setNeedNotPay(int needNotPay) {
            this.needNotPay = needNotPay;
        }

        public int getReceivableTotal() {
            return receivableTotal;
        }

        public void setReceivableTotal(int receivableTotal) {
            this.receivableTotal = receivableTotal;
        }

        public int getReceivableOnlineTotal() {
            return receivableOnlineTotal;
        }

        public void setReceivableOnlineTotal(int receivableOnlineTotal) {
            this.receivableOnlineTotal = receivableOnlineTotal;
        }

        public int getReceivableOfflineTotal() {
            return receivableOfflineTotal;
        }

        public void setReceivableOfflineTotal(int receivableOfflineTotal) {
            this.receivableOfflineTotal = receivableOfflineTotal;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }
    }
}
