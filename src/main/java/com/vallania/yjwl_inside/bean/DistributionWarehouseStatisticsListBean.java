/*
 * Paged response for warehouse statistics: content holds the page rows and totalObject a single
 * totals row of the same type. Both are read-only here.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class DistributionWarehouseStatisticsListBean extends BasePageBean {


    private List<DistributionWarehouseStatisticsBean> content;

    private DistributionWarehouseStatisticsBean totalObject;

    public List<DistributionWarehouseStatisticsBean> getContent() {
        return content;
    }

    public DistributionWarehouseStatisticsBean getTotalObject() {
        return totalObject;
    }
}
