/*
 * Turns a DivideSettleStatisticsFiltrateListBean into the request map by serialising it to JSON
 * with Gson and parsing that JSON back as a HashMap<String, Object>.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class DivideSettleStatisticsFiltrateListBeanCmd extends BaseCmd{

    private DivideSettleStatisticsFiltrateListBean mBean;


    public DivideSettleStatisticsFiltrateListBeanCmd( DivideSettleStatisticsFiltrateListBean bean) {
        this.mBean=bean;
    }

    @Override
    protected Object getRequestMap() {
        getRequest();
        // The returned map is built from the bean alone. Gson leaves out null fields by default
        // and parses numbers back as Double, so an int field of 3 arrives as 3.0.
        String toJson = new Gson().toJson(mBean);
        return (Map) new Gson().fromJson(toJson, new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

}
