/*
 * Fetches one page of the return-money statistics list for the view behind
 * ReturnStatisticsActivity. getReturnMoneyList builds an observer that optionally shows loading,
 * shows errors as a toast, and parses success JSON into a ReturnBean for getListSuccess. It then
 * subscribes that observer to the getReturnMoneyList user-API call, whose body comes from
 * ReturnStatisticsCmd.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ReturnBean;
import com.vallania.yjwl_inside.bean.ReturnFiltrateBean;
import com.vallania.yjwl_inside.iface.statistics.IReturnStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.ReturnStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.ReturnStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class ReturnStatisticsPresent extends BasePresenter<IReturnStatisticsView,ReturnStatisticsActivity> {
    /**
     * 构造函数
     *
     * @param iZqbHomeView
     * @param mActivity
     */
    public ReturnStatisticsPresent(IReturnStatisticsView iZqbHomeView, ReturnStatisticsActivity mActivity) {
        super(iZqbHomeView, mActivity);
    }

    /**
     * 回款统计列表查询
     */
    public void getReturnMoneyList(ReturnFiltrateBean statisticsFiltrateBean, int page , boolean showLoading) {
        // A new observer per call keeps each request's showLoading value and callbacks separate.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (showLoading && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    // An API error produces a toast with its message and no list callback.
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object json) {
                if (getView() != null) {
                    // The whole response is re-serialised and parsed into ReturnBean; a mismatched
                    // body makes Gson throw inside onSuccess.
                    getView().getListSuccess(gson.fromJson(json.toString(), ReturnBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The filter here is a ReturnFiltrateBean, passed with the page to ReturnStatisticsCmd.
        // The activity is cast to LifecycleProvider and bound to ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getReturnMoneyList(new ReturnStatisticsCmd(page, statisticsFiltrateBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
