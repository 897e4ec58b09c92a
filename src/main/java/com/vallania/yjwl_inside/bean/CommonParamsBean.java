/*
 * Holds shared lookup parameters: several organization lists as CategoryBean items, a list of
 * online payment dates as strings, an online switch flag and fgsCode.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class CommonParamsBean {


    private List<CategoryBean> takeOrg;


    private List<CategoryBean> arriveOrg;


    private List<CategoryBean> currentOrg;


    private List<CategoryBean> allOrg;


    private List<CategoryBean> proportionOrg;


    private List<String> onlinePayDateArray;

    /**
     * A primitive boolean, so it reads false when never set, whereas the list fields stay null.
     */
    private boolean onlineSwitch;
    private String fgsCode;

    public boolean isOnlineSwitch() {
        return onlineSwitch;
    }

    public List<String> getOnlinePayDateArray() {
        return onlinePayDateArray;
    }

    public String getFgsCode() {
        return fgsCode;
    }

    /**
     * fgsCode is the only field in this class with a setter.
     */
    public void setFgsCode(String fgsCode) {
        this.fgsCode = fgsCode;
    }


    public List<CategoryBean> getTakeOrg() {
        return takeOrg;
    }

    public List<CategoryBean> getArriveOrg() {
        return arriveOrg;
    }

    public List<CategoryBean> getCurrentOrg() {
        return currentOrg;
    }

    public List<CategoryBean> getAllOrg() {
        return allOrg;
    }

    public List<CategoryBean> getProportionOrg() {
        return proportionOrg;
    }


}
