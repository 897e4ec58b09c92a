/*
 * Requests the self-order QR code for one id, which is put into the base map as a long.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

//自我接单二维码
public class GetQrCodeCmd extends BaseCmd {
    private long id;

    public GetQrCodeCmd(long id) {
        this.id = id;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id", id);
        return map;
    }
}
