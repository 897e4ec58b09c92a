/*
 * Fetches balance statistics and pushes the results to an IBalanceStatisticsView. Both public
 * methods build an anonymous HttpRxObserver whose callbacks show loading, show an error toast, or
 * hand a parsed BalanceStatisticsListBean to the view. Each then subscribes that observer to a
 * request whose body is a BalanceStatisticsCmd made from the page number and filter bean. The two
 * methods differ only in the endpoint they call, orgBalanceList or orgBalanceInfoList, and both
 * report through the same getListSuccess callback.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.BalanceStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IBalanceStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.BalanceStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 结余统计
 */

public class BalanceStatisticsPresent extends BasePresenter<IBalanceStatisticsView, BaseActivity> {

    public BalanceStatisticsPresent(IBalanceStatisticsView iBaseView, BaseActivity baseActivity) {
        super(iBaseView, baseActivity);
    }

    /**
     * 获取统计记录列表
     *
     * @param bean       筛选条件
     * @param pageNumber 页码
     */
    public void getList(BalanceStatisticsFiltrateBean bean, final int pageNumber, final boolean isShow) {
        // A fresh observer is built on every call, and isShow is final so its anonymous callbacks
        // can read it; passing false lets a refresh run without the loading indicator.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable disposable) {
                if (isShow && null != getView()) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Each callback checks getView() for null, so a response that arrives while no
                // view is attached is dropped without touching the UI.
                if (null != getView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (null != getView()) {
                    // The success payload is turned back into text with toString() and parsed by
                    // Gson, so its JSON must match the BalanceStatisticsListBean shape.
                    getView().getListSuccess(gson.fromJson(o.toString(), BalanceStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The page number and filter bean are packed into the request body by
        // BalanceStatisticsCmd, and the activity and ActivityEvent.DESTROY are handed to
        // HttpRxObservable together with the call.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).orgBalanceList(new BalanceStatisticsCmd(pageNumber, bean).getRequestBody())
                        , getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 获取统计详情数据
     *
     * @param bean       筛选条件
     * @param pageNumber 页码
     */
    public void getListInfo(BalanceStatisticsFiltrateBean bean, final int pageNumber, final boolean isShow) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable disposable) {
                if (isShow && null != getView()) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (null != getView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (null != getView()) {
                    // This uses the same bean type and the same view callback as getList, so the
                    // view handles both responses the same way.
                    getView().getListSuccess(gson.fromJson(o.toString(), BalanceStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // Only the endpoint differs from getList: orgBalanceInfoList instead of orgBalanceList,
        // with an identical command body.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).orgBalanceInfoList(new BalanceStatisticsCmd(pageNumber, bean).getRequestBody())
                        , getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
