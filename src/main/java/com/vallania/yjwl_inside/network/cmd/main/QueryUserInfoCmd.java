/*
 * Builds a user lookup request keyed only by the phone number from the constructor.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 通过手机号码去查询用户信息
 */
public class QueryUserInfoCmd extends BaseCmd {
    private String phone;

    public QueryUserInfoCmd(String  phone) {
        this.phone = phone;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("phone", phone);
        return map;
    }
}
