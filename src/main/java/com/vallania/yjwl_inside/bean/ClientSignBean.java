/*
 * Holds one page of sign-workbench rows; the outer page exposes only getters, while each
 * ContentBean carries a waybill's receiver, goods, fee breakdown, sign record and lock state. A
 * few ContentBean fields have setters (detailAddress, signPaymentStatusFlag and the two monthly
 * flags), so the app can change a loaded row in place, while everything else stays as received.
 * ContentBean is Serializable, so a row can be passed on alone, and doing so also serializes its
 * oss and view objects.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;
import java.io.Serializable;

/**
 * One page of waybills for the customer sign workbench (orderSign/pageList).
 */
public class ClientSignBean implements Serializable {

    private List<ContentBean> content;
    private int totalElements;
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * One waybill waiting for, or done with, the customer's signature.
     */
    public static class ContentBean implements Serializable {

        /**
         * id and orderSignId are Long objects, so they are null when absent, and unboxing either
         * into a long then throws a NullPointerException.
         */
        private Long id;
        private Long orderSignId;//签收记录id
        private String orderNo;
        private String status;
        private String statusCode;//运单状态编码
        private String arriveOrg;
        private String receiveName;
        private String receivePhone;
        private String receiveProvince;
        private String receiveCity;
        private String receiveDistrict;
        private String receiveMapAddress;
        private String receiveSubAddress;
        /**
         * The address is kept both in parts and as receiveDetailAddress, and nothing here joins
         * the parts, so the pieces and the whole can disagree.
         */
        private String receiveDetailAddress;
        /**
         * Unlike the receive* fields, detailAddress has a setter, so it is the one address the app
         * can replace on a loaded row; vindicate is read-only and does not change when
         * detailAddress is set.
         */
        private String detailAddress;//派送地址
        private String goodsName;
        private int num;
        private double weight;
        private double volume;
        /**
         * The amounts are doubles, and the totals (receivable, destinationFeeTotal,
         * collectAmountTotal, receivables) are fields of their own rather than computed from the
         * parts here, so they are read as sent and can differ from a local sum by rounding.
         */
        private double destinationFreightSum;//提付运费
        private double collectAmount;//代收货款
        private double agencyFreight;//代收运费
        private double advanceFreight;//垫付运费
        private double receivable;//应收
        private double destinationFeeTotal;//提货应收
        private double collectAmountTotal;//待收货款
        private double receivables;//合计
        private String signPerson;//签收人
        private String signIdCardNo;
        private String comment;
        private String signImg;
        private String signImg1;
        private String signImg2;
        private String signPaymentStatus;//锁定状态
        /**
         * signPaymentStatus and signPaymentStatusFlag are separate: the text is read-only while
         * the flag has a setter, so changing the flag leaves the text as it was.
         */
        private boolean signPaymentStatusFlag;//签收已锁定
        /**
         * destinationMonthly and supportDestinationMonthly both have setters and nothing here ties
         * them together, so a row can hold destinationMonthly true while supportDestinationMonthly
         * is false.
         */
        private boolean destinationMonthly;//目的地月结
        private boolean supportDestinationMonthly;
        private boolean vindicate;//派送地址已维护
        /**
         * Serializing ContentBean also writes oss and view, so their classes must implement
         * Serializable too, or ObjectOutputStream throws NotSerializableException whenever the
         * field is not null.
         */
        private OssCreadentialInfo oss;//上传签收图片的凭证
        private PaymentBaseView view;//需要扫码支付时的支付信息

        public Long getId() {
            return id;
        }

        public Long getOrderSignId() {
            return orderSignId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusCode() {
            return statusCode;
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

        public String getReceiveProvince() {
            return receiveProvince;
        }

        public String getReceiveCity() {
            return receiveCity;
        }

        public String getReceiveDistrict() {
            return receiveDistrict;
        }

        public String getReceiveMapAddress() {
            return receiveMapAddress;
        }

        public String getReceiveSubAddress() {
            return receiveSubAddress;
        }

        public String getReceiveDetailAddress() {
            return receiveDetailAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getNum() {
            return num;
        }

        public double getWeight() {
            return weight;
        }

        public double getVolume() {
            return volume;
        }

        public double getDestinationFreightSum() {
            return destinationFreightSum;
        }

        public double getCollectAmount() {
            return collectAmount;
        }

        public double getAgencyFreight() {
            return agencyFreight;
        }

        public double getAdvanceFreight() {
            return advanceFreight;
        }

        public double getReceivable() {
            return receivable;
        }

        public double getDestinationFeeTotal() {
            return destinationFeeTotal;
        }

        public double getCollectAmountTotal() {
            return collectAmountTotal;
        }

        public double getReceivables() {
            return receivables;
        }

        public String getSignPerson() {
            return signPerson;
        }

        public String getSignIdCardNo() {
            return signIdCardNo;
        }

        public String getComment() {
            return comment;
        }

        public String getSignImg() {
            return signImg;
        }

        public String getSignImg1() {
            return signImg1;
        }

        public String getSignImg2() {
            return signImg2;
        }

        public String getSignPaymentStatus() {
            return signPaymentStatus;
        }

        public boolean isSignPaymentStatusFlag() {
            return signPaymentStatusFlag;
        }

        public void setSignPaymentStatusFlag(boolean signPaymentStatusFlag) {
            this.signPaymentStatusFlag = signPaymentStatusFlag;
        }

        public boolean isDestinationMonthly() {
            return destinationMonthly;
        }

        public void setDestinationMonthly(boolean destinationMonthly) {
            this.destinationMonthly = destinationMonthly;
        }

        public boolean isSupportDestinationMonthly() {
            return supportDestinationMonthly;
        }

        public void setSupportDestinationMonthly(boolean supportDestinationMonthly) {
            this.supportDestinationMonthly = supportDestinationMonthly;
        }

        public boolean isVindicate() {
            return vindicate;
        }

        public OssCreadentialInfo getOss() {
            return oss;
        }

        public PaymentBaseView getView() {
            return view;
        }
    }
}
