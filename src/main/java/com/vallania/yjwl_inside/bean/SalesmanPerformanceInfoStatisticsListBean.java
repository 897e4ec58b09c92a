/*
 * Holds one page of per-waybill performance rows plus one extra row in totalObject. The outer
 * class has setters for the paging counts and the row list, but totalObject and every row field
 * are read only through getters. Each row pairs waybill and consignee details with a grid of fees
 * split across four payment modes: prepaid, destination, monthly and receipt. Amounts are boxed
 * Integers, so any fee or count absent from the data stays null.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;
import java.util.List;

public class SalesmanPerformanceInfoStatisticsListBean {

    /**
     * Uses the row type for the extra record, and unlike the paging counts it has no setter.
     */
    private ContentBean totalObject;
    private int totalElements;
    private int totalPages;
    private int size;
    private List<ContentBean> content;

    public ContentBean getTotalObject() {
        return totalObject;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show in this bean.
     */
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
     * Non-static inner class, so each row keeps a reference to its enclosing list bean and can
     * only be built through an instance of it. Every numeric field except arriveOrgId and volume
     * is an Integer that may be null, and unboxing one into an int without a null check throws
     * NullPointerException.
     */
    public class ContentBean {

        private String orderNo;
        /**
         * A boxed Long, so it too may be null when the data leaves it out.
         */
        private Long arriveOrgId;
        private String creator;
        private String deliveryman;
        private String arriveOrg;
        private Integer agencyFreight;
        private Integer transportCharge;
        private String billingDate;//开单时间
        private String takeOrg;  //取件机构
        private String status;    //状态
        private String arrivedDate;//到件时间
        private String signForDate;//签收时间
        private String receiveName;//收货联系人
        private String receivePhone;//收货联系人电话
        private Integer destinationReceivable;//应收款
        /**
         * The address is held both whole in receiveAddress and split into province, city, district
         * and detail parts. Nothing here builds one form from the other, so each is read exactly
         * as stored.
         */
        private String receiveAddress;  //收货地址
        private String receiveProvince; //省
        private String receiveCity;     //市
        private String receiveDistrict; //区
        private String receiveDetailAddress;    //收货详细地址
        private String detailAddress;
        private Integer subNum;   //件数
        private Integer weight;   //重量
        /**
         * The only BigDecimal field, so it keeps fractional values exactly, while weight and
         * subNum are whole Integers.
         */
        private BigDecimal volume; //体积
        private Integer receiptsFee; //回单费
        private Integer receiveFee; //接货费
        private Integer deliverFee; //送货费
        private Integer collectAmount;//代收款
        private Integer advanceFreight;//垫付运费
        /**
         * The per-mode totals and totalFee are stored values, not sums of the fee fields below. No
         * code in this class adds fees together.
         */
        private Integer prepaidTotalFee;//预付合计
        private Integer destinationTotalFee; //目的合计
        private Integer monthlyTotalFee;//月结合计
        private Integer receiptTotalFee;//回单合计
        private Integer totalFee;//合计
        /**
         * Freight is split by payment mode in the order prepaid, destination, monthly, receipt.
         * The receipts-fee, receive-fee and deliver-fee groups below follow the same order.
         */
        private Integer prepaidFreight;//预付接收运费
        private Integer destinationFreight;//目的接收运费
        private Integer monthlyFreight;//月结接收运费
        private Integer receiptFreight;//回单接收运费
        private Integer prepaidReceiptsFee;//预付接收回单费
        private Integer destinationReceiptsFee;//目的接收回单费
        private Integer monthlyReceiptsFee;//月接接收回单费
        private Integer receiptReceiptsFee;//回单接收回单费
        private Integer prepaidReceiveFee;//预付接货费
        private Integer destinationReceiveFee;//目的接货费
        private Integer monthlyReceiveFee; //月结接货费
        private Integer receiptReceiveFee; //回单接货费
        private Integer prepaidDeliverFee; //预付送货费
        private Integer destinationDeliverFee; //目的送货费
        private Integer monthlyDeliverFee; //月结送货费
        private Integer receiptDeliverFee; //回单送货费
        /**
         * collectTotalFee is held beside collectAmount, and the class keeps both without relating
         * them.
         */
        private Integer collectTotalFee;   //代收合计
        /**
         * Premium fees exist only for the prepaid and destination modes plus an overall
         * premiumFee; there is no monthly or receipt counterpart.
         */
        private Integer prepaidPremiumFee; //预付招牌受益费
        private Integer destinationPremiumFee;//目的招牌收益费
        private Integer premiumFee;        //招牌受益费

        /**
         * The getters run in a different order from the fields and return each boxed value as
         * stored, null included.
         */
        public Integer getPrepaidPremiumFee() {
            return prepaidPremiumFee;
        }

        public Integer getDestinationPremiumFee() {
            return destinationPremiumFee;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public Long getArriveOrgId() {
            return arriveOrgId;
        }

        public String getDeliveryman() {
            return deliveryman;
        }

        public String getCreator() {
            return creator;
        }

        public String getStatus() {
            return status;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public String getArrivedDate() {
            return arrivedDate;
        }

        public String getSignForDate() {
            return signForDate;
        }

        public String getTakeOrg() {
            return takeOrg;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public Integer getDestinationReceivable() {
            return destinationReceivable;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public String getReceiveProvince() {
            return receiveProvince;
        }

        public String getReceiveCity() {
            return receiveCity;
        }

        public String getReceiveDistrict() {
            return receiveDistrict;
        }

        public String getReceiveDetailAddress() {
            return receiveDetailAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public Integer getSubNum() {
            return subNum;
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

        public Integer getPrepaidFreight() {
            return prepaidFreight;
        }

        public Integer getDestinationFreight() {
            return destinationFreight;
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
