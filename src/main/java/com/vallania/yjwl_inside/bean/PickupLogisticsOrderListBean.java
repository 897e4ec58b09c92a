/*
 * Exposes a list of OrderExtractBean items through getContent on top of BasePageBean.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class PickupLogisticsOrderListBean extends BasePageBean {
    private List<OrderExtractBean> content;

    public List<OrderExtractBean> getContent() {
        return content;
    }
}
