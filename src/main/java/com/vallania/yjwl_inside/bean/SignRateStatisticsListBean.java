/*
 * Pairs one page of statistics rows with their integer totals, on top of the paging data from
 * BasePageBean; it has no setters.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class SignRateStatisticsListBean extends BasePageBean {
  private   List<SignRateStatisticsBean> content;

    public List<SignRateStatisticsBean> getContent() {
        return content;
    }

    private SignRateStatisticsBean.TotalObjectBean totalObject;

    public SignRateStatisticsBean.TotalObjectBean getTotalObject() {
        return totalObject;
    }
}
