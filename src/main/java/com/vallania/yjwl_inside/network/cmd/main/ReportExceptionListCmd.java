/*
 * Builds the exception-list filter request by turning the filter bean into a map through a Gson
 * round trip. Unlike the other commands, it returns that new map instead of the one from
 * getRequest.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.bean.ReportExceptionListFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class ReportExceptionListCmd extends BaseCmd {
    private ReportExceptionListFiltrateBean bean;

    public ReportExceptionListCmd(ReportExceptionListFiltrateBean bean) {
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        // The map returned here is not used, so nothing getRequest puts into it reaches the
        // request.
        getRequest();
        // Gson leaves out null fields by default, so unset filters produce no key at all.
        String strings = new Gson().toJson(bean);
        // Gson reads untyped JSON numbers back as Double values, so an int page of 1 becomes 1.0
        // in the resulting map.
        Map<String,Object> dataMap=new Gson().fromJson(strings, new TypeToken<HashMap<String,Object>>(){}.getType());

        return dataMap;
    }
}
