/*
 * Extends IBaseView with one callback that receives a QrCodeBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.QrCodeBean;

public interface INoticeDetailView extends IBaseView {
    void getQrCodeSuccess(QrCodeBean data);
}
