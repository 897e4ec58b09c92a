/*
 * Updates a delivery entry by its numeric id, sending the new name and detailed address; no phone
 * is sent.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class DeliveryUpdateCmd extends BaseCmd {

    //ID
    private long id;
    //名字
    private String name;
    //详细地址
    private String detailAddress;

    public DeliveryUpdateCmd(long id, String name, String detailAddress) {
        this.id = id;
        this.name = name;
        this.detailAddress = detailAddress;
    }

    /**
     * id is a primitive long, so it is always present, even when its value is 0.
     */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("id", id);
        requestMap.put("name", name);
        requestMap.put("detailAddress", detailAddress);
        return requestMap;
    }
}
