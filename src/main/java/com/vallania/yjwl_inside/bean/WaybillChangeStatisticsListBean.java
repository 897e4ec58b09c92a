/*
 * One page of statistics rows with paging fields inherited from BasePageBean, plus a totalObject
 * that reuses the row type to carry totals for the whole result.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class WaybillChangeStatisticsListBean extends BasePageBean {

    /**
     * totalElements : 18
     * totalPages : 2
     * size : 100
     * content : []
     * totalObject : {"changeAmount":"12000"}
     */

    private WaybillChangeStatisticsBean totalObject;
    private List<WaybillChangeStatisticsBean> content;


    public List<WaybillChangeStatisticsBean> getContent() {
        return content;
    }

    public WaybillChangeStatisticsBean getTotalObject() {
        return totalObject;
    }
}
