/*
 * Declares one callback beyond IBaseView that receives a whole exception report list bean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ReportExceptionListBean;

public interface IReportExceptionListView extends IBaseView {
    void getListSuccess(ReportExceptionListBean listBean);
}
