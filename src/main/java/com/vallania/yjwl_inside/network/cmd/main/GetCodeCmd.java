/*
 * Builds the verification-code request from a phone number.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

//获取验证码
public class GetCodeCmd extends BaseCmd {
    private String phone = "";

    public GetCodeCmd(String phone) {
        this.phone = phone;
    }

    @Override
    protected Map getRequestMap() {
        // Uses a new HashMap instead of getRequest(), so the body carries only the "phone" entry
        // and nothing that getRequest() would add.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }
}
