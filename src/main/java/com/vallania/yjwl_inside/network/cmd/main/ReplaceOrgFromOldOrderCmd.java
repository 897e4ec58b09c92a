/*
 * Builds a lookup of the destination organisation for an old order. It sends the old
 * organisation's id and number together with the receiver's phone.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 根据旧单号获取旧单号的目的集点
 */
public class ReplaceOrgFromOldOrderCmd extends BaseCmd {
    /**
     * Boxed Long, so it may be null, and it is then sent as a null value under oriArriveOrgId.
     */
    private Long oriArriveOrgId;
    private String oriArriveOrgNo;
    private String receivePhone;

    public ReplaceOrgFromOldOrderCmd(Long oriArriveOrgId, String oriArriveOrgNo, String receivePhone) {
        this.oriArriveOrgId = oriArriveOrgId;
        this.oriArriveOrgNo = oriArriveOrgNo;
        this.receivePhone = receivePhone;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("oriArriveOrgId", oriArriveOrgId);
        map.put("oriArriveOrgNo", oriArriveOrgNo);
        map.put("receivePhone", receivePhone);
        return map;
    }
}
