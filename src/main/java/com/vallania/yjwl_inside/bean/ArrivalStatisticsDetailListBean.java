package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of arrival detail rows (arrivalStatistics/detailPageList), with the totals row. Paging counts come from BasePageBean.
 */
public class ArrivalStatisticsDetailListBean extends BasePageBean {
    private ArrivalStatisticsDetailBean totalObject;
    private List<ArrivalStatisticsDetailBean> content;

    public ArrivalStatisticsDetailBean getTotalObject() {
        return totalObject;
    }

    public void setTotalObject(ArrivalStatisticsDetailBean totalObject) {
        this.totalObject = totalObject;
    }

    public List<ArrivalStatisticsDetailBean> getContent() {
        return content;
    }

    public void setContent(List<ArrivalStatisticsDetailBean> content) {
        this.content = content;
    }
}
