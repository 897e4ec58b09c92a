/*
 * Loads the detail lists for the delivery out-of-warehouse report. Two methods build the same
 * DistributionWarehouseStatisticsCmd from page, filter bean and isArrive and subscribe matching
 * observers. They differ only in the endpoint: pageListFBCKInfo for getList and exceptionListInfo
 * for getList_pieceManualNum. Both parse the reply into DistributionWarehouseStatisticsListBean
 * and report it through the view's single getListSuccess callback, so the view cannot tell from
 * the callback alone which request produced a result.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IDistributionWarehouseStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DistributionWarehouseStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

//配送出仓 数据展示页
public class DistributionWarehouseStatisticsInfoPresent extends BasePresenter<IDistributionWarehouseStatisticsInfoView, BaseActivity> {
    public DistributionWarehouseStatisticsInfoPresent(IDistributionWarehouseStatisticsInfoView iPublicView, BaseActivity activity) {
        super(iPublicView, activity);
    }

    /**
     * isArrive is not read here; it is forwarded unchanged into the command, which decides how it
     * shapes the request.
     */
    public void getList(final DistributionWarehouseStatisticsFiltrateBean bean, int page, final boolean isShow,boolean isArrive) {
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // Loading is shown only when isShow is true and a view is attached.
                if (isShow && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // gson turns the payload's toString text into the list bean.
                if (getView() != null)
                    getView().getListSuccess(gson.fromJson(data.toString(), DistributionWarehouseStatisticsListBean.class));
            }
        };
        httpRxObserver.cancel();
        // The activity is cast to LifecycleProvider and bound to ActivityEvent.DESTROY, so it must
        // implement that interface or a ClassCastException is thrown.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).pageListFBCKInfo(
                new DistributionWarehouseStatisticsCmd(page, bean,isArrive).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Identical to getList except for the endpoint, exceptionListInfo; the command, parsing and
     * view callbacks are the same.
     */
    public void getList_pieceManualNum(final DistributionWarehouseStatisticsFiltrateBean bean, int page, final boolean isShow,boolean isArrive) {
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (isShow && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // Uses the same getListSuccess callback as getList, so if both requests are in
                // flight the view receives two results with nothing marking their source.
                if (getView() != null)
                    getView().getListSuccess(gson.fromJson(data.toString(), DistributionWarehouseStatisticsListBean.class));
            }
        };
        httpRxObserver.cancel();
        // Same request body as getList, built from page, bean and isArrive; only the API method
        // differs.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).exceptionListInfo(
                new DistributionWarehouseStatisticsCmd(page, bean,isArrive).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
