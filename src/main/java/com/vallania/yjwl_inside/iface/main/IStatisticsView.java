/*
 * Adds one callback that receives two strings, urlMd5 and Menuid.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;

public interface IStatisticsView extends IBaseView {
    void getMenuButtonAuthSuccess(String urlMd5, String Menuid);

}
