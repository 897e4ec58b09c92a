/*
 * Holds one page of order-level figures: page counters, a TotalObjectBean of freight and amount
 * totals and a list of ContentBean rows keyed by orderNo. Its outer shape matches
 * BatchSignHistoryBean, but its nested types are its own, carrying five freight and amount figures
 * instead of order counts. Every figure is a primitive int, so an unset value reads 0. Accessors
 * only store and return; nothing sums the rows into the totals.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class BatchSignHistoryInfoBean implements Serializable {

    private int totalElements;
    private int totalPages;
    private int size;
    private TotalObjectBean totalObject;
    /**
     * The setter keeps the caller's list object, so later edits to it show through getContent;
     * null until set.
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
     * Uses the same five figure names as ContentBean, so a summary line can reuse the row layout;
     * no code here computes it from the rows.
     */
    public static class TotalObjectBean implements Serializable {

        /**
         * Money figures are int: whole units only, and 0 when unset, the same as a real zero.
         */
        private int receivableTotal;
        private int destinationFreightSum;
        private int collectAmount;
        private int agencyFreight;
        private int advanceFreight;

        public int getReceivableTotal() {
            return receivableTotal;
        }

        public void setReceivableTotal(int receivableTotal) {
            this.receivableTotal = receivableTotal;
        }

        public int getDestinationFreightSum() {
            return destinationFreightSum;
        }

        public void setDestinationFreightSum(int destinationFreightSum) {
            this.destinationFreightSum = destinationFreightSum;
        }

        public int getCollectAmount() {
            return collectAmount;
        }

        public void setCollectAmount(int collectAmount) {
            this.collectAmount = collectAmount;
        }

        public int getAgencyFreight() {
            return agencyFreight;
        }

        public void setAgencyFreight(int agencyFreight) {
            this.agencyFreight = agencyFreight;
        }

        public int getAdvanceFreight() {
            return advanceFreight;
        }

        public void setAdvanceFreight(int advanceFreight) {
            this.advanceFreight = advanceFreight;
        }
    }

    /**
     * A single order row: orderNo names the order and the five figures match TotalObjectBean field
     * for field.
     */
    public static class ContentBean implements Serializable {

        /**
         * Order number as given; it is not validated or trimmed.
         */
        private String orderNo;
        private int receivableTotal;
        private int destinationFreightSum;
        private int collectAmount;
        private int agencyFreight;
        private int advanceFreight;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getReceivableTotal() {
            return receivableTotal;
        }

        public void setReceivableTotal(int receivableTotal) {
            this.receivableTotal = receivableTotal;
        }

        public int getDestinationFreightSum() {
            return destinationFreightSum;
        }

        public void setDestinationFreightSum(int destinationFreightSum) {
            this.destinationFreightSum = destinationFreightSum;
        }

        public int getCollectAmount() {
            return collectAmount;
        }

        public void setCollectAmount(int collectAmount) {
            this.collectAmount = collectAmount;
        }

        public int getAgencyFreight() {
            return agencyFreight;
        }

        public void setAgencyFreight(int agencyFreight) {
            this.agencyFreight = agencyFreight;
        }

        public int getAdvanceFreight() {
            return advanceFreight;
        }

        public void setAdvanceFreight(int advanceFreight) {
            this.advanceFreight = advanceFreight;
        }
    }
}
