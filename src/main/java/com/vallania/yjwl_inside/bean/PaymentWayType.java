package com.vallania.yjwl_inside.bean;

/**
 * name() and valueOf() depend on these names, so renaming one breaks string matching.
 */
public enum PaymentWayType {

    TAKE,               // 散户开单
    TAKE_BATCH,         // 开批量单
    BIG_CUSTOMER,       // 大客户开单
    SIGN,               // 到件签收开单
    APPLY,              // 申请下单开单
    UPDATE

}
