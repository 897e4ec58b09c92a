/*
 * Holds one page of per-order stock check rows, with paging counts and a TotalObject of summed
 * counts. The page counts, the row list and the summary have setters, and TotalObject has setters
 * for all four sums. Each ContentBean row is read-only.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class CheckArrivalBean implements Serializable {

    private List<ContentBean> content;

    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * No method here computes the summary from the content rows, so the class does not keep it
     * equal to the sums of a page's rows.
     */
    private TotalObject totalObject;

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

    /**
     * Non-static inner class. Serializing it also writes its reference to the enclosing
     * CheckArrivalBean, and building one in code takes outer.new TotalObject().
     */
    public class TotalObject implements Serializable {

        /**
         * Primitive ints default to 0, so an unset sum reads as 0 and cannot be told apart from a
         * real zero.
         */
        private int inventoryNumSum;
        private int orderNumSum;
        private int stockCheckNumSum;
        private int stockOrderNumSum;

        public int getInventoryNumSum() {
            return inventoryNumSum;
        }

        public void setInventoryNumSum(int inventoryNumSum) {
            this.inventoryNumSum = inventoryNumSum;
        }

        public int getOrderNumSum() {
            return orderNumSum;
        }

        public void setOrderNumSum(int orderNumSum) {
            this.orderNumSum = orderNumSum;
        }

        public int getStockCheckNumSum() {
            return stockCheckNumSum;
        }

        public void setStockCheckNumSum(int stockCheckNumSum) {
            this.stockCheckNumSum = stockCheckNumSum;
        }

        public int getStockOrderNumSum() {
            return stockOrderNumSum;
        }

        public void setStockOrderNumSum(int stockOrderNumSum) {
            this.stockOrderNumSum = stockOrderNumSum;
        }
    }

    /**
     * Read-only row with no setters. Like TotalObject, it is non-static and needs an enclosing
     * CheckArrivalBean instance.
     */
    public class ContentBean implements Serializable {

        private String createTime;
        private String orderNo;
        private String goodsName;
        private int inventoryNum;
        private int stockCheckNum;
        private int num;

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getInventoryNum() {
            return inventoryNum;
        }

        public int getStockCheckNum() {
            return stockCheckNum;
        }

        public int getNum() {
            return num;
        }
    }

}
