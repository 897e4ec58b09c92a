/*
 * Builds the parameters for deleting an uploaded image, identified by order number, image type and
 * object name.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class UploadImgDeleteCmd extends BaseCmd {
    private String object;
    private String type;
    private String orderNo;

    /**
     * The parameter order (orderNo, type, object) is the reverse of UploadImgCmd's (object, type,
     * orderNo), so arguments must not be swapped between the two.
     */
    public UploadImgDeleteCmd(String orderNo, String type, String object) {
        this.orderNo = orderNo;
        this.type = type;
        this.object = object;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("type",type);
        // Only "objectName" is sent here; there is no "object" key.
        requestMap.put("objectName",object);
        requestMap.put("orderNo",orderNo);
        return requestMap;
    }
}
