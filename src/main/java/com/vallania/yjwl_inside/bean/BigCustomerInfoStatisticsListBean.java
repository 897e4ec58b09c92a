/*
 * Holds one page of per-order statistics rows, plus paging counts and a separate summary row. The
 * outer object carries the counts and the list of rows. Each row, and the summary, is a
 * ContentBean holding order identity, organisation names, time texts and freight amounts split
 * into monthly and receipt columns. Only the content list and the three counts can be written
 * through methods; the summary and every row field are read-only in this class.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class BigCustomerInfoStatisticsListBean {

    private int totalElements;
    private int totalPages;
    private int size;
    private List<ContentBean> content;
    /**
     * Uses the same ContentBean type as the rows, so a summary can be shown with the same code as
     * a row. It has no setter, so it stays null unless it is set by means outside this class's
     * methods, such as reflection.
     */
    private ContentBean totalObject;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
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

    /**
     * Non-static inner class, so each instance is tied to an enclosing
     * BigCustomerInfoStatisticsListBean. Building one in code takes outer.new ContentBean().
     */
    public class ContentBean {

        private String orderNo;
        /**
         * The amount fields are boxed Integers, so an unset value stays null, and unboxing it into
         * an int throws NullPointerException.
         */
        private Integer amount;
        private Integer balance;
        private Integer  monthlyTotal;
        private Integer  receiptTotal;
        private String deductType;
        private String freightType;
        private String freightTypeAsString;
        private String createTime;
        private String takeOrg;
        private String arriveOrg;
        private String createOrderTime;
        private String signOrderTime;
        private String nullifyOrderTime;
        private String modifyOrderTime;
        /**
         * Each freight kind has a monthly and a receipt column, paired field by field.
         * monthlyTotal and receiptTotal are stored values; no method here computes them as sums of
         * these fields.
         */
        private Integer monthlyFreight;
        private Integer receiptFreight;
        private Integer monthlyReceiveFreight;
        private Integer receiptReceiveFreight;
        private Integer monthlyDeliverFreight;
        private Integer receiptDeliverFreight;
        private Integer monthlyLabelFreight;
        private Integer receiptLabelFreight;

        public String getOrderNo() {
            return orderNo;
        }

        public Integer getAmount() {
            return amount;
        }

        public Integer getBalance() {
            return balance;
        }

        public String getDeductType() {
            return deductType;
        }

        public String getFreightType() {
            return freightType;
        }

        public String getFreightTypeAsString() {
            return freightTypeAsString;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTakeOrg() {
            return takeOrg;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        public String getCreateOrderTime() {
            return createOrderTime;
        }

        public String getSignOrderTime() {
            return signOrderTime;
        }

        public String getNullifyOrderTime() {
            return nullifyOrderTime;
        }

        public String getModifyOrderTime() {
            return modifyOrderTime;
        }

        public Integer getMonthlyFreight() {
            return monthlyFreight;
        }

        public Integer getReceiptFreight() {
            return receiptFreight;
        }

        public Integer getMonthlyReceiveFreight() {
            return monthlyReceiveFreight;
        }

        public Integer getReceiptReceiveFreight() {
            return receiptReceiveFreight;
        }

        public Integer getMonthlyDeliverFreight() {
            return monthlyDeliverFreight;
        }

        public Integer getReceiptDeliverFreight() {
            return receiptDeliverFreight;
        }

        public Integer getMonthlyLabelFreight() {
            return monthlyLabelFreight;
        }

        public Integer getReceiptLabelFreight() {
            return receiptLabelFreight;
        }

        public Integer getMonthlyTotal() {
            return monthlyTotal;
        }

        public Integer getReceiptTotal() {
            return receiptTotal;
        }
    }
}
