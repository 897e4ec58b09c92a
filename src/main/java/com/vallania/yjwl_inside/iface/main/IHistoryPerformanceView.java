/*
 * Extends IBaseView with two callbacks of identical signature, both receiving a
 * HistoryPerformanceListBean; only the names differ.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.HistoryPerformanceListBean;

public interface IHistoryPerformanceView extends IBaseView {
    void getHistorySuccess(HistoryPerformanceListBean resBean);

    void getHistorySuccess_Sign(HistoryPerformanceListBean resBean);
}
