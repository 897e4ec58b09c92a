/*
 * Requests one page of all pickup orders with a fixed direction string and a size of 30.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

//揽件列表
public class GetPickupOrderAllListCmd extends BaseCmd {

    private int page=0;


    public GetPickupOrderAllListCmd(int page){
        this.page = page;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        Map<String,Object> pageinconfig = new HashMap<>();
        pageinconfig.put("page", page);
        pageinconfig.put("direction","AES");
        pageinconfig.put("size", 30);
        // Unlike GetOrderListCmd and similar commands, the paging map goes under the key "page",
        // not "pagingConfig".
        map.put("page", pageinconfig);
        return map;
    }
}
