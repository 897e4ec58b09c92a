/*
 * Holds one page of per-salesman performance rows plus a totals row, read only through getters.
 * There are no setters or constructors, so every field keeps its Java default unless something
 * writes the private fields reflectively: 0 for the int counters and null for object references.
 * The totals row reuses the row type ContentBean, so the same getters read one row or the summary.
 * Both the outer class and ContentBean implement Serializable, and because ContentBean is a
 * non-static inner class, each row carries a hidden reference to its enclosing list object.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SalesmanPerformanceStatisticsListBean implements Serializable{

    /**
     * These three counters are primitives, so an absent value reads as 0 rather than null, and a
     * caller cannot tell a missing count from a real zero.
     */
    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Typed as ContentBean rather than a separate totals type, so any field added to ContentBean
     * also appears on the totals row; it is null when never filled, and getTotalObject returns it
     * unchanged.
     */
    private ContentBean totalObject;
    /**
     * Null rather than empty when never filled, so check it before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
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

    public ContentBean getTotalObject() {
        return totalObject;
    }

    /**
     * Non-static inner class: creating a row needs an instance of the outer bean, and
     * Java-serializing a row also writes that enclosing object, including its whole content list
     * and totals row.
     */
    public class ContentBean implements Serializable{

        /**
         * Ids use boxed Long and amounts boxed Integer, so any of them may be null, and unboxing
         * one into an int or long, for example while summing, throws NullPointerException.
         */
        private Long creatorId;
        private String creator;
        private Integer orderNum;
        private Integer subNum;
        /**
         * Amounts come in four groups with the prefixes destination, prepaid, monthly and receipt,
         * each with freight, receipts fee, deliver fee, receive fee and a matching ...TotalFee
         * field. Nothing here derives a total from its parts, so each value is only what was
         * stored.
         */
        private Integer destinationFreight;
        private Integer destinationReceiptsFee;
        private Integer destinationDeliverFee;
        private Integer prepaidFreight;
        private Integer prepaidReceiptsFee;
        private Integer prepaidDeliverFee;
        private Integer monthlyFreight;
        private Integer monthlyReceiptsFee;
        private Integer monthlyDeliverFee;
        private Long arriveOrgId;
        private String arriveOrg;
        private Integer totalFee;
        private Integer agencyFreight;
        private Integer advanceFreight;
        private Long deliverymanId;
        private String deliveryman;
        private Integer transportCharge;
        private Integer receiptsFee;
        private Integer receiveFee;
        private Integer deliverFee;
        private Integer weight;
        /**
         * Volume is the one non-integer measure here; BigDecimal keeps fractional values exact,
         * while weight is a whole Integer.
         */
        private BigDecimal volume;
        private Integer premiumFee;
        private Integer collectAmount;
        private Integer collectTotalFee;
        private Integer receiptFreight;
        private Integer destinationReceivable;
        private Integer prepaidTotalFee;
        private Integer destinationTotalFee;
        private Integer monthlyTotalFee;
        private Integer receiptTotalFee;
        private Integer receiptReceiptsFee;
        private Integer receiptDeliverFee;
        private Integer prepaidReceiveFee;
        private Integer destinationReceiveFee;
        private Integer monthlyReceiveFee;
        private Integer receiptReceiveFee;
        private Integer prepaidPremiumFee;
        private Integer destinationPremiumFee;

        /**
         * Only the prepaid and destination groups have a premium fee; the monthly and receipt
         * groups have none.
         */
        public Integer getPrepaidPremiumFee() {
            return prepaidPremiumFee;
        }

        public Integer getDestinationPremiumFee() {
            return destinationPremiumFee;
        }

        public Long getDeliverymanId() {
            return deliverymanId;
        }

        public Long getCreatorId() {
            return creatorId;
        }

        public Long getArriveOrgId() {
            return arriveOrgId;
        }

        public String getCreator() {
            return creator;
        }

        public String getDeliveryman() {
            return deliveryman;
        }

        public Integer getSubNum() {
            return subNum;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        public Integer getDestinationReceivable() {
            return destinationReceivable;
        }

        public Integer getOrderNum() {
            return orderNum;
        }

        public Integer getWeight() {
            return weight;
        }

        public BigDecimal getVolume() {
            return volume;
        }

        public Integer getTransportCharge() {
            return transportCharge;
        }

        public Integer getReceiptsFee() {
            return receiptsFee;
        }

        public Integer getReceiveFee() {
            return receiveFee;
        }

        public Integer getDeliverFee() {
            return deliverFee;
        }

        public Integer getPremiumFee() {
            return premiumFee;
        }

        public Integer getCollectAmount() {
            return collectAmount;
        }

        public Integer getAgencyFreight() {
            return agencyFreight;
        }

        public Integer getAdvanceFreight() {
            return advanceFreight;
        }

        public Integer getPrepaidTotalFee() {
            return prepaidTotalFee;
        }

        public Integer getDestinationTotalFee() {
            return destinationTotalFee;
        }

        public Integer getMonthlyTotalFee() {
            return monthlyTotalFee;
        }

        public Integer getReceiptTotalFee() {
            return receiptTotalFee;
        }

        public Integer getCollectTotalFee() {
            return collectTotalFee;
        }

        public Integer getTotalFee() {
            return totalFee;
        }

        public Integer getDestinationFreight() {
            return destinationFreight;
        }

        public Integer getPrepaidFreight() {
            return prepaidFreight;
        }

        public Integer getMonthlyFreight() {
            return monthlyFreight;
        }

        public Integer getReceiptFreight() {
            return receiptFreight;
        }

        public Integer getPrepaidReceiptsFee() {
            return prepaidReceiptsFee;
        }

        public Integer getDestinationReceiptsFee() {
            return destinationReceiptsFee;
        }

        public Integer getMonthlyReceiptsFee() {
            return monthlyReceiptsFee;
        }

        public Integer getReceiptReceiptsFee() {
            return receiptReceiptsFee;
        }

        public Integer getPrepaidReceiveFee() {
            return prepaidReceiveFee;
        }

        public Integer getDestinationReceiveFee() {
            return destinationReceiveFee;
        }

        public Integer getMonthlyReceiveFee() {
            return monthlyReceiveFee;
        }

        public Integer getReceiptReceiveFee() {
            return receiptReceiveFee;
        }

        public Integer getPrepaidDeliverFee() {
            return prepaidDeliverFee;
        }

        public Integer getDestinationDeliverFee() {
            return destinationDeliverFee;
        }

        public Integer getMonthlyDeliverFee() {
            return monthlyDeliverFee;
        }

        public Integer getReceiptDeliverFee() {
            return receiptDeliverFee;
        }
    }

}
