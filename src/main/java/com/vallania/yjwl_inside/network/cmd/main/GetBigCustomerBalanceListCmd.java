/*
 * Turns a search bean into a request map by serializing it to JSON with Gson and parsing that JSON
 * back as a HashMap of field names to values.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListSearchBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class GetBigCustomerBalanceListCmd extends BaseCmd {

    private BigCustomerBalanceListSearchBean bean;

    public GetBigCustomerBalanceListCmd(BigCustomerBalanceListSearchBean bean) {
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        String tempjson = new Gson().toJson(bean);
        // The returned map holds only the parsed bean. Gson drops null fields by default and reads
        // JSON numbers back as Double, so an int field 3 arrives as 3.0. A null bean serializes to
        // "null", which parses back to a null map.
        map = new Gson().fromJson(tempjson, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return map;
    }
}
