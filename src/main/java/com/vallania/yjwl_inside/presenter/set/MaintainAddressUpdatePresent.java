package com.vallania.yjwl_inside.presenter.set;

import android.content.Context;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OrgAddressBean;
import com.vallania.yjwl_inside.iface.set.IMaintainAddressUpdateView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.set.UpdateOrgAddressCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.set.activity.MaintainAddressUpdateActivity;

import io.reactivex.disposables.Disposable;

/**
 * Loads and saves one organization address. getInfo posts an id to getOrgAddress and parses the
 * reply into an OrgAddressBean, and update sends an OrgAddressBean through UpdateOrgAddressCmd to
 * setOrgAddress. Because both use the same bean type, a bean loaded by getInfo can be edited and
 * passed back to update. Both methods raise the loading indicator on start and report errors as a
 * toast with the exception message.
 */
public class MaintainAddressUpdatePresent extends BasePresenter<IMaintainAddressUpdateView, MaintainAddressUpdateActivity> {
    /**
     * The activity passed to the constructor, kept as the Context for ApiUtils.getUserApi.
     */
    Context mContext;

    public MaintainAddressUpdatePresent(IMaintainAddressUpdateView iView, MaintainAddressUpdateActivity activity) {
        super(iView, activity);
        mContext = activity;
    }

    /**
     * The bean is handed whole to UpdateOrgAddressCmd rather than field by field.
     */
    public void update(OrgAddressBean orgAddressBean) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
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
                    // The response body is ignored and success carries no data, so the view keeps
                    // its own copy of what it saved.
                    getView().updateSuccess();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).setOrgAddress(new UpdateOrgAddressCmd(orgAddressBean).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    public void getInfo(int id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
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
                    // The response string is parsed into an OrgAddressBean and passed straight to
                    // the view.
                    getView().getInfoSuccess(gson.fromJson(response.toString(), OrgAddressBean.class));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getOrgAddress(new BaseIdCmd(id).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
