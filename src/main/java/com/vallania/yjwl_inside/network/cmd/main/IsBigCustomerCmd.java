/*
 * Checks big-customer status by sending a phone and the no value under the keys "phone" and "no".
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

//是否为大客户
public class IsBigCustomerCmd extends BaseCmd {

    private String phone;
    private String no;

    public IsBigCustomerCmd(String phone, String no) {
        this.phone=phone;
        this.no=no;
    }

    @Override
    protected Object getRequestMap() {
        Map<String,Object> map = getRequest();
        // Both keys are put without a null check.
        map.put("phone",phone);
        map.put("no",no);
        return map;
    }
}
