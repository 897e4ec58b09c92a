/*
 * Extends IBaseView with one callback receiving a URL string and one receiving an AppUpdateInfo.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AppUpdateInfo;

public interface IMainView extends IBaseView {
    void loadStartActivityImageUrl(String url);
    void getUpdateSuc(AppUpdateInfo info);
}
