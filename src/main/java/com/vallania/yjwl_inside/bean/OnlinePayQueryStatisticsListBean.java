/*
 * Wraps a list of online payment rows, plus a single totalObject of the same row type, on top of
 * whatever BasePageBean supplies.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class OnlinePayQueryStatisticsListBean extends BasePageBean {

    private List<OnlinePayQueryStatisticsBean> content;
    private OnlinePayQueryStatisticsBean totalObject;

    public List<OnlinePayQueryStatisticsBean> getContent() {
        return content;
    }

    public OnlinePayQueryStatisticsBean getTotalObject() {
        return totalObject;
    }
}
