/*
 * Extends IBaseView with callbacks for reporting an exception: an image upload result as two
 * strings, a failure with no arguments, a category list, a submission result bean and a waybill
 * print detail with an isPrint flag.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.ReportExceptionValueSucBean;
import com.vallania.yjwl_inside.print.WaybillPrint;

import java.util.List;

public interface IReportExceptionView extends IBaseView {
    void uploadHeadImgSuccess(String headImgUrl, String headImgPath);
    void getCategoryValueSuc(List<CategoryBean> categoryBeans);
    void reportExceptionValueSuc(ReportExceptionValueSucBean bean);
    void uploadImdFaild();
    void getDetailSuccess(WaybillPrint waybillPrint, boolean isPrint);
}
