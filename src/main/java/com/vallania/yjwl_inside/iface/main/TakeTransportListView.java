/*
 * Declares one callback beyond IBaseView that receives a whole TakeTransportListBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.TakeTransportListBean;

public interface TakeTransportListView extends IBaseView{
    void getListSuccess(TakeTransportListBean takeTransportListBean);
}
