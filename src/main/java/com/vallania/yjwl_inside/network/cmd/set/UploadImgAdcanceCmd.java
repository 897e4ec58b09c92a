/*
 * Builds an image upload request from an object string and a type, optionally tied to a randomKey
 * taken from an order number.
 */
package com.vallania.yjwl_inside.network.cmd.set;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class UploadImgAdcanceCmd extends BaseCmd {

    private String object;
    private String type;

    /**
     * Stays null with the two-argument constructor, so the request then carries randomKey mapped
     * to a null value.
     */
    private String randomKey;

    public UploadImgAdcanceCmd(String object,String type){
        this.object = object;
        this.type = type;
    }

    public UploadImgAdcanceCmd(String object,String type,String orderNo){
        this.object = object;
        this.type = type;
        randomKey = orderNo;
    }

    @Override
    protected Object getRequestMap() {

        Map<String, Object> request = getRequest();

        request.put("type",type);
        request.put("object",object);
        // The same object value is sent twice, under both object and objectName.
        request.put("objectName",object);
        request.put("randomKey",randomKey);

        return request;

    }
}
