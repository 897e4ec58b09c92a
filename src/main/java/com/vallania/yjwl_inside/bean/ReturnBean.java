/*
 * Read-only page of fee rows: size, element and page counts, a ContentBean list, and one
 * ContentBean held in totalObject. ContentBean holds fee amounts mostly as Long and sums as
 * Double, in plain, online, offline and advance variants, plus a date, name and detail id. Nothing
 * in these classes assigns a field or computes one value from another, so each getter returns what
 * was stored, null or 0 if nothing was.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class ReturnBean {

    /**
     * Primitive ints, so they read 0 when never assigned.
     */
    private int size;
    private int totalElements;
    private int totalPages;
    private List<ContentBean> content;
    /**
     * Same type as the rows, so the total exposes the same fee getters, any of which may return
     * null.
     */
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
     * Static nested class, so instances can exist without an enclosing ReturnBean.
     */
    public static class ContentBean {
        /**
         * advanceAgencyFreight : 10000
         * advanceCollectAmount : 1000
         * advanceDestinationFee : 1000
         * advanceFreight : 1000
         * advanceFreightAdvance : 1
         * advanceMonthlyFee : 1000
         * advancePrepaidFee : 1000
         * advanceReceiptFee : 1000
         * advanceSumFee : 1000
         */

        private Long advanceAgencyFreight;
        /**
         * Boxed Long, so unboxing a null value in arithmetic or through a long parameter throws
         * NullPointerException; check for null first.
         */
        private Long advanceCollectAmount;
        private Long advanceDestinationFee;
        private Long advanceFreight;
        private Long advanceFreightAdvance;
        private Long advanceMonthlyFee;
        private Long advancePrepaidFee;
        private Long advanceReceiptFee;
        private Long advanceSumFee;

        /**
         * smsAmount and the sum fields are Double while most fees are Long, so arithmetic mixing
         * them widens to double.
         */
        private Double smsAmount;
        private Long agencyFreight;
        private Long onlineAgencyFreight;
        private Long offlineAgencyFreight;
        private Long onlineDestinationFee;
        private Long offlineDestinationFee;
        private Long onlineCollectAmount;
        private Long offlineCollectAmount;
        private Long onlinePrepaidFee;
        private Long offlinePrepaidFee;
        private Long onlineReceiptFee;
        private Long offlineReceiptFee;
        private Long onlineMonthlyFee;
        private Long offlineMonthlyFee;
        private Double onlineSumFee;
        private Double offlineSumFee;

        /**
         * Stored as given; no method here derives it from the other fees.
         */
        private Double daySumFee;

        /**
         * Plain string, with no date format checked or parsed here.
         */
        private String date;
        private Long destinationFee;
        private Long onlineAdvanceFreight;
        private Long offlineAdvanceFreight;
        private Long rebateFee;

        private Long detailId;
        private Long collectAmount;
        private Long monthlyFee;
        private String name;
        private Long prepaidFee;
        private Long receiptFee;
        /**
         * Stored apart from onlineSumFee and offlineSumFee; nothing here adds those two into it.
         */
        private Double sumFee;


        /**
         * Getters hand back the boxed field itself, so a result may be null, and there are no
         * setters.
         */
        public Long getAgencyFreight() {
            return agencyFreight;
        }

        public Long getOnlineAgencyFreight() {
            return onlineAgencyFreight;
        }

        public Long getOfflineAgencyFreight() {
            return offlineAgencyFreight;
        }

        public Long getAdvanceFreight() {
            return advanceFreight;
        }

        public Long getOnlineAdvanceFreight() {
            return onlineAdvanceFreight;
        }

        public Long getOfflineAdvanceFreight() {
            return offlineAdvanceFreight;
        }

        public Long getCollectAmount() {
            return collectAmount;
        }

        public Long getOnlineCollectAmount() {
            return onlineCollectAmount;
        }

        public Long getOfflineCollectAmount() {
            return offlineCollectAmount;
        }


        public String getDate() {
            return date;
        }

        /**
         * Returns the stored day total unchanged, possibly null.
         */
        public Double getDaySumFee() {
            return daySumFee;
        }

        public Long getDestinationFee() {
            return destinationFee;
        }

        public Long getOnlineDestinationFee() {
            return onlineDestinationFee;
        }

        public Long getOfflineDestinationFee() {
            return offlineDestinationFee;
        }

        public Long getDetailId() {
            return detailId;
        }

        public Long getMonthlyFee() {
            return monthlyFee;
        }

        public Long getOnlineMonthlyFee() {
            return onlineMonthlyFee;
        }

        public Long getOfflineMonthlyFee() {
            return offlineMonthlyFee;
        }

        public String getName() {
            return name;
        }

        public Long getPrepaidFee() {
            return prepaidFee;
        }

        public Long getOnlinePrepaidFee() {
            return onlinePrepaidFee;
        }

        public Long getOfflinePrepaidFee() {
            return offlinePrepaidFee;
        }

        public Long getReceiptFee() {
            return receiptFee;
        }

        public Long getOnlineReceiptFee() {
            return onlineReceiptFee;
        }

        public Long getOfflineReceiptFee() {
            return offlineReceiptFee;
        }

        /**
         * Returned as stored rather than summed from the fee fields above.
         */
        public Double getSumFee() {
            return sumFee;
        }

        public Double getOnlineSumFee() {
            return onlineSumFee;
        }

        public Double getOfflineSumFee() {
            return offlineSumFee;
        }

        public Double getSmsAmount() {
            return smsAmount;
        }

        /**
         * The advance getters read their own fields only and never fall back to the matching
         * online, offline or plain fee.
         */
        public Long getAdvanceSumFee() {
            return advanceSumFee;
        }

        public Long getAdvancePrepaidFee() {
            return advancePrepaidFee;
        }

        public Long getAdvanceDestinationFee() {
            return advanceDestinationFee;
        }

        public Long getAdvanceCollectAmount() {
            return advanceCollectAmount;
        }

        public Long getAdvanceAgencyFreight() {
            return advanceAgencyFreight;
        }

        /**
         * Reads advanceFreightAdvance, a field separate from advanceFreight; the two are never
         * combined here.
         */
        public Long getAdvanceFreightAdvance() {
            return advanceFreightAdvance;
        }

        public Long getAdvanceMonthlyFee() {
            return advanceMonthlyFee;
        }

        public Long getAdvanceReceiptFee() {
            return advanceReceiptFee;
        }

        /**
         * rebateFee has no online, offline or advance variant, unlike most other fees in this
         * class.
         */
        public Long getRebateFee() {
            return rebateFee;
        }
    }
}
