package com.vallania.yjwl_inside.bean;

/**
 * 用户权限
 */
public class WaybillPermissionBean {
}
