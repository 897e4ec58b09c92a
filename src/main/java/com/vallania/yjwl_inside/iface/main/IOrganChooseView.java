/*
 * Extends IBaseView with one callback that receives a List of OrganItemBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.base.OrganItemBean;

import java.util.List;

public interface IOrganChooseView  extends IBaseView {
    void getListSuccess(List<OrganItemBean> list);
}
