package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of the arrival statistics (arrivalStatistics/pageList, grouped rows too), with the totals row. Paging counts come from BasePageBean.
 */
public class ArrivalStatisticsListBean extends BasePageBean {
    private ArrivalStatisticsBean totalObject;
    private List<ArrivalStatisticsBean> content;

    public ArrivalStatisticsBean getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(ArrivalStatisticsBean totalObject) {
        this.totalObject = totalObject;
    }

    public List<ArrivalStatisticsBean> getContent() {
        return content;
    }

    public void setContent(List<ArrivalStatisticsBean> content) {
        this.content = content;
    }
}
