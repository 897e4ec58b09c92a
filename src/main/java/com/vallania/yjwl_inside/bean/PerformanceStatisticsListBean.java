package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of the performance assessment (performanceQuery/getPageList), with the totals row. Paging counts come from BasePageBean.
 */
public class PerformanceStatisticsListBean extends BasePageBean {
    private PerformanceStatisticsBean totalObject;
    private List<PerformanceStatisticsBean> content;

    public PerformanceStatisticsBean getTotalObject() {
        return totalObject;
    }

    public List<PerformanceStatisticsBean> getContent() {
        return content;
    }
}
