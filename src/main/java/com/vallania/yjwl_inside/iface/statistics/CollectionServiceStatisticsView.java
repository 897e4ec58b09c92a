package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CollectionServiceStatisticsBean;

/**
 * One success callback delivers the whole list bean, not individual rows.
 */
public interface CollectionServiceStatisticsView extends IBaseView {
    void getListSuccess (CollectionServiceStatisticsBean bean);
}
