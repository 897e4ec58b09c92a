/*
 * Searches organizations by name and asks for page 0 with size 1000, so up to 1000 matches come
 * back in a single page with no further paging.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class GetOrgListCmd extends BaseCmd {

    private String name;

    public GetOrgListCmd(String name) {
        this.name = name;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        Map<String,Object> pageinconfig = new HashMap<>();
        pageinconfig.put("page", 0);
        pageinconfig.put("size", 1000);
        map.put("pagingConfig", pageinconfig);
        map.put("name",name);
        return map;
    }
}
