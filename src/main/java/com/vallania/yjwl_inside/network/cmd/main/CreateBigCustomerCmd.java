/*
 * Turns a whole customer bean into the request map by serialising it to JSON with Gson and parsing
 * that JSON back into a HashMap.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.bean.CreateBigCustomerBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class CreateBigCustomerCmd extends BaseCmd {
    private CreateBigCustomerBean bean;

    public CreateBigCustomerCmd(CreateBigCustomerBean bean) {
        this.bean = bean;
    }

    /**
     * The result holds only the bean's fields and does not start from getRequest(). With Gson's
     * defaults, null fields are left out and numbers come back as Double.
     */
    @Override
    protected Object getRequestMap() {
        String json = new Gson().toJson(bean);
        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return map;
    }

}
