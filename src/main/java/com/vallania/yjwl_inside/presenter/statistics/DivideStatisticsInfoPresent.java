/*
 * Loads one page of income statistics detail for a DivideQuaryBean query and passes the parsed
 * result to the view's getListSuccess. It sends DivideStatisticsCmd to the divideStatisticDetail
 * endpoint but reuses DivideProfitStatisticsListBean, the profit list's result type. Loading shows
 * only when isShow is true, errors appear as a toast, and callbacks do nothing once getView() is
 * null.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideQuaryBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DivideStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideStatisticsInfoActivity;

import io.reactivex.disposables.Disposable;

public class DivideStatisticsInfoPresent extends BasePresenter<IDivideStatisticsInfoView, DivideStatisticsInfoActivity> {
    public DivideStatisticsInfoPresent(IDivideStatisticsInfoView view, DivideStatisticsInfoActivity activity) {
        super(view, activity);
    }


    /**
     * 收益统计明细查询
     */
    public void divideStatisticDetail(DivideQuaryBean divideQuaryBean, int currentPage, boolean isShow) {
        // There is no "cancel" tag and no cancel() call, so repeated calls each subscribe
        // independently with their own observer.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // With isShow false the request runs without a loading indicator; the error and
                // success paths stay the same.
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
                    getView().getListSuccess(gson.fromJson(response.toString(), DivideProfitStatisticsListBean.class));
                }
            }
        };
        // currentPage travels inside DivideStatisticsCmd alongside the query bean, and this method
        // never modifies the bean.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).divideStatisticDetail(new DivideStatisticsCmd(divideQuaryBean, currentPage).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


}
