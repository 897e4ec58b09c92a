/*
 * Updates the delivery contact of one order, found by its order number, by sending name, phone and
 * detailed address in the map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class DeliveryUpdateByOrderIdCmd extends BaseCmd {
    //姓名
    private String name;
    //手机号
    private String phone;
    //订单号
    private String orderNo;
    //详细地址
    private String detailAddress;

    /**
     * The order number comes first in the argument list. Name, phone and address are all strings,
     * so the compiler cannot catch arguments given in the wrong order.
     */
    public DeliveryUpdateByOrderIdCmd(String orderNo,String name, String phone, String detailAddress) {
        this.name = name;
        this.phone = phone;
        this.orderNo = orderNo;
        this.detailAddress = detailAddress;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("orderNo", this.orderNo);
        requestMap.put("name", this.name);
        requestMap.put("phone", this.phone);
        requestMap.put("detailAddress", this.detailAddress);
        return requestMap;
    }


}
