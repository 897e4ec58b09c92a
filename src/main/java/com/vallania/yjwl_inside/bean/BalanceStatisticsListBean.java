/*
 * One page of BalanceStatisticsBean rows plus a separate totalObject of the same type; both are
 * getter-only and arrive only through reflection or deserialization.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class BalanceStatisticsListBean extends BasePageBean {

    private BalanceStatisticsBean totalObject;
    private List<BalanceStatisticsBean> content;

    public List<BalanceStatisticsBean> getContent() {
        return content;
    }

    public BalanceStatisticsBean getTotalObject() {
        return totalObject;
    }
}
