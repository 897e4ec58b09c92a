/*
 * Sends a driver id and a boolean status, always with driverPunishType set to BAN_LOGIN whatever
 * the status is.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class DriverAccountOperationCmd extends BaseCmd{
    private int driverId;
    private boolean status;

    public DriverAccountOperationCmd(int driverId,boolean status){
        this.driverId = driverId;
        this.status = status;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("driverId",driverId);
        requestMap.put("status",status);
        requestMap.put("driverPunishType","BAN_LOGIN");
        return requestMap;
    }
}
