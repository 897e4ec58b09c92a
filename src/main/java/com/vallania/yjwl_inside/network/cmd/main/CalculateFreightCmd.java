/*
 * Builds the freight calculation request from the start and arrival organizations, route type,
 * piece count, volume and weight. All six values go into the map from getRequest() as given.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 计算运费
 * */

public class CalculateFreightCmd extends BaseCmd{
    private long arriveOrgId;
    private int goodsNum;
    private String routerTypeCode;
    private long startOrgId;
    private double volume;
    /**
     * Weight is an int while volume is a double, so a fractional weight has to be converted by the
     * caller before construction.
     */
    private int weight;

    /**
     * Argument order is arriveOrgId before startOrgId, and both are long, so swapped organizations
     * still compile.
     */
    public CalculateFreightCmd(long arriveOrgId, int goodsNum, String routerTypeCode, long startOrgId, double volume, int weight) {
        this.arriveOrgId = arriveOrgId;
        this.goodsNum = goodsNum;
        this.routerTypeCode = routerTypeCode;
        this.startOrgId = startOrgId;
        this.volume = volume;
        this.weight = weight;
    }

    @Override
    protected Map getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("arriveOrgId", arriveOrgId);
        map.put("goodsNum", goodsNum);
        map.put("routerTypeCode", routerTypeCode);
        map.put("startOrgId", startOrgId);
        map.put("volume", volume);
        map.put("weight", weight);
        return map;
    }
}
