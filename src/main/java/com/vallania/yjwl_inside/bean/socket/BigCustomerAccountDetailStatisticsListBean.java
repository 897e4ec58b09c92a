/*
 * Models one page of account detail rows together with its paging counts. The paging counts and
 * the row list have setters, but the extra totalObject record and every row field have only
 * getters. Those values therefore can only be filled reflectively, for example by a JSON mapper.
 * Rows are instances of a non-static inner class, so each row belongs to an enclosing page
 * instance.
 */
package com.vallania.yjwl_inside.bean.socket;

import java.util.List;

public class BigCustomerAccountDetailStatisticsListBean {

    /**
     * Rows of the current page; the field stays null until setContent is called or a deserializer
     * fills it.
     */
    private List<ContentBean> content;
    private int totalElements;
    private int totalPages;
    private int size;
    /**
     * Reuses the row type for one record kept outside content; with no setter, it stays null
     * unless filled reflectively.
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
     * As a non-static inner class, each instance holds a hidden reference to an enclosing list
     * bean and cannot be created without one, so outside code must write outerInstance.new
     * ContentBean().
     */
    public class ContentBean {
        private String orderNo;
        private String customerNo;
        private String customerName;
        /**
         * Weight is a boxed Integer while volume is kept as text; an absent weight yields null,
         * and unboxing it into an int throws NullPointerException.
         */
        private Integer weight;
        private String volume;
        /**
         * Dates are held as unparsed strings, so any format checking is left to whoever reads
         * them.
         */
        private String billingDate;
        private String takeOrg;
        private String arriveOrg;
        private Integer num;
        /**
         * Fee amounts are boxed Integers and can each be null when missing; code that adds them up
         * must check for null before unboxing.
         */
        private Integer totalFee;
        private String status;
        private String statusCode;
        private String signDate;
        private String settleDate;
        /**
         * Two parallel groups of four amounts follow, one under the monthly prefix and one under
         * the receipt prefix; each group has freight, receipts fee, receive fee and deliver fee.
         */
        private Integer monthlyFreight;
        private Integer monthlyReceiptsFee;
        private Integer monthlyReceiveFee;
        private Integer monthlyDeliverFee;
        private Integer receiptFreight;
        private Integer receiptReceiptsFee;
        private Integer receiptReceiveFee;
        private Integer receiptDeliverFee;
        private String shipName;
        private String shipPhone;
        private String receiveName;
        private String receivePhone;
        private String receiveMapAddress;
        private String creator;
        private String remark;
        private String companyRemark;
        /**
         * Primitive booleans default to false when never set, so a missing value cannot be told
         * apart from an explicit false.
         */
        private boolean receipt;
        private String voidDate;
        private boolean phoneHide;
        /**
         * Kept independently of the receipt flag; nothing in this class derives one from the
         * other.
         */
        private String receiptAsString;
        private String settleRemark;

        public Integer getWeight() {
            return weight;
        }

        public String getVolume() {
            return volume;
        }

        public String getSettleRemark() {
            return settleRemark;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public String getTakeOrg() {
            return takeOrg;
        }

        public String getArriveOrg() {
            return arriveOrg;
        }

        public Integer getNum() {
            return num;
        }

        public Integer getTotalFee() {
            return totalFee;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getSignDate() {
            return signDate;
        }

        public String getSettleDate() {
            return settleDate;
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

        public String getReceiveMapAddress() {
            return receiveMapAddress;
        }

        public String getCreator() {
            return creator;
        }

        public String getRemark() {
            return remark;
        }

        public String getCompanyRemark() {
            return companyRemark;
        }

        public boolean isReceipt() {
            return receipt;
        }

        public String getVoidDate() {
            return voidDate;
        }

        public boolean isPhoneHide() {
            return phoneHide;
        }

        public String getReceiptAsString() {
            return receiptAsString;
        }
    }
}
