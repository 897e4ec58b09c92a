package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * Holds the region list from a search. The list stays null until setRegionMapObjects is called.
 */
public class LtsSsearchBrachBean {

//            cityCode:	城市编号	string
//            cityName:	城市名称	string
//            townCode:	站点编号	string
//            townName:	站点名称	string

    private List<CityTownBean> regionMapObjects;

    public List<CityTownBean> getRegionMapObjects() {
        return regionMapObjects;
    }

    public void setRegionMapObjects(List<CityTownBean> regionMapObjects) {
        this.regionMapObjects = regionMapObjects;
    }
}
