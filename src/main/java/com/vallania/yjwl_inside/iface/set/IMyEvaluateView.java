/*
 * Single view callback that receives the loaded MyEvaluateBean evaluation list.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.MyEvaluateBean;

public interface IMyEvaluateView extends IBaseView {
    void getEvaluateListSuccess(MyEvaluateBean bean);
}
