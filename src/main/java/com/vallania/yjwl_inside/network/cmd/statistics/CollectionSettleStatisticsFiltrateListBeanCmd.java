/*
 * Sends the settlement statement filter bean as the request body by round-tripping it through JSON
 * into a map.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 到付结款结算统计清单
 */
public class CollectionSettleStatisticsFiltrateListBeanCmd extends BaseCmd {
    private CollectionSettleStatisticsFiltrateListBean bean;


    public CollectionSettleStatisticsFiltrateListBeanCmd(CollectionSettleStatisticsFiltrateListBean bean) {
        this.bean = bean;
    }


    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();

        // The request body is the bean itself, converted to a map via JSON
        String json = new Gson().toJson(bean);

        Gson objGson = new Gson();
        Type t = new TypeToken<HashMap<String, Object>>(){}.getType();

        // The parsed map replaces the one from getRequest(), so only the bean's fields reach the
        // request. Gson leaves out null fields and turns numbers into Double, so an int 5 arrives
        // as 5.0.
        map = objGson.fromJson(json, t);
        return map;
    }
}
