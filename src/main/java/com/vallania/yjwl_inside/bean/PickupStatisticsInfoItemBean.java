/*
 * Detail row for one pickup order: order number and time, status text, goods, shipper and receiver
 * names and phones, addresses, bank details, packaging, charges, and map location parts for both
 * ends. The address and location getters turn null or empty values into an empty string. The other
 * getters return fields as stored, so those may be null. A phoneHide flag and an untyped rowData
 * object travel with the row.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

public class PickupStatisticsInfoItemBean {

    private String orderNo;
    private String createTime;
    private String status;  //状态中文描述
    private String goodsName;
    private String shipName;
    private String shipPhone;
    private String receiveName;
    private String receivePhone;
    private String destination;
    private String accountNo;
    private String bankName;
    private String bankAccount;
    private String packagingType;
    /**
     * transportCharge and receiptsFee are package-private boxed Integers. They can be null, and
     * any class in this package can read or set them directly.
     */
    Integer transportCharge; //运费
    Integer receiptsFee;//到付金额
    private String receiveDetailAddress;
    private String shipDetailAddress;
    /**
     * collectionFee and goodsNum are primitive ints, so a missing value reads as 0 rather than
     * null.
     */
    private int collectionFee;
    private int goodsNum;

    //地图位置
    private String shipProvince;
    private String shipCity;
    private String shipTownship;
    private String shipDistrict;

    //隐私电话
    private boolean phoneHide;
    /**
     * rowData is typed as Object, so callers must cast it to whatever type they expect.
     */
    private Object rowData;

    //地图位置
    private String receiveProvince;
    private String receiveCity;
    private String receiveTownship;
    private String receiveDistrict;
    private String receiveMapAddress;

    /**
     * Assigning this result to an int unboxes it, and that throws NullPointerException when the
     * field is null.
     */
    public Integer getTransportCharge() {
        return transportCharge;
    }

    public Integer getReceiptsFee() {
        return receiptsFee;
    }

    public String getStatus() {
        return status;
    }

    public String getDestination() {
        return destination;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getCollectionFee() {
        return collectionFee;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public String getShipDetailAddress() {
        // TextUtils.isEmpty treats null and "" alike, so this getter never returns null. Each
        // location getter below follows the same pattern.
        if (TextUtils.isEmpty(shipDetailAddress)) return "";
        return shipDetailAddress;
    }

    public String getReceiveDetailAddress() {
        if (TextUtils.isEmpty(receiveDetailAddress)) return "";
        return receiveDetailAddress;
    }

    public String getPackagingType() {
        return packagingType;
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

    public String getShipProvince() {
        if (TextUtils.isEmpty(shipProvince)) return "";
        return shipProvince;
    }

    public String getShipCity() {
        if (TextUtils.isEmpty(shipCity)) return "";
        return shipCity;
    }

    public String getShipTownship() {
        if (TextUtils.isEmpty(shipTownship)) return "";
        return shipTownship;
    }

    public String getShipDistrict() {
        if (TextUtils.isEmpty(shipDistrict)) return "";
        return shipDistrict;
    }

    public String getReceiveProvince() {
        if (TextUtils.isEmpty(receiveProvince)) return "";
        return receiveProvince;
    }

    public String getReceiveCity() {
        if (TextUtils.isEmpty(receiveCity)) return "";
        return receiveCity;
    }

    public String getReceiveDistrict() {
        if (TextUtils.isEmpty(receiveDistrict)) return "";
        return receiveDistrict;
    }

    public String getReceiveTownship() {
        if (TextUtils.isEmpty(receiveTownship)) return "";
        return receiveTownship;
    }

    public String getReceiveMapAddress() {
        if (TextUtils.isEmpty(receiveMapAddress)) return "";
        return receiveMapAddress;
    }

    public boolean isPhoneHide() {
        return phoneHide;
    }

    public Object getRowData() {
        return rowData;
    }
}
