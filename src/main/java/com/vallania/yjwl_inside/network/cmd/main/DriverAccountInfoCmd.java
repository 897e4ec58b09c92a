/*
 * Looks up a driver account either by id or by phone; each constructor fills only one of the two.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class DriverAccountInfoCmd extends BaseCmd{

    private int driverId;
    private String driverPhone;

    public DriverAccountInfoCmd(int driverId){
        this.driverId = driverId;
    }
    public DriverAccountInfoCmd(String driverPhone){
        this.driverPhone = driverPhone;
    }

    /**
     * An id of 0 or -1 is skipped, and so is an empty or null phone. After the phone constructor
     * driverId stays 0, so only driverPhone is sent.
     */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        if(driverId !=-1&&driverId !=0){
            requestMap.put("driverId",driverId);
        }
        if(!TextUtils.isEmpty(driverPhone)){
            requestMap.put("driverPhone",driverPhone);
        }
        return requestMap;
    }
}
