package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of the pickup statistics (pickupGoods/findPickGoods), with the totals row. Paging counts come from BasePageBean.
 */
public class PickupStatisticsListBean extends BasePageBean {
    private PickupStatisticsItemBean totalObject;
    private List<PickupStatisticsItemBean> content;

    public PickupStatisticsItemBean getTotalObject() {
        return totalObject;
    }

    public List<PickupStatisticsItemBean> getContent() {
        return content;
    }
}
