/*
 * Holds a pick-up order with getters only. Its fields fall into groups: order data, the shipper
 * and the address for pick-up, the receiver and address for delivery, and the goods together with
 * the payment and bank details. The overdue badge is kept both as a number and as text; a value of
 * -1 means no badge.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A pick-up order (logisticsOrderItem/pickup/pageList, v3/pageList) that can be turned into a
 * waybill: shipper, receiver, goods, the customer's pay modes and the payee's bank account.
 */
public class OrderExtractBean implements Serializable {
    /**
     * A primitive long that reads 0 when missing, while preOrderId and userId are Longs and can be
     * null.
     */
    private long id;
    private Long preOrderId;
    private Long userId;
    /**
     * An int version number, 0 when unset.
     */
    private int version;
    private String createTime;
    private String orderTime;
    /**
     * 0 when the pick-up is overdue, 1 when it is due soon; the text says so. -1 (nothing sent)
     * shows no badge.
     */
    private int timeoutPromptAsInt = -1;
    /**
     * The text shown with the badge; it is kept apart from the int, and nothing here keeps the two
     * in step.
     */
    private String timeoutPromptAsString;
    /**
     * Null when absent; it can hold more than one organisation code.
     */
    private List<String> orgCodes;
    private PayType payType;
    private String remark;

    private String shipName;
    private String shipPhone;
    private String bigCusName;
    /**
     * The big customer's number, which is its phone number.
     */
    private String customerNo;
    /**
     * Both flags are primitives and read false when they are not sent.
     */
    private boolean monthly;
    private boolean receiptPay;
    private String shipProvince;
    private String shipCity;
    private String shipDistrict;
    /**
     * The shipper side's adcode; the receiver side's is the unprefixed adcode below.
     */
    private String shipAdcode;
    private String shipMapAddress;
    private String shipSubAddress;
    private String shipDetailAddress;
    /**
     * As in the other beans, latY is latitude and lngX longitude; both read 0.0 when missing,
     * which is a real point and not a missing value.
     */
    private double shipLatY;
    private double shipLngX;
    /**
     * The pick-up area and address are held apart from the shipper's own address fields.
     */
    private String pickupArea;
    private String pickupDetailAddress;

    private String receiveName;
    private String receivePhone;
    private String receiveProvince;
    private String receiveCity;
    private String receiveDistrict;
    private String receiveTownship;
    /**
     * This is the receiver's adcode despite having no receive prefix.
     */
    private String adcode;
    private String receiveMapAddress;
    private String receiveSubAddress;
    private String receiveDetailAddress;
    private double receiveLatY;
    private double receiveLngX;

    private String goodsName;
    private int goodsNum;
    /**
     * Three separate image fields, so an order carries at most three goods pictures.
     */
    private String goodsImg;
    private String goodsImg1;
    private String goodsImg2;
    /**
     * An int, so the collection fee holds whole units only and reads 0 when there is none.
     */
    private int collectionFee;
    /**
     * The payee's bank account, bank name and account number, held as text.
     */
    private String bankAccount;
    private String bankName;
    private String accountNo;

    public long getId() {
        return id;
    }

    public Long getPreOrderId() {
        return preOrderId;
    }

    public Long getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Check for -1 before reading this as 0 or 1; -1 means no badge at all.
     */
    public int getTimeoutPromptAsInt() {
        return timeoutPromptAsInt;
    }

    public String getTimeoutPromptAsString() {
        return timeoutPromptAsString;
    }

    public List<String> getOrgCodes() {
        return orgCodes;
    }

    public PayType getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public String getBigCusName() {
        return bigCusName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public boolean isMonthly() {
        return monthly;
    }

    public boolean isReceiptPay() {
        return receiptPay;
    }

    public String getShipProvince() {
        return shipProvince;
    }

    public String getShipCity() {
        return shipCity;
    }

    public String getShipDistrict() {
        return shipDistrict;
    }

    public String getShipAdcode() {
        return shipAdcode;
    }

    public String getShipMapAddress() {
        return shipMapAddress;
    }

    public String getShipSubAddress() {
        return shipSubAddress;
    }

    public String getShipDetailAddress() {
        return shipDetailAddress;
    }

    public double getShipLatY() {
        return shipLatY;
    }

    public double getShipLngX() {
        return shipLngX;
    }

    public String getPickupArea() {
        return pickupArea;
    }

    public String getPickupDetailAddress() {
        return pickupDetailAddress;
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

    public String getReceiveTownship() {
        return receiveTownship;
    }

    public String getAdcode() {
        return adcode;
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

    public double getReceiveLatY() {
        return receiveLatY;
    }

    public double getReceiveLngX() {
        return receiveLngX;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsImg1() {
        return goodsImg1;
    }

    public String getGoodsImg2() {
        return goodsImg2;
    }

    public int getCollectionFee() {
        return collectionFee;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }
}
