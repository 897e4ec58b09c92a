/*
 * Turns a whole waybill bean into a request map by writing it to JSON with Gson and reading that
 * JSON back as a HashMap.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.lang.reflect.Type;
import java.util.HashMap;

public class WaybillSaveCmd extends BaseCmd {
    private WaybillInfoBean bean;

    public WaybillSaveCmd(WaybillInfoBean saveBean) {
        bean = saveBean;
    }

    @Override
    protected Object getRequestMap() {
        // getRequest() is not used here, so the map holds only the bean's fields. Gson leaves out
        // null fields by default and reads numbers back as Double.
        String json_bean = new Gson().toJson(bean);
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        return new Gson().fromJson(json_bean, type);
    }

}
