/*
 * Extends IBaseView with four callbacks; getInfoSuccess and updateStatusSuccess pass a
 * MeetingSignBean, signSuccess passes a SignBean, and getInfoError passes a message string.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.MeetingSignBean;
import com.vallania.yjwl_inside.bean.SignBean;

public interface IMeetingSignInfoView extends IBaseView {
    void getInfoSuccess(MeetingSignBean info);
    void updateStatusSuccess(MeetingSignBean info);
    void signSuccess(SignBean info);
    void getInfoError(String error);
}
