/*
 * Builds a password-change request that carries the new password, the old one and the account id.
 */
package com.vallania.yjwl_inside.network.cmd.set;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class PwdChangeCmd extends BaseCmd {

    private String password;
    private String oldPassword;
    private long id;

    public PwdChangeCmd(String newPassword,String oldPassword,long id){
        // The constructor's newPassword is stored in the field password and sent under the key
        // "password"; the old one is sent under "passwordOld", not "oldPassword".
        password = newPassword;
        this.oldPassword = oldPassword;
        this.id = id;
    }

    @Override
    protected Object getRequestMap() {

        Map<String, Object> request = getRequest();

        request.put("password", password);
        request.put("id",id);
        request.put("passwordOld",oldPassword);

        return request;

    }
}
