/*
 * Holds one page of SMS charge records: size, totalElements and totalPages for paging, the rows in
 * content and one more record in totalObject. Only the branch names on a row have setters; every
 * other value is read through a getter.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class ReturnSmsInfoBean {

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
     * Static nested class, so a row needs no enclosing instance. amount is a double, so it is
     * binary floating point rather than exact decimal.
     */
    public static class ContentBean {
        private String orderNo;       //运单号
        private double amount;        //金额
        private String createTime;    //扣费日期
        private String takeBranch;    //取件网点
        private String arriveBranch;  //目的部门

        public String getOrderNo() {
            return orderNo;
        }

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTakeBranch() {
            return takeBranch;
        }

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
