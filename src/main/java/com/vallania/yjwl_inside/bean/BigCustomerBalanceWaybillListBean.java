/*
 * Carries a page of waybill rows and a totals object. Everything is read-only except each row's
 * check flag, which starts false on every row and is the only state the app can change.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of the waybills of a big customer (bigCustomerSettle/achieveBigCustomerOrder) or of one
 * settlement (bigCustomerSettle/achieveOrder), with the page's totals in totalObject.
 */
public class BigCustomerBalanceWaybillListBean {

    private int totalElements;
    private int totalPages;
    private List<BigCustomerSettleOrderViewsBean> content;
    /**
     * totalObject is taken as sent and nothing here sums content into it, so it need not match the
     * rows held; it is null when absent.
     */
    private TotalObjectBean totalObject;

    public List<BigCustomerSettleOrderViewsBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public TotalObjectBean getTotalObject() {
        return totalObject;
    }

    /** The settlement's sum of fees and its number of waybills. */
    public static class TotalObjectBean {
        private int feeNum;
        private int count;

        public int getFeeNum() {
            return feeNum;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Static and nested, but not Serializable, unlike the settlement ContentBean, so a row cannot
     * be put into an Intent as a Serializable extra.
     */
    public static class BigCustomerSettleOrderViewsBean {
        private long id;
        private String orderNo;
        private String createTime;
        private String shipName;
        private String shipPhone;
        private String receiveName;
        private String receivePhone;
        private String receiptsFeeTypeStr;
        private String settleOrg;
        /**
         * The fee fields are ints and so whole numbers only; feeNum is a separate field and is not
         * computed here from the four fees.
         */
        private int transportCharge;
        private int receiveFee;
        private int deliverFee;
        private int receiptsFee;
        private int feeNum;
        /**
         * This is a text flag, so it is compared with the exact string; null or any other value
         * means not paid online.
         */
        private String onlinePay;//"是" when paid online
        private String voidDate;
        private String settleRemark;
        /**
         * check starts false and, because it lives on the row object, a freshly loaded page starts
         * with every row unchecked again.
         */
        private boolean check;

        public long getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getReceiptsFeeTypeStr() {
            return receiptsFeeTypeStr;
        }

        public String getSettleOrg() {
            return settleOrg;
        }

        public int getTransportCharge() {
            return transportCharge;
        }

        public int getReceiveFee() {
            return receiveFee;
        }

        public int getDeliverFee() {
            return deliverFee;
        }

        public int getReceiptsFee() {
            return receiptsFee;
        }

        public int getFeeNum() {
            return feeNum;
        }

        public String getOnlinePay() {
            return onlinePay;
        }

        public String getVoidDate() {
            return voidDate;
        }

        public String getSettleRemark() {
            return settleRemark;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
