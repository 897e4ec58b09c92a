package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A region of the region tree (province, city, district or town), as the region picker
 * (dotMatching/matchingRegion/v2/jsonStr), the branch search and the route test return it.
 * cityName and districtName name the region's parents: with no city name the region is a city,
 * with a city but no district it is a district, with both it is a town.
 */
public class CityTownBean implements Serializable {
    private String adcode;
    private String name;
    private String provName;
    private String cityName;
    private String districtName;
    private double latY;
    private double lngX;
    /**
     * True when the region's position was set by hand, so the map must still be used to pick the
     * address.
     */
    private boolean artificial;
    /**
     * True when the region is complete enough to be chosen (the picker refuses the others).
     */
    private boolean flag;
    /**
     * True for a search result that is a region to open further rather than an address to take.
     */
    private boolean selected;
    private List<CityTownBean> subList;

    public String getAdcode() {
        return adcode;
    }

    public String getName() {
        return name;
    }

    public String getProvName() {
        return provName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public double getLatY() {
        return latY;
    }

    public double getLngX() {
        return lngX;
    }

    public boolean isArtificial() {
        return artificial;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<CityTownBean> getSubList() {
        return subList;
    }
}
