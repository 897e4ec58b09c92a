/*
 * Backs the delivery out-of-warehouse summary screen with two independent requests. getList sends
 * page, filter bean and isArrive through DistributionWarehouseStatisticsCmd to pageListFBCK and
 * delivers a DistributionWarehouseStatisticsListBean. findFBZXList takes no arguments, posts an
 * empty BaseNoParamCmd body to findFBZXList, and hands the view a list of IntoOrgBean through
 * getOrgListSuccess. Both requests are bound to the hosting activity's DESTROY event, and the view
 * is null-checked before every callback.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsListBean;
import com.vallania.yjwl_inside.bean.IntoOrgBean;
import com.vallania.yjwl_inside.iface.statistics.IDistributionWarehouseStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.statistics.DistributionWarehouseStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

//配送出仓
public class DistributionWarehouseStatisticsPresent extends BasePresenter<IDistributionWarehouseStatisticsView, BaseFragmentActivity> {
    public DistributionWarehouseStatisticsPresent(IDistributionWarehouseStatisticsView iPublicView, BaseFragmentActivity activity) {
        super(iPublicView, activity);
    }

    /**
     * The page goes to the command with the bean and the isArrive flag; the bean itself is not
     * modified.
     */
    public void getList(final DistributionWarehouseStatisticsFiltrateBean bean, int page, final boolean isShow,boolean isArrive) {
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // Loading is conditional on isShow here, unlike findFBZXList below, which shows it
                // whenever a view is attached.
                if (isShow && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // Parsed with the inherited gson instance into the list bean.
                if (getView() != null)
                    getView().getListSuccess(gson.fromJson(data.toString(), DistributionWarehouseStatisticsListBean.class));
            }
        };
        httpRxObserver.cancel();
        // The activity is cast to LifecycleProvider and paired with ActivityEvent.DESTROY; a
        // ClassCastException follows if it does not implement that interface.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).pageListFBCK(
                new DistributionWarehouseStatisticsCmd(page, bean,isArrive).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
    /**
     * Has no isShow flag, so the loading indicator is shown for every call while a view is
     * attached.
     */
    public void findFBZXList() {
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            // The RequiresApi annotation marks this override for API level 24 (Android N) for lint
            // checks.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    // The anonymous TypeToken subclass keeps the generic type List<IntoOrgBean> at
                    // runtime, which a plain class literal cannot do because of erasure; a fresh
                    // Gson is used instead of the inherited gson field.
                    getView().getOrgListSuccess(new Gson().fromJson(data.toString(), new TypeToken<List<IntoOrgBean>>() {
                    }.getType()));
                }
            }
        };
        // Uses the mActivity field as the LifecycleProvider where getList uses getActivity(); both
        // casts need an activity that implements LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findFBZXList(new BaseNoParamCmd().getRequestBody()), (LifecycleProvider) mActivity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
