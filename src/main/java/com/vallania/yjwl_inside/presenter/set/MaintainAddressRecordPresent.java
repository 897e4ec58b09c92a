/*
 * Loads pages of the organization's address edit history. getList reads the signed-in user's orgId
 * from preferencesService, combines it with page, property and direction in a
 * MaintainAddressRecordCmd, and posts it to getOrgAddressEditHistory. The reply is parsed into a
 * MaintainAddressRecordBean for getListSuccess, and errors become a toast with the exception
 * message.
 */
package com.vallania.yjwl_inside.presenter.set;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.MaintainAddressRecordBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.set.IMaintainAddressRecordView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.set.MaintainAddressRecordCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class MaintainAddressRecordPresent extends BasePresenter<IMaintainAddressRecordView, BaseActivity>{
    public MaintainAddressRecordPresent(IMaintainAddressRecordView iView, BaseActivity activity) {
        super(iView, activity);
    }

    /**
     * isShow decides whether the loading indicator appears, and property and direction are
     * forwarded unchanged into the command.
     */
    public void getList(int page, boolean isShow,String property,String direction) {
        // The user info is read at call time, before the request is built, so the orgId sent is
        // the one stored when getList runs.
        UserInfo userInfo = preferencesService.getUserInfo();
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (isShow && getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().getListSuccess(gson.fromJson(response.toString(), MaintainAddressRecordBean.class));
                }
            }
        };
        // The observer was built with the tag "cancel", and cancel() is called on it here, before
        // it subscribes below.
        httpRxObserver.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getOrgAddressEditHistory(new MaintainAddressRecordCmd(page,userInfo.getOrgId(),property,direction).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
