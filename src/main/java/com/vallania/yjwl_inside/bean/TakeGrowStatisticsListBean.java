package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of the growth statistics (MonthOrderGrowth/pageList, ArrivalGrowth/pageList), with the totals row. Paging counts come from BasePageBean.
 */
public class TakeGrowStatisticsListBean extends BasePageBean {
    private TakeGrowStatisticsBean totalObject;
    private List<TakeGrowStatisticsBean> content;

    public TakeGrowStatisticsBean getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(TakeGrowStatisticsBean totalObject) {
        this.totalObject = totalObject;
    }

    public List<TakeGrowStatisticsBean> getContent() {
        return content;
    }

    public void setContent(List<TakeGrowStatisticsBean> content) {
        this.content = content;
    }
}
