/*
 * Holds one page of driver balance records and a totalObject of the same record type, plus
 * whatever BasePageBean carries.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class DriverBalanceStatisticsListBean extends BasePageBean {

    /**
     * Read-only here; null if no total was supplied.
     */
    private DriverBalanceStatisticsBean totalObject;
    private List<DriverBalanceStatisticsBean> content;

    public List<DriverBalanceStatisticsBean> getContent() {
        return content;
    }

    public DriverBalanceStatisticsBean getTotalObject() {
        return totalObject;
    }
}
