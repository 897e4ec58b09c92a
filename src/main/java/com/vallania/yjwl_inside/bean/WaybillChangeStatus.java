/*
 * Lists the four states a waybill change request can be in.
 */
package com.vallania.yjwl_inside.bean;

public enum WaybillChangeStatus {
    PENDING_APPROVAL, CANCEL, APPROVAL, NOT_PASS
}
