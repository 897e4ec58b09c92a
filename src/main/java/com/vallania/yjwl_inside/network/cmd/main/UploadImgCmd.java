/*
 * Builds the parameters for uploading an image, given an object value, an image type and an
 * optional order number.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class UploadImgCmd extends BaseCmd {
    private String object;
    private String type;
    private String orderNo;

    /**
     * Leaves orderNo null, and the "orderNo" key is still sent with a null value.
     */
    public UploadImgCmd(String object, String type) {
        this.object = object;
        this.type = type;
    }

    public UploadImgCmd(String object, String type, String orderNo) {
        this.object = object;
        this.type = type;
        this.orderNo = orderNo;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("type", type);
        // The same object value is sent under both "object" and "objectName".
        requestMap.put("object", object);
        requestMap.put("objectName", object);
        requestMap.put("orderNo", orderNo);
        return requestMap;
    }
}
