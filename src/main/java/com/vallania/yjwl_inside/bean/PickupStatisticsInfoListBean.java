package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of a pickup category's orders (pickupGoods/orderNumCheck and its siblings), with the totals row. Paging counts come from BasePageBean.
 */
public class PickupStatisticsInfoListBean extends BasePageBean {
    private PickupStatisticsInfoItemBean totalObject;
    private List<PickupStatisticsInfoItemBean> content;

    public PickupStatisticsInfoItemBean getTotalObject() {
        return totalObject;
    }

    public List<PickupStatisticsInfoItemBean> getContent() {
        return content;
    }
}
