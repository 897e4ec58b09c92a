package com.vallania.yjwl_inside.bean;

/**
 * Declaration order fixes ordinal(), so reordering these changes any ordinal-based comparison.
 */
public enum ShowPhoneType {
    SHIP,      //发货人
    RECEIVE,   //收货人
    BIGCUSTOMER,//大客户
    ADVANCEFREIGHT,//垫付运费
    CONSIGNEE //货代客户
}
