/*
 * Extends IBaseView with callbacks that carry exception report data: an info bean, the image
 * upload result or its failure, category lists, the report submission result and a waybill print
 * detail with an isPrint flag.
 */
package com.vallania.yjwl_inside.iface.main;

import android.widget.TextView;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.ReportExceptionInfoBean;
import com.vallania.yjwl_inside.bean.ReportExceptionValueSucBean;
import com.vallania.yjwl_inside.print.WaybillPrint;

import java.util.List;

public interface IReportExceptionInfoView extends IBaseView {
    void getInfoSuccess(ReportExceptionInfoBean infoBean);
    /**
     * Two URL strings arrive together, the second named for showing the image.
     */
    void uploadHeadImgSuccess(String headImgUrl, String ShowheadImgUrl);
    void uploadImdFaild();
    /**
     * Passes a TextView along with the category list, so the implementer gets a widget reference
     * and the data in one call.
     */
    void getCategoryValueSuc(List<CategoryBean> inCategoryList, TextView payableTxt);
    void reportExceptionValueSuc(ReportExceptionValueSucBean bean);
    void getDetailSuccess(WaybillPrint waybillPrint, boolean isPrint);
}
