/*
 * Holds one page of transport records: page counters, the page's TakeTransportBean entries and a
 * nested TotalObject of summary counts. The outer fields have getters but no setters, so they keep
 * their defaults (0 or null) unless something writes the private fields directly. TotalObject, by
 * contrast, has a getter and setter for every counter.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class TakeTransportListBean implements Serializable {
    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Null when never filled, so callers should check before iterating; an empty page may also
     * arrive as an empty list.
     */
    private List<TakeTransportBean> content;
    private TotalObject totalObject;


    public List<TakeTransportBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getSize() {
        return size;
    }

    public TotalObject getTotalObject() {
        return totalObject;
    }

    /**
     * A non-static inner class, so each TotalObject holds a reference to an enclosing
     * TakeTransportListBean. Serializing it also writes that outer bean, which works because the
     * outer class is Serializable too.
     */
    public class TotalObject implements Serializable {
        /**
         * totalOrderNum : 0
         * totalOrderSubNum : 0
         * totalNum : 0
         * appDriverOrderViews : null
         */

        private int totalOrderNum;
        private int totalOrderSubNum;
        private int totalNum;
        /**
         * Typed as plain Object and null in the sample, so any reader must check its runtime type
         * before casting.
         */
        private Object appDriverOrderViews;

        public int getTotalOrderNum() {
            return totalOrderNum;
        }

        public void setTotalOrderNum(int totalOrderNum) {
            this.totalOrderNum = totalOrderNum;
        }

        public int getTotalOrderSubNum() {
            return totalOrderSubNum;
        }

        public void setTotalOrderSubNum(int totalOrderSubNum) {
            this.totalOrderSubNum = totalOrderSubNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public Object getAppDriverOrderViews() {
            return appDriverOrderViews;
        }

        public void setAppDriverOrderViews(Object appDriverOrderViews) {
            this.appDriverOrderViews = appDriverOrderViews;
        }
    }

}
