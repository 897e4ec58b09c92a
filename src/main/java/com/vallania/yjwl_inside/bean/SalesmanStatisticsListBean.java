/*
 * Adds a list of SalesmanStatisticsBean rows and one totals row of that type to BasePageBean;
 * either may be null.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class SalesmanStatisticsListBean extends BasePageBean {

    private SalesmanStatisticsBean totalObject;
    private List<SalesmanStatisticsBean> content;

    public List<SalesmanStatisticsBean> getContent() {
        return content;
    }

    public SalesmanStatisticsBean getTotalObject() {
        return totalObject;
    }
}
