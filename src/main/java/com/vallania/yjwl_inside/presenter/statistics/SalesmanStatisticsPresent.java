/*
 * Loads one page of salesman statistics for a view hosted in a BaseActivity. getList wraps the
 * filter and page number in a SalesmanStatisticsCmd and posts its request body to the
 * achievementList endpoint. The outcome goes through an observer: a loading indicator on start
 * when asked, a toast with the error message on failure, and a parsed SalesmanStatisticsListBean
 * on success.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.SalesmanStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.SalesmanStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.ISalesmanStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.SalesmanStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class SalesmanStatisticsPresent extends BasePresenter<ISalesmanStatisticsView,BaseActivity> {
    public SalesmanStatisticsPresent(ISalesmanStatisticsView view, BaseActivity mActivity) {
        super(view, mActivity);
    }

    /**
     * 获取列表
     * @param filtrateBean
     * @param pageNum
     * @param isShow
     */
    public void getList(SalesmanStatisticsFiltrateBean filtrateBean, int pageNum, boolean isShow) {
        // The observer is created fresh on every call. Each of its callbacks leaves the view alone
        // when getView() returns null.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // isShow only controls the loading indicator. Errors and results still reach any
                // attached view.
                if (isShow && getView()!=null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView()!=null) {
                    // Parsing goes through toString and then the presenter's gson, so the response
                    // text must match SalesmanStatisticsListBean.
                    getView().getListSuccess(gson.fromJson(response.toString(), SalesmanStatisticsListBean.class));
                }
            }
        };
        //取消请求
        httpRxObserver.cancel();
        // SalesmanStatisticsCmd takes the page first and then the filter, the reverse of
        // SalesmanPerformanceStatisticsCmd. The subscription is tied to the hosting activity's
        // DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .achievementList(new SalesmanStatisticsCmd(pageNum,filtrateBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
