/*
 * Builds the login body from a name and password, plus an optional application phone and reason,
 * and stamps it with the device id.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.Map;

//登陆
public class LoginCmd extends BaseCmd {
    private String loginName;
    private String password;
    private String phone;
    private String reason;

    /**
     * Leaves phone and reason null, and getRequestMap() still puts applyPhone and applyReason with
     * null values.
     */
    public LoginCmd(String loginName, String password) {
        this.loginName = loginName;
        this.password = password;
    }

    public LoginCmd(String loginName, String password,String phone,String reason) {
        this.loginName = loginName;
        this.password = password;
        this.phone=phone;
        this.reason=reason;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // appLogin is always true for this command.
        map.put("appLogin", true);
        map.put("loginName", loginName);
        map.put("password", password);
        map.put("applyPhone", phone);
        map.put("applyReason", reason);
        // Utils.getDeviceId() is called each time the map is built, not when the command is
        // constructed.
        map.put("macAddress", Utils.getDeviceId());

        return map;
    }
}
