/*
 * Fetches one page of salesman performance detail for the view behind
 * SalesmanPerformanceInfoStatisticsActivity. getList builds an observer that shows loading on
 * request, reports failures as a toast, and parses success JSON into a
 * SalesmanPerformanceInfoStatisticsListBean for getListSuccess. It subscribes that observer to the
 * getAchievementDetail user-API call, with a body built by SalesmanPerformanceStatisticsCmd from
 * the query bean, the page and a constant true.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceQuaryBean;
import com.vallania.yjwl_inside.iface.statistics.ISalesmanPerformanceInfoStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.SalesmanPerformanceStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.SalesmanPerformanceInfoStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class SalesmanPerformanceInfoStatisticsPresent extends BasePresenter<ISalesmanPerformanceInfoStatisticsView, SalesmanPerformanceInfoStatisticsActivity> {
    /**
     * 构造函数
     *
     * @param iiSalesmanPerformanceInfoStatisticsView
     * @param mActivity
     */
    public SalesmanPerformanceInfoStatisticsPresent(ISalesmanPerformanceInfoStatisticsView iiSalesmanPerformanceInfoStatisticsView, SalesmanPerformanceInfoStatisticsActivity mActivity) {
        super(iiSalesmanPerformanceInfoStatisticsView, mActivity);
    }


    /**
     * 业务员业绩明细查询
     */
    public void getList(SalesmanPerformanceQuaryBean salesmanPerformanceQuaryBean, int page, boolean showLoading) {
        // Each call creates its own observer, so the showLoading value captured by onStart belongs
        // to this request only.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // Loading appears only when requested and only while the view is attached.
                if (showLoading && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // Errors give only a toast, with no list update.
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                if (getView() != null) {
                    // Success JSON is parsed into SalesmanPerformanceInfoStatisticsListBean before
                    // it reaches the view.
                    getView().getListSuccess(gson.fromJson(json.toString(), SalesmanPerformanceInfoStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The command takes its arguments as (query bean, page, true), the reverse of the (page,
        // bean) order used by the other statistics commands. This presenter always sends true as
        // the third argument.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getAchievementDetail(new SalesmanPerformanceStatisticsCmd(salesmanPerformanceQuaryBean,page,true).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }




}
