/*
 * Loads the big-customer information statistics list for an IBigCustomerInfoStatisticsView.
 * getList sends the filter bean and page number, wrapped in a BigCustomerInfoStatisticsCmd, to
 * getCreditLineList. Its observer shows loading when isShow is true, toasts errors, or parses the
 * reply into a BigCustomerInfoStatisticsListBean for getListSuccess.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigCustomerInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.BigCustomerInfoStatisticsPopBean;
import com.vallania.yjwl_inside.iface.statistics.IBigCustomerInfoStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.BigCustomerInfoStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.BigCustomerInfoStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class BigCustomerInfoStatisticsPresent extends BasePresenter<IBigCustomerInfoStatisticsView, BigCustomerInfoStatisticsActivity> {
    //大b 信息统计
    public BigCustomerInfoStatisticsPresent(IBigCustomerInfoStatisticsView iBaseView, BigCustomerInfoStatisticsActivity baseActivity) {
        super(iBaseView, baseActivity);
    }

    //查询大b信息统计列表 params 筛选条件 页码 是否显示loading
    public void getList(BigCustomerInfoStatisticsPopBean filtrateBean, int pageNumber,
                        final boolean isShow) {
        // isShow is final because the anonymous onStart reads it; when it is false, the request
        // runs without the loading indicator.
        HttpRxObserver observer = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable disposable) {
                if (isShow && null != getView()) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    // Each callback checks getView() first, so nothing reaches a view that is no
                    // longer attached.
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    // The payload is stringified and parsed by Gson into
                    // BigCustomerInfoStatisticsListBean before it is handed to the view.
                    getView().getListSuccess(
                            gson.fromJson(o.toString(), BigCustomerInfoStatisticsListBean.class)
                    );
                }
            }
        };
        observer.cancel();
        // The list comes from getCreditLineList, and BigCustomerInfoStatisticsCmd takes the filter
        // before the page number, the reverse of the order BalanceStatisticsCmd uses.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .getCreditLineList(
                        new BigCustomerInfoStatisticsCmd(filtrateBean, pageNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
