/*
 * Extends IBaseView with nine result callbacks; getWaybillInfoSuccess and refreshSuccess pass raw
 * strings rather than beans, and signSuccess takes no arguments.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CreditBean;
import com.vallania.yjwl_inside.bean.HomePerformanceBean;
import com.vallania.yjwl_inside.bean.NoticeListBean;
import com.vallania.yjwl_inside.bean.QrCodeBean;
import com.vallania.yjwl_inside.bean.UnreadNumBean;

import java.util.List;

public interface IHomeView extends IBaseView {
    void getWaybillInfoSuccess(String data);

    /**
     * The total arrives as a String alongside the HomePerformanceBean list, not as a number.
     */
    void getCurrentSuccess(List<HomePerformanceBean> list, String total);

    void refreshSuccess(String data);

    void signSuccess();

    void getNoticeSuccess(NoticeListBean resBean);

    void getQrCodeSuccess(QrCodeBean resBean);

    /**
     * Menu and button permissions come as two separate strings.
     */
    void getMenuButtonAuthSuccess(String menu, String button);

    void getOrgLimitSuccess(CreditBean resBean);

    void getUnreadNoticeNumSuccess(UnreadNumBean resBean);
}
