/*
 * Extends IBaseView with one callback that receives a plain List of MeetingSignPersonBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.MeetingSignPersonBean;

import java.util.List;

public interface IMeetingSignPersonView extends IBaseView {
    void getListSuccess(List<MeetingSignPersonBean> list);
}
