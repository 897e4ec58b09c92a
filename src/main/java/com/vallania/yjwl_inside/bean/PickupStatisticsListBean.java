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

    public void setTotalObject(PickupStatisticsItemBean totalObject) {
        this.totalObject = totalObject;
    }

    public List<PickupStatisticsItemBean> getContent() {
        return content;
    }

    public void setContent(List<PickupStatisticsItemBean> content) {
        this.content = content;
    }
}
