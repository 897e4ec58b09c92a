/*
 * Holds a paged list of order records with a summary row; the outer class has getters and setters,
 * while its two nested classes have getters only. TotalObjectBean keeps aggregate counts and
 * amounts, and ContentBean keeps one order with its addresses, parties and fees. All counts and
 * amounts are primitives, so absent values read as 0. Nothing here computes the summary from the
 * rows, so it matches the page only if whatever fills it keeps them in step. Both nested classes
 * are static, so they can be created without an outer instance.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class ScanSignBean implements Serializable {

    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Uses the dedicated TotalObjectBean, whereas SalesmanPerformanceStatisticsListBean reuses its
     * row type for totals.
     */
    private TotalObjectBean totalObject;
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
     * Getter-only: its fields stay 0 unless written reflectively, since neither this class nor the
     * outer bean assigns them.
     */
    public static class TotalObjectBean implements Serializable {

        private int orderNum;
        private int num;
        /**
         * All amounts are int, so none can be null, none can exceed Integer.MAX_VALUE, and
         * fractional amounts cannot be held.
         */
        private int destinationFreightSum;
        private int receivable;
        private int receivableTotal;
        /**
         * Stored beside receivableTotal and orderNum with no relation enforced: orderNumOnline 3
         * and orderNumOffline 2 leave orderNum at whatever was stored, not necessarily 5.
         */
        private int receivableOnlineTotal;
        private int orderNumOnline;
        private int orderNumOffline;
        private int receivableOfflineTotal;
        private int collectAmount;
        private int needNotPay;
        private int prepaidFreightSum;
        private int monthlyFreightSum;
        private int receiptFreightSum;
        private int advanceFreight;

        public int getOrderNum() {
            return orderNum;
        }

        public int getDestinationFreightSum() {
            return destinationFreightSum;
        }
        public int getReceivableTotal(){ return receivableTotal;}

        public int getReceivableOnlineTotal() {
            return receivableOnlineTotal;
        }
        public int getOrderNumOnline() {
            return orderNumOnline;
        }
        public int getReceivableOfflineTotal(){
            return receivableOfflineTotal;
        }
        public int getOrderNumOffline() {
            return orderNumOffline;
        }

        public int getNeedNotPay() {
            return needNotPay;
        }

        public int getReceivable() {
            return receivable;
        }


        public int getNum() {
            return num;
        }

        public int getCollectAmount() {
            return collectAmount;
        }


        public int getPrepaidFreightSum() {
            return prepaidFreightSum;
        }


        public int getMonthlyFreightSum() {
            return monthlyFreightSum;
        }

        public int getReceiptFreightSum() {
            return receiptFreightSum;
        }


        public int getAdvanceFreight() {
            return advanceFreight;
        }

    }

    /**
     * Static, unlike ContentBean in SalesmanPerformanceStatisticsListBean, so a row can be created
     * without a ScanSignBean; unlike TotalObjectBean, it does not implement Serializable.
     */
    public static class ContentBean {

        private Long id;
        private String orderNo;
        private String status;
        private String batchStatus;
        /**
         * Kept as the String it was given; nothing here parses or validates it as a date.
         */
        private String billingDate;
        private String takeOrg;
        private String arriveOrg;
        /**
         * The receiver's address is stored as separate province, city, district and sub-address
         * parts alongside three further address strings, and no code here keeps them consistent.
         */
        private String receiveProvince;
        private String receiveCity;
        private String receiveDistrict;
        private String receiveSubAddress;
        private String receiveMapAddress;
        private String receiveDetailAddress;
        private String detailAddress;
        private String shipName;
        private String shipPhone;
        private String receiveName;
        private String receivePhone;
        private String goodsName;
        private int num;
        private int weight;
        /**
         * Volume is a double here rather than a BigDecimal as in the performance bean, so sums can
         * carry binary rounding error, for example 0.1 + 0.2 giving 0.30000000000000004.
         */
        private double volume;
        private int destinationFreightSum;//运费
        private int prepaidFreightSum;
        private int receiptFreightSum;
        private int monthlyFreightSum;
        private int agencyFreight;//代理费
        private int advanceFreight;//垫付
        private int collectAmount;//代收
        /**
         * Independent of the four ...FreightSum fields and of collectAmount, advanceFreight and
         * agencyFreight; nothing here combines them.
         */
        private int receivable;

        public String getReceiveProvince() {
            return receiveProvince;
        }

        public String getReceiveCity() {
            return receiveCity;
        }

        public String getReceiveDistrict() {
            return receiveDistrict;
        }

        public String getReceiveSubAddress() {
            return receiveSubAddress;
        }

        public String getReceiveMapAddress() {
            return receiveMapAddress;
        }

        public String getReceiveDetailAddress() {
            return receiveDetailAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }


        public String getGoodsName() {
            return goodsName;
        }

        public int getWeight() {
            return weight;
        }

        public double getVolume() {
            return volume;
        }

        public Long getId() {
            return id;
        }

        public String getTakeOrg() {
            return takeOrg;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        public String getOrderNo() {
            return orderNo;
        }


        public int getReceivable() {
            return receivable;
        }


        public String getShipName() {
            return shipName;
        }

        public String getShipPhone() {
            return shipPhone;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public int getDestinationFreightSum() {
            return destinationFreightSum;
        }

        public int getPrepaidFreightSum() {
            return prepaidFreightSum;
        }

        public int getReceiptFreightSum() {
            return receiptFreightSum;
        }

        public int getMonthlyFreightSum() {
            return monthlyFreightSum;
        }

        public int getCollectAmount() {
            return collectAmount;
        }

        public int getAgencyFreight() {
            return agencyFreight;
        }

        public int getAdvanceFreight() {
            return advanceFreight;
        }


        public String getStatus() {
            return status;
        }

        public int getNum() {
            return num;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public String getBatchStatus() {
            return batchStatus;
        }
    }
}
