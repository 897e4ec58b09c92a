/*
 * Loads one page of the income statistics list from a DivideProfitQuaryBean filter and delivers
 * the parsed DivideProfitStatisticsListBean to the view. The observer shows loading only when
 * isShow is true and toasts the ApiException message on failure. Every callback does nothing once
 * getView() is null, and the request is bound to ActivityEvent.DESTROY.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DivideProfitQuaryBean;
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideProfitStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DivideProfitStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class DivideProfitStatisticsPresent extends BasePresenter<IDivideProfitStatisticsView, BaseFragmentActivity> {

    public DivideProfitStatisticsPresent(IDivideProfitStatisticsView view, BaseFragmentActivity activity) {
        super(view, activity);
    }


    /**
     * 收益统计列表查询
     */
    public void findProfitList(DivideProfitQuaryBean divideProfitQuaryBean, int currentPage, boolean isShow) {
        // Each call makes a new observer and nothing here cancels an earlier one. Overlapping page
        // loads therefore each deliver their own result to getListSuccess, in whatever order they
        // finish.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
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
                    // DivideStatisticsInfoPresent parses its detail query into this same bean
                    // type.
                    getView().getListSuccess(gson.fromJson(response.toString(), DivideProfitStatisticsListBean.class));
                }
            }
        };
        // This is the two-argument DivideProfitStatisticsCmd, carrying only the filter and the
        // page; DivideBatchStatisticsPresent adds a third argument, true.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).findProfitList(new DivideProfitStatisticsCmd(divideProfitQuaryBean, currentPage).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


}
