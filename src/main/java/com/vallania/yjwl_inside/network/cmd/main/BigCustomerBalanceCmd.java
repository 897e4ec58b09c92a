/*
 * Sends the caller's list of ids under the single key "id" to check the settlement state of each
 * one.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.List;
import java.util.Map;

/**
 * 批量查询大客户是否已发起结算
 * */

public class BigCustomerBalanceCmd extends BaseCmd{
    private List<Long> id;
    public BigCustomerBalanceCmd(List<Long> id) {
        this.id = id;
    }

    @Override
    protected Map getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id",id);
        return map;
    }
}
