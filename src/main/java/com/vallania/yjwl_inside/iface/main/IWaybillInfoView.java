package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.WaybillRoutersBean;

import java.util.List;

public interface IWaybillInfoView extends IBaseView {
    void getDetailSuccess(String detail, boolean isPrint);
    void getMenuButtonAuthSuccess(String menuId);
    void getRouterSuccess(List<WaybillRoutersBean> waybillRoutersBeanList);
    /**
     * showToast2 is a separate method and is used under this name as declared.
     */
    void showToast2(String msg);
    void deleteSuccess();
}
