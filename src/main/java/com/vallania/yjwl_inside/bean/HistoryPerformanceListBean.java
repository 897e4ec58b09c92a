package com.vallania.yjwl_inside.bean;

import java.util.List;

/** One page of past performance periods (performanceQuery/getHistoryList), for HistoryPerformanceActivity. */
public class HistoryPerformanceListBean extends BasePageBean {
    private List<HomePerformanceBean> content;

    public List<HomePerformanceBean> getContent() {
        return content;
    }
}
