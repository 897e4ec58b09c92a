/*
 * Requests a page of parcel records for a phone number. The page and a fixed size of 10 are nested
 * under "pagingConfig", next to the phone.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

//包裹列表
public class GetOrderListCmd extends BaseCmd {

    private int page=0;
    private String phone;

    public GetOrderListCmd(int page,String phone){
        this.page = page;
        this.phone = phone;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        Map<String,Object> pageinconfig = new HashMap<>();
        pageinconfig.put("page", page);
        // The size is fixed at 10 here, so changing the page length means editing this literal.
        pageinconfig.put("size", 10);
        map.put("pagingConfig", pageinconfig);
        map.put("phone",phone);
        return map;
    }
}
