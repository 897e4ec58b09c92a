/*
 * Turns the page's query-condition bean into the request map by a Gson round trip. The result
 * holds only the bean's serialized fields.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.bean.CheckArrivalRecordPopBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;

/**
 * 漏扫捞回
 * 页面查询条件
 * */

public class ChechArrivalRecordCmd extends BaseCmd{
    private CheckArrivalRecordPopBean bean;

    public ChechArrivalRecordCmd(CheckArrivalRecordPopBean bean) {
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        // With Gson defaults, null bean fields are dropped and numbers come back as Double after
        // parsing into HashMap<String, Object>.
        getRequest();
        Gson gson = new Gson();
        String str = gson.toJson(bean);
        return gson.fromJson(str, new TypeToken<HashMap<String, Object>>(){}.getType());
    }
}
