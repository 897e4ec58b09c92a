/*
 * Paged response for warehousing statistics, holding the page rows in content and one totals row
 * of the same type in totalObject.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class DistributionWarehousingStatisticsListBean extends BasePageBean {


    private List<DistributionWarehousingStatisticsBean> content;

    private DistributionWarehousingStatisticsBean totalObject;

    public List<DistributionWarehousingStatisticsBean> getContent() {
        return content;
    }

    public DistributionWarehousingStatisticsBean getTotalObject() {
        return totalObject;
    }
}
