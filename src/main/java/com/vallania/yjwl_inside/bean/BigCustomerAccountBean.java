/*
 * Read-only page of big customer account rows: three page counters, a totals row and a list of
 * rows. The totals reuse ContentBean, so the summary has exactly the fields of a row. With no
 * setters, values can only arrive through deserialization or reflection, and the getters return
 * them unchanged.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BigCustomerAccountBean implements Serializable{

    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Typed as ContentBean rather than a separate totals class, so adding or removing a row field
     * also changes the totals.
     */
    private ContentBean totalObject;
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

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Figures are boxed Integer, Long and BigDecimal, so any of them can be null when not
     * supplied; unboxing one into an int without a check throws NullPointerException.
     */
    public static class ContentBean implements Serializable {

        private Long bigCustomerId;
        private String bigCustomerNo;
        private String bigCustomerName;
        private Integer sumCount;
        private Integer num;
        private Integer totalFee;
        /**
         * Fees form a monthly and a receipt group of four matching names (Freight, ReceiptsFee,
         * ReceiveFee, DeliverFee); nothing here checks their sum against totalFee.
         */
        private Integer monthlyFreight;
        private Integer monthlyReceiptsFee;
        private Integer monthlyReceiveFee;
        private Integer monthlyDeliverFee;
        private Integer receiptFreight;
        private Integer receiptReceiptsFee;
        private Integer receiptReceiveFee;
        private Integer receiptDeliverFee;
        /**
         * Weight is a whole Integer while volume is a BigDecimal, so only volume keeps fractional
         * digits.
         */
        private Integer weight;
        private BigDecimal volume;
        /**
         * The void counters mirror num, totalFee and sumCount under a void prefix; they are
         * separate fields, not derived from those.
         */
        private Integer voidNum;
        private Integer voidTotalFee;
        private Integer voidSumCount;

        public String getBigCustomerNo() {
            return bigCustomerNo;
        }

        public Long getBigCustomerId() {
            return bigCustomerId;
        }

        public String getBigCustomerName() {
            return bigCustomerName;
        }

        public Integer getSumCount() {
            return sumCount;
        }

        public Integer getNum() {
            return num;
        }

        public Integer getTotalFee() {
            return totalFee;
        }

        public Integer getMonthlyFreight() {
            return monthlyFreight;
        }

        public Integer getMonthlyReceiptsFee() {
            return monthlyReceiptsFee;
        }

        public Integer getMonthlyReceiveFee() {
            return monthlyReceiveFee;
        }

        public Integer getMonthlyDeliverFee() {
            return monthlyDeliverFee;
        }

        public Integer getReceiptFreight() {
            return receiptFreight;
        }

        public Integer getReceiptReceiptsFee() {
            return receiptReceiptsFee;
        }

        public Integer getReceiptReceiveFee() {
            return receiptReceiveFee;
        }

        public Integer getReceiptDeliverFee() {
            return receiptDeliverFee;
        }

        public Integer getWeight() {
            return weight;
        }

        public BigDecimal getVolume() {
            return volume;
        }

        public Integer getVoidNum() {
            return voidNum;
        }

        public Integer getVoidTotalFee() {
            return voidTotalFee;
        }

        public Integer getVoidSumCount() {
            return voidSumCount;
        }
    }
}
