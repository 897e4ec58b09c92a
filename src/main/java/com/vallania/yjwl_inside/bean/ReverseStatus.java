package com.vallania.yjwl_inside.bean;

/**
 * Enums serialize by constant name, so renaming a constant breaks instances serialized under the
 * old name.
 */
public enum ReverseStatus {
    PENDING_APPROVAL,    //"待审批"
    CANCEL,              //"操作用户撤销"
    APPROVAL,            //"审批通过"
    NOT_PASS             //"审批未通过"
}
