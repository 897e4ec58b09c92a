/*
 * Declares an empty type with no fields, methods or supertype beyond Object.
 */
package com.vallania.yjwl_inside.bean;

public class BigCustomerSettleOrderItemBean {
}
