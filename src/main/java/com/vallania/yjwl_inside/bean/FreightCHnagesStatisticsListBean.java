package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One page of the freight-change statistics (orderFreightStatistical/pageList, changeOrg/pageList), with the totals row. Paging counts come from BasePageBean.
 */
public class FreightCHnagesStatisticsListBean extends BasePageBean {
    private FreightChangesStatisticsBean totalObject;
    private List<FreightChangesStatisticsBean> content;

    public FreightChangesStatisticsBean getTotalObject() {
        return totalObject;
    }

    public List<FreightChangesStatisticsBean> getContent() {
        return content;
    }
}
