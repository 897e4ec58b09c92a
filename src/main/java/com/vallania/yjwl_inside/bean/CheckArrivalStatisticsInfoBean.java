/*
 * Holds one page of order rows, with paging counts and a TotalObject of summed amounts. All
 * page-level fields have setters, while TotalObject is read-only. ContentBean rows can change
 * their order number, counts and goods name through setters; the dates, status, receivable and
 * receiver fields are read-only.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：点击 库存 未到车记录 的bean
 */
public class CheckArrivalStatisticsInfoBean implements Serializable {

    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Replaced as a whole by setTotalObject. Because TotalObject is a non-static inner class, a
     * new one must be created through an enclosing instance, as outer.new TotalObject().
     */
    private TotalObject totalObject;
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

    public TotalObject getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(TotalObject totalObject) {
        this.totalObject = totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public class TotalObject implements Serializable {

        /**
         * Boxed Longs, so each total may be null, and unboxing a null to long throws
         * NullPointerException.
         */
        private Long receivable;
        private Long destinationFreight;
        private Long destinationReceiptsFee;
        private Long collectAmount;
        private Long agencyFreight;
        private Long advanceFreight;

        public Long getReceivable() {
            return receivable;
        }

        public Long getDestinationFreight() {
            return destinationFreight;
        }

        public Long getDestinationReceiptsFee() {
            return destinationReceiptsFee;
        }

        public Long getCollectAmount() {
            return collectAmount;
        }

        public Long getAgencyFreight() {
            return agencyFreight;
        }

        public Long getAdvanceFreight() {
            return advanceFreight;
        }
    }

    /**
     * Static nested class, so rows can be created and serialized without a page instance, unlike
     * TotalObject.
     */
    public static class ContentBean implements Serializable {

        private String orderNo;
        /**
         * goodsNum, stockNum and checkNum are primitive ints that default to 0. No method here
         * checks how they relate to each other.
         */
        private int goodsNum;
        private int stockNum;
        private int checkNum;
        private String goodsName;
        private String billingDate;
        private String checkTimeStr;
        private String orderStatus;
        /**
         * Held as text here, while TotalObject.receivable is a Long. A row value must be parsed
         * before it can be added to or compared with the total.
         */
        private String receivable;
        private String receiveName;
        private String receivePhone;

        public String getBillingDate() {
            return billingDate;
        }

        public String getCheckTimeStr() {
            return checkTimeStr;
        }

        public String getReceivable() {
            return receivable;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * The setters here cover only five fields. The other row fields have no setter and stay
         * null unless they are filled by means outside this class.
         */
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public int getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(int checkNum) {
            this.checkNum = checkNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
