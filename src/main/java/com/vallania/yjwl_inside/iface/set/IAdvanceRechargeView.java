/*
 * View callbacks that receive a compensate number, an uploaded image URL or a bare upload-failure
 * signal, success signals, and an org list with a boolean flag.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CreateOrgBean;

import java.util.List;

public interface IAdvanceRechargeView extends IBaseView {
    void getCompensateNoSuccess (String compensateNo);
    void uploadImgSuccess (String url);
    void uploadImdFaild ();
    void applySuccess ();
    void getCredentialSuccess();
    void getRechargeOrgSuccess(List<CreateOrgBean> list, boolean flag);
}
