/*
 * Collects a driver's account settings through setters: pickup start and end times, a pickup
 * organisation id and two boolean permissions. getRequestMap() adds them to the map from
 * getRequest(), with the driver identified by id, by phone or by both.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class DriverAccountUpdateCmd extends BaseCmd{
    //司机id
    private int driverId;

    //司机手机号
    private String driverPhone;

    //揽件结束时间
    private String takeEndTime;

    //揽件开始时间
    private String takeStartTime;

    //揽件机构id
    private long takeOrgId;

    //异地开单
    private boolean tmsBilling;

    //异地修改运费
    private boolean tmsModifyFreightFee;

    public int getDriverId() {
        return driverId;
    }

    public void setTmsModifyFreightFee(boolean tmsModifyFreightFee) {
        this.tmsModifyFreightFee = tmsModifyFreightFee;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setTakeEndTime(String takeEndTime) {
        this.takeEndTime = takeEndTime;
    }

    public void setTakeStartTime(String takeStartTime) {
        this.takeStartTime = takeStartTime;
    }

    public void setTakeOrgId(long takeOrgId) {
        this.takeOrgId = takeOrgId;
    }

    public void setTmsBilling(boolean tmsBilling) {
        this.tmsBilling = tmsBilling;
    }

    /**
     * driverId is sent only when it is neither 0 nor -1, and the phone only when it is not empty.
     * With neither set, no driver key is sent.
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

        // The remaining fields are always sent. Times pass through without any day-bound suffix,
        // and unset times go as null, takeOrgId as 0 and both flags as false.
        requestMap.put("takeEndTime",takeEndTime);
        requestMap.put("takeStartTime",takeStartTime);
        requestMap.put("takeOrgId",takeOrgId);
        requestMap.put("tmsBilling",tmsBilling);
        requestMap.put("tmsModifyFreightFee",tmsModifyFreightFee);

        return requestMap;
    }
}
