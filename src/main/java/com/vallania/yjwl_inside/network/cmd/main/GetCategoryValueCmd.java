/*
 * Requests category values by an identification key, optionally narrowed by a name. Both
 * constructors feed the same getRequestMap().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class GetCategoryValueCmd extends BaseCmd {

    private String identification;
    private String name;

    public GetCategoryValueCmd(String identification, String name) {
        this.identification = identification;
        this.name = name;
    }

    /**
     * This constructor leaves name null, but getRequestMap() still puts the "name" key, so the
     * request carries a null name.
     */
    public GetCategoryValueCmd(String identification) {
        this.identification = identification;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("identification", identification);
        map.put("name", name);
        return map;
    }
}
