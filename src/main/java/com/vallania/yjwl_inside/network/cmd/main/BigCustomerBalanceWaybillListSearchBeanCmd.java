/*
 * Turns a search bean into the request map by a Gson round trip. The result holds only the bean's
 * serialized fields.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListSearchBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;

/**
 * 大客户结算确权页面查所有待结算列表
 * */

public class BigCustomerBalanceWaybillListSearchBeanCmd extends BaseCmd{
    private BigCustomerBalanceWaybillListSearchBean bean;

    public BigCustomerBalanceWaybillListSearchBeanCmd(BigCustomerBalanceWaybillListSearchBean bean) {
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        // toJson uses the bean's field names as keys and, with Gson defaults, drops null fields.
        // Parsing back into HashMap<String, Object> turns numbers into Double, so an integer id
        // comes back as a value such as 5.0.
        getRequest();
        Gson gson = new Gson();
        String str = gson.toJson(bean);
        return gson.fromJson(str, new TypeToken<HashMap<String, Object>>(){}.getType());
    }
}
