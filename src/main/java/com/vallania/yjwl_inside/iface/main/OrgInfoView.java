/*
 * Declares one callback beyond IBaseView that receives an OrgInfoBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.OrgInfoBean;

public interface OrgInfoView extends IBaseView {

    void getOrgSuccess(OrgInfoBean orgInfoBean);


}
