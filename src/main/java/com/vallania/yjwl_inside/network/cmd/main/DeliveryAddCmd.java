/*
 * Adds a delivery contact by putting phone, name and detailed address under their own keys in the
 * map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class DeliveryAddCmd extends BaseCmd {

    //电话
    private String phone;
    //名字
    private String name;
    //详细地址
    private String detailAddress;

    public DeliveryAddCmd(String phone, String name, String detailAddress) {
        this.phone = phone;
        this.name = name;
        this.detailAddress = detailAddress;
    }

    /**
     * No field is checked here, so empty or null values reach the map unchanged.
     */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("phone", phone);
        requestMap.put("name", name);
        requestMap.put("detailAddress", detailAddress);
        return requestMap;
    }
}
