/*
 * Holds a page of batch statistics rows. It declares its own paging counters instead of inheriting
 * from BasePageBean. Each row is a ContentBean, and totalObject reuses that type for the summary.
 * Nearly every row value is a String, and several raw values sit beside a separate Str field, with
 * nothing here deriving one from the other. ContentBean has getters only, while the outer class
 * has setters for paging and content.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class DivideBatchInfoStatisticsListBean {

    /**
     * Paging counters are primitive ints, so each defaults to 0 when never assigned rather than
     * null.
     */
    private int totalPages;
    private int totalElements;
    private int size;

    /**
     * Shares the ContentBean type with the rows, so a totals value reads through the same getters
     * as a row. It has no setter.
     */
    private ContentBean totalObject;
    /**
     * Stays null until setContent is called or the field is filled by reflection.
     */
    private List<ContentBean> content;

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
     * A non-static inner class, so each instance holds a reference to an enclosing list bean and
     * cannot be constructed without one. Code that creates rows directly must go through an outer
     * instance.
     */
    public class ContentBean {

        /**
         * The only boxed numeric field in the row, so it reads as null when absent.
         */
        private Long nodeOrgId;
        private String nodeOrgName;
        private String orderNo;
        /**
         * All amounts here are text, so summing or comparing them needs parsing first. Their
         * decimal format is whatever the source supplies.
         */
        private String premiumFee;
        private String proportionAmount;
        private String proportionDeliverFee;
        private String proportionReceiveFee;
        private String deliverFee;
        private String receiveFee;
        private String sumProportionTotal;
        private String takeOrgName;
        private String arriveOrgName;

        private String nodeProportion;
        private String type;
        private String transportCharge;
        private String rebateFee;
        private String rebateFeeReceived;
        /**
         * Several raw values, such as this and signTime, have a matching Str field further down.
         * Each is held as its own value, and neither is derived from the other here, so the two
         * may differ.
         */
        private String takeTime;
        private String signTime;
        private String bigCustomSettleTime;
        private String takePaymentType;
        private String bigCustomPaymentType;
        private String signPaymentType;
        private String grantTime;
        private String grantTimeStr;
        private String proportionTime;
        private String proportionMoney;
        private String batchNo;
        /**
         * Paired with proportionStatusStr; this class never converts between the status and its
         * text, so callers pick whichever form they need.
         */
        private String proportionStatus;
        private String proportionStatusStr;
        private String proportionTimeStr;
        private String takeTimeStr;
        private String signTimeStr;
        private String bigCustomSettleTimeStr;


        /**
         * Getters only follow, with no setters, so row values can change only from inside the
         * class or by reflection.
         */
        public String getOrderNo() {
            return orderNo;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getProportionTime() {
            return proportionTime;
        }

        public String getGrantTime() {
            return grantTime;
        }

        public String getProportionStatus() {
            return proportionStatus;
        }

        public Long getNodeOrgId() {
            return nodeOrgId;
        }

        public String getNodeOrgName() {
            return nodeOrgName;
        }

        public String getType() {
            return type;
        }

        public String getTransportCharge() {
            return transportCharge;
        }

        public String getPremiumFee() {
            return premiumFee;
        }

        public String getProportionMoney() {
            return proportionMoney;
        }

        public String getProportionAmount() {
            return proportionAmount;
        }

        public String getProportionDeliverFee() {
            return proportionDeliverFee;
        }

        public String getProportionReceiveFee() {
            return proportionReceiveFee;
        }

        public String getDeliverFee() {
            return deliverFee;
        }

        public String getReceiveFee() {
            return receiveFee;
        }

        public String getSumProportionTotal() {
            return sumProportionTotal;
        }

        public String getTakeOrgName() {
            return takeOrgName;
        }

        public String getArriveOrgName() {
            return arriveOrgName;
        }

        public String getNodeProportion() {
            return nodeProportion;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getBigCustomSettleTime() {
            return bigCustomSettleTime;
        }

        public String getTakePaymentType() {
            return takePaymentType;
        }

        public String getBigCustomPaymentType() {
            return bigCustomPaymentType;
        }

        public String getSignPaymentType() {
            return signPaymentType;
        }

        public String getGrantTimeStr() {
            return grantTimeStr;
        }

        public String getProportionStatusStr() {
            return proportionStatusStr;
        }

        public String getProportionTimeStr() {
            return proportionTimeStr;
        }

        public String getTakeTimeStr() {
            return takeTimeStr;
        }

        public String getSignTimeStr() {
            return signTimeStr;
        }

        public String getBigCustomSettleTimeStr() {
            return bigCustomSettleTimeStr;
        }

        public String getRebateFee() {
            return rebateFee;
        }

        public String getRebateFeeReceived() {
            return rebateFeeReceived;
        }
    }
}
