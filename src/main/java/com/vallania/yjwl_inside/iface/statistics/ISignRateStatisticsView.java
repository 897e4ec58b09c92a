/*
 * Declares three callbacks for an implementing view: one receives a SignRateStatisticsListBean,
 * one a list of CategoryBean org types, and one an error message string when the org-type lookup
 * fails.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.SignRateStatisticsListBean;

import java.util.List;

public interface ISignRateStatisticsView extends IBaseView {
    void getListSuccess(SignRateStatisticsListBean listBean);

    void findOrgTypeSuccess(List<CategoryBean> orgTypes);

    void findOrgTypeError(String errorMsg);

}
