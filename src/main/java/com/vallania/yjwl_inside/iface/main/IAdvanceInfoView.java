/*
 * Extends IBaseView with a single callback that receives an AdvanceInfoListBean result.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AdvanceInfoListBean;

public interface IAdvanceInfoView extends IBaseView {
    void getListSuccess(AdvanceInfoListBean resBean);
}
