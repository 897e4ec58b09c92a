/*
 * Extends IBaseView with two callbacks: getListSuccess receives a whole AbnormalTrackingListBean,
 * while processSuccess receives one AbnormalTrackingItemBean plus an int position.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AbnormalTrackingItemBean;
import com.vallania.yjwl_inside.bean.AbnormalTrackingListBean;

public interface IAbnormalTrackingListView extends IBaseView {
    void getListSuccess(AbnormalTrackingListBean resBean);

    void processSuccess(AbnormalTrackingItemBean itemBean, int position);
}
