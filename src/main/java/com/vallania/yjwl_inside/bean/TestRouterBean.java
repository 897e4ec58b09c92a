/*
 * Carries route and pricing details for a destination lookup: whether an ID number must be
 * entered, the discount rule and amount, minimum freight, distance, depot, an outside flag,
 * candidate routes and a region. Every value is read-only except refreshDestination, which is the
 * only field with a setter.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;
import java.util.List;

public class TestRouterBean {

    private boolean inputPersonId; //是否需要录入证件号true:需要录入，false:不需要录入

    private int limitationDiscount; // 是否限制优惠(1：表示限制，0：不限制)
    /**
     * Held as BigDecimal while minFreight is a double, so comparing or adding the two needs an
     * explicit conversion first.
     */
    private BigDecimal discount;// 优惠金额
    private double minFreight; // 最低运费（元）
    private int distance;// 距离（千米）
    private String depotNo;
    private boolean outSide;
    private List<TestRouterItemBean> routerViews;
    private CityTownBean tmsRegion;
    /**
     * Has no access modifier, so classes in this package can read and write it directly as well as
     * through its accessors.
     */
    boolean refreshDestination; // 已经生成目的地,再次操作这些值会发生变化

    public boolean isInputPersonId() {
        return inputPersonId;
    }

    public int getLimitationDiscount() {
        return limitationDiscount;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public double getMinFreight() {
        return minFreight;
    }

    public int getDistance() {
        return distance;
    }

    public String getDepotNo() {
        return depotNo;
    }

    public List<TestRouterItemBean> getRouterViews() {
        return routerViews;
    }

    /**
     * Returns the tmsRegion field under a different name; renaming either the field or the method
     * leaves the other unchanged.
     */
    public CityTownBean getTmsRegionBean() {
        return tmsRegion;
    }

    public boolean isRefreshDestination() {
        return refreshDestination;
    }

    public void setRefreshDestination(boolean refreshDestination) {
        this.refreshDestination = refreshDestination;
    }

    public boolean isOutSide() {
        return outSide;
    }
}
