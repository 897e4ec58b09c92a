/*
 * Extends IBaseView with three callbacks: a LtsSsearchBrachBean search result, a getLineFilterfial
 * callback that takes no arguments, and a RouterOrgBean destination result.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.LtsSsearchBrachBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;

public interface ILtsSearchBrachView extends IBaseView {
    void searchDestinationSuccess(LtsSsearchBrachBean resBean);

    void getLineFilterfial();

    void getDestinationSuccess(RouterOrgBean resBean);
}
