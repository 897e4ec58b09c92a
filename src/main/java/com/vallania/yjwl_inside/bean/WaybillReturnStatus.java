package com.vallania.yjwl_inside.bean;

/**
 * 回单的四种状态
 */
public enum WaybillReturnStatus {
    //待审核  作废  审核通过  审核不通过
    PENDING_APPROVAL, CANCEL, APPROVAL, NOT_PASS
}
