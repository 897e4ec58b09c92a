/*
 * Pairs one page of AdvanceStatisticsBean rows with a totals row of the same type, on top of the
 * paging fields inherited from BasePageBean.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class AdvanceStatisticsListBean extends BasePageBean{

    private AdvanceStatisticsBean totalObject;
    private List<AdvanceStatisticsBean> content;

    public AdvanceStatisticsBean getTotalObject() {
        return totalObject;
    }

    public List<AdvanceStatisticsBean> getContent() {
        return content;
    }
}
