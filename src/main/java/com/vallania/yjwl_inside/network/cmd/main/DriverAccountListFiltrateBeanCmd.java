/*
 * Turns a driver-account filter bean into the request map by serialising it to JSON with Gson and
 * parsing the JSON back into a HashMap.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.bean.DriverAccountListFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class DriverAccountListFiltrateBeanCmd extends BaseCmd {

    private DriverAccountListFiltrateBean bean;

    public DriverAccountListFiltrateBeanCmd(DriverAccountListFiltrateBean bean) {
        this.bean = bean;
    }

    /**
     * getRequest() is called, but its map is not the one returned. The result holds only the
     * bean's fields, and Gson's defaults leave null fields out and turn numbers into Double.
     */
    @Override
    protected Object getRequestMap() {
        getRequest();
        String json = new Gson().toJson(bean);
        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return map;
    }
}
