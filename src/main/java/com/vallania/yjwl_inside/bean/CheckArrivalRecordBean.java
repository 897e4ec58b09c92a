/*
 * Holds one read-only page of stock records. Each row gives an order number and sub-order number,
 * a stock date and creator, and three organisation names.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：查询 到车记录bean
 */
public class CheckArrivalRecordBean implements Serializable {

    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * No setter exists, so the list is null unless it is filled by means outside this class's
     * methods.
     */
    private List<ContentBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getSize() {
        return size;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Static nested class, so rows can be created without an enclosing page object. Serializing a
     * row does not pull in the page.
     */
    public static class ContentBean implements Serializable {

        private String stockDate;
        private String orderNo;
        private String orderSubNo;
        private String stockCreator;
        private String stockOrgName;
        private String takeOrgName;
        private String arriveOrgName;

        public String getStockDate() {
            return stockDate;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderSubNo() {
            return orderSubNo;
        }

        public String getStockCreator() {
            return stockCreator;
        }

        public String getStockOrgName() {
            return stockOrgName;
        }

        public String getTakeOrgName() {
            return takeOrgName;
        }

        public String getArriveOrgName() {
            return arriveOrgName;
        }
    }
}
