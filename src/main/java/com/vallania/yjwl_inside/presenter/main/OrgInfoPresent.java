/*
 * Searches organisations by name and code, page by page, and passes the parsed OrgInfoBean to the
 * organisation info view. A single observer handles loading, errors and success, and the request
 * is given the activity and its DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OrgInfoBean;
import com.vallania.yjwl_inside.iface.main.OrgInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.OrgInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.OrgInfoActivity;

import io.reactivex.disposables.Disposable;

public class OrgInfoPresent extends BasePresenter<OrgInfoView, OrgInfoActivity> {
    public OrgInfoPresent(OrgInfoView view, OrgInfoActivity activity) {
        super(view, activity);
    }

    /**
     * isShow decides whether onStart shows the loading indicator. It is final because the observer
     * reads it.
     */
    public void getOrgInfo(String orgName, String orgCode, int page, final boolean isShow) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null && isShow) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // An empty response text is skipped so gson is never asked to parse nothing, and
                // the view then gets no success callback.
                if (!TextUtils.isEmpty(o.toString()) && getView() != null) {
                    getView().getOrgSuccess(gson.fromJson(o.toString(), OrgInfoBean.class));
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getOrgInformation(new OrgInfoCmd(orgName, orgCode, page).getRequestBody()), mActivity, ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
